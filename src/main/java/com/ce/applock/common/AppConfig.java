/*
 * Holds fixed app-wide values: ad unit IDs, the analytics ID, a developer name, store and privacy
 * links, a package name and a cancel limit.
 */
package com.ce.applock.common;

public class AppConfig {
    public final static String AD_ID_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public final static String AD_ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public final static String AD_ID_NATIVE_1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public final static int LOCK_SCREEN_TIMES_CANCEL = 3;

    public final static String DEVELOPER = "Sample Developer";

    /**
     * A format string with one %s slot, which fills the id query parameter.
     */
    public final static String URL_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=%s";
    public final static String URL_PRIVACY = "https://developer.example/privacy";

    public final static String UNINSTALL_PACKAGE = "com.android.packageinstaller";

    public static final String UA_ID = "UA-XXXXXXXX-X";
}
