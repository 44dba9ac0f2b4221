/*
 * Holds the data for a three-level linked picker. Each level has a display list and a value list,
 * nested so that level two is indexed by a level-one position and level three by a level-one and a
 * level-two position. Objects are built through the constructor or filled through setters. The
 * getters hand back the same list references that are stored, so a caller's changes are visible
 * through this object.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.util.ArrayList;

public class ProvinceSource {

    /*三级联动当前展示字符串*/
    private ArrayList<String> options1Items;
    /**
     * Indexed as options2Items.get(i) for the entries under level-one position i; an index with no
     * matching outer entry throws IndexOutOfBoundsException from ArrayList.
     */
    private ArrayList<ArrayList<String>> options2Items;
    /**
     * Indexed as options3Items.get(i).get(j) for the entries under level-one position i and
     * level-two position j.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    /*三级联动 每一级别的其自身的value*/
    private ArrayList<String> options1ItemsValue;
    /**
     * Read with the same (i, j) as options2Items to pair a display text with its value; nothing
     * here checks that the two shapes match.
     */
    private ArrayList<ArrayList<String>> options2ItemsValue;
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue;

    /**
     * The arguments interleave each level's display list with its value list, which differs from
     * the order the fields are declared in.
     */
    public ProvinceSource(ArrayList<String> options1Items,
                          ArrayList<String> options1ItemsValue,
                          ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<String>> options2ItemsValue,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue) {
        this.options1Items = options1Items;
        this.options1ItemsValue = options1ItemsValue;
        this.options2Items = options2Items;
        this.options2ItemsValue = options2ItemsValue;
        this.options3Items = options3Items;
        this.options3ItemsValue = options3ItemsValue;
    }

    public ArrayList<String> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(ArrayList<String> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
    }

    public ArrayList<String> getOptions1ItemsValue() {
        return options1ItemsValue;
    }

    public void setOptions1ItemsValue(ArrayList<String> options1ItemsValue) {
        this.options1ItemsValue = options1ItemsValue;
    }

    public ArrayList<ArrayList<String>> getOptions2ItemsValue() {
        return options2ItemsValue;
    }

    public void setOptions2ItemsValue(ArrayList<ArrayList<String>> options2ItemsValue) {
        this.options2ItemsValue = options2ItemsValue;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3ItemsValue() {
        return options3ItemsValue;
    }

    public void setOptions3ItemsValue(ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue) {
        this.options3ItemsValue = options3ItemsValue;
    }
}
