/*
 * Summarises the current speak session. It loads trial records and session info from the session
 * helper, counts answered trials, clean correct answers and which cue was used last, and derives
 * the percent. It then lets the base class build the suggestion. getResults formats a multi-line
 * report with per-cue counts, while getTotalResults gives a single line.
 */
package com.zennedex.numbertherapy.model.results_builder;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;

import java.util.ArrayList;

public class SpeakResultsBuilder extends BaseResultsBuilder {

    private ArrayList<SpeakTrialInfo> mTrials;

    private int mCueTrace;
    private int mCueVisual;
    private int mCueSpellout;
    private int mCueFirstSound;
    private int mCueFullSpoke;

    public SpeakResultsBuilder(Context context) {
        super(context);
    }

    /**
     * Runs from the base constructor, so every counter is reset here explicitly rather than
     * relying on field initializers.
     */
    @Override
    protected void initSessionData() {
        mTrials = SessionDBHelper.getSpeakTrialInfos();
        SessionInfo sessionInfo = SessionDBHelper.getCurrentSessionInfo();

        mCueFullSpoke = 0;
        mCueFirstSound = 0;
        mCueSpellout = 0;
        mCueVisual = 0;
        mCueTrace = 0;
        mTotalTrials = 0;
        mCorrectTrials = 0;
        // The hint score comes straight from the session record, not from the trial loop below.
        mCorrectWithHint = sessionInfo.getHintRightScore();

        for (SpeakTrialInfo speakTrialInfo : mTrials) {
            // Unanswered trials count toward nothing, not even the total.
            if (!speakTrialInfo.getAnswered()) {
                continue;
            }
            mTotalTrials++;
            // A trial counts as correct only if it was completed without any cue and without an
            // error; e.g. 6 clean trials out of 10 answered give 60%.
            if (speakTrialInfo.getCompleted() && !speakTrialInfo.getCueUsed()
                    && !speakTrialInfo.getHasError()) {
                mCorrectTrials++;
            }
            // Trials that used a cue never count as correct, and only their last cue is tallied.
            if (speakTrialInfo.getCueUsed()) {
                incrementCues(speakTrialInfo);
            }
        }
        mPercent = calcPercent(mCorrectTrials, mTotalTrials);

        // Must come after mPercent, mTotalTrials and mCorrectWithHint are set, because the base
        // builds the suggestion from them.
        super.initSessionData();
    }

    private void incrementCues(SpeakTrialInfo speakTrialInfo) {
        // Compares against fixed strings; a value that matches none of them adds to no tally.
        if (speakTrialInfo.getLastCueUsed().equals("trace")) {
            mCueTrace++;
        } else if (speakTrialInfo.getLastCueUsed().equals("visual")) {
            mCueVisual++;
        } else if (speakTrialInfo.getLastCueUsed().equals("spelluot")) {
            mCueSpellout++;
        } else if (speakTrialInfo.getLastCueUsed().equals("first_sound")) {
            mCueFirstSound++;
        } else if (speakTrialInfo.getLastCueUsed().equals("full_speak")) {
            mCueFullSpoke++;
        }
    }

    @Override
    public String getResults() {
        // Layout: the total line, a blank line, the cue header, then one line per cue, with no
        // trailing newline after the last.
        String results =
                mContext.getString(R.string.results_speak_total, mCorrectTrials, mTotalTrials,
                        getPercentString(mPercent)) + "\n\n";
        results += mContext.getString(R.string.results_speak_cues_header) + "\n";
        results += mContext.getString(R.string.results_speak_cue_trace, mCueTrace) + "\n";
        results += mContext.getString(R.string.results_speak_cue_visual, mCueVisual) + "\n";
        results += mContext.getString(R.string.results_speak_cue_spellout, mCueSpellout) + "\n";
        results += mContext.getString(R.string.results_speak_cue_first_sound, mCueFirstSound)
                + "\n";
        results += mContext.getString(R.string.results_speak_cue_full_spoke, mCueFullSpoke);
        return results;
    }

    @Override
    public String getTotalResults() {
        return "" + mContext.getString(R.string.results_template, mCorrectTrials, mTotalTrials,
                getPercentString(mPercent));
    }

    public int getCueTrace() {
        return mCueTrace;
    }

    public int getCueVisual() {
        return mCueVisual;
    }

    public int getCueSpellout() {
        return mCueSpellout;
    }

    public int getCueFirstSound() {
        return mCueFirstSound;
    }

    public int getCueFullSpoke() {
        return mCueFullSpoke;
    }
}
