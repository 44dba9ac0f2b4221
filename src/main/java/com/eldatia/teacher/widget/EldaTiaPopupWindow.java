/*
 * Builds PopupWindows from a builder. Callers set the content view and options on Builder, and
 * build passes them to the private constructor, which sizes and configures the window and then
 * runs the optional listener on the content view. inflateView inflates a layout with no parent for
 * use as the content view. By default the popup is focusable and closes on outside touch, and both
 * sizes match the parent.
 */
package com.eldatia.teacher.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built like MVPArms' CustomPopupWindow: content view, a listener that sets it up,
 * focus, outside touch (both default true) and wrap or match-parent size (default match parent).
 */
public class EldaTiaPopupWindow extends PopupWindow {

    private EldaTiaPopupWindow(Builder builder) {
        // Each size is WRAP_CONTENT or MATCH_PARENT depending on its flag; the focus flag lets the
        // popup take key input such as back.
        super(builder.contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // A non-null background is set so outside touches can dismiss the popup on platform
        // versions that need one; colour 0 keeps it transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        // The listener runs inside the constructor, after the window is set up but before it is
        // shown, so it can find and set up views in the content view.
        if (builder.listener != null)
            builder.listener.initPopupView(builder.contentView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Activity activity, int layoutId) {
        // With no parent, the layout root's own layout params are dropped; the popup's size comes
        // from the builder flags instead.
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    public interface CustomPopupListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private CustomPopupListener listener;
        private boolean isFocus = true;
        private boolean isOutsideTouch = true;
        /**
         * False by default, which means match parent; the same holds for isWidthWrap.
         */
        private boolean isHeightWrap;
        private boolean isWidthWrap;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public EldaTiaPopupWindow build() {
            return new EldaTiaPopupWindow(this);
        }
    }
}
