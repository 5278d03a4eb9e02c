/*
 * Base for per-activity summaries of session results. Subclasses fill the trial counters and the
 * percent in initSessionData, then call the base version, which builds the suggestion from those
 * values. The constructor invokes initSessionData, so an override runs before the subclass's own
 * field initializers and constructor body.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.MotivationPhrasesDBHelper;
import com.zennedex.numbertherapy.utils.PrefUtils;

public abstract class BaseResultsBuilder {

    public static final int MIN_TRIALS = 5;

    protected Context mContext;

    protected int mTotalTrials;
    protected int mCorrectTrials;
    protected int mCorrectWithHint;
    protected int mPercent;

    protected SuggestionsBuilder mSuggestionsBuilder;

    public BaseResultsBuilder(Context context) {
        mContext = context;
        initSessionData();
    }

    protected void initSessionData() {
        // The hint percent is mCorrectWithHint over mTotalTrials in float; e.g. 3 of 8 gives 37.5,
        // truncated to 37. With zero trials, float division yields NaN or infinity instead of
        // throwing.
        mSuggestionsBuilder = new SuggestionsBuilder(mContext, mPercent,
                (int) ((float) mCorrectWithHint / mTotalTrials * 100), mTotalTrials);
    }

    public abstract String getResults();

    public abstract String getTotalResults();

    public int getTotalPercent() {
        // -1 signals that no trials exist yet, which keeps it distinct from a real 0%.
        if (mTotalTrials <= 0) {
            return -1;
        }
        return mPercent;
    }

    public String getMotivationPhrase() {
        return MotivationPhrasesDBHelper.getMotivationPhraseForPercent(mPercent);
    }

    public String getExplanation() {
        // Fewer than five trials give a fixed prompt instead of a percent-based explanation.
        if (mTotalTrials < MIN_TRIALS) {
            return mContext.getString(R.string.cat_try_few_more);
        }
        return mContext.getString(
                MotivationPhrasesDBHelper.getExplanationPhraseForPercent(mPercent));
    }

    public int getTotalTrials() {
        return mTotalTrials;
    }

    public int getCorrectWithHint() {
        return mCorrectWithHint;
    }

    protected String getPercentString(int percent) {
        return String.valueOf(percent) + "%";
    }

    public Suggestion getSuggestion() {
        return mSuggestionsBuilder.getSuggestion();
    }

    public String getActivityName() {
        return PrefUtils.getActivityType(mContext);
    }

    /**
     * Uses float arithmetic and then truncates: calcPercent(2, 3) gives 66, not 67, and 0 over 0
     * gives NaN, which casts to 0.
     */
    protected int calcPercent(int dividend, int divider) {
        return (int) (1.0f * dividend / divider * 100);
    }


}
