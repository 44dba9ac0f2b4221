/*
 * Points the adapter library's load-more footer at this app's layout, returning the layout and the
 * ids of its loading, failed and end views.
 */
package com.eldatia.teacher.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import com.eldatia.teacher.R;

/**
 * List footer: "正在加载...", "加载失败，点击重试" or "没有更多了".
 */
public class CommonLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // Subclasses override only this, so any replacement layout must contain the same three
        // view ids.
        return R.layout.view_load_more_common;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
