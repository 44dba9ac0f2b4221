/*
 * Connects the four share rows in the source view to ShareBottomDialog.onClick through
 * DebouncingOnClickListener, which passes quick repeat taps to doClick only once. The view
 * references are kept so unbind can detach the listeners later. unbind may run once per binding.
 */
package com.eldatia.teacher.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private ShareBottomDialog target;

    private View view2131296713;
    private View view2131296714;
    private View view2131296691;
    private View view2131296692;

    @UiThread
    public ShareBottomDialog_ViewBinding(final ShareBottomDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the row is missing from source; the description names the method that needed
        // the view.
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
        view2131296713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four rows send their view to the same onClick, which switches on the view
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_friends, "method 'onClick'");
        view2131296714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClick'");
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qqzone, "method 'onClick'");
        view2131296692 = view;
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
        // A second unbind fails here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners releases the references to target that the listeners hold.
        view2131296713.setOnClickListener(null);
        view2131296713 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
    }
}
