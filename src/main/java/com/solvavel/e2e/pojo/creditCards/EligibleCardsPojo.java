package com.solvavel.e2e.pojo.creditCards;

/**
 * One card the applicant is eligible for, as listed in the eligible cards dialog.
 */
public class EligibleCardsPojo {
    public String name,code;
    /**
     * Defaults to false; its accessors are isChecked() and setChecked().
     */
    public boolean isChecked;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
