/*
 * Passes debug and error messages, with an optional throwable, unchanged to android.util.Log, so
 * all logging calls go through one class.
 */
package com.zennedex.numbertherapy.utils;

/**
 * The app's logging, over android.util.Log.
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }
}
