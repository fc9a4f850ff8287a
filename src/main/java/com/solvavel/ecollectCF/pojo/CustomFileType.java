package com.solvavel.ecollectCF.pojo;

/**
 * Reordering constants changes ordinal(), and name() gives the text form.
 */
public enum  CustomFileType {
    // add custom file types
    PAYERIMAGE,
    PAYERDOCUMENT;
}
