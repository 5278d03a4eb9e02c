/*
 * Builds one session's trials from the selected categories. formTargetsList fills mTargets with
 * shuffled per-category target lists, a subclass's formTrialsList picks trials from those lists,
 * saveTrials stores them, and getResultsListCount reports how many were made. These steps must run
 * in that order, after the previous session's trials are cleared, either through
 * generateSessionTrials or step by step from the same package. dispose comes last.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.GeneratedCategoryException;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.CategorySelection;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.target_generator.TargetGeneratorFactory;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BaseSessionGenerator {
    private static final String TAG = "BaseSessionGenerator";

    private static final int LITE_TRIAL_COUNT = 7;
    /**
     * The literal contains "lite", so this evaluates to true and getTrialCount returns
     * LITE_TRIAL_COUNT.
     */
    protected static boolean isLite = "numberLite".toLowerCase().contains("lite");
    protected Context mContext;
    /**
     * Holds one inner list per secondary category; formTargetsList assigns it and each subclass's
     * formTrialsList reads it.
     */
    protected ArrayList<ArrayList<NumberTarget>> mTargets;

    public BaseSessionGenerator(Context context) {
        this.mContext = context;
    }

    public int generateSessionTrials() {
        long generateTrialsStartTime = System.currentTimeMillis();
        Log.d(TAG, "generateSessionTrials: begin = " + generateTrialsStartTime);
        SessionDBHelper.clearPreviousSessionTrials();
        Log.d(TAG, "generateSessionTrials: clear session: " + (System.currentTimeMillis() - generateTrialsStartTime));
        formTargetsList();
        Log.d(TAG, "generateSessionTrials: formTargetsList: " + (System.currentTimeMillis() - generateTrialsStartTime));
        formTrialsList();
        Log.d(TAG, "generateSessionTrials: formTrialsList: " + (System.currentTimeMillis() - generateTrialsStartTime));
        saveTrials();
        Log.d(TAG, "generateSessionTrials: save trials: " + (System.currentTimeMillis() - generateTrialsStartTime));
        // The count is read from the subclass's result list after saving, so it is the number of
        // trials actually formed.
        return getResultsListCount();
    }

    public void dispose() {
        mContext = null;
        // Throws if formTargetsList has not run, because mTargets is only assigned there.
        mTargets.clear();
        mTargets = null;
    }

    protected void formTargetsList() {
        mTargets = new ArrayList<>();
        // A non-primary selection adds one list. A primary selection adds one list per secondary
        // category beneath it, so a primary with three secondaries adds three lists.
        for (CategorySelection checkedCategorySelection : CategoryDBHelper.getSelectedCategories()) {
            if (!checkedCategorySelection.getIsPrimary()) {
                addTargetsFromCategory(checkedCategorySelection.getCategoryId());
            } else {
                for (SecondaryCategory category : CategoryDBHelper.getSecondaryCategoriesForPrimary(checkedCategorySelection.getCategoryId())) {
                    addTargetsFromCategory(category.getId());
                }
            }
        }
        // Shuffling each list randomizes which target a level offers first. Shuffling the outer
        // list randomizes the order in which levels are visited within each round.
        for (ArrayList<NumberTarget> levelTarget : mTargets) {
            Collections.shuffle(levelTarget);
        }
        Collections.shuffle(mTargets);
    }

    private void addTargetsFromCategory(Long categoryId) {
        try {
            mTargets.add(TargetDBHelper.getTargetsForCategory(categoryId));
        } catch (GeneratedCategoryException e) {
            Log.d(TAG, "formTrialsList: generated category id = " + categoryId);
            mTargets.add(
                    TargetGeneratorFactory.
                            getTargetGenerator(mContext,
                                    CategoryDBHelper.getSecondaryCategoryById(categoryId)).getTargets());
        }
    }

    protected abstract void formTrialsList();

    protected int getTrialCount() {
        if (isLite) {
            return LITE_TRIAL_COUNT;
        } else {
            return PrefUtils.getNumberOfTrials(mContext);
        }
    }

    protected abstract void saveTrials();

    protected abstract int getResultsListCount();

}
