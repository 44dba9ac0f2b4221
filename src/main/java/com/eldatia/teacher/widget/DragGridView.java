package com.eldatia.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The answer-picture grid (UploadAnswerActivity). No caller starts a drag, so it is a plain
 * GridView.
 */
public class DragGridView extends GridView {

    public DragGridView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the grid is inflated from XML.
     */
    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
