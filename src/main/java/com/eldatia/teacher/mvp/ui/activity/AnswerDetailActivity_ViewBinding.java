/*
 * Binds the pager, the title and the page-counter views into AnswerDetailActivity. It also routes
 * clicks on the back and share containers to the activity's onClick through debouncing listeners.
 * unbind undoes all of this and can only run once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.HackyViewPager;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
    private AnswerDetailActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View rlBackView;
    private View rlShareView;

    @UiThread
    public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type. The quoted text names the field in that error.
        target.vpPhotoAlbum = (HackyViewPager) Utils.findRequiredViewAsType(source, R.id.vp_photo_album, "field 'vpPhotoAlbum'", HackyViewPager.class);
        target.tvHeaderTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvPageNum = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
        View view;
        // The description names the handler method and is used only in the error thrown when
        // rl_back is missing.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
        // so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both containers share the one onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        rlShareView = view;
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
        AnswerDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPhotoAlbum = null;
        target.tvHeaderTitle = null;
        target.tvPageNum = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop holding the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
    }
}
