package com.ce.applock.util;

public class StringUtil {
    /**
     * True for null or an empty string.
     */
    public static boolean isEmpty(String s) {
        // A string of only spaces counts as not empty.
        return s == null || s.length() == 0;
    }
}
