/*
 * Binds LoginOrRegisterActivity's two layout rows into its fields and gives each a debounced click
 * listener that forwards to onClick. It keeps both views so that unbind can remove their listeners
 * and clear the fields.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  private View rlLoginView;

  private View rlRegisterView;

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    // The decor view serves as the search root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_login is missing from the layout. The description names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onClick'");
    target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    rlLoginView = view;
    // The debouncing wrapper drops a repeat tap that arrives before the first is handled, so a
    // double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register, "field 'rl_register' and method 'onClick'");
    target.rl_register = Utils.castView(view, R.id.rl_register, "field 'rl_register'", RelativeLayout.class);
    rlRegisterView = view;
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
    LoginOrRegisterActivity target = this.target;
    // The null target marks a binding already cleared, so a second unbind fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_login = null;
    target.rl_register = null;

    // Removing the listeners releases the anonymous classes that capture the activity before the
    // view references are dropped.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    rlRegisterView.setOnClickListener(null);
    rlRegisterView = null;
  }
}
