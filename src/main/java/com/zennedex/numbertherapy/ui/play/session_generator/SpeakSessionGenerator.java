/*
 * Builds Speak trials by taking targets round-robin from the shuffled level lists until the trial
 * count is reached, then saves them with the Speak-specific database call.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;

import java.util.ArrayList;

class SpeakSessionGenerator extends BaseSessionGenerator {

    /**
     * Created by formTrialsList; getResultsListCount and dispose need it to exist.
     */
    private ArrayList<SpeakTrialInfo> mResultTrials;

    public SpeakSessionGenerator(Context context) {
        super(context);
    }

    @Override
    protected int getResultsListCount() {
        return mResultTrials.size();
    }

    @Override
    public void dispose() {
        super.dispose();
        mResultTrials.clear();
        mResultTrials = null;
    }

    @Override
    protected void formTrialsList() {
        mResultTrials = new ArrayList<>();
        int trialCount = getTrialCount();
        int iterator = 0;
        // Each pass takes at most one target per level, and the pass index picks the position:
        // pass 0 uses each list's first target, pass 1 its second, and so on.
        while (mResultTrials.size() < trialCount) {
            addOneTrialFromAllLevels(iterator);
            iterator++;
        }
    }

    private void addOneTrialFromAllLevels(int iterator) {
        for (ArrayList<NumberTarget> levelTarget : mTargets) {
            // Checked before every add, so the total stops at exactly the trial count even partway
            // through a pass.
            if (mResultTrials.size() >= getTrialCount()) {
                return;
            }
            if (levelTarget.size() == 0) {
                continue;
            }
            int position = getPositionForList(levelTarget, iterator);
            // A target with an empty numeral yields no trial in this pass.
            if (levelTarget.get(position).getNumeral().isEmpty()) {
                continue;
            }
            mResultTrials.add(generateTrial(levelTarget.get(position)));
        }
    }

    private SpeakTrialInfo generateTrial(NumberTarget target) {
        SpeakTrialInfo trialInfo = new SpeakTrialInfo();
        trialInfo.setTarget(target);
        return trialInfo;
    }

    /**
     * Wraps the pass index around a list. A list of 3 targets gives position 4 % 3 = 1 on pass 4,
     * so shorter lists repeat their targets.
     */
    private int getPositionForList(ArrayList<NumberTarget> levelTarget, int iterator) {
        int position;
        if (iterator < levelTarget.size()) {
            position = iterator;
        } else {
            position = iterator % levelTarget.size();
        }
        return position;
    }

    @Override
    protected void saveTrials() {
        SessionDBHelper.saveGeneratedSpeakTrials(mResultTrials);
    }
}
