/*
 * Holds the app's custom messaging permission name as a string constant.
 */
package com.ce.applock;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ce.applock.permission.C2D_MESSAGE";
    }
}
