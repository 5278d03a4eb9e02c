/*
 * Defines the selection mode names and translates between them and view ids. getSelectionModeId
 * goes from a stored name to a control id, while updateSetting writes the name that matches a
 * tapped control or its title into preferences.
 */
package com.zennedex.numbertherapy.model.enums;

import android.content.SharedPreferences;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.utils.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectionMode {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionModes {
    }

    public static final String SINGLE = "single";
    public static final String MULTIPLE = "multiple";
    public static final String ALL = "all";

    /**
     * Returns the view id of the mode's control; ALL and unknown names throw.
     */
    public static int getSelectionModeId(@SelectionModes String selectionMode) {
        switch (selectionMode) {
            case SINGLE:
                return R.id.mode_single;
            case MULTIPLE:
                return R.id.mode_multiple;
            default:
                throw new IllegalArgumentException(
                        "No selection type in Selection Types with name '" + selectionMode + "'");
        }
    }

    /**
     * Only puts the value into the editor, so the caller must commit or apply it. Any id other
     * than the multiple control or its title, including unknown ids, stores SINGLE, so ALL is
     * never written here.
     */
    public static void updateSetting(SharedPreferences.Editor editor, String key, int mode) {
        // The logged value is the incoming view id, not a mode name.
        Log.d("SelectionMode", "old mode = " + mode);
        switch (mode) {
            case R.id.mode_single:
            case R.id.mode_single_title:
                editor.putString(key, SINGLE);
                break;
            case R.id.mode_multiple:
            case R.id.mode_multiple_title:
                editor.putString(key, MULTIPLE);
                break;
            default:
                editor.putString(key, SINGLE);
        }
    }
}
