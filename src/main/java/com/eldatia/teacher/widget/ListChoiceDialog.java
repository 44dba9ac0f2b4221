/*
 * Builds a plain dialog whose whole content is a list of strings and reports the tapped row's
 * position to a DialogInterface click listener. Configure a Builder with setItems and optionally
 * setCancelable, then call create and show the result.
 */
package com.eldatia.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eldatia.teacher.R;

public class ListChoiceDialog extends Dialog {

    public ListChoiceDialog(@NonNull Context context) {
        super(context);
    }

    public ListChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ListChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        public Context mContext;
        public String[] mItems;
        public OnClickListener mOnClickListener;
        public boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Returns nothing, unlike setItems, so it cannot be chained.
         */
        public void setCancelable(boolean cancelable) {
            mCancelable = cancelable;
        }

        public Builder setItems(String[] items, OnClickListener onClickListener) {
            this.mItems = items;
            this.mOnClickListener = onClickListener;
            return this;
        }

        /**
         * setItems must come first, because the adapter is built from mItems and each row tap
         * calls mOnClickListener directly. A tap passes the dialog and the row index, for example
         * 2 for the third item. It does not dismiss the dialog, so the listener must do that if
         * needed.
         */
        public ListChoiceDialog create() {
            ListChoiceDialog dialog = new ListChoiceDialog(mContext, R.style.Theme_AppCompat_Light_Dialog);
            ListView listView = new ListView(mContext);
            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, mItems);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(((parent, view, position, id) ->
                    mOnClickListener.onClick(dialog, position)));
            dialog.setContentView(listView);
            dialog.setCancelable(mCancelable);
            return dialog;
        }

    }

}
