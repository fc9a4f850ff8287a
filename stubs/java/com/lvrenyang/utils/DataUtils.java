/*
 * Stand-in for the lvrenyang printer SDK's com.lvrenyang.utils.DataUtils (the SDK is not served by
 * any registry). Only the member that the app calls.
 */
package com.lvrenyang.utils;

public class DataUtils {

    /** Joins the arrays, in order, into one array. */
    public static byte[] byteArraysToBytes(byte[][] data) {
        int length = 0;
        for (byte[] part : data) {
            length += part.length;
        }
        byte[] joined = new byte[length];
        int offset = 0;
        for (byte[] part : data) {
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
        }
        return joined;
    }
}
