/*
 * Shows a bottom-sheet text input that opens the soft keyboard shortly after setup and passes the
 * trimmed text to a caller-supplied listener when the send button is tapped. Callers create it
 * through newInstance so the hint travels in the arguments bundle, attach an OnSendListener, then
 * show it.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.eldatia.teacher.R;

public class InputBottomDialog extends BaseBottomDialog {

    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.btn_comment_send)
    Button btnCommentSend;

    private OnSendListener mOnSendListener;

    private String editHint;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_comment_input, container, false);
        return inflate;
    }


    /**
     * Puts the hint into the fragment arguments, which survive re-creation. initData reads them
     * back with no null check, so instances must come from here.
     */
    public static InputBottomDialog newInstance(String editHint) {
        InputBottomDialog instance = new InputBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("editHint", editHint);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //延迟让输入框获取焦点并弹出软键盘
        etCommentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    etCommentInput.requestFocus();
                    imm.showSoftInput(etCommentInput, 0);
                }
            }
        }, 100);
        // Re-reads the hint from the arguments on every setup instead of relying on a value held
        // in a field.
        editHint = getArguments().getString("editHint");
        etCommentInput.setHint(editHint);
        // An empty or all-space input arrives as an empty string. A listener must be set before
        // the first tap, because it is called without a check.
        btnCommentSend.setOnClickListener(v -> mOnSendListener.OnSend(!TextUtils.isEmpty(etCommentInput.getText()) ? etCommentInput.getText().toString().trim() : ""));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOnSendListener(OnSendListener listener) {
        this.mOnSendListener = listener;
    }

    public interface OnSendListener {
        void OnSend(String content);
    }

    @Override
    public float getDimAmount() {
        return 0.9f;
    }

}
