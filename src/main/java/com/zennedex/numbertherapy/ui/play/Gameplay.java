package com.zennedex.numbertherapy.ui.play;

import com.zennedex.numbertherapy.model.trials.PlayTrial;

/**
 * Game play contract.
 * <p>
 * Incapsulate all logic around game play.
 */
public interface Gameplay {

    /**
     * Timing constants in milliseconds.
     */
    int FADE_ANIMATION_DURATION = 1000;
    int NEXT_TRIAL_AUTO_ADVANCE_DELAY = 500;
    int FIRST_TTS_SPEACH_DELAY = 400;

    int SELECTED_HIGHLIGHT_DELAY = 1000;

    /**
     * Start new session
     */
    void startNewSession();

    /**
     * Check entered answer
     *
     * @param answer user entered answer
     * @return true if correct
     */
    boolean check(String answer);

    /**
     * Go to next trial.
     */
    void goToNextTrial() throws ArrayIndexOutOfBoundsException;

    /**
     * Go to previous trial
     */
    void goToPrevTrial() throws ArrayIndexOutOfBoundsException;

    /**
     * Save the end of the session.
     */
    void saveSessionEnd();

    boolean getCompleted();

    boolean getAnswered();

    /**
     * get total trials
     */
    int getTotalTrials();

    /**
     * @return the Right Score
     */
    int getRightScore();

    /**
     * Get the Wrong Score
     */
    int getWrongScore();

    /**
     * Get current trial
     */
    PlayTrial getCurrentTrial();

    /**
     * Get the current trial number.
     */
    int getCurrentTrialNumber();

    /**
     * Repeat current trial
     */
    void onRepeat();

    void onHintClicked(boolean notFirstHint);

    boolean needPulseHint();
    boolean getHintShowed();

}
