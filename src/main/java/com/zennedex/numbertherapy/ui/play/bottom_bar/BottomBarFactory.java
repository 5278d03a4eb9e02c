/*
 * Chooses the bottom bar from stored preferences. The Speak activity has its own bar, while Type
 * and Understand each read their own play mode and map Read, Listen or Both to the matching bar.
 */
package com.zennedex.numbertherapy.ui.play.bottom_bar;

import android.content.Context;

import com.zennedex.numbertherapy.utils.PrefUtils;

public class BottomBarFactory {

    public static BaseBottomBarFragment getBottomBar(Context context) {
        switch (PrefUtils.getActivityType(context)) {
            case "Speak":
                return SpeakBottomBarFragment.newInstance();

            case "Type": {
                return getBottomBar(PrefUtils.getTypePlayMode(context));
            }

            case "Understand": {
                return getBottomBar(PrefUtils.getUnderstandPlayMode(context));
            }
        }

        // Reached for any activity type other than the three cases; the string match is exact and
        // case-sensitive.
        throw new IllegalArgumentException("Not found Activity Type with value " + PrefUtils.getActivityType(context));
    }

    private static BaseBottomBarFragment getBottomBar(String playMode) {
        switch (playMode) {
            case "Read":
                return ReadBottomBarFragment.newInstance();

            case "Listen":
                return ListenBottomBarFragment.newInstance();

            case "Both":
                return BothBottomBarFragment.newInstance();
        }

        throw new IllegalArgumentException("Not found Play Mode with value " + playMode);
    }

}
