/*
 * Serializable three-level place tree: each province holds a list of CityBean and each city a list
 * of Area, with every level using id and n for its own values and s for its child list.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class ProvinceJsonBean implements Serializable { // 省实体类
    /**
     * No setters exist for id or n at this level; only getters read them.
     */
    private String id;
    private String n;
    /**
     * Exposed as getCityList and setCityList; the setter stores the caller's list reference, so
     * later changes to that list show through.
     */
    private List<CityBean> s;

    public String getId() {
        return id;
    }

    public String getN() {
        return n;
    }

    public List<CityBean> getCityList() {
        return s;
    }

    public void setCityList(List<CityBean> cityList) {
        this.s = cityList;
    }

    /**
     * CityBean and Area are Serializable as well, so a ProvinceJsonBean that holds a
     * non-empty city list can be serialized.
     */
    public static class CityBean implements Serializable { // 城市实体类
        /**
         * Public fields, so they can be assigned directly as well as through setAreaList.
         */
        public String id;
        public String n;
        public List<Area> s;

        public String getId() {
            return id;
        }

        public String getN() {
            return n;
        }

        public List<Area> getAreaList() {
            return s;
        }

        public void setAreaList(List<Area> areaList) {
            this.s = areaList;
        }

    }

    public static class Area implements Serializable { // 地区实体类
        public String id;
        public String n;

        public String getId() {
            return id;
        }

        public String getN() {
            return n;
        }

    }
}
