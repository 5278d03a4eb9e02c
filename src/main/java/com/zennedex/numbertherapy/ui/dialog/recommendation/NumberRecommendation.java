/*
 * Recommendation for number exercises that writes each recommended setting to preferences and
 * supplies the labels makeHighlighting looks for in the suggestion text: a display name per key
 * and a display text per value.
 */
package com.zennedex.numbertherapy.ui.dialog.recommendation;

import android.content.Context;

import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.enums.PlayMode;
import com.zennedex.numbertherapy.model.results_builder.Suggestion;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class NumberRecommendation extends Recommendation {

    @Override
    public void makeRecommendedChanges(Context context) {
        // Marked applied before any write, so even an empty map counts as applied.
        mApplied = true;
        for (String key : mRecommendedChanges.keySet()) {
            // These two keys are stored as string preferences, so their int values are written as
            // decimal text; every other key is stored as an int.
            if (key.equals("understand_difficulty")
                    || key.equals("understand_field_size")) {
                PrefUtils.setStringVal(key, String.valueOf(mRecommendedChanges.get(key)));
            } else {
                PrefUtils.setIntValue(key, mRecommendedChanges.get(key));
            }
        }
    }

    @Override
    protected String getSettingName(Context context, String key) {
        switch (key) {
            case "understand_difficulty":
                return "Difficulty";
            case "activity_type":
                return "Activity Type";
            case "type_play_mode":
            case "understand_play_mode":
                return "Mode";
            case "understand_field_size":
                return "Field Size";
        }
        // makeHighlighting calls this for every key in the map, so a key with no case here makes
        // it throw.
        throw new IllegalArgumentException("key = " + key);
    }

    @Override
    protected String getSettingValueName(Context context, String key, int value) {
        switch (key) {
            case "understand_difficulty":
                return Suggestion.DIFFICULTY_NAMES[value];
            case "activity_type":
                return ActivityType.getActivityTypeName(value);
            case "type_play_mode":
            case "understand_play_mode":
                return PlayMode.getPlayModeName(value);
            case "understand_field_size":
                // Example: 0 becomes "Auto" and 4 becomes "4".
                return value == 0 ? "Auto" : String.valueOf(value);
        }
        throw new IllegalArgumentException("key = " + key + ", value = " + value);
    }
}
