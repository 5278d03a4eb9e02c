/*
 * Maps the three activity names to fixed indices 0–2 and back, so an activity can be stored either
 * as an int or as a string. Both lookups throw IllegalArgumentException for anything outside the
 * three known values.
 */
package com.zennedex.numbertherapy.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActivityType {

    /**
     * Source-only annotation marking String parameters that should hold one of the constants
     * below; it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityTypes {
    }

    private static final int UNDERSTAND_INDEX = 0;
    private static final int SPEAK_INDEX = 1;
    private static final int TYPE_INDEX = 2;

    public static final String UNDERSTAND = "Understand";
    public static final String SPEAK = "Speak";
    public static final String TYPE = "Type";

    /**
     * Matching is exact and case-sensitive: "speak" throws, while "Speak" returns 1.
     */
    public static int getActivityTypeIndex(@ActivityTypes String activityType) {
        switch (activityType) {
            case UNDERSTAND:
                return UNDERSTAND_INDEX;
            case SPEAK:
                return SPEAK_INDEX;
            case TYPE:
                return TYPE_INDEX;
            default:
                throw new IllegalArgumentException(
                        "No activity type in Activity Types with name '" + activityType + "'");
        }
    }

    public static String getActivityTypeName(int activityTypeIndex) {
        switch (activityTypeIndex) {
            case UNDERSTAND_INDEX:
                return UNDERSTAND;
            case SPEAK_INDEX:
                return SPEAK;
            case TYPE_INDEX:
                return TYPE;
            default:
                throw new IllegalArgumentException(
                        "No activity type in Activity Types that related to index '"
                                + activityTypeIndex + "'");
        }
    }

    /**
     * Returns a new array on each call, ordered so each element's position equals its index; e.g.
     * element 2 is "Type".
     */
    public static String[] getAllActivityTypes() {
        return new String[]{UNDERSTAND, SPEAK, TYPE};
    }
}
