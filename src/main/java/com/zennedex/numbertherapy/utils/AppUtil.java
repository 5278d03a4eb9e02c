/*
 * Starts activities from a given Context, either viewing a URL or launching another app's main
 * entry by package name. Also checks whether a package is installed and gives the current year as
 * text.
 */
package com.zennedex.numbertherapy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Calendar;

/**
 * Opens links and other apps.
 */
public class AppUtil {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    public static void openBrowser(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getCurrentYear() {
        // Year in the device's default time zone and calendar.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // Flags 0 ask for no extra data; only existence matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is how the package manager reports a package that is not
            // installed.
            return false;
        }
    }

    public static void openFacebookApp(Context context) {
        openApp(FACEBOOK_PACKAGE, context);
    }

    public static void openInstagramApp(Context context) {
        openApp(INSTAGRAM_PACKAGE, context);
    }

    private static void openApp(String packageName, Context context) {
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }
}
