/*
 * Holds one answer search request as mutable fields filled through setters: a long cursor and
 * seven string filters. Only the cursor has a getter, so nothing in this class reads the filters
 * back.
 */
package com.eldatia.teacher.mvp.model.entry;

/**
 * Body of the answer library search: the filters ("" = any) and the paging cursor (-1 = first page).
 */
public class AnswerFilterRequest {
    /**
     * Starts at 0 until setCursor is called; filters never set stay null.
     */
    private long cursor;
    private String grade;
    private String subject;
    private String year;
    private String examType;
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
