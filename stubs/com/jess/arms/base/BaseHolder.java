package com.jess.arms.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Stand-in for MVPArms' BaseHolder (com.jess.arms), written for this project from how the app calls
 * it: a ViewHolder whose views are bound with ButterKnife and that DefaultAdapter fills via setData.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);
}
