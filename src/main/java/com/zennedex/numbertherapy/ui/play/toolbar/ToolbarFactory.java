/*
 * Maps an activity-type string to its play-screen toolbar: "Understand" and "Type" share the
 * scoring toolbar, "Speak" gets its own, and any other value throws.
 */
package com.zennedex.numbertherapy.ui.play.toolbar;

public class ToolbarFactory {
    public static BaseToolbarFragment getToolbarFragment(String activityType) {
        switch (activityType) {
            case ("Understand"):
            case ("Type"):
                return ToolbarFragment.newInstance();
            case ("Speak"):
                return SpeakToolbarFragment.newInstance();
        }
        throw new IllegalArgumentException("Not found Activity Type with value " + activityType);
    }
}
