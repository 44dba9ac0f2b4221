/*
 * Binds the fragment's views and click handlers from its inflated layout. The constructor looks up
 * each view, assigns it to the matching fragment field, and attaches click listeners to the
 * comment-input row and the close button that forward to the fragment's onClick. unbind reverses
 * this, clearing the fields and listeners.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.LoadPageView;

public class CommentBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private CommentBottomSheetDialogFragment target;

  private View llCommentInputView;

  private View ivCloseView;

  @UiThread
  public CommentBottomSheetDialogFragment_ViewBinding(final CommentBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView variants throw if the id is missing from the layout, using the quoted field
    // and method names in the message.
    target.tvCommentTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tvCommentTotal'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_input, "field 'llCommentInput' and method 'onClick'");
    target.llCommentInput = Utils.castView(view, R.id.ll_comment_input, "field 'llCommentInput'", LinearLayout.class);
    llCommentInputView = view;
    // The debouncing listener drops a click that arrives while another click is being handled, so
    // a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close button has no field; only its view is kept here so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBottomSheetDialogFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTotal = null;
    target.rvComment = null;
    target.loadPageView = null;
    target.rlRoot = null;
    target.llCommentInput = null;

    // Removing the listeners drops their references back to the fragment.
    llCommentInputView.setOnClickListener(null);
    llCommentInputView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
