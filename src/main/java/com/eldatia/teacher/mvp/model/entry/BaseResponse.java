package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * Envelope of every backend answer. success is boxed because callers unbox it themselves; cursor
 * pages lists (-1 asks for the first page, 0 back means there is no more).
 */
public class BaseResponse<T> implements Serializable {
    /**
     * getSuccess() returns null until the field is set, and unboxing that null throws
     * NullPointerException. setSuccess boxes the primitive it is given.
     */
    private Boolean success;
    private String msg;
    private T data;
    private long cursor;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getCursor() {
        return cursor;
    }
}
