/*
 * Dialog shown when a trial lesson ends, built through its Builder. create inflates the content
 * view, makes the two radio buttons exclude each other, and wires the confirm button to the
 * positive listener. The Builder's view fields are public, so callers read the choice and drive
 * the progress view after create.
 */
package com.eldatia.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.eldatia.teacher.R;

/**
 * 试课结束弹窗
 */

public class TrialEndDialog extends Dialog {
    public TrialEndDialog(@NonNull Context context) {
        super(context);
    }

    public TrialEndDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context mContext;
        /**
         * Views are assigned on each create, so after several create calls they point to the last
         * dialog's views.
         */
        public RadioButton rb_again;
        public RadioButton rb_upload;
        public ProgressView progress;
        public Button btn_confirm;
        public boolean mCancelable = true;

        public DialogInterface.OnClickListener mPositiveButtonListener;

        public String mPositiveButtonText;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Returns void, so it cannot be chained like setPositiveButton; call it before create to
         * take effect.
         */
        public void setCancelable(boolean cancelable) {
            mCancelable = cancelable;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            mPositiveButtonText = positiveButtonText;
            mPositiveButtonListener = listener;
            return this;
        }

        public TrialEndDialog create() {
            TrialEndDialog dialog = new TrialEndDialog(mContext, R.style.Theme_AppCompat_Light_Dialog);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View contentView = inflater.inflate(R.layout.dialog_upload_record, null);

            rb_again = contentView.findViewById(R.id.rb_again);
            rb_upload = contentView.findViewById(R.id.rb_upload);
            progress = contentView.findViewById(R.id.progress);
            btn_confirm = contentView.findViewById(R.id.btn_confirm);
            // Each button unchecks the other when checked, so at most one choice stays selected.
            rb_again.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) rb_upload.setChecked(false);
            });
            rb_upload.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) rb_again.setChecked(false);
            });

            // Without both a text and a listener, the confirm button keeps its layout text and
            // gets no click handler.
            if (mPositiveButtonText != null && mPositiveButtonListener != null) {
                btn_confirm.setText(mPositiveButtonText);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Passes BUTTON_POSITIVE and the dialog but does not dismiss it; the
                        // listener must do so.
                        mPositiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            dialog.setContentView(contentView);
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}
