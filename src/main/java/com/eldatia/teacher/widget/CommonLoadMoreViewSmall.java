package com.eldatia.teacher.widget;

import com.eldatia.teacher.R;

/**
 * The compact footer of CommonLoadMoreView (smaller text and height), same children.
 */
public class CommonLoadMoreViewSmall extends CommonLoadMoreView {

    @Override
    public int getLayoutId() {
        // This layout must keep the same three view ids as the parent's.
        return R.layout.view_load_more_common_small;
    }
}
