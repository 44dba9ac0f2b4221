/*
 * Serializable bundle of limits for the picture and video picker: counts, video duration bounds
 * and a flag to hide video. Components implementing Configable receive a config through
 * refreshConfig.
 */
package com.eldatia.teacher.utils;

import java.io.Serializable;

public class CameraConfig implements Serializable {

    public interface Configable {
        void refreshConfig(CameraConfig config);
    }

    /**
     * Static and mutable, so one value is shared by every instance and is not included when an
     * instance is serialized.
     */
    public static int THUMB_TYPE = 1;

    /**
     * 允许上传的最大图片数
     */
    public int max_pic_count = 10;

    /**
     * 图片的选取数
     */
    public int max_pic_number = 10;

    /**
     * 视频选取数量
     */
    public int max_video_number = 1;

    /**
     * 视频拍摄最长时间
     */
    public int max_video_length = 45;

    /**
     * 视频拍摄最短时间
     */
    public int min_video_length = 3;


    /**
     * 隐藏视频
     */
    public boolean videoHide;

    public void setMax_pic_number(int max_pic_number) {
        this.max_pic_number = max_pic_number;
    }

    public void setMax_video_number(int max_video_number) {
        this.max_video_number = max_video_number;
    }

    public void setMax_video_length(int max_video_length) {
        this.max_video_length = max_video_length;
    }

    public void setMin_video_length(int min_video_length) {
        this.min_video_length = min_video_length;
    }

    public void setVideoHide(boolean videoHide) {
        this.videoHide = videoHide;
    }
}
