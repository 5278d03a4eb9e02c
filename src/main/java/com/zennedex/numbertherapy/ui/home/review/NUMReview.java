/*
 * Holds the review thresholds for this app flavor, read from a nested object of the downloaded
 * config. The key of that object depends on whether the build flavor name contains "lite".
 */
package com.zennedex.numbertherapy.ui.home.review;

import com.zennedex.numbertherapy.GlobalConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class NUMReview {

    public static String SHOULD_ASK_FOR_REVIEW_ANDROID = "SHOULD_ASK_FOR_REVIEW_ANDROID";
    public static String SHOULD_ASK_FOR_REVIEW_IOS = "SHOULD_ASK_FOR_REVIEW_IOS";
    public static String NUM_COMPLETED_SESSIONS_REQUIRED = "NUM_COMPLETED_SESSIONS_REQUIRED";
    public static String NUMT_NUM_TRIALS_REQUIRED = "NUMT_NUM_TRIALS_REQUIRED";
    public static String NUMT_CORRECT_PERCENTAGE_REQUIRED = "NUMT_CORRECT_PERCENTAGE_REQUIRED";

    /**
     * Instance initializers run before the constructor body, so getJsonTitle already sees this
     * value.
     */
    private boolean isLite = GlobalConfig.APP_FLAVOR.toLowerCase().contains("lite");

    private int numCompletedSession;
    private int numTrials;
    private boolean isAskAndroid;
    private boolean isAskIos;
    private int percentage;

    /**
     * If the flavor's object or any key is missing, the exception is caught: fields read before
     * the failure keep their values, and the rest stay 0 or false. With isAskAndroid false,
     * processReview asks for nothing.
     */
    public NUMReview(JSONObject jsonObject) {
        try {
            var reviewPart = jsonObject.getJSONObject(getJsonTitle());

            numCompletedSession = reviewPart.getInt(NUM_COMPLETED_SESSIONS_REQUIRED);
            numTrials = reviewPart.getInt(NUMT_NUM_TRIALS_REQUIRED);
            percentage = reviewPart.getInt(NUMT_CORRECT_PERCENTAGE_REQUIRED);
            isAskAndroid = reviewPart.getBoolean(SHOULD_ASK_FOR_REVIEW_ANDROID);
            isAskIos = reviewPart.getBoolean(SHOULD_ASK_FOR_REVIEW_IOS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String getJsonTitle() {
        return isLite ? "NumberTherapyLite" : "NumberTherapy";
    }

    public int getNumCompletedSession() {
        return numCompletedSession;
    }

    public int getNumTrials() {
        return numTrials;
    }

    public boolean isAskAndroid() {
        return isAskAndroid;
    }

    public boolean isAskIos() {
        return isAskIos;
    }

    public int getPercentage() {
        return percentage;
    }
}
