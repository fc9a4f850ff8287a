package com.solvavel.e2e.utils;

/**
 * Text form of a whole number for request fields that the server takes as text.
 */
public class Int {

    public static String toString(Integer value) {
        return Integer.toString(value);
    }
}
