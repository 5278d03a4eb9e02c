/*
 * Callbacks from the speak bottom bar to the speak play fragment: five cue requests, an answer
 * check, and the current trial's cue flags.
 */
package com.zennedex.numbertherapy.ui.play;

import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;

public interface SpeakPlayListener {

    void checkAnswer(boolean isCorrect);

    void onCueTrace();

    void onCueVisual();

    void onCueSpellout();

    void onCueFirstSound();

    void onCueFullSpoke();

    SpeakTrialInfo getCurrentTrial();

}
