/*
 * Connects AnswerListActivity to its layout. The constructor looks up every bound view by id under
 * the source view, assigns it to the activity's field, and routes clicks on the four filter rows
 * and the city row to the activity's onClick. All lookups happen once, during construction. unbind
 * reverses them by clearing the fields and the click listeners; a second unbind throws because
 * target is already null.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.LoadPageView;

public class AnswerListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also guards against unbinding twice.
   */
  private AnswerListActivity target;

  /**
   * Rows kept only so unbind can remove their click listeners.
   */
  private View llGradeView;
  private View llSubjectView;
  private View llYearView;
  private View llExamTypeView;
  private View llCityView;

  @UiThread
  public AnswerListActivity_ViewBinding(AnswerListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerListActivity_ViewBinding(final AnswerListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onClick'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not open and then at once close the same filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onClick'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_year, "field 'ivYear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onClick'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_examType, "field 'tvExamType'", TextView.class);
    target.ivExamType = Utils.findRequiredViewAsType(source, R.id.iv_examType, "field 'ivExamType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_examType, "field 'llExamType' and method 'onClick'");
    target.llExamType = Utils.castView(view, R.id.ll_examType, "field 'llExamType'", LinearLayout.class);
    llExamTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    // The city row gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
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
    AnswerListActivity target = this.target;
    // Reading target into a local first lets the guard and the nulling below use the same
    // reference after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilter = null;
    target.tvGrade = null;
    target.ivGrade = null;
    target.llGrade = null;
    target.tvSubject = null;
    target.ivSubject = null;
    target.llSubject = null;
    target.tvYear = null;
    target.ivYear = null;
    target.llYear = null;
    target.tvExamType = null;
    target.ivExamType = null;
    target.llExamType = null;
    target.v_divider = null;
    target.tvCity = null;
    target.rvAnswer = null;
    target.loadPageView = null;

    // Listeners are removed so the rows no longer point back to the activity.
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llExamTypeView.setOnClickListener(null);
    llExamTypeView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
