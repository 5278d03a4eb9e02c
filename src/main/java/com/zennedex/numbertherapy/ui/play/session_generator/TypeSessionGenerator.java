/*
 * Creates Type trials with the same round-robin selection over the shuffled level lists. Each pass
 * takes one target per level until the trial count is met, and the trials are stored with the
 * Type-specific database call.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;

import java.util.ArrayList;

class TypeSessionGenerator extends BaseSessionGenerator {

    private ArrayList<TypeTrialInfo> mResultTrials;

    public TypeSessionGenerator(Context context) {
        super(context);
    }

    @Override
    protected int getResultsListCount() {
        // Valid only after formTrialsList has created the list.
        return mResultTrials.size();
    }

    @Override
    protected void formTrialsList() {
        mResultTrials = new ArrayList<>();
        int trialCount = getTrialCount();
        int iterator = 0;
        // Example: with lists A of size 2 and B of size 5 and a trial count of 5, the passes add
        // A0,B0, then A1,B1, then A0. The next check on B finds 5 trials and returns.
        while (mResultTrials.size() < trialCount) {
            addOneTrialFromAllLevels(iterator);
            iterator++;
        }
    }

    private TypeTrialInfo generateTrial(NumberTarget target) {
        TypeTrialInfo trialInfo = new TypeTrialInfo();
        trialInfo.setTarget(target);
        return trialInfo;
    }

    private void addOneTrialFromAllLevels(int iterator) {
        for (ArrayList<NumberTarget> levelTarget : mTargets) {
            if (mResultTrials.size() >= getTrialCount()) {
                return;
            }
            // Empty lists are skipped before getPositionForList, whose modulo would otherwise
            // divide by zero.
            if (levelTarget.size() == 0) {
                continue;
            }
            int position = getPositionForList(levelTarget, iterator);
            // Targets with an empty numeral are passed over, so such a level contributes nothing
            // in this pass.
            if (levelTarget.get(position).getNumeral().isEmpty()) {
                continue;
            }
            mResultTrials.add(generateTrial(levelTarget.get(position)));
        }
    }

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
        SessionDBHelper.saveGeneratedTypeTrials(mResultTrials);
    }
}
