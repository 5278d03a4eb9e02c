/*
 * Converts play modes between three forms: display name, index 0–2, and the view id of the
 * matching control. getPlayModeIndex is overloaded to take either a name or a view id. The view-id
 * version also accepts each mode's title view, so a label and its control give the same index.
 * Every conversion throws IllegalArgumentException for an unknown input.
 */
package com.zennedex.numbertherapy.model.enums;

import com.zennedex.numbertherapy.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayMode {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayModes {
    }

    private static final int LISTEN_INDEX = 0;
    private static final int READ_INDEX = 1;
    private static final int BOTH_INDEX = 2;

    public static final String LISTEN = "Listen";
    public static final String READ = "Read";
    public static final String BOTH = "Both";

    /**
     * Exact, case-sensitive match on the display name.
     */
    public static int getPlayModeIndex(@PlayModes String modeString) {
        switch (modeString) {
            case LISTEN:
                return LISTEN_INDEX;
            case READ:
                return READ_INDEX;
            case BOTH:
                return BOTH_INDEX;
            default:
                throw new IllegalArgumentException(
                        "No such play type '" + modeString + "' in PlayTypes");
        }
    }

    public static String getPlayModeName(int modeIndex) {
        switch (modeIndex) {
            case LISTEN_INDEX:
                return LISTEN;
            case READ_INDEX:
                return READ;
            case BOTH_INDEX:
                return BOTH;
            default:
                throw new IllegalArgumentException(
                        "No such play type for index '" + modeIndex + "' in PlayTypes");
        }
    }

    /**
     * Returns only control ids, never title ids, so index to id and back to index yields the same
     * index.
     */
    public static int getPlayModeId(int playModeIndex) {
        switch (playModeIndex) {
            case LISTEN_INDEX:
                return R.id.mode_listen;
            case READ_INDEX:
                return R.id.mode_read;
            case BOTH_INDEX:
                return R.id.mode_both;
            default:
                throw new IllegalArgumentException(
                        "No such play type '" + playModeIndex + "' in PlayTypes");
        }
    }

    /**
     * Overload resolution picks this version for an int argument and the name version for a
     * String, so callers must pass the right type.
     */
    public static int getPlayModeIndex(int playModeId) {
        switch (playModeId) {
            // Title ids and control ids fall through to the same index.
            case R.id.mode_listen_title:
            case R.id.mode_listen:
                return LISTEN_INDEX;
            case R.id.mode_read_title:
            case R.id.mode_read:
                return READ_INDEX;
            case R.id.mode_both_title:
            case R.id.mode_both:
                return BOTH_INDEX;
            default:
                throw new IllegalArgumentException(
                        "No such play type '" + playModeId + "' in PlayTypes");
        }
    }
}
