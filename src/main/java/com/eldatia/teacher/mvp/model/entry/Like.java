package com.eldatia.teacher.mvp.model.entry;

/**
 * A like or unlike of the feed at a list position.
 */
public class Like {
    /**
     * This is an index into the list, not an id. It only points at the right item while the list
     * keeps its order.
     */
    private int position;
    private boolean state;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
