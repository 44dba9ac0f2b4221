/*
 * Binds LoginActitity's views by id into its @BindView fields. It attaches a debounced click
 * listener to each of the four clickable views, and each listener forwards to the activity's
 * onClick. It also keeps those four views so unbind can detach their listeners and clear every
 * field it set.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class LoginActitity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings have already been cleared.
   */
  private LoginActitity target;

  private View btnGetVerifycodeView;

  private View btnLoginView;

  private View btnQqLoginView;

  private View tvAgreementView;

  @UiThread
  public LoginActitity_ViewBinding(LoginActitity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActitity_ViewBinding(final LoginActitity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onClick'");
    target.btn_get_verifycode = Utils.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'", Button.class);
    btnGetVerifycodeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_login, "field 'btn_qq_login' and method 'onClick'");
    target.btn_qq_login = Utils.castView(view, R.id.btn_qq_login, "field 'btn_qq_login'", Button.class);
    btnQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit texts have no click handler, so each one is looked up and cast in a single call and
    // no view reference is kept.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verifycode_content = Utils.findRequiredViewAsType(source, R.id.et_verifycode_content, "field 'et_verifycode_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActitity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, which is why the countdown
    // methods check for null.
    target.btn_get_verifycode = null;
    target.btn_login = null;
    target.btn_qq_login = null;
    target.et_phone = null;
    target.et_verifycode_content = null;
    target.tv_agreement = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    btnGetVerifycodeView.setOnClickListener(null);
    btnGetVerifycodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnQqLoginView.setOnClickListener(null);
    btnQqLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
