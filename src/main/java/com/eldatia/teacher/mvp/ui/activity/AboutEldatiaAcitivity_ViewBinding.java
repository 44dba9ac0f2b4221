/*
 * Connects AboutEldatiaAcitivity's version TextView to a view found under a root view, and clears
 * that link on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.teacher.R;

public class AboutEldatiaAcitivity_ViewBinding implements Unbinder {
    private AboutEldatiaAcitivity target;

    @UiThread
    public AboutEldatiaAcitivity_ViewBinding(AboutEldatiaAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutEldatiaAcitivity_ViewBinding(AboutEldatiaAcitivity target, View source) {
        this.target = target;

        // ButterKnife throws here if the layout lacks tv_version or if that view is not a
        // TextView.
        target.tvVersion = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutEldatiaAcitivity target = this.target;
        // The target is nulled before the field is cleared, so calling unbind a second time throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
    }
}
