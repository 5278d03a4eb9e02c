/*
 * Chooses the play fragment from the activity type stored in preferences: "Speak", "Type" or
 * "Understand". Any other stored value raises IllegalArgumentException.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.content.Context;

import com.zennedex.numbertherapy.utils.PrefUtils;

public class PlayFragmentFactory {
    public static BasePlayFragment getPlayFragment(Context context) {
        switch (PrefUtils.getActivityType(context)) {
            case "Speak": {
                return SpeakPlayFragment.newInstance();
            }
            case "Type": {
                return TypePlayFragment.newInstance();
            }
            case "Understand": {
                return UnderstandPlayFragment.newInstance();
            }
            default:
                throw new IllegalArgumentException("Not found Activity Type with value " + PrefUtils.getActivityType(context));
        }
    }
}
