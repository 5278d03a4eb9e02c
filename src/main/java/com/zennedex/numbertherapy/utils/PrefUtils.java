/*
 * Typed getters and setters over private keys, each write using apply(), which updates memory at
 * once and writes to disk in the background. Methods with a Context open the file through it;
 * those without one go through NumberApplication.getInstance(), so they need the application
 * object to exist. PlayMode and SelectionMode translate between control view ids and the stored
 * values. setStringVal, setIntValue and setPreferenceValue write any key, so the caller must store
 * the type the matching getter reads.
 */
package com.zennedex.numbertherapy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.enums.NumpadFormfactor;
import com.zennedex.numbertherapy.model.enums.PlayMode;
import com.zennedex.numbertherapy.model.enums.SelectionMode;

import java.util.Locale;

/**
 * The app's settings and flags, in one SharedPreferences file. Play modes are stored as their
 * PlayMode index; difficulty and field size as strings, as NumberRecommendation writes them.
 */
public class PrefUtils {
    /**
     * Renaming this file starts every setting over from its default.
     */
    private static final String PREFS_NAME = "number_prefs";

    private static final String ACTIVITY_TYPE = "activity_type";
    private static final String UNDERSTAND_PLAY_MODE = "understand_play_mode";
    private static final String TYPE_PLAY_MODE = "type_play_mode";
    private static final String SELECTION_TYPE = "selection_type";
    private static final String SELECTED_ALL_CATEGORIES = "selected_all_categories";
    private static final String UNDERSTAND_DIFFICULTY = "understand_difficulty";
    private static final String UNDERSTAND_FIELD_SIZE = "understand_field_size";
    private static final String NUMBER_OF_TRIALS = "number_of_trials";
    private static final String AUTO_ADVANCE = "auto_advance";
    private static final String TYPE_NUMPAD_FORMFACTOR = "type_numpad_formfactor";
    private static final String SPEECH_SPEED = "speech_speed";
    private static final String LINKS_DISABLED = "links_disabled";
    private static final String ATTACH_RECORD = "attach_record";
    private static final String PERMISSIONS_ASKED = "permissions_asked";
    private static final String SPEAK_OVERLAY_SHOWED = "speak_overlay_showed";
    private static final String NUM_SESSIONS = "num_sessions";
    private static final String REVIEW_SHOWED = "review_showed";

    /**
     * Used when the trial count has never been stored.
     */
    public static final int DEFAULT_NUMBER_OF_TRIALS = 10;
    /** Seek bar steps for the speech speed; the middle one is the normal rate. */
    public static final int MAX_SPEECH_SPEED = 10;

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * For callers without a Context; depends on NumberApplication.getInstance() returning the
     * application.
     */
    private static SharedPreferences getPrefs() {
        return getPrefs(NumberApplication.getInstance());
    }

    public static String getActivityType(Context context) {
        // Understand is the activity type until one is stored.
        return getPrefs(context).getString(ACTIVITY_TYPE, ActivityType.UNDERSTAND);
    }

    public static void setActivityType(Context context, String activityType) {
        getPrefs(context).edit().putString(ACTIVITY_TYPE, activityType).apply();
    }

    public static String getUnderstandPlayMode(Context context) {
        // Stored index, 0 when never set, is turned into the mode's name by PlayMode.
        return PlayMode.getPlayModeName(getPrefs(context).getInt(UNDERSTAND_PLAY_MODE, 0));
    }

    public static int getUnderstandPlayModeId(Context context) {
        // Same stored index, mapped to the view id of the control to check.
        return PlayMode.getPlayModeId(getPrefs(context).getInt(UNDERSTAND_PLAY_MODE, 0));
    }

    /**
     * @param viewId the checked mode control (or its title)
     */
    public static void setUnderstandPlayMode(Context context, int viewId) {
        // The index of the control is stored rather than its view id, as generated resource ids
        // may change between builds.
        getPrefs(context).edit().putInt(UNDERSTAND_PLAY_MODE, PlayMode.getPlayModeIndex(viewId)).apply();
    }

    public static String getTypePlayMode(Context context) {
        return PlayMode.getPlayModeName(getPrefs(context).getInt(TYPE_PLAY_MODE, 0));
    }

    public static int getTypePlayModeId(Context context) {
        return PlayMode.getPlayModeId(getPrefs(context).getInt(TYPE_PLAY_MODE, 0));
    }

    public static void setTypePlayMode(Context context, int viewId) {
        getPrefs(context).edit().putInt(TYPE_PLAY_MODE, PlayMode.getPlayModeIndex(viewId)).apply();
    }

    /**
     * The play mode of the current activity type.
     */
    public static String getPlayMode(Context context) {
        // Any other stored type, including an unknown string, falls back to the Understand mode.
        if (ActivityType.TYPE.equals(getActivityType(context))) {
            return getTypePlayMode(context);
        }
        return getUnderstandPlayMode(context);
    }

    public static String getSelectionType(Context context) {
        return getPrefs(context).getString(SELECTION_TYPE, SelectionMode.SINGLE);
    }

    public static int getSelectionTypeId(Context context) {
        // Maps the stored selection string back to the id of its control.
        return SelectionMode.getSelectionModeId(getSelectionType(context));
    }

    public static void setSelectionType(Context context, int viewId) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // SelectionMode decides what goes under the key; nothing is saved until apply().
        SelectionMode.updateSetting(editor, SELECTION_TYPE, viewId);
        editor.apply();
    }

    public static boolean getSelectedAllCategories(Context context) {
        return getPrefs(context).getBoolean(SELECTED_ALL_CATEGORIES, false);
    }

    public static void setSelectedAllCategories(Context context, boolean selectedAll) {
        getPrefs(context).edit().putBoolean(SELECTED_ALL_CATEGORIES, selectedAll).apply();
    }

    public static int getUnderstandDifficulty(Context context) {
        // Stored as a string, default "0"; a stored string that is not a number makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(getPrefs(context).getString(UNDERSTAND_DIFFICULTY, "0"));
    }

    public static int getUnderstandFieldSize(Context context) {
        // Same string storage and parsing as the difficulty.
        return Integer.parseInt(getPrefs(context).getString(UNDERSTAND_FIELD_SIZE, "0"));
    }

    public static int getNumberOfTrials(Context context) {
        return getPrefs(context).getInt(NUMBER_OF_TRIALS, DEFAULT_NUMBER_OF_TRIALS);
    }

    public static void setNumberOfTrials(Context context, int numberOfTrials) {
        getPrefs(context).edit().putInt(NUMBER_OF_TRIALS, numberOfTrials).apply();
    }

    public static boolean getAutoAdvance(Context context) {
        return getPrefs(context).getBoolean(AUTO_ADVANCE, false);
    }

    public static void setAutoAdvance(Context context, boolean autoAdvance) {
        getPrefs(context).edit().putBoolean(AUTO_ADVANCE, autoAdvance).apply();
    }

    public static String getTypeNumpadFormfactor(Context context) {
        return getPrefs(context).getString(TYPE_NUMPAD_FORMFACTOR, NumpadFormfactor.PHONE);
    }

    public static void setTypeNumpadFormfactor(Context context, String formfactor) {
        getPrefs(context).edit().putString(TYPE_NUMPAD_FORMFACTOR, formfactor).apply();
    }

    public static int getSpeechSpeed(Context context) {
        // Default step is 10 / 2 = 5, the middle step.
        return getPrefs(context).getInt(SPEECH_SPEED, MAX_SPEECH_SPEED / 2);
    }

    public static void setSpeechSpeed(Context context, int speed) {
        getPrefs(context).edit().putInt(SPEECH_SPEED, speed).apply();
    }

    /**
     * The stored speed step as a TextToSpeech rate: 0.5 to 1.5, the middle step being 1.0.
     */
    public static float calculateSpeechRate(Context context) {
        // The cast keeps the division in floats: step 5 gives 0.5 + 0.5 = 1.0, step 0 gives 0.5,
        // step 10 gives 1.5; integer division would give 0 for every step below 10.
        return 0.5f + (float) getSpeechSpeed(context) / MAX_SPEECH_SPEED;
    }

    public static boolean isLinksDisabled(Context context) {
        return getPrefs(context).getBoolean(LINKS_DISABLED, false);
    }

    public static void setLinksDisabled(Context context, boolean disabled) {
        getPrefs(context).edit().putBoolean(LINKS_DISABLED, disabled).apply();
    }

    public static boolean isAttachRecord() {
        // No-context variant, through the application instance.
        return getPrefs().getBoolean(ATTACH_RECORD, false);
    }

    public static void setAttachRecord(boolean attach) {
        getPrefs().edit().putBoolean(ATTACH_RECORD, attach).apply();
    }

    public static boolean isPermissionsAsked(Context context) {
        return getPrefs(context).getBoolean(PERMISSIONS_ASKED, false);
    }

    public static void setPermissionsAsked(Context context) {
        // Only ever set to true; nothing here clears it.
        getPrefs(context).edit().putBoolean(PERMISSIONS_ASKED, true).apply();
    }

    public static boolean getSpeakOverlayShowed(Context context) {
        return getPrefs(context).getBoolean(SPEAK_OVERLAY_SHOWED, false);
    }

    public static void setSpeakOverlayShowed(Context context, boolean showed) {
        getPrefs(context).edit().putBoolean(SPEAK_OVERLAY_SHOWED, showed).apply();
    }

    public static int getNumNumberSessions() {
        return getPrefs().getInt(NUM_SESSIONS, 0);
    }

    public static void increaseSessions() {
        // Reads the count (0 when never stored) and writes it back one higher.
        getPrefs().edit().putInt(NUM_SESSIONS, getNumNumberSessions() + 1).apply();
    }

    public static boolean getReviewShowed() {
        return getPrefs().getBoolean(REVIEW_SHOWED, false);
    }

    public static void setReviewShowed() {
        // One-way flag, like the permissions flag.
        getPrefs().edit().putBoolean(REVIEW_SHOWED, true).apply();
    }

    public static String getLocaleCountry() {
        // From the device's default locale, not from the stored settings; empty when the locale
        // has no country.
        return Locale.getDefault().getCountry();
    }

    public static boolean isUS() {
        return "US".equals(getLocaleCountry());
    }

    public static boolean isUK() {
        // The ISO country code for the UK is GB.
        return "GB".equals(getLocaleCountry());
    }

    public static boolean isEnglish() {
        // Compares language only, so en_US and en_GB both count as English.
        return Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static void setStringVal(String key, String value) {
        // No type check: writing a string under a key later read with getInt makes that read throw
        // ClassCastException.
        getPrefs().edit().putString(key, value).apply();
    }

    public static void setIntValue(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    /**
     * Difficulty and field size are kept as strings, as NumberRecommendation writes them.
     */
    public static void setPreferenceValue(Context context, String key, int value) {
        // Chosen by key name: "understand_difficulty" with 3 is stored as "3", which
        // getUnderstandDifficulty parses back to 3; any other key, such as number_of_trials, gets
        // an int.
        if (UNDERSTAND_DIFFICULTY.equals(key) || UNDERSTAND_FIELD_SIZE.equals(key)) {
            getPrefs(context).edit().putString(key, String.valueOf(value)).apply();
        } else {
            getPrefs(context).edit().putInt(key, value).apply();
        }
    }
}
