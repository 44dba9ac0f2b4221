/*
 * Connects AnswerFragment's fields and click handler to views in its inflated layout, and later
 * undoes it. The constructor looks up each view by id, stores it on the fragment or in a field
 * here, and attaches a debouncing listener that forwards to the fragment's onClick. unbind
 * reverses both steps and may run only once.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.wheelview.widget.WheelView;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  private View awardView;
  private View dialogView;
  private View searchView;
  private View zhezhaoView;

  @UiThread
  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description if the id is absent or the view
    // has another type.
    target.wv_new = Utils.findRequiredViewAsType(source, R.id.wv_new, "field 'wv_new'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_award, "field 'iv_award' and method 'onClick'");
    target.iv_award = Utils.castView(view, R.id.iv_award, "field 'iv_award'", ImageView.class);
    awardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog, "field 'btnDialog' and method 'onClick'");
    target.btnDialog = Utils.castView(view, R.id.btn_dialog, "field 'btnDialog'", Button.class);
    dialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvDialog = Utils.findRequiredViewAsType(source, R.id.cv_dialog, "field 'cvDialog'", CardView.class);
    // This view and ll_zhezhao get only a listener and no fragment field, but are kept here so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_search_answer, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhezhao, "method 'onClick'");
    zhezhaoView = view;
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
    AnswerFragment target = this.target;
    // A second unbind fails here because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_new = null;
    target.iv_award = null;
    target.btnDialog = null;
    target.cvDialog = null;

    // Listeners are removed so the views stop holding the anonymous listeners that refer back to
    // the fragment.
    awardView.setOnClickListener(null);
    awardView = null;
    dialogView.setOnClickListener(null);
    dialogView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    zhezhaoView.setOnClickListener(null);
    zhezhaoView = null;
  }
}
