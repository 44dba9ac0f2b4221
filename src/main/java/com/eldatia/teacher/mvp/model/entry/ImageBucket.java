/*
 * Groups ImageItem entries under a name; count is a separate public field, not derived from
 * imageList.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 相册大类实体
 */
public class ImageBucket implements Serializable {
    private static final long serialVersionUID = 1L;
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
