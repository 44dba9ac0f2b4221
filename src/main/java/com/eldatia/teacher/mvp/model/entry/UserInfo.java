/*
 * Holds the teacher's full profile: account and messaging ids, personal details, teaching
 * background, location codes, identity documents and certifications. Account fields such as zhdId,
 * mobile, imAccount and imToken have getters only. The editable profile fields have setters as
 * well, so one object read from the server can then be changed field by field. status and
 * auditStatus are string codes compared with equals, for example "-2".equals(getAuditStatus()) for
 * a rejected trial lecture.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

/**
 * The teacher's profile as the server keeps it. status "0" means the profile is not complete yet;
 * auditStatus "2" means the trial lecture was approved, "-2" that it was rejected.
 */
public class UserInfo implements Serializable {
    /**
     * passportId and status are public as well as having getters, so they are the only two of the
     * getter-only fields that outside code can assign. OrderReceivingPresenter reads passportId
     * from this class when it starts polling for orders.
     */
    public String passportId;
    public String status;
    private String auditStatus;
    private String zhdId;
    private String mobile;
    private String name;
    /**
     * sex and sexValue are separate fields with separate setters. Setting one leaves the other
     * unchanged, so both must be updated together.
     */
    private String sex;
    private String sexValue;
    private String headImagePage;
    private String imAccount;
    private String imToken;
    /**
     * Has a setter but no getter, so code here can set it but not read it back. It is still part
     * of the object when it is serialized.
     */
    private String teacherType;
    private String levelValue;
    private String subjectValue;
    private String educationValue;
    private String postSchool;
    private String schoolName;
    private String major;
    private String lengthOfTeaching;
    /**
     * provinceCode, cityCode and areaCode each have their own setter, and nothing here ties them
     * together. A new province leaves the old city and area codes in place until those are set
     * too.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String personalIntroduction;
    /**
     * idName and idNo are plain strings with no format check here, so any value set is stored as
     * it is.
     */
    private String idName;
    private String idNo;
    /**
     * idHeadPage and idEmblemPage, like teacherType, can be set but have no getter in this class.
     */
    private String idHeadPage;
    private String idEmblemPage;
    private String teacherCertificationsTypeValue;
    private String teacherCertificationsPage;
    private String otherCertificationsPage;

    public String getPassportId() {
        return passportId;
    }

    public String getStatus() {
        return status;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getZhdId() {
        return zhdId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexValue() {
        return sexValue;
    }

    public void setSexValue(String sexValue) {
        this.sexValue = sexValue;
    }

    public String getHeadImagePage() {
        return headImagePage;
    }

    public void setHeadImagePage(String headImagePage) {
        this.headImagePage = headImagePage;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getImToken() {
        return imToken;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getSubjectValue() {
        return subjectValue;
    }

    public void setSubjectValue(String subjectValue) {
        this.subjectValue = subjectValue;
    }

    public String getEducationValue() {
        return educationValue;
    }

    public void setEducationValue(String educationValue) {
        this.educationValue = educationValue;
    }

    public String getPostSchool() {
        return postSchool;
    }

    public void setPostSchool(String postSchool) {
        this.postSchool = postSchool;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getLengthOfTeaching() {
        return lengthOfTeaching;
    }

    public void setLengthOfTeaching(String lengthOfTeaching) {
        this.lengthOfTeaching = lengthOfTeaching;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIdHeadPage(String idHeadPage) {
        this.idHeadPage = idHeadPage;
    }

    public void setIdEmblemPage(String idEmblemPage) {
        this.idEmblemPage = idEmblemPage;
    }

    public String getTeacherCertificationsTypeValue() {
        return teacherCertificationsTypeValue;
    }

    public void setTeacherCertificationsTypeValue(String teacherCertificationsTypeValue) {
        this.teacherCertificationsTypeValue = teacherCertificationsTypeValue;
    }

    public String getTeacherCertificationsPage() {
        return teacherCertificationsPage;
    }

    public void setTeacherCertificationsPage(String teacherCertificationsPage) {
        this.teacherCertificationsPage = teacherCertificationsPage;
    }

    public String getOtherCertificationsPage() {
        return otherCertificationsPage;
    }

    public void setOtherCertificationsPage(String otherCertificationsPage) {
        this.otherCertificationsPage = otherCertificationsPage;
    }
}
