/*
 * Immutable event with a right score, a wrong score and a correctness flag, all fixed at
 * construction; the class does no counting or range checking itself.
 */
package com.zennedex.numbertherapy.ui.play._message;

/**
 * Event for scored
 */

public class MessageScored {

    private int mRightScore;
    private int mWrongScore;
    private boolean mCorrect;

    public MessageScored(int rightScore, int wrongScore, boolean correct) {
        mRightScore = rightScore;
        mWrongScore = wrongScore;
        mCorrect = correct;
    }

    public int getRightScore() {
        return mRightScore;
    }

    public int getWrongScore() {
        return mWrongScore;
    }

    public boolean isCorrect() {
        return mCorrect;
    }
}
