/*
 * Maps the activity-type preference to its session generator. Only the exact strings "Speak",
 * "Type" and "Understand" are accepted; any other value, including a differently cased one, throws
 * IllegalArgumentException.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import android.content.Context;

import com.zennedex.numbertherapy.utils.PrefUtils;

public class SessionGeneratorFactory {
    public static BaseSessionGenerator getSessionGenerator(Context context) {
        switch (PrefUtils.getActivityType(context)) {
            case "Speak":
                return new SpeakSessionGenerator(context);
            case "Type":
                return new TypeSessionGenerator(context);
            case "Understand":
                return new UnderstandSessionGenerator(context);
            default:
                throw new IllegalArgumentException("Not found Activity Type with value " + PrefUtils.getActivityType(context));
        }
    }
}
