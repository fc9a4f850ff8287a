package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

/**
 * The result code of one event, named by its short name.
 */
public class ResultCodePojo {

    public String shortName;

    public ResultCodePojo() {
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
