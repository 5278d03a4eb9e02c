/*
 * Checks, requests and asks whether to explain the RECORD_AUDIO permission. A request is
 * asynchronous: the grant or refusal arrives later in the activity's onRequestPermissionsResult
 * under REQUEST_MICROPHONE.
 */
package com.zennedex.numbertherapy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The microphone permission. The result comes back to the activity with request code 42.
 */
public class PermissionsUtils {

    /**
     * Must match the code the activity checks in onRequestPermissionsResult.
     */
    public static final int REQUEST_MICROPHONE = 42;

    public static boolean isMicrophonePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestMicrophonePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MICROPHONE);
    }

    /**
     * True after an earlier refusal without "don't ask again"; false before the first request and
     * after a permanent refusal.
     */
    public static boolean isMicrophoneRequestShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO);
    }
}
