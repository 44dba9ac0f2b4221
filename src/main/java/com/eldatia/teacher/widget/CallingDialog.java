/*
 * Builds a dialog that shows a name and an avatar from the dialog_calling layout. Builder gathers
 * the name, avatar URL and cancelable flag; create then inflates the layout, fills in only the
 * values that are non-empty, loads the avatar through the app's image loader, and applies the
 * content view and cancelable flag. Each create call inflates a fresh view and returns a new
 * dialog.
 */
package com.eldatia.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;

public class CallingDialog extends Dialog {

    public CallingDialog(@NonNull Context context) {
        super(context);
    }
    public CallingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        public Context mContext;
        /**
         * Defaults to true, so the dialog can be dismissed with back unless setCancelable(false)
         * is called.
         */
        public boolean mCancelable = true;
        public String mString;
        public String mImage;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Returns void, so it can't be chained with setName or setAvatar and has to be called as
         * its own statement.
         */
        public void setCancelable(boolean cancelable) {
            mCancelable = cancelable;
        }

        public Builder setName(String name) {
            this.mString = name;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.mImage = avatar;
            return this;
        }

        public CallingDialog create() {
            CallingDialog dialog = new CallingDialog(mContext, R.style.Theme_AppCompat_Light_Dialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_calling, null);

            // A null or empty name leaves whatever text the layout gives tv_student_name.
            if (!TextUtils.isEmpty(mString)) {
                ((TextView) view.findViewById(R.id.tv_student_name)).setText(mString);
            }
            // The avatar is only loaded for a non-empty URL; otherwise the ImageView keeps the
            // layout's image.
            if (!TextUtils.isEmpty(mImage)) {
                ImageView avatarIv = view.findViewById(R.id.iv_student_avatar);
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder().url(mImage).imageView(avatarIv).build());
            }

            dialog.setContentView(view);
            dialog.setCancelable(mCancelable);
            return dialog;
        }

    }

}
