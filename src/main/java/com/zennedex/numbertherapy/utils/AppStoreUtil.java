package com.zennedex.numbertherapy.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens store pages with ACTION_VIEW: the store app through market://, or the web store when no
 * store app is installed. There is no purchase in the app: the full version is a separate app.
 */
public class AppStoreUtil {

    /**
     * This (Lite) app's package with this suffix is the full app's package.
     */
    private static final String FULL_PACKAGE_SUFFIX = ".full";
    private static final String DEVELOPER_NAME = "Zennedex";

    /**
     * The source names the screen the tap came from and may be null; the store page is the same.
     */
    public static void openStoreForFull(Context context, String source) {
        // Example: a package a.b leads to the page of a.b.full.
        openAppPage(context, context.getPackageName() + FULL_PACKAGE_SUFFIX);
    }

    public static void openStore(Context context) {
        openAppPage(context, context.getPackageName());
    }

    public static void openStoreAllApps(Context context) {
        // The pub: search lists every app under that publisher name.
        open(context, "market://search?q=pub:" + DEVELOPER_NAME,
                "https://play.google.com/store/apps/developer?id=" + DEVELOPER_NAME);
    }

    private static void openAppPage(Context context, String packageName) {
        open(context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    private static void open(Context context, String storeUrl, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        } catch (ActivityNotFoundException e) {
            // The web page opens in a browser instead. If that doesn't resolve either, the
            // exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
