/*
 * Unlike the library, which draws its own wheel widgets and takes titles, colours and sizes from
 * its builder, this stub shows three platform NumberPickers in a fixed layout and has no other
 * settings.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView, written for this project from how the app
 * calls it: a modal panel at the bottom of the decor view with three linked NumberPickers (a new
 * level-1 choice shows its own level-2 list, and so on), "取消" and "确定"; confirm reports the
 * chosen indices and closes.
 */
public class OptionsPickerView<T> {
    private final ViewGroup mDecorView;
    private final FrameLayout mRoot;
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, ViewGroup decorView, final OnOptionsSelectListener listener) {
        mDecorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(context, "确定");
        confirm.setOnClickListener(v -> {
            // With nothing to choose from there is no choice to report.
            if (mOptions1 != null && !mOptions1.isEmpty()) {
                listener.onOptionsSelect(mPickers[0].getValue(), mPickers[1].getValue(), mPickers[2].getValue(), v);
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            mPickers[i] = new NumberPicker(context);
            mPickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(mPickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mPickers[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill2(newVal, 0, 0));
        mPickers[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill3(mPickers[0].getValue(), newVal, 0));
        panel.addView(wheels);
        mRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(mPickers[0], mOptions1, option1);
        fill2(mPickers[0].getValue(), option2, option3);
    }

    public void show() {
        if (mRoot.getParent() == null) mDecorView.addView(mRoot, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        mDecorView.removeView(mRoot);
    }

    private void fill2(int index1, int option2, int option3) {
        fill(mPickers[1], branch(mOptions2, index1), option2);
        fill3(index1, mPickers[1].getValue(), option3);
    }

    private void fill3(int index1, int index2, int option3) {
        fill(mPickers[2], branch(branch(mOptions3, index1), index2), option3);
    }

    private static <E> List<E> branch(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    /** Shows the items' toString() (one blank row when there are none) and selects the index. */
    private static void fill(NumberPicker picker, List<?> items, int selected) {
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(size, 1)];
        values[0] = "";
        for (int i = 0; i < size; i++) values[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(selected);
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }
}
