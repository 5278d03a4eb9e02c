/*
 * Builds the result text for a Type session from the stored Type trials. initSessionData fills the
 * inherited counts and percent from the trial list and the session's hint score, then hands on to
 * the base class. The two getters only format fields that initSessionData sets.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;

import java.util.ArrayList;

public class TypeResultBuilder extends BaseResultsBuilder {
    private static final String TAG = "TypeResultBuilder";

    private ArrayList<TypeTrialInfo> mTrials;

    public TypeResultBuilder(Context context) {
        super(context);
    }

    @Override
    protected void initSessionData(){
        mTrials = SessionDBHelper.getTypeTrialInfos();
        SessionInfo sessionInfo = SessionDBHelper.getCurrentSessionInfo();
        mTotalTrials = 0;
        mCorrectTrials = 0;
        mCorrectWithHint= sessionInfo.getHintRightScore();
        // Unanswered trials are skipped entirely. A trial counts as correct only when it was
        // completed with no hint and no wrong answers, so one wrong attempt before the right
        // answer still counts against it.
        for (TypeTrialInfo info: mTrials) {
            if (!info.getAnswered())
                continue;
            mTotalTrials++;
            if (info.getCompleted() && !info.getHintUsed() && info.getWrongAnswers() == 0)
                mCorrectTrials++;
        }
        mPercent = calcPercent(mCorrectTrials, mTotalTrials);
        // Called last so the base step runs after this session's counts and percent are in place.
        super.initSessionData();
    }

    @Override
    public String getResults() {
        // Adds the hint-right count as a second paragraph; getTotalResults gives only the first
        // line.
        return mContext.getString(R.string.results_template,
                mCorrectTrials, mTotalTrials, getPercentString(mPercent))
                + "\n\n" + mContext.getString(R.string.results_additional_with_hint, mCorrectWithHint);
    }

    @Override
    public String getTotalResults() {
        return "" + mContext.getString(R.string.results_template,
                mCorrectTrials, mTotalTrials, getPercentString(mPercent));
    }

}
