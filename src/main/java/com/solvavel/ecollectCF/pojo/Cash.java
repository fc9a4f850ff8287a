/*
 * Records cash counts by note value as seven int fields plus a free-text dOther, with getters,
 * setters and three constructors. Nothing here totals the counts or checks them.
 */
package com.solvavel.ecollectCF.pojo;

/**
 *  "cash": {
 "d2000x": int//denomination is nothing but  Multiple of 2000 denomaiated Notes --> Rs2000
 "d1000x": int, //--> Rs1000
 "d500x": int, //--> Rs500
 "d100x": int, //--> Rs100
 "d50x": int, //--> Rs50
 "d20x": int, //--> Rs20
 "d10x": int, //--> Rs10
 "dOther": string
 }
 */

public class Cash {

    /**
     * Int fields default to 0, so a count that was never set reads as zero rather than null.
     */
    public int d2000x;

    public int d1000x;

    public int d500x;

    public int d100x;

    public int d50x;

    public int d20x;

    public int d10x;

    /**
     * The only non-numeric entry; it is a String and stays null unless set.
     */
    public String dOther;

    public Cash() {
    }

    public int getD1000x() {
        return d1000x;
    }

    public int getD100x() {
        return d100x;
    }

    public int getD10x() {
        return d10x;
    }

    public int getD2000x() {
        return d2000x;
    }

    public int getD20x() {
        return d20x;
    }

    public int getD500x() {
        return d500x;
    }

    public int getD50x() {
        return d50x;
    }

    public String getdOther() {
        return dOther;
    }

    public void setD1000x(int d1000x) {
        this.d1000x = d1000x;
    }

    public void setD100x(int d100x) {
        this.d100x = d100x;
    }

    public void setD10x(int d10x) {
        this.d10x = d10x;
    }

    public void setD2000x(int d2000x) {
        this.d2000x = d2000x;
    }

    public void setD20x(int d20x) {
        this.d20x = d20x;
    }

    public void setD500x(int d500x) {
        this.d500x = d500x;
    }

    public void setD50x(int d50x) {
        this.d50x = d50x;
    }

    public void setdOther(String dOther) {
        this.dOther = dOther;
    }

    @Override
    public String toString() {
        // Wraps dOther in single quotes, so a null prints as 'null' and an empty string as two
        // quotes.
        return "Cash{" +
                "d2000x=" + d2000x +
                ", d1000x=" + d1000x +
                ", d500x=" + d500x +
                ", d100x=" + d100x +
                ", d50x=" + d50x +
                ", d20x=" + d20x +
                ", d10x=" + d10x +
                ", dOther='" + dOther + '\'' +
                '}';
    }

    /**
     * Parameters follow field order from the largest note down. For example, Cash(1, 2, 0, 0, 0,
     * 0, 0, null) sets d2000x to 1 and d1000x to 2.
     */
    public Cash(int d2000x, int d1000x, int d500x, int d100x, int d50x, int d20x, int d10x, String dOther) {
        this.d2000x = d2000x;
        this.d1000x = d1000x;
        this.d500x = d500x;
        this.d100x = d100x;
        this.d50x = d50x;
        this.d20x = d20x;
        this.d10x = d10x;
        this.dOther = dOther;
    }

    /**
     * Has no d2000x parameter, so that field stays 0 and every position shifts by one against the
     * eight-argument form. For example, Cash(1, 2, 0, 0, 0, 0, null) sets d1000x to 1 and d500x to
     * 2.
     */
    public Cash(int d1000x, int d500x, int d100x, int d50x, int d20x, int d10x, String dOther) {
        this.d1000x = d1000x;
        this.d500x = d500x;
        this.d100x = d100x;
        this.d50x = d50x;
        this.d20x = d20x;
        this.d10x = d10x;
        this.dOther = dOther;
    }
}
