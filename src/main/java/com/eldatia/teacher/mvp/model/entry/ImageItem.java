/*
 * Serializable, mutable record for one gallery entry, either an image or a video according to
 * isVideo, with a local path, a URL, selection and load flags, and position and layer fields.
 * Boxed Long fields stay null until set.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * @描述 相册item实体
 */
public class ImageItem implements Serializable {
    /**
     * Declared explicitly so the JVM doesn't compute an ID from the class shape; adding a field
     * then still lets older serialized forms load, and the new field just gets its default value.
     */
    private static final long serialVersionUID = 1L;
    private String imageId;
    /**
     * Boxed Long that is null until set; unboxing it, as in long t = item.getDateAdded(), throws
     * NullPointerException, and the same applies to duration.
     */
    private Long dateAdded;//添加时间
    private String path;
    private String url;
    private boolean isChecked;
    private boolean isLoaded;
    private String upTime;
    /**
     * X and Y are Strings, so any numeric use needs parsing by the caller.
     */
    private String X;
    private String Y;
    private boolean isMaskShow;
    private int layerViewType;
    private boolean isVideo;
    private Long duration;

    /**
     * Both flags are set to false, which matches Java's default for boolean fields, so a new item
     * starts unchecked and unloaded either way.
     */
    public ImageItem() {
        isChecked = false;
        isLoaded = false;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public Long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(Long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    public boolean isMaskShow() {
        return isMaskShow;
    }

    public void setMaskShow(boolean maskShow) {
        isMaskShow = maskShow;
    }

    public int getLayerViewType() {
        return layerViewType;
    }

    public void setLayerViewType(int layerViewType) {
        this.layerViewType = layerViewType;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    /**
     * Static accessor that always returns the fixed value 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
