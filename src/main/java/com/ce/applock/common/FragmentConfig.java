/*
 * Two string constants, each equal to its own name, that label fragment types.
 */
package com.ce.applock.common;

public class FragmentConfig {
    public static final String FRAGMENT_TYPE_MENU = "FRAGMENT_TYPE_MENU";

    public static final String FRAGMENT_TYPE_BACK = "FRAGMENT_TYPE_BACK";
}
