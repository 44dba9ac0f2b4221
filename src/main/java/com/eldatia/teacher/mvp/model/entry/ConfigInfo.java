/*
 * Serializable holder for a single String setting, reached only through its getter and setter.
 */
package com.eldatia.teacher.mvp.model.entry;

import java.io.Serializable;

public class ConfigInfo implements Serializable {

    private String financeTeacherIncomeRule;

    public String getFinanceTeacherIncomeRule() {
        return financeTeacherIncomeRule;
    }

    public void setFinanceTeacherIncomeRule(String financeTeacherIncomeRule) {
        this.financeTeacherIncomeRule = financeTeacherIncomeRule;
    }
}
