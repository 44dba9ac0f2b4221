/*
 * Models one student question order as the server returns it, with the flat fields on the outer
 * class and everything else under orderMisc. OrderMisc groups the question (askInfo text plus
 * AskInfoMisc media), the answers given, the student, the teacher and the teacher's earnings.
 * Every type here is Serializable because OrderReceivingPresenter puts a whole order into an
 * Intent extra. A nested type added without Serializable would make that Intent fail when it is
 * sent. Values are read through getters only, since nothing here sets a field.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An order: a student's question and its state. orderStatus "10" is new, "20" accepted, "30" answer
 * uploaded; orderTime is in milliseconds.
 */
public class OrderDetail implements Serializable {
    private String orderId;
    /**
     * The status code is kept as a string, so compare it with equals, for example
     * "20".equals(getOrderStatus()), not with ==.
     */
    private String orderStatus;
    private String orderStatusValue;
    /**
     * A string of milliseconds; parse it to a long before doing any arithmetic with it.
     */
    private String orderTime;
    private String gradeValue;
    private String subjectValue;
    private String buyerPassportId;
    private OrderMisc orderMisc;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getGradeValue() {
        return gradeValue;
    }

    public String getSubjectValue() {
        return subjectValue;
    }

    public String getBuyerPassportId() {
        return buyerPassportId;
    }

    public OrderMisc getOrderMisc() {
        return orderMisc;
    }

    /**
     * Question, answers, the two people and the earnings of an order.
     */
    public static class OrderMisc implements Serializable {
        private String askInfo;
        private AskInfoMisc askInfoMisc;
        /**
         * Typed as List, while the image lists below are ArrayList. Whatever list fills it at
         * runtime must itself be serializable for the order to travel in an Intent.
         */
        private List<AnswerTime> answerTimeList;
        private Student currStudent;
        private Teacher currTeacher;
        private TeacherAccount teacherAccount;

        public String getAskInfo() {
            return askInfo;
        }

        public AskInfoMisc getAskInfoMisc() {
            return askInfoMisc;
        }

        public List<AnswerTime> getAnswerTimeList() {
            return answerTimeList;
        }

        public Student getCurrStudent() {
            return currStudent;
        }

        public Teacher getCurrTeacher() {
            return currTeacher;
        }

        public TeacherAccount getTeacherAccount() {
            return teacherAccount;
        }
    }

    /**
     * The question's images and voice; askVoiceTimeSpan is in milliseconds.
     */
    public static class AskInfoMisc implements Serializable {
        private ArrayList<String> askImgList;
        private String askVoice;
        /**
         * A long in milliseconds, so 65000 is a 65-second voice question; divide by 1000 for
         * seconds.
         */
        private long askVoiceTimeSpan;

        public ArrayList<String> getAskImgList() {
            return askImgList;
        }

        public String getAskVoice() {
            return askVoice;
        }

        public long getAskVoiceTimeSpan() {
            return askVoiceTimeSpan;
        }
    }

    /**
     * One answer given to the order: its text and its image URLs.
     */
    public static class AnswerTime implements Serializable {
        private String info;
        /**
         * Kept as ArrayList, so it can be passed where an ArrayList<String> is required, such as
         * the url lists taken by OrderReceivingPresenter's uploads.
         */
        private ArrayList<String> infoList;

        public String getInfo() {
            return info;
        }

        public ArrayList<String> getInfoList() {
            return infoList;
        }
    }

    /**
     * The student who asked.
     */
    public static class Student implements Serializable {
        private String name;
        private String headImagePage;
        private String sexValue;
        private String gradeValue;
        private String zhdId;
        private String imAccount;

        public String getName() {
            return name;
        }

        public String getHeadImagePage() {
            return headImagePage;
        }

        public String getSexValue() {
            return sexValue;
        }

        public String getGradeValue() {
            return gradeValue;
        }

        public String getZhdId() {
            return zhdId;
        }

        public String getImAccount() {
            return imAccount;
        }
    }

    /**
     * The teacher who answers.
     */
    public static class Teacher implements Serializable {
        private String name;
        private String headImagePage;
        private String sexValue;
        private String zhdId;
        private String levelValue;
        private String subjectValue;

        public String getName() {
            return name;
        }

        public String getHeadImagePage() {
            return headImagePage;
        }

        public String getSexValue() {
            return sexValue;
        }

        public String getZhdId() {
            return zhdId;
        }

        public String getLevelValue() {
            return levelValue;
        }

        public String getSubjectValue() {
            return subjectValue;
        }
    }

    /**
     * What the teacher earned on the order; lectureSpanAmount is in cents.
     */
    public static class TeacherAccount implements Serializable {
        private String lectureSpanMinutes;
        /**
         * A string in cents: "1250" means 12.50, so parse it and divide by 100 before showing it.
         * lectureSpanMinutes is a separate string and is not derived from it.
         */
        private String lectureSpanAmount;

        public String getLectureSpanMinutes() {
            return lectureSpanMinutes;
        }

        public String getLectureSpanAmount() {
            return lectureSpanAmount;
        }
    }
}
