/*
 * Pairs a disposition code with short and long descriptions and an optional arType, set through
 * one of two constructors. There is no no-argument constructor, so each instance starts from the
 * given code and descriptions.
 */
package com.solvavel.ecollectCF.pojo;

public class DispositionMaster {

    /**
     * Nothing here checks that dispositionCode is unique or non-empty.
     */
    public String dispositionCode;
    public String shortDescription;
    public String longDescription;
    public String arType;

    /**
     * Takes all four fields in declaration order: code, short description, long description,
     * arType.
     */
    public DispositionMaster(String dispositionCode, String shortDescription, String longDescription, String arType) {
        this.dispositionCode = dispositionCode;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.arType = arType;
    }

    /**
     * Leaves arType null, so toString prints arType='null' until setArType is called.
     */
    public DispositionMaster(String dispositionCode, String shortDescription, String longDescription) {
        this.dispositionCode = dispositionCode;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
    }

    public String getArType() {
        return arType;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setArType(String arType) {
        this.arType = arType;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes, including arType even when it is null.
        return "DispositionMaster{" +
                "dispositionCode='" + dispositionCode + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", arType='" + arType + '\'' +
                '}';
    }
}
