package com.eldatia.teacher.mvp.model.entry;

/**
 * One option of an answer filter: its label, its request value and whether it is chosen.
 */
public class FilterItem {
    private String key;
    private String val;
    /**
     * Selection is kept per item, so setting one does not clear the others. For a single choice,
     * unset the other items too.
     */
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
