package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A file of the answer library: its id and name, and the page images of its detail.
 */
public class Answer implements Serializable {
    private int fileId;
    private String fileName;
    /**
     * No default and no setter: stays null unless the data sets it, so check before iterating.
     */
    private List<String> urlList;

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
