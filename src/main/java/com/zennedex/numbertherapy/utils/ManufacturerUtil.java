package com.zennedex.numbertherapy.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

/**
 * What the device allows for recording.
 */
public class ManufacturerUtil {

    /**
     * True when the system has the microphone muted, so a recording would be silent.
     */
    public static boolean isMicrophoneBlocked(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Mute is a system state, not a permission: with the permission granted, a recording can
        // still be silent.
        return audioManager.isMicrophoneMute();
    }

    public static boolean isMicrophoneAvailable(Context context) {
        // This checks the hardware only, not the permission or mute state.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }
}
