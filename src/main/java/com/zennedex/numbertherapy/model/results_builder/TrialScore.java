/*
 * Tallies right and wrong answers for one group of trials, plus a separate count of answers that
 * were right after a hint.
 */
package com.zennedex.numbertherapy.model.results_builder;

public class TrialScore {
    private int mRight;
    private int mWrong;
    private int mRightAfterHint;

    public TrialScore() {
        mRight = 0;
        mWrong = 0;
        mRightAfterHint = 0;
    }

    public int getRight() {
        return mRight;
    }

    public int getWrong() {
        return mWrong;
    }

    /**
     * Sums only right and wrong; the right-after-hint count is kept apart and not added here.
     */
    public int getTotal(){
        return mRight + mWrong;
    }

    public int getRightAfterHint() {
        return mRightAfterHint;
    }

    public void incrementScore(boolean correct){
        if (correct)
            mRight++;
        else
            mWrong++;

    }

    public void incrementRightAfterHint(){
        mRightAfterHint++;
    }

    @Override
    public String toString() {
        return "TrialScore{" +
                "mRight=" + mRight +
                ", mWrong=" + mWrong +
                ", mRightAfterHint=" + mRightAfterHint +
                '}';
    }
}
