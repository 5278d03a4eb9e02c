/*
 * Collects setting suggestions as key-to-int entries, plus an optional category suggestion, and
 * renders them as styled text. makeString writes one sentence per setting other than activity
 * type, or falls back to the category suggestion when there are no other settings. It appends an
 * activity-type sentence whenever that key is present, and makeHighlighting then bolds the setting
 * names and values. getSettingsName and getSettingsValue fix the allowed keys and what their
 * values mean, and throw for any other key.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.enums.PlayMode;

import java.util.HashMap;
import java.util.Map;

public class Suggestion {

    public static final String[] DIFFICULTY_NAMES = {"Easy", "Medium", "Hard"};

    private String mCategorySuggestion;
    private String mSettingsPrefix;
    /**
     * Keys are setting identifiers such as understand_difficulty; adding a key again replaces its
     * earlier value.
     */
    private Map<String, Integer> mSettingsSuggestions = new HashMap<>();

    public void addSuggestion(String newKey, int newValue) {
        mSettingsSuggestions.put(newKey, newValue);
    }

    public Map<String, Integer> getSettingsSuggestions() {
        return mSettingsSuggestions;
    }

    public int getSettingsSuggestionsCount() {
        return mSettingsSuggestions.size();
    }

    public String getCategorySuggestion() {
        return mCategorySuggestion;
    }

    public void setCategorySuggestion(String categorySuggestion) {
        mCategorySuggestion = categorySuggestion;
    }

    public void setSettingsPrefix(String settingsPrefix) {
        mSettingsPrefix = settingsPrefix;
    }

    public SpannableString makeString(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // With no setting suggestions, or only the activity-type one, the category suggestion is
        // shown instead.
        if (getSettingsSuggestionsCount() == 0) {
            if (mCategorySuggestion != null) {
                stringBuilder.append(mCategorySuggestion);
                stringBuilder.append("\n\n");
            }
        } else if (mSettingsSuggestions.keySet().size() == 1
                && mSettingsSuggestions.containsKey("activity_type")) {
            if (mCategorySuggestion != null) {
                stringBuilder.append(mCategorySuggestion);
                stringBuilder.append("\n\n");
            }
        } else {
            // Sentences are joined with no separator, in HashMap iteration order, which is
            // unspecified. mSettingsPrefix must be set first, or StringBuilder appends the literal
            // text "null".
            for (String key : mSettingsSuggestions.keySet()) {
                if (key.equals("activity_type")) {
                    continue;
                }
                stringBuilder.append(mSettingsPrefix)
                        .append(" changing the ")
                        .append(getSettingsName(key))
                        .append(" to ")
                        .append(getSettingsValue(key, mSettingsSuggestions.get(key)));
            }
        }
        // Applies in every branch above, so an activity sentence always comes after any other
        // text.
        if (mSettingsSuggestions.keySet().contains("activity_type")) {
            stringBuilder.append(context.getString(R.string.results_activity_suggestion,
                    getSettingsValue("activity_type",
                            mSettingsSuggestions.get("activity_type"))));
        }
        return makeHighlighting(stringBuilder.toString());
    }

    // Makes setting names and suggested values bold in the suggestion text
    private SpannableString makeHighlighting(String suggestion) {
        SpannableString spannableString = new SpannableString(suggestion);
        // Highlighting is driven by the keys, so with no settings there is nothing to bold.
        if (getSettingsSuggestionsCount() == 0) {
            return spannableString;
        }

        for (String key : mSettingsSuggestions.keySet()) {
            // Matching lowercases both texts so it is case-insensitive; only the first occurrence
            // of each name and value gets bold.
            String keyForMatching = getSettingsName(key).toLowerCase();
            if (suggestion.toLowerCase().contains(keyForMatching)) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        suggestion.toLowerCase().indexOf(keyForMatching),
                        suggestion.toLowerCase().indexOf(keyForMatching)
                                + keyForMatching.length(), 0);
            }
            String value = getSettingsValue(key, mSettingsSuggestions.get(key)).toLowerCase();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    suggestion.toLowerCase().indexOf(value),
                    suggestion.toLowerCase().indexOf(value)
                            + value.length(), 0);
        }
        return spannableString;
    }

    private String getSettingsName(String key) {
        switch (key) {
            case "activity_type":
                return "Activity Type";
            case "understand_difficulty":
                return "Difficulty";
            case "understand_play_mode":
            case "type_play_mode":
                return "Mode";
            case "understand_field_size":
                return "Field Size";
            default:
                throw new IllegalArgumentException("key = " + key);
        }
    }

    private String getSettingsValue(String key, int value) {
        switch (key) {
            case "activity_type":
                return ActivityType.getActivityTypeName(value);
            case "understand_difficulty":
                // The value indexes DIFFICULTY_NAMES directly: 0 is Easy, 1 Medium and 2 Hard.
                return DIFFICULTY_NAMES[value];
            case "understand_play_mode":
            case "type_play_mode":
                return PlayMode.getPlayModeName(value);
            case "understand_field_size":
                // Zero means automatic sizing; e.g. 0 shows "Auto" and 4 shows "4".
                return value == 0 ? "Auto" : String.valueOf(value);
            default:
                throw new IllegalArgumentException("key = " + key + ", value = " + value);
        }
    }

}
