package com.eldatia.teacher.app;

/**
 * Implemented by activities with the shared toolbar (R.id.toolbar, toolbar_title, toolbar_back);
 * EldaTiaApplication applies it when the activity starts. Colours are colour resource ids, 0 keeps
 * the layout's colour.
 */
public interface IActivityToolBar {
    /**
     * false hides the back button with GONE instead of INVISIBLE.
     */
    boolean getToolbarBackVisible();

    int getToolbarBackgroudColor();

    /**
     * Set as given on toolbar_title whenever the activity starts.
     */
    String getToolbarTitle();

    int getToolbarTitleColor();
}
