/*
 * Builds a full-width bottom popup with a centered title and a numeric password field capped at
 * six characters, and hands the text to a registered listener as soon as it reaches six. The
 * constructor assembles the view tree, setOnPasswordInputListener stores the callback, and show
 * anchors the popup to the bottom of the activity's decor view. The listener is read only when the
 * sixth digit arrives, so it may be set before or after show.
 */
package com.eldatia.teacher.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;

/**
 * Bottom popup to type the 6-digit withdrawal password; it closes once 6 digits are in and hands
 * them to its listener. The type (WithdrawDepositActivity passes 1) does not change it.
 */
public class PasswordInputPopup extends PopupWindow {
    /**
     * Kept only so show can find the decor view to anchor the popup to.
     */
    private Activity mActivity;
    private OnPasswordInputListener mListener;

    public PasswordInputPopup(Activity activity, int type) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        int padding = ArmsUtils.dip2px(activity, 16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText("请输入提现密码");
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter makes six the most the field can hold, so the equality check below
        // matches once per complete entry.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.setGravity(Gravity.CENTER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    // The popup is dismissed before the callback, so a listener that opens another
                    // screen does not find this one still showing. With a null listener the popup
                    // just closes and the digits are dropped.
                    dismiss();
                    if (mListener != null)
                        mListener.onPasswordInput(s.toString());
                }
            }
        });
        content.addView(input);
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable lets the field take the keyboard; outside touch together with the background
        // drawable set above lets a tap outside close the popup without calling the listener.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        mListener = listener;
    }

    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
