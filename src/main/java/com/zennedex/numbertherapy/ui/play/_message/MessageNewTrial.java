/*
 * Event that gameplay posts when a trial is created. It carries the trial, its index, the trial
 * count and whether the session is just starting, all fixed at construction.
 */
package com.zennedex.numbertherapy.ui.play._message;

import com.zennedex.numbertherapy.model.trials.PlayTrial;

/**
 * Event for new trial has been created in Gameplay
 */

public class MessageNewTrial {

    private PlayTrial mTrial;

    /**
     * Zero-based: the bottom bars hide their previous-trial button only when this is 0.
     */
    private int mCurrentTrialNumber;

    private int mTrialCount;

    private boolean mIsSessionStart;


    public MessageNewTrial(PlayTrial trial, int currentTrialNumber, int trialCount, boolean isSessionStart) {
        mTrial = trial;
        mCurrentTrialNumber = currentTrialNumber;
        mTrialCount = trialCount;
        mIsSessionStart = isSessionStart;
    }

    public PlayTrial getTrial() {
        return mTrial;
    }

    public int getCurrentTrialNumber() {
        return mCurrentTrialNumber;
    }

    public int getTrialCount() {
        return mTrialCount;
    }

    public boolean isSessionStart() {
        return mIsSessionStart;
    }
}
