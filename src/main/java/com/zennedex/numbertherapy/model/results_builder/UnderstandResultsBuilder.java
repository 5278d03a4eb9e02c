/*
 * Builds result text for an Understand session, optionally broken down by the number of choices
 * shown. When the field size preference is 0, initSessionData keeps a TrialScore for each size in
 * FIELD_SIZES and getResults appends one line per size. Otherwise only overall counts are kept and
 * the per-size map stays null. Both getters read fields set by initSessionData, and getResults
 * checks the preference again when formatting.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class UnderstandResultsBuilder extends BaseResultsBuilder {
    private static final String TAG = "UnderstandResultsBuilder";

    /**
     * Field sizes that get a score slot and a results line in the per-size mode.
     */
    public static final int[] FIELD_SIZES = {2, 3, 4, 6};

    private ArrayList<UnderstandTrialInfo> mTrials;
    private HashMap<Integer, TrialScore> mFieldsizeScores;

    public UnderstandResultsBuilder(Context context) {
        super(context);
    }

    @Override
    public String getResults() {
        StringBuilder resultsText = new StringBuilder();
        resultsText.append(mContext.getString(R.string.results_total,
                mCorrectTrials, mTotalTrials, getPercentString(mPercent)));
        // The per-size lines rely on mFieldsizeScores, which exists only when initialisation also
        // saw field size 0.
        if (PrefUtils.getUnderstandFieldSize(mContext) == 0)
            for (int size : FIELD_SIZES) {
                resultsText.append("\n");
                resultsText.append(getResultsForFieldSize(size));
            }
        resultsText.append("\n\n");
        resultsText.append(mContext.getString(R.string.results_additional_with_hint, mCorrectWithHint));
        return resultsText.toString();
    }

    @Override
    public String getTotalResults() {
        StringBuilder resultsText = new StringBuilder();
        resultsText.append(mContext.getString(R.string.results_template,
                mCorrectTrials, mTotalTrials, getPercentString(mPercent)));
        return resultsText.toString();
    }

    @Override
    protected void initSessionData() {
        mTrials = SessionDBHelper.getUnderstandTrialInfos();
        mCorrectTrials = 0;
        mTotalTrials = 0;
        if (PrefUtils.getUnderstandFieldSize(mContext) != 0) {
            initDataForConstantFieldSize();
        } else {
            initDataForAutoFieldSize();
        }
        // Float division truncated to int: 7 right out of 9 gives about 77.8, stored as 77. With
        // no answered trials the division yields NaN, which the cast turns into 0.
        mPercent = (int) (((float) mCorrectTrials / mTotalTrials) * 100f);
        SessionInfo sessionInfo = SessionDBHelper.getCurrentSessionInfo();
        mCorrectWithHint= sessionInfo.getHintRightScore();
        super.initSessionData();
    }

    /**
     * Returns null unless initialisation ran in the per-size mode.
     */
    public HashMap<Integer, TrialScore> getFieldsizeScores(){
        return mFieldsizeScores;
    }

    private void initDataForConstantFieldSize() {
        for (UnderstandTrialInfo info : mTrials) {
            // Trials that have no completion value, or were not answered, are left out of both
            // counts.
            if (info.getCompleted() == null || !info.getAnswered())
                continue;
            mTotalTrials++;
            if (info.isCorrect())
                mCorrectTrials++;
        }
    }

    private void initDataForAutoFieldSize() {
        mFieldsizeScores = new HashMap<>();
        // Every size gets a zeroed score first, so sizes with no trials still report 0 of 0. Each
        // trial's field size must be one of FIELD_SIZES for the lookup below to find its score.
        for (int i : FIELD_SIZES) {
            mFieldsizeScores.put(i, new TrialScore());
        }
        for (UnderstandTrialInfo info : mTrials) {
            if (info.getFieldSize() == null || !info.getAnswered())
                continue;
            mTotalTrials++;
            // The per-size score and the overall counts take the same isCorrect value, so the
            // per-size totals add up to mTotalTrials.
            mFieldsizeScores.get(info.getFieldSize()).incrementScore(info.isCorrect());
            if (info.isCorrect())
                mCorrectTrials++;
        }
    }

    private String getResultsForFieldSize(int size) {
        Log.d(TAG, "getResultsForFieldSize: fieldSize = " + size + ", score = " + mFieldsizeScores.get(size));
        // Fills the choices template with right, total, percent and size; for example, 3 right out
        // of 4 at size 6 passes 3, 4, the formatted percent and 6.
        return mContext.getString(R.string.results_n_choises,
                mFieldsizeScores.get(size).getRight(),
                mFieldsizeScores.get(size).getTotal(),
                getPercentString(calcPercent(
                        mFieldsizeScores.get(size).getRight(),
                        mFieldsizeScores.get(size).getTotal())),
                size);
    }
}
