/*
 * Chooses the results builder that matches the activity type stored in preferences; each builder
 * computes its session data as soon as it is constructed.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;

import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class ResultBuilderFactory {

    public static BaseResultsBuilder getResultBuilder(Context context) {
        switch (PrefUtils.getActivityType(context)) {
            case ActivityType.UNDERSTAND:
                return new UnderstandResultsBuilder(context);
            case ActivityType.SPEAK:
                return new SpeakResultsBuilder(context);
            case ActivityType.TYPE:
                return new TypeResultBuilder(context);
            default:
                // The preference is read again for the message, so the text shows the value
                // present when the exception is thrown.
                throw new IllegalArgumentException(
                        "Not found Activity Type with value " + PrefUtils.getActivityType(context));
        }
    }
}
