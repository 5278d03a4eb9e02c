/*
 * Serializable base for a recommendation shown in the popup: text phrases, a map from setting keys
 * to recommended int values, and flags for whether changes were applied and whether the caller may
 * continue once the popup closes. The map alone decides which action the popup offers: settings
 * changes when it is non-empty and holds neither KEY_APP nor activity_type, trying another app
 * when it holds KEY_APP, and otherwise none. Subclasses apply the changes and supply display
 * labels for keys and values. makeHighlighting searches for those labels in the HTML-rendered
 * suggestion text and bolds them. ImageGetter turns image sources in that HTML into bundled
 * drawables.
 */
package com.zennedex.numbertherapy.ui.dialog.recommendation;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;
import com.zennedex.numbertherapy.utils.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Recommendation implements Serializable {

    public static final String KEY_APP = "application";
    public static final String KEY_ACTIVITY = "zactivity";
    public static final String NEW_LINE = "<br>";

    /**
     * String resource ids stored as values under KEY_APP; the popup compares getAppNameResId
     * against some of these ids to pick the try-app button image.
     */
    public static final int ADV_CT = R.string.recommendation_app_adv_ct;
    public static final int ARV_RT = R.string.recommendation_app_adv_rt;
    public static final int COMPREHENSION = R.string.recommendation_app_comprehension;
    public static final int ADV_WT = R.string.recommendation_app_adv_wt;
    public static final int ADV_NT = R.string.recommendation_app_adv_naming;
    public static final int NAMING = R.string.recommendation_app_naming;
    public static final int ADV_LT = R.string.recommendation_app_adv_language;
    public static final int READING = R.string.recommendation_app_reading;
    public static final int APRAXIA = R.string.recommendation_app_apraxia;
    public static final int CONVERSATION = R.string.recommendation_app_conversations;

    protected String mMotivationPhrase = "";
    protected String mExplanationPhrase = "";
    /**
     * Has no default, so if it is never set makeHighlighting receives null and returns null.
     */
    protected String mRecommendationPhrase;
    protected boolean mApplied = false;
    /**
     * Passed unchanged to every onClose call from the popup.
     */
    protected boolean allowContinue = true;

    /**
     * Keys are setting names or KEY_APP; a value is a setting value, or a string resource id under
     * KEY_APP.
     */
    protected Map<String, Integer> mRecommendedChanges = new HashMap<>();

    protected String mActivityName;

    public void setSettingSuggestion(Map<String, Integer> recommendedChanges) {
        // Keeps the given map itself, not a copy, so later addRecommendationChange calls write
        // into the caller's map.
        this.mRecommendedChanges = recommendedChanges;
    }

    public void addRecommendationChange(String key, int value) {
        mRecommendedChanges.put(key, value);
    }

    public void setMotivationPhrase(String motivationPhrase) {
        this.mMotivationPhrase = motivationPhrase;
    }

    public void setRecommendationPhrase(String recommendationPhrase) {
        this.mRecommendationPhrase = recommendationPhrase;
    }

    public String getExplanationPhrase() {
        return mExplanationPhrase;
    }

    public void setExplanationPhrase(String explanationPhrase) {
        mExplanationPhrase = explanationPhrase;
    }

    public String getMotivationPhrase() {
        return mMotivationPhrase;
    }

    public boolean isApplied() {
        return mApplied;
    }

    public boolean isAllowContinue() {
        return allowContinue;
    }

    public void setAllowContinue(boolean allowContinue) {
        this.allowContinue = allowContinue;
    }

    public String getRecommendationPhrase() {
        return mRecommendationPhrase;
    }

    public SpannableString getSpannableExplanationPhrase(Context context) {
        return new SpannableString(getExplanationPhrase());
    }

    // Renders the message as HTML and bolds the names and values of the recommended settings found in it
    public SpannableString makeHighlighting(Context context, String message) {
        if (message == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(Html.fromHtml(message, new ImageGetter(context), null));

        // With nothing recommended, the rendered HTML is returned without bold spans.
        if (mRecommendedChanges.size() == 0) {
            return spannable;
        }

        for (String key : mRecommendedChanges.keySet()) {
            String settingName = getSettingNameHighlighted(context, key).toLowerCase();
            // Matches are case-insensitive and only the first occurrence of each name is bolded.
            // The name is looked for in the rendered text, not the HTML source, so tags in the
            // message neither hide nor shift it.
            if (spannable.toString().toLowerCase().contains(settingName)) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), spannable.toString().toLowerCase().indexOf(settingName),
                        spannable.toString().toLowerCase().indexOf(settingName) + settingName.length(), 0);
            }

            // Example: understand_field_size with value 0 yields "auto", so the first "auto"
            // anywhere in the text is bolded, even inside a longer word.
            String name = getSettingValueName(context, key, mRecommendedChanges.get(key)).toLowerCase();
            Log.d("Wewewe", "makeHighlighting: " + name);
            int i = spannable.toString().toLowerCase().indexOf(name);

            if (i >= 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), i, i + name.length(), 0);
            }
        }
        return spannable;
    }

    public abstract void makeRecommendedChanges(Context context);

    /**
     * Example: {understand_difficulty=2} gives true, while an empty map or one holding KEY_APP or
     * activity_type gives false.
     */
    public boolean canMakeRecommendedChanges() {
        return mRecommendedChanges.size() > 0
                && !mRecommendedChanges.keySet().contains(KEY_APP)
                && !mRecommendedChanges.keySet().contains("activity_type");
    }

    public boolean canTryApp() {
        return mRecommendedChanges.size() > 0
                && mRecommendedChanges.keySet().contains(KEY_APP);
    }

    public int getAppNameResId() {
        // Unboxes the stored value, so it throws NullPointerException unless canTryApp() is true.
        return mRecommendedChanges.get(KEY_APP);
    }

    protected String getAppName(Context context, int resId) {
        return context.getString(resId);
    }

    protected String getWrappedAppName(Context context, int resId) {
        // Renders the string resource as HTML and drops the first two characters of the resulting
        // plain text; a result shorter than two characters throws.
        return Html.fromHtml(context.getString(resId)).toString().substring(2);
    }

    /**
     * Hook for the label to search for when highlighting; the base version uses the display name.
     */
    protected String getSettingNameHighlighted(Context context, String key) {
        return getSettingName(context, key);
    }

    protected abstract String getSettingName(Context context, String key);

    protected abstract String getSettingValueName(Context context, String key, int value);

    public String setActivityName(String activityName) {
        mActivityName = activityName;
        return mActivityName;
    }

    public String getActivityName() {
        return mActivityName;
    }

    protected String getString(int stringId) {
        // Reads from the application instance, so no Context needs to be passed in.
        return NumberApplication.getInstance().getString(stringId);
    }

    public static class ImageGetter implements Html.ImageGetter {
        Context context;

        public ImageGetter(Context c) {
            context = c;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Html.fromHtml draws an image only within its bounds, so every drawable gets a square
            // of recommendations_app_icon_size on each side.
            Drawable drawable = DeprecatedWrapper.getDrawable(getImageId(source), context);

            drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.recommendations_app_icon_size),
                    context.getResources().getDimensionPixelOffset(R.dimen.recommendations_app_icon_size));

            return drawable;
        }

        private int getImageId(String source) {
            Log.d("ImageGetter", "getImageId: " + source);
            // Sources must match these file names exactly; any other, such as "rt.jpg", falls back
            // to ic_record_button.
            switch (source) {
                case "adv_ct.jpg":
                    return R.drawable.adv_ct_ic;
                case "ct.jpg":
                    return R.drawable.ct_ic;
                case "convo.jpg":
                    return R.drawable.convo_ic;
                case "apraxia.jpg":
                    return R.drawable.apraxia_ic;
                case "adv_rt.jpg":
                    return R.drawable.adv_rt_ic;
                case "adv_wt_ic.jpg":
                    return R.drawable.adv_wt_ic;
                case "adv_nt.jpg":
                    return R.drawable.adv_nt_ic;
            }
            return R.drawable.ic_record_button;
        }
    }
}
