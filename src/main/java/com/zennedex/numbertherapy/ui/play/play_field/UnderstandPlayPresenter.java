/*
 * Drives one session of understanding trials. For each trial it loads the stored trial row, builds
 * the trial's field of choices at a size set by a right/wrong streak, and writes answers, hints
 * and repeats back through SessionDBHelper. bindNewTrial builds and saves a fresh trial, while
 * bindOldTrial restores the saved flags of a trial already bound. check and onHintClicked add to
 * the right/wrong totals only for the first scoring event of a trial. The streak in mCurrentScore
 * is read by calcFieldSize just before the next new trial is built. Field size comes from
 * preferences unless the stored value is 0, which switches on automatic sizing.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.model.trials.PlayTrial;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator.TrialGeneratorFactory;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class UnderstandPlayPresenter extends BasePlayPresenter {
    private final static String TAG = "UnderstandPlayPresenter";

    private UnderstandTrial mCurrentTrial;
    /**
     * Recomputed in prepareNewSession, so the preference is read again at the start of every
     * session.
     */
    private boolean mFieldSizeAuto = PrefUtils.getUnderstandFieldSize(mContext) == 0;
    private int mCurrentFieldSize;
    /**
     * Signed streak: positive counts consecutive right answers, negative counts consecutive wrong
     * ones, and it is reset to 0 whenever calcFieldSize crosses a threshold.
     */
    private int mCurrentScore;

    public UnderstandPlayPresenter(Context context) {
        super(context);
    }

    @Override
    public PlayTrial getCurrentTrial() {
        return mCurrentTrial;
    }

    @Override
    protected void prepareNewSession() {
        super.prepareNewSession();
        mCurrentScore = 0;
        mFieldSizeAuto = PrefUtils.getUnderstandFieldSize(mContext) == 0;
        // In automatic mode every session starts with a field of 3 items.
        mCurrentFieldSize = mFieldSizeAuto?3:PrefUtils.getUnderstandFieldSize(mContext);
    }

    @Override
    protected void bindNewTrial() {
        // Size is settled before the trial is generated, so the streak from earlier trials decides
        // this trial's field.
        calcFieldSize();
        UnderstandTrialInfo info = SessionDBHelper.getUnderstandTrialInfo(getCurrentTrialNumber());
        mCurrentTrial = new UnderstandTrial(info);
        initLiteTarget();
        // Maps the trial number to its database id; check, onHintClicked and onRepeat look this up
        // to update the right row.
        mTrialIds.put(getCurrentTrialNumber(), info.getId());
        // The generator returns the trial to use, filled for the current field size, and that
        // result is what gets persisted.
        mCurrentTrial = TrialGeneratorFactory.getUnderstandTrial(mContext, mCurrentTrial, mCurrentFieldSize);
        SessionDBHelper.initialiseUnderstandTrial(info.getId(), mCurrentTrial, mCurrentFieldSize);
    }

    @Override
    protected void bindOldTrial() {
        // A revisited trial takes its field size from the stored row and skips calcFieldSize, so
        // it leaves the streak and size as they were. mIsHintRequested is restored from the
        // hint-showed flag.
        UnderstandTrialInfo trialInfo = SessionDBHelper.getUnderstandTrialInfo(getCurrentTrialNumber());
        mCurrentTrial = new UnderstandTrial(trialInfo);
        mAnswered = trialInfo.getAnswered();
        mCurrentFieldSize = trialInfo.getFieldSize();
        mWrongAnswers = trialInfo.getWrongAnswers();
        mCompleted = trialInfo.getCompleted();
        mHintShowed = trialInfo.getHintShowed();
        mRepeatRequested = trialInfo.getRepeatRequested();
        mIsHintRequested = trialInfo.getHintShowed();
        initLiteTarget();
    }

    @Override
    public boolean check(String answer) {
        // Separators are stripped before comparing, so an answer such as "1,000" is compared as
        // "1000".
        answer = answer.replace(",", "");
        answer = answer.replace("\n", "");
        boolean result = answer.equals(mCurrentTrial.getTarget().getNumeral());

        Log.d(TAG, "check: answer = " + answer + ", result = " + result + ", isAnswered = " + mAnswered);

        if(result) {
            if(mIsHintRequested)
                mAfterHint++;
            // Only the first answer on a trial changes the totals and the streak; later attempts
            // only raise mAfterHint or mWrongAnswers.
            if(!mAnswered) {
                mRightScore++;
                calcCurrentScore(result);
                mCompleted = true;
            }
            mCompleted = true;
        } else {
            if(!mAnswered) {
                mWrongScore++;
                calcCurrentScore(result);
                // The false flag marks a wrong answer; onHintClicked passes true for a hint.
                SessionDBHelper.saveError(getCurrentTrialNumber(), false, mCurrentTrial.getTarget().getNumeral(), answer);
            }
            mWrongAnswers++;
        }
        mCurrentTrial.setAnswered(true);
        sendScoredMessageWithDelay(result);
        // Set only after scoring, so the code above still sees whether this was the first answer.
        mAnswered = true;

        // index of the chosen item in the field, 0 if not found
        int position = 0;
        // An answer not found among the items leaves position at 0, the same value as a match on
        // the first item.
        for(int i = 0; i < mCurrentTrial.getItems().size(); i++)
            if(mCurrentTrial.getItems().get(i).getNumeral().equals(answer)) {
                position = i;
                break;
            }
        SessionDBHelper.setUnderstandTrialAnswered(mTrialIds.get(getCurrentTrialNumber()), result, position, mIsHintRequested);
        SessionDBHelper.saveSessionAnswer(mCurrentSessionId, getRightScore(), getWrongScore(), mAfterHint);
        return result;
    }

    @Override
    public void onHintClicked(boolean showed) {
        Log.d(TAG, "onHintClicked: isAnswered = " + mAnswered);
        mIsHintRequested = true;
        mHintShowed = showed;
        // Asking for a hint first counts as a wrong answer and logs an error with an empty answer.
        // It also marks the trial answered, so a later right answer adds only to mAfterHint.
        if(!mAnswered) {
            mWrongScore++;
            calcCurrentScore(false);
            SessionDBHelper.saveError(getCurrentTrialNumber(), true, mCurrentTrial.getTarget().getNumeral(), "");
        }
        mAnswered = true;
        sendScoredMessage(false);
        SessionDBHelper.setUnderstandTrialHintState(mTrialIds.get(getCurrentTrialNumber()), mHintShowed);
    }

    @Override
    public void onRepeat() {
        super.onRepeat();
        SessionDBHelper.setUnderstandTrialRepeatState(mTrialIds.get(getCurrentTrialNumber()), mRepeatRequested);
    }

    /**
     * Extends a streak of the same sign, otherwise restarts at +1 or -1. For example, 2 followed
     * by a wrong answer gives -1, and -1 followed by another wrong answer gives -2.
     */
    private void calcCurrentScore(boolean isRight) {
        if(mCurrentScore >= 0 && isRight) mCurrentScore ++;
        else if(mCurrentScore <= 0 && !isRight) mCurrentScore --;
        else mCurrentScore = isRight?1:-1;
    }

    /**
     * Runs only in automatic mode. A streak below -2 shrinks the field (6 to 4, otherwise one
     * less, never below 2). A streak above 2 grows it (2 to 3, 3 to 4, 4 to 6; 6 stays). Example:
     * three right answers at size 4 give score 3, so the size becomes 6 and the score returns to
     * 0. The score is reset even when the size is already at its limit.
     */
    private void calcFieldSize() {
        if(!mFieldSizeAuto) return;
        if(mCurrentScore < -2) {
            if(mCurrentFieldSize > 2) {
                if(mCurrentFieldSize == 6) mCurrentFieldSize -= 2;
                else mCurrentFieldSize --;
            }
            mCurrentScore = 0;
        } else if(mCurrentScore > 2) {
            if(mCurrentFieldSize < 4) mCurrentFieldSize ++;
            else if(mCurrentFieldSize == 4) mCurrentFieldSize += 2;
            mCurrentScore = 0;
        }
    }

    public int getFieldSize() {
        return mCurrentFieldSize;
    }
}
