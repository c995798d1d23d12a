/*
 * Fires intents that leave the app: a store page with a web fallback, the home screen, share
 * choosers for an image or a link, and a plain view of a URL. It also checks whether a package is
 * installed. Each starter calls startActivity on the given context itself.
 */
package com.ce.applock.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ce.applock.common.AppConfig;

/**
 * Intents to other apps: the store, the home screen, sharing and web pages.
 */
public class IntentUtil {
    public static boolean isAppAvailable(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra package data, since only whether the lookup succeeds
            // matters. NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the store app, or its web page when no store app can take it.
     */
    public static void openAppStore(Context context, String packageName) {
        // AppConfig.URL_GOOGLE_PLAY is used as a format string, with the package name as its
        // argument.
        openStoreOrWeb(context, "market://details?id=" + packageName,
                String.format(AppConfig.URL_GOOGLE_PLAY, packageName));
    }

    public static void linkAppStoreDeveloper(Context context, String developer) {
        // The developer name is URI-encoded in both links, so spaces or symbols in it keep the
        // query intact.
        openStoreOrWeb(context, "market://search?q=pub:" + Uri.encode(developer),
                "https://play.google.com/store/search?q=pub:" + Uri.encode(developer));
    }

    private static void openStoreOrWeb(Context context, String marketLink, String webLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
        // No activity resolves the market: scheme when no store app is installed. The web link is
        // opened in that case, so startActivity still has a handler to go to.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
        }
        context.startActivity(intent);
    }

    public static void startHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the launcher come up in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void shareImage(Context context, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser makes the user pick the target app, with title as its heading.
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareLink(Context context, String link, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void openWebView(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
