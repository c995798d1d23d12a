/*
 * Backs the lock screens, the watchdog and the home tabs. The locked set is one comma-joined
 * string of package names kept in SharedPrefManager; getLockedPackages splits it, and each list
 * builder marks a row checked when its package is in that set. The builders turn every icon into a
 * Bitmap through getAppIcon, so AppModel rows carry bitmaps. Whether CheckAppService runs is found
 * by scanning running services for its class name.
 */
package com.ce.applock.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.ce.applock.R;
import com.ce.applock.activities.MainActivity;
import com.ce.applock.common.AppConfig;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.model.AppModel;
import com.ce.applock.service.CheckAppService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lock state, the ongoing notification and the app lists of the home tabs.
 */
public class AppUtil {
    /**
     * Advanced system apps listed first in the home tab 0, in the order of the advanced_apps names.
     */
    private static final String[] ADVANCED_PACKAGES = {"com.android.settings", "com.android.vending",
            AppConfig.UNINSTALL_PACKAGE, "com.android.contacts"};

    /**
     * Social and chat apps listed in the home tab 0 when they are installed.
     */
    private static final String[] CHAT_PACKAGES = {"com.facebook.katana", "com.facebook.orca", "com.whatsapp",
            "com.instagram.android", "com.twitter.android", "com.skype.raider", "com.viber.voip",
            "org.telegram.messenger", "jp.naver.line.android", "com.tencent.mm", "com.snapchat.android",
            "com.google.android.gm", "com.google.android.apps.messaging", "com.android.mms"};

    /**
     * True when the credential of the active lock mode has not been set.
     */
    public static boolean isPasswordEmpty(Context context) {
        SharedPrefManager prefManager = SharedPrefManager.getInstance(context);
        // Only the credential of the active mode counts: in pattern mode a saved password alone
        // still gives true.
        return StringUtil.isEmpty(prefManager.isLockPattern() ? prefManager.getPattern() : prefManager.getPassword());
    }

    public static boolean isMyServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CheckAppService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the ongoing notification (id 0) that opens MainActivity, when it is turned on.
     */
    public static void generateNotification(Context context) {
        if (!SharedPrefManager.getInstance(context).isShowNotification()) {
            return;
        }
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and clears activities
        // above it instead of stacking a second instance.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        // setOngoing keeps the user from swiping it away; notifying again with id 0 replaces the
        // earlier notification rather than adding one.
        Notification notification = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.home_notification))
                .setSmallIcon(R.drawable.icon_notification)
                .setContentIntent(pIntent).setOngoing(true).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
    }

    public static Bitmap getAppIcon(String packageName, Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap from
        // rejecting the size, so such an icon becomes a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints only within the bounds, so without setBounds nothing would be drawn onto the
        // bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Background of clickable rows and buttons: a ripple from Lollipop up, a pressed-state selector
     * below.
     */
    public static int getBackgroundResourceByVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.bg_button_ripple
                : R.drawable.bg_button_selector;
    }

    /**
     * The four advanced system apps, installed or not, then the installed social and chat apps.
     */
    public static ArrayList<AppModel> getListAppsChat(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> locked = getLockedPackages(context);
        // The names are read by the same index as ADVANCED_PACKAGES, so advanced_apps must hold at
        // least four entries in that order, else this throws ArrayIndexOutOfBoundsException.
        String[] names = context.getResources().getStringArray(R.array.advanced_apps);
        ArrayList<AppModel> list = new ArrayList<>();
        for (int i = 0; i < ADVANCED_PACKAGES.length; i++) {
            Drawable icon;
            try {
                icon = pm.getApplicationIcon(ADVANCED_PACKAGES[i]);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing advanced app still gets a row, with the default activity icon, so tab
                // 0 always starts with these four rows.
                icon = pm.getDefaultActivityIcon();
            }
            list.add(createAppModel(locked, names[i], ADVANCED_PACKAGES[i], icon));
        }
        for (String packageName : CHAT_PACKAGES) {
            // Chat apps keep the order of CHAT_PACKAGES; ones that are not installed are skipped.
            addIfInstalled(pm, locked, packageName, list);
        }
        return list;
    }

    /**
     * The stored packages that are installed, then one ad row when there is any.
     */
    public static ArrayList<AppModel> getListAppsLocked(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> locked = getLockedPackages(context);
        ArrayList<AppModel> list = new ArrayList<>();
        // Rows follow the stored order; a stored package that is no longer installed gets no row
        // but stays in the preferences.
        for (String packageName : locked) {
            addIfInstalled(pm, locked, packageName, list);
        }
        // The ad row comes last and only when there is at least one app row; it has no package
        // name, so code reading rows must check isAdItem first.
        if (!list.isEmpty()) {
            AppModel adModel = new AppModel();
            adModel.setAdItem(true);
            list.add(adModel);
        }
        return list;
    }

    /**
     * Every app with a launcher entry, once each.
     */
    public static ArrayList<AppModel> getListAppsInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> locked = getLockedPackages(context);
        ArrayList<AppModel> list = new ArrayList<>();
        List<String> added = new ArrayList<>();
        // An app with several launcher activities yields one row, labelled and iconed from the
        // first of its activities resolved; the added list drops the rest.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!added.contains(packageName)) {
                added.add(packageName);
                list.add(createAppModel(locked, info.loadLabel(pm).toString(), packageName,
                        info.activityInfo.applicationInfo.loadIcon(pm)));
            }
        }
        return list;
    }

    private static void addIfInstalled(PackageManager pm, List<String> locked, String packageName,
                                       ArrayList<AppModel> list) {
        try {
            // Label and icon here come from the application, whereas the installed list takes the
            // activity label.
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            list.add(createAppModel(locked, pm.getApplicationLabel(app).toString(), packageName,
                    pm.getApplicationIcon(app)));
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
    }

    /**
     * The packages stored as locked.
     */
    public static List<String> getLockedPackages(Context context) {
        // Split drops trailing empty strings, so "a,b," gives [a, b], while an empty string gives
        // one empty name. Arrays.asList returns a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(SharedPrefManager.getInstance(context).getPackages().split(","));
    }

    private static AppModel createAppModel(List<String> locked, String name, String packageName, Drawable icon) {
        AppModel appModel = new AppModel();
        appModel.setName(name);
        appModel.setPackageName(packageName);
        appModel.setIcon(getAppIcon(packageName, icon));
        // A row is checked only on an exact package-name match in the locked list.
        appModel.setCheck(locked.contains(packageName));
        return appModel;
    }
}
