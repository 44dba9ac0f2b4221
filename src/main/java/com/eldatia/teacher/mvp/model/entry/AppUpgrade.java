package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * Newest version the server offers; isForce "1" means the update can not be skipped.
 */
public class AppUpgrade implements Serializable {
    private String versionName;
    /**
     * A String, not a boolean: test it with "1".equals(isForce), which also copes with a missing
     * value.
     */
    private String isForce;
    private String remark;
    private String fileUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getRemark() {
        return remark;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
