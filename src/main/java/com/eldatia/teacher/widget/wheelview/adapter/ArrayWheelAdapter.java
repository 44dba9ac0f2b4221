/*
 * Each call builds a new TextView for one data item and keeps nothing but the context;
 * String.valueOf prints a null item as "null" and any other through its toString().
 */
package com.eldatia.teacher.widget.wheelview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Makes WheelView's rows: the item's text, centred on one line.
 */
public class ArrayWheelAdapter<T> {
    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public TextView getView(T item) {
        TextView row = new TextView(mContext);
        row.setGravity(Gravity.CENTER);
        row.setSingleLine();
        row.setEllipsize(TextUtils.TruncateAt.END);
        row.setText(String.valueOf(item));
        return row;
    }
}
