package com.eldatia.teacher.mvp.model.entry;

/**
 * Result of a file upload: status "200" with the file URL in msg, else "400" with the error.
 */
public class UploadResponse {
    /**
     * This is a string, so check it with "200".equals(...). msg holds either the URL or the error
     * text, depending on it.
     */
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
