/*
 * Chooses one piece of advice for the end of a session from the score percent, the
 * right-with-foils percent and the trial count. The constructor computes the Suggestion at once
 * and getSuggestion only returns it. Scores fall into four bands: up to 49, 50 to 69, 70 to 89,
 * and 90 or more. makeSuggestion reads the current activity, selection and settings from PrefUtils
 * and asks the rule methods in order. A rule throws SuggestionException to mean no change fits,
 * which is caught and logged; an unknown preference value raises IllegalArgumentException, which
 * is not caught here.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.enums.PlayMode;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class SuggestionsBuilder {
    private static final String TAG = "SuggestionsBuilder";

    /**
     * Inclusive upper bounds of the bad, not-bad and good bands; a percent above GOOD_THRESHOLD
     * counts as very good. Example: 69 is not bad, 70 is good.
     */
    private static final int BAD_THRESHOLD = 49;
    private static final int NOT_BAD_THRESHOLD = 69;
    private static final int GOOD_THRESHOLD = 89;

    private Context mContext;
    private int mPercent;
    /**
     * Only the play mode rules read this, comparing it against 10.
     */
    private int mRightWithFoilsPercent;
    private int mTotalTrials;
    private Suggestion mSuggestion;


    /**
     * Builds the suggestion during construction, so all inputs must be final by then; the context
     * is kept for preference and string lookups.
     */
    public SuggestionsBuilder(Context context, int percent, int rightWithFoilsPercent, int totalTrials) {
        mContext = context;
        mPercent = percent;
        mRightWithFoilsPercent = rightWithFoilsPercent;
        mTotalTrials = totalTrials;
        makeSuggestion();
    }


    public Suggestion getSuggestion() {
        return mSuggestion;
    }


    /**
     * Starts from an empty Suggestion. A settings suggestion, when one is found, ends the method,
     * so category and activity advice are added only when no setting change applies; those two are
     * tried independently, and either, both or neither may be set.
     */
    private void makeSuggestion() {
        mSuggestion = new Suggestion();
        if (mTotalTrials < BaseResultsBuilder.MIN_TRIALS) {
            //leaves the suggestion empty for less than 5 trials
            return;
        }
        // Scores of 70 to 89 get only the keep-trying text; for example, 75 returns here before
        // any rule is consulted.
        if (mPercent > NOT_BAD_THRESHOLD && mPercent <= GOOD_THRESHOLD) {
            //sets suggestion to keep trying
            mSuggestion.setCategorySuggestion(getString(R.string.suggestion_keep_trying));
            return;
        }
        // Settings rules exist only for the Understand and Type activities; any other activity
        // goes straight to category and activity advice.
        if (PrefUtils.getActivityType(mContext).equals("Understand")) {
            if (makeUnderstandSettingsSuggestion()) {
                return;
            }
        }
        if (PrefUtils.getActivityType(mContext).equals("Type")) {
            if (makeTypeSettingsSuggestion()) {
                return;
            }
        }
        ////////////////////// categories //////////////////////////
        try {
            mSuggestion.setCategorySuggestion(makeCategoryChangeSuggestion());
        } catch (SuggestionException e) {
            Log.d(TAG, "makeSuggestion: can't make suggestion for change categories");
        }
        ///////////////// activity type suggestion ///////////
        try {
            // The activity name returned by the rule is stored as its ActivityType index under the
            // activity_type key.
            mSuggestion.addSuggestion("activity_type", ActivityType.getActivityTypeIndex(makeActivitySuggestion()));
        } catch (SuggestionException e) {
            Log.d(TAG, "makeSuggestion: can't make suggestion for change activity type");
        }
    }


    /**
     * Order matters: field size is tried first, then difficulty, then play mode.
     */
    private static final String[] SUGGESTIONS_KEYS_UNDERSTAND = {"understand_field_size", "understand_difficulty", "understand_play_mode"};

    private boolean makeUnderstandSettingsSuggestion() {
        for (String key : SUGGESTIONS_KEYS_UNDERSTAND) {
            // Stops at the first key that yields a change, so at most one of these settings is
            // suggested; later keys are tried only when earlier ones throw.
            if (mSuggestion.getSettingsSuggestionsCount() > 0)
                break;
            try {
                mSuggestion.addSuggestion(key, makeSettingsSuggestion(key));
            } catch (SuggestionException e) {
                Log.d(TAG, "makeSuggestion: can't make suggestion for parameter " + key);
            }
        }
        if (mSuggestion.getSettingsSuggestionsCount() > 0) {
            // The prefix is set only when a settings change was added, and its text depends on the
            // score band.
            mSuggestion.setSettingsPrefix(getSettingsPrefix());
            return true;
        }
        return false;
    }


    /**
     * The Type activity has a single adjustable setting, play mode, so no loop is needed.
     */
    private boolean makeTypeSettingsSuggestion() {
        try {
            mSuggestion.addSuggestion("type_play_mode", makeSettingsSuggestion("type_play_mode"));
        } catch (SuggestionException e) {
            Log.d(TAG, "makeSuggestion: can't make suggestion for parameter " + "type_play_mode");
        }
        if (mSuggestion.getSettingsSuggestionsCount() > 0) {
            mSuggestion.setSettingsPrefix(getSettingsPrefix());
            return true;
        }
        return false;
    }


    /**
     * Maps a settings key to its rule and returns the suggested value as an int; play modes are
     * converted to their PlayMode index so all settings share one value type. An unknown key
     * raises IllegalArgumentException rather than SuggestionException, so it is not swallowed by
     * the callers.
     */
    private int makeSettingsSuggestion(String suggestionsKey) throws SuggestionException {
        switch (suggestionsKey) {
            case "understand_field_size": {
                return makeFieldSizeSuggestion();
            }
            case "understand_difficulty": {
                return makeDifficultySuggestion();
            }
            case "understand_play_mode": {
                return PlayMode.getPlayModeIndex(makeModeSuggestion());
            }
            case "type_play_mode": {
                return PlayMode.getPlayModeIndex(makeModeSuggestion());
            }
            default: {
                throw new IllegalArgumentException("Not found rule for settings key " + suggestionsKey);
            }
        }
    }


    private String makeCategoryChangeSuggestion() throws SuggestionException {
        String selectionType = PrefUtils.getSelectionType(mContext);
        // A multiple selection covering every category is treated like the all case, so it gets
        // the all texts and no very-good text.
        if (selectionType.equals("multiple") && PrefUtils.getSelectedAllCategories(mContext)) {
            selectionType = "all";
        }
        switch (selectionType) {
            // With every category already chosen, scores above 69 throw; for example, 95 yields no
            // category advice.
            case "all": {
                if (mPercent <= BAD_THRESHOLD) {
                    return getString(R.string.cat_suggest_all_bad);
                } else if (mPercent <= NOT_BAD_THRESHOLD) {
                    return getString(R.string.cat_suggest_all_not_bad);
                } else {
                    throw new SuggestionException();
                }
            }
            case "single": {
                if (mPercent <= BAD_THRESHOLD) {
                    return getString(R.string.cat_suggest_single_bad);
                } else if (mPercent <= NOT_BAD_THRESHOLD) {
                    return getString(R.string.cat_suggest_single_not_bad);
                } else if (mPercent <= GOOD_THRESHOLD) {
                    throw new SuggestionException();
                } else {
                    return getString(R.string.cat_suggest_single_very_good);
                }
            }
            case "multiple": {
                if (mPercent <= BAD_THRESHOLD) {
                    return getString(R.string.cat_suggest_multiple_bad);
                } else if (mPercent <= NOT_BAD_THRESHOLD) {
                    return getString(R.string.cat_suggest_multiple_not_bad);
                } else if (mPercent <= GOOD_THRESHOLD) {
                    throw new SuggestionException();
                } else {
                    return getString(R.string.cat_suggest_multiple_very_good);
                }
            }
            default:
                throw new IllegalArgumentException("Not found rule for selection type " + selectionType);
        }
    }


    /**
     * Suggests a new activity only at the extremes. Above 89, Understand moves to Type, Type to
     * Speak, and Speak to Type. At 49 or less, Speak or Type goes back to Understand, while
     * Understand itself has no lower step.
     */
    private String makeActivitySuggestion() throws SuggestionException {
        String currentActivity = PrefUtils.getActivityType(mContext);
        switch (currentActivity) {
            case "Understand": {
                if (mPercent <= GOOD_THRESHOLD) {
                    throw new SuggestionException();
                }
                return "Type";
            }
            case "Speak": {
                if (mPercent <= BAD_THRESHOLD) {
                    return "Understand";
                } else if (mPercent <= GOOD_THRESHOLD) {
                    throw new SuggestionException();
                } else {
                    return "Type";
                }
            }
            case "Type": {
                if (mPercent <= BAD_THRESHOLD) {
                    return "Understand";
                } else if (mPercent <= GOOD_THRESHOLD) {
                    throw new SuggestionException();
                } else {
                    return "Speak";
                }
            }
            default:
                throw new IllegalArgumentException("Not found rule for activity type " + currentActivity);
        }
    }


    /**
     * A current size of 0 never gets a change. High scores at size 2 or 3, and low scores at size
     * 4 or 6, propose 0, the value UnderstandResultsBuilder scores per field size. Size 4 above 89
     * goes up to 6, and size 3 at 49 or less goes down to 2. Example: size 3 at 40 percent returns
     * 2, and at 60 percent it throws.
     */
    private int makeFieldSizeSuggestion() throws SuggestionException {
        int currentFieldSize = PrefUtils.getUnderstandFieldSize(mContext);
        if (currentFieldSize == 0)
            throw new SuggestionException();
        switch (currentFieldSize) {
            case 2: {
                if (mPercent > GOOD_THRESHOLD)
                    return 0;
                else
                    throw new SuggestionException();
            }
            case 3: {
                if (mPercent > GOOD_THRESHOLD)
                    return 0;
                else if (mPercent > BAD_THRESHOLD)
                    throw new SuggestionException();
                else
                    return 2;
            }
            case 4: {
                if (mPercent > GOOD_THRESHOLD)
                    return 6;
                else if (mPercent > BAD_THRESHOLD)
                    throw new SuggestionException();
                else
                    return 0;
            }
            case 6: {
                if (mPercent > BAD_THRESHOLD)
                    throw new SuggestionException();
                else
                    return 0;
            }
            // Sizes other than 0, 2, 3, 4 and 6 raise IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Cant find correct rule for fieldSize = " + currentFieldSize);
        }
    }


    /**
     * Difficulty steps by one level: above 89 raises it (0 to 1, 1 to 2), and 49 or less lowers it
     * (1 to 0, 2 to 1). The lowest and highest levels move only inward.
     */
    private int makeDifficultySuggestion() throws SuggestionException {
        int currentDifficulty = PrefUtils.getUnderstandDifficulty(mContext);
        switch (currentDifficulty) {
            case 0: {
                if (mPercent <= GOOD_THRESHOLD)
                    throw new SuggestionException();
                return 1;
            }
            case 1: {
                if (mPercent > GOOD_THRESHOLD)
                    return 2;
                else if (mPercent > BAD_THRESHOLD)
                    throw new SuggestionException();
                else
                    return 0;
            }
            case 2: {
                if (mPercent > BAD_THRESHOLD)
                    throw new SuggestionException();
                return 1;
            }
            default:
                throw new IllegalArgumentException("Cant find correct rule for difficulty = " + currentDifficulty);
        }
    }


    /**
     * Read falls back to Both at 49 or less, or at 50 to 69 when more than 10 percent were right
     * with foils, and moves up to Listen above 89. Listen falls back to Both under the same
     * conditions but has no upward step. Both moves to Listen above 89. Example: Listen at 60 with
     * foils 8 throws, and with foils 15 returns Both.
     */
    private String makeModeSuggestion() throws SuggestionException {
        String currentMode = PrefUtils.getPlayMode(mContext);
        switch (currentMode) {
            case "Read": {
                if (mPercent <= BAD_THRESHOLD)
                    return "Both";
                else if (mPercent <= NOT_BAD_THRESHOLD && mRightWithFoilsPercent > 10)
                    return "Both";
                else if (mPercent <= GOOD_THRESHOLD)
                    throw new SuggestionException();
                else
                    return "Listen";
            }
            case "Listen": {
                if (mPercent <= BAD_THRESHOLD)
                    return "Both";
                else if (mPercent > NOT_BAD_THRESHOLD || mRightWithFoilsPercent <= 10)
                    throw new SuggestionException();
                else
                    return "Both";
            }
            case "Both": {
                if (mPercent <= GOOD_THRESHOLD)
                    throw new SuggestionException();
                return "Listen";
            }
            default:
                throw new IllegalArgumentException("Cant find correct rule for play mode = " + currentMode);
        }
    }


    /**
     * Chooses the lead-in shown before a settings suggestion by score band; the 70 to 89 band gets
     * an empty prefix.
     */
    private String getSettingsPrefix() {
        String prefix;
        if (mPercent <= BAD_THRESHOLD)
            prefix = "Try";
        else if (mPercent <= NOT_BAD_THRESHOLD)
            prefix = "To build your skills with more success, try";
        else if (mPercent <= GOOD_THRESHOLD)
            prefix = "";
        else
            prefix = "To challenge yourself, try";
        return prefix;
    }


    private String getString(int resId) {
        return mContext.getString(resId);
    }

}
