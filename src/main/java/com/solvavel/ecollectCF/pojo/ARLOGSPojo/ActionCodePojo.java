package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

/**
 * The action code of one event, named by its short name.
 */
public class ActionCodePojo {

    public String shortName;

    public ActionCodePojo() {
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String toString() {
        return "ClassPojo [shortName = " + shortName + "]";
    }
}
