/*
 * Stores the app's settings and lock secrets as key-value pairs through one lazily created
 * instance. Each named getter and setter maps a setting to one key and delegates to typed put and
 * get helpers. Those helpers open the preferences file on every call and commit every write
 * synchronously. Missing keys fall back to fixed defaults: false, 0 or an empty string, or true
 * for the two settings read through getBooleanValueDefaultTrue.
 */
package com.ce.applock.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one private preferences file.
 */
public class SharedPrefManager {
    /**
     * Every helper passes this file name to getSharedPreferences; changing it would leave all
     * saved values behind in the old file.
     */
    private static final String JEMAND_PREFERENCES = "JEMAND_PREFERENCES";

    /**
     * The keys are public, so callers can also reach them through the generic helpers.
     */
    public static final String PRE_PATTERN = "PRE_PATTERN";
    public static final String PRE_PASSWORD = "PRE_PASSWORD";
    public static final String PRE_LOCK_TYPE = "PRE_LOCK_TYPE";
    public static final String PRE_APP_LOCK_RUNNING = "PRE_APP_LOCK_RUNNING";
    public static final String PRE_RATE_APP = "PRE_RATE_APP";
    public static final String PRE_IS_SHOW_SUGGESTED_APP = "PRE_IS_SHOW_SUGGESTED_APP";
    public static final String PRE_LOCK_SCREEN_CANCEL_COUNT = "PRE_LOCK_SCREEN_CANCEL_COUNT";
    public static final String PRE_HOME_CANCEL_COUNT = "PRE_HOME_CANCEL_COUNT";
    public static final String PRE_PACKAGES = "PRE_PACKAGES";
    public static final String PRE_SUGGESTED_APP = "PRE_SUGGESTED_APP";
    public static final String PRE_SHOW_NOTIFICATION = "PRE_SHOW_NOTIFICATION";


    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static SharedPrefManager instance = null;
    private Context context;

    private SharedPrefManager() {

    }

    /**
     * Only the context from the first call is stored; later context arguments are ignored.
     */
    public static SharedPrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefManager();
            instance.context = context;
        }
        return instance;
    }

    /**
     * Returns an empty string until a pattern has been saved.
     */
    public String getPattern() {
        return getStringValue(PRE_PATTERN);
    }

    public void setPattern(String s) {
        putStringValue(PRE_PATTERN, s);
    }

    public String getPassword() {
        return getStringValue(PRE_PASSWORD);
    }

    public void setPassword(String s) {
        putStringValue(PRE_PASSWORD, s);
    }

    /**
     * Reads PRE_LOCK_TYPE as a boolean, which is false until set; PatternActivity sets it to true
     * after saving a pattern.
     */
    public boolean isLockPattern() {
        return getBooleanValue(PRE_LOCK_TYPE);
    }

    public void setLockPattern(boolean b) {
        putBooleanValue(PRE_LOCK_TYPE, b);
    }

    /**
     * Returns true until setAppLockRunning(false) has been stored.
     */
    public boolean getAppLockRunning() {
        return getBooleanValueDefaultTrue(PRE_APP_LOCK_RUNNING);
    }

    public void setAppLockRunning(boolean status) {
        putBooleanValue(PRE_APP_LOCK_RUNNING, status);
    }

    public boolean getRateStatus() {
        return getBooleanValue(PRE_RATE_APP);
    }

    public void setRateStatus(boolean status) {
        putBooleanValue(PRE_RATE_APP, status);
    }

    public boolean isShowSuggestedApp() {
        return getBooleanValue(PRE_IS_SHOW_SUGGESTED_APP);
    }

    public void setShowSuggestedApp(boolean status) {
        putBooleanValue(PRE_IS_SHOW_SUGGESTED_APP, status);
    }

    /**
     * Defaults to true, like getAppLockRunning and unlike the other boolean settings.
     */
    public boolean isShowNotification() {
        return getBooleanValueDefaultTrue(PRE_SHOW_NOTIFICATION);
    }

    public void setShowNotification(boolean status) {
        putBooleanValue(PRE_SHOW_NOTIFICATION, status);
    }

    /**
     * Returns 0 until a count is stored. The setter overwrites rather than adds, so callers read,
     * change and write back, for example reading 2 and setting 3.
     */
    public int getLockScreenCancelCount() {
        return getIntValue(PRE_LOCK_SCREEN_CANCEL_COUNT);
    }

    public void setLockScreenCancelCount(int n) {
        putIntValue(PRE_LOCK_SCREEN_CANCEL_COUNT, n);
    }

    public int getHomeCancelCount() {
        return getIntValue(PRE_HOME_CANCEL_COUNT);
    }

    public void setHomeCancelCount(int n) {
        putIntValue(PRE_HOME_CANCEL_COUNT, n);
    }

    /**
     * The string is stored and returned exactly as given; this class does no parsing of it.
     */
    public String getPackages() {
        return getStringValue(PRE_PACKAGES);
    }

    public void setPackages(String packages) {
        putStringValue(PRE_PACKAGES, packages);
    }

    public String getSuggestedApp() {
        return getStringValue(PRE_SUGGESTED_APP);
    }

    public void setSuggestedApp(String suggestedApp) {
        putStringValue(PRE_SUGGESTED_APP, suggestedApp);
    }

    /**
     * Removes every key in the file, including the pattern and password, so all getters return
     * their defaults afterwards.
     */
    public void clearAllData() {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        // commit writes on the calling thread and returns only when done; every put helper below
        // does the same.
        editor.commit();
    }

    public void putLongValue(String key, long n) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, n);
        editor.commit();
    }

    public long getLongValue(String key) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getLong(key, 0);
    }

    public void putIntValue(String key, int n) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, n);
        editor.commit();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key must
     * keep a single type.
     */
    public int getIntValue(String key) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public void putStringValue(String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringValue(String key) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        // Falls back to an empty string, so a missing key and a stored empty value look the same
        // to callers.
        return pref.getString(key, "");
    }

    /**
     * Performs the same lookup, but with the caller's default instead of the empty string.
     */
    public String getStringValue(String key, String s) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(key, s);
    }

    /**
     * putBoolean takes a primitive, so passing null here throws a NullPointerException on
     * unboxing.
     */
    public void putBooleanValue(String key, Boolean b) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, b);
        editor.commit();
    }

    public boolean getBooleanValue(String key) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    /**
     * Performs the same lookup, but returns true for a missing key; getAppLockRunning and
     * isShowNotification use it.
     */
    public boolean getBooleanValueDefaultTrue(String key) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getBoolean(key, true);
    }

    public void putFloatValue(String key, float n) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, n);
        editor.commit();
    }

    public float getFloatValue(String key) {
        SharedPreferences pref = context.getSharedPreferences(JEMAND_PREFERENCES, Context.MODE_PRIVATE);
        // Returns 0 when the key is missing.
        return pref.getFloat(key, 0);
    }
}
