package com.jess.arms.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jess.arms.integration.AppManager;

/**
 * Stand-in for MVPArms' CustomPopupWindow (com.jess.arms), written for this project from how the app
 * calls it: a full-window, focusable popup built from a content view, set up by a listener, and
 * shown centred over the current activity.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(Builder builder) {
        super(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(builder.backgroundDrawable);
        if (builder.listener != null)
            builder.listener.initPopupView(builder.contentView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * MVPArms centres the popup over the parentView given to its builder. This stub centres it
     * over the current activity's decor view instead, so it throws NullPointerException when no
     * activity is current.
     */
    public void show() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private Drawable backgroundDrawable;
        private CustomPopupListener listener;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder customListener(CustomPopupListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
