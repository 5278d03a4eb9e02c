/*
 * Keeps the Speak trial being shown and writes each change to it through SessionDBHelper as soon
 * as it happens. The fragment reports answers as CORRECT or INCORRECT and reports each cue tap.
 * Those calls set flags on the trial, and each cue also records its name as the last cue used.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.model.trials.PlayTrial;
import com.zennedex.numbertherapy.utils.Log;

public class SpeakPlayPresenter extends BasePlayPresenter {

    private static final String TAG = "SpeakPlayPresenter";
    private SpeakTrialInfo mCurrentTrial;
    /**
     * The fragment passes these strings to check in place of a typed answer.
     */
    static final String CORRECT = "Correct";
    static final String INCORRECT = "Incorrect";


    public SpeakPlayPresenter(Context context) {
        super(context);
    }

    @Override
    public PlayTrial getCurrentTrial() {
        return mCurrentTrial;
    }


    @Override
    public void onHintClicked(boolean isApply) {
    }

    @Override
    public boolean check(String answer) {
        // A correct answer marks the trial completed and a wrong one marks an error. A trial
        // answered wrong and then right keeps both flags, and every call marks it answered.
        boolean isCorrect = answer.equals(CORRECT);
        if (isCorrect) {
            mCurrentTrial.setCompleted(true);
        } else {
            mCurrentTrial.setHasError(true);
        }
        mCurrentTrial.setAnswered(true);
        saveTrialState();
        return isCorrect;
    }

    void onCueTrace() {
        Log.d(TAG, "onCueTrace() called");
        mCurrentTrial.setCueTrace(true);
        mCurrentTrial.setLastCueUsed("trace");
        setCuesUsed();
        saveTrialState();
    }

    void onCueVisual() {
        Log.d(TAG, "onCueVisual() called");
        mCurrentTrial.setCueVisual(true);
        mCurrentTrial.setLastCueUsed("visual");
        setCuesUsed();
        saveTrialState();
    }

    void onCueSpellout() {
        Log.d(TAG, "onCueSpellout() called");
        mCurrentTrial.setCueSpellout(true);
        mCurrentTrial.setLastCueUsed("spelluot");
        setCuesUsed();
        saveTrialState();
    }

    void onCueFirstSound() {
        Log.d(TAG, "onCueFirstSound() called");
        mCurrentTrial.setCueFirstSound(true);
        mCurrentTrial.setLastCueUsed("first_sound");
        setCuesUsed();
        saveTrialState();
    }

    void onCueFullSpoke() {
        Log.d(TAG, "onCueFullSpoke() called");
        mCurrentTrial.setCueFullSpoke(true);
        mCurrentTrial.setLastCueUsed("full_speak");
        setCuesUsed();
        saveTrialState();
    }

    private void setCuesUsed() {
        // A cue counts as used only before the trial is completed, so cues opened after a correct
        // answer do not mark it.
        if (!mCurrentTrial.getCompleted()) {
            mCurrentTrial.setCueUsed(true);
        }
    }

    private void saveTrialState() {
        SessionDBHelper.updateSpeakTrialInfo(mCurrentTrial);
    }

    @Override
    protected void bindNewTrial() {
        mCurrentTrial = SessionDBHelper.getSpeakTrialInfo(getCurrentTrialNumber());
        // Storing the id makes later visits to this index go through bindOldTrial.
        mTrialIds.put(getCurrentTrialNumber(), mCurrentTrial.getId());
        mCurrentTrial.initTarget();
        initLiteTarget();
    }

    @Override
    protected void bindOldTrial() {
        mCurrentTrial = SessionDBHelper.getSpeakTrialInfo(getCurrentTrialNumber());
        // Copies the stored answered and completed state into the base flags, so a revisited trial
        // shows as already answered.
        mAnswered = mCurrentTrial.isAnswered();
        mCompleted = mCurrentTrial.getCompleted();
        mCurrentTrial.initTarget();
        initLiteTarget();
    }
}
