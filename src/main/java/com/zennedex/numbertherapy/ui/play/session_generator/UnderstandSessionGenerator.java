/*
 * Creates Understand trials by picking one target per level in each pass, wrapping the position
 * within shorter lists, until the trial count is reached. Each trial is marked unanswered, and the
 * list is saved with the Understand-specific database call.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;

import java.util.ArrayList;

class UnderstandSessionGenerator extends BaseSessionGenerator {
    private static final String TAG = "UnderstandSessionGenerator";

    private ArrayList<UnderstandTrial> mResultTrials;

    public UnderstandSessionGenerator(Context context) {
        super(context);
    }

    @Override
    public void dispose() {
        // The base class clears mTargets first, then this list is dropped. Call only after
        // getResultsListCount has been read.
        super.dispose();
        mResultTrials.clear();
        mResultTrials = null;
    }

    @Override
    protected int getResultsListCount() {
        return mResultTrials.size();
    }

    @Override
    protected void formTrialsList() {
        mResultTrials = new ArrayList<>();
        int trialCount = getTrialCount();
        int iterator = 0;
        // The pass index keeps rising across passes; getPositionForList folds it back into each
        // list's range.
        while (mResultTrials.size() < trialCount) {
            addOneTrialFromAllLevels(iterator);
            iterator++;
        }
    }

    private void addOneTrialFromAllLevels(int iterator) {
        for (ArrayList<NumberTarget> levelTarget : mTargets) {
            // Stops mid-pass once the trial count is reached, so levels later in the shuffled
            // order may contribute one fewer trial.
            if (mResultTrials.size() >= getTrialCount()) {
                return;
            }
            if (levelTarget.size() == 0) {
                continue;
            }
            int position = getPositionForList(levelTarget, iterator);
            // Empty-numeral targets are skipped, and the level adds nothing for this pass.
            if (levelTarget.get(position).getNumeral().isEmpty()) {
                continue;
            }
            mResultTrials.add(generateTrial(levelTarget.get(position)));
        }
    }

    private int getPositionForList(ArrayList<NumberTarget> levelTarget, int iterator) {
        int position;
        // For a list of size 4, passes 0 to 3 use positions 0 to 3, and pass 6 uses 6 % 4 = 2.
        if (iterator < levelTarget.size()) {
            position = iterator;
        } else {
            position = iterator % levelTarget.size();
        }
        return position;
    }

    private UnderstandTrial generateTrial(NumberTarget numberTarget) {
        UnderstandTrial trialInfo = new UnderstandTrial();
        trialInfo.setTarget(numberTarget);
        // Every generated trial starts unanswered.
        trialInfo.setAnswered(false);
        return trialInfo;
    }

    @Override
    protected void saveTrials() {
        SessionDBHelper.saveGeneratedUnderstandTrials(mResultTrials);
    }
}
