/*
 * Runs one play session for the play screens. onCreate either starts a session, generating its
 * trials and a session record, or restores counters from a saved Bundle. The first onResume after
 * that shows the first trial, and the navigation methods show later ones. Each shown trial goes
 * through prepareNextTrial: subclasses load it in bindNewTrial or bindOldTrial, and a
 * MessageNewTrial is posted on the EventBus. Scores, session id and the trial-index-to-id map are
 * saved into the Bundle of a MessageSaveState and read back by restoreState, and screen time is
 * written to the session record on pause and at session end.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.target_generator.written_generator.WrittenGenerationFactory;
import com.zennedex.numbertherapy.model.trials.PlayTrial;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.ui.play.Gameplay;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageSaveState;
import com.zennedex.numbertherapy.ui.play._message.MessageScored;
import com.zennedex.numbertherapy.ui.play.session_generator.BaseSessionGenerator;
import com.zennedex.numbertherapy.ui.play.session_generator.SessionGeneratorFactory;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BasePlayPresenter extends BasePresenter implements Gameplay {
    private static final String TAG = "BasePlayPresenter";
    protected static final String ARG_CURRENT_TRIAL_NUMBER = "arg_current_trial_number";
    protected static final String ARG_TOTAL_TRIALS = "arg_total_trials";
    protected static final String ARG_RIGHT_SCORE = "arg_right_score";
    protected static final String ARG_WRONG_SCORE = "arg_wrong_score";
    protected static final String ARG_TRIAL_MAP = "arg_trial_map";
    protected static final String ARG_SESSION_ID = "arg_session_id";
    /**
     * The literal contains "lite", so this flag is true and initLiteTarget always runs its body.
     */
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");
    protected static final String DOLLAR_SYMBOL = "$";
    protected static final String POUNDS_SYMBOL = "£";

    protected Context mContext;

    /**
     * Maps a trial index to the stored id of its trial. An index is only a key once that trial has
     * been shown, and prepareNextTrial uses this to pick bindNewTrial or bindOldTrial.
     */
    protected HashMap<Integer, Long> mTrialIds;
    protected boolean mAnswered, mHintShowed, mCompleted, mIsHintRequested, mRepeatRequested, mIsTrialSwitch;
    protected int mCurrentTrialNumber, mTotalTrials, mRightScore, mWrongScore, mWrongAnswers, mAfterHint;
    protected boolean mIsCreated, mIsSessionStart;
    protected long mCurrentSessionId;
    /**
     * Holds the resume timestamp while the screen is visible, then is overwritten with the elapsed
     * duration on pause; session end saves that duration and starts the timestamp again.
     */
    protected long mActiveTime; //time on game play screen

    public Context getContext() {
        return mContext;
    }

    public BasePlayPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: savedInstanceState == " + (savedInstanceState == null ? "null" : "not null"));
        // A null Bundle means a fresh start, so a new session and its trials are generated.
        // Otherwise the counters and trial map come back from the keys written by
        // onSaveStateMessage.
        if (savedInstanceState == null) {
            prepareNewSession();
        } else {
            restoreState(savedInstanceState);
        }
        // Makes the next onResume show the current trial once. This works for both a new session
        // and a restored one.
        mIsCreated = true;
    }

    @Override
    public void onFragmentPause() {
        Log.d(TAG, "onPause: ");
        super.onFragmentPause();
        // Turns the resume timestamp into the time spent on screen since onResume, then writes it
        // to the current session record.
        mActiveTime = System.currentTimeMillis() - mActiveTime;
        SessionDBHelper.saveActiveTime(mCurrentSessionId, mActiveTime);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        // Registration is checked first because onResume runs on every return to the screen, and
        // registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActiveTime = System.currentTimeMillis();
        // While mTotalTrials is still the -1 set by prepareNewSession, no trial is prepared here.
        // afterSessionGenerated prepares the first trial once the count is known.
        if (mIsCreated && mTotalTrials >= 0) { //if the activity just created
            prepareNextTrial();
            mIsCreated = false;
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this the presenter must not prepare trials, since prepareNextTrial reads
        // mTrialIds.
        mContext = null;
        mTrialIds = null;
    }

    @Override
    public void startNewSession() {
        Log.d(TAG, "startNewSession: ");
        prepareNewSession();
        // Posts the zeroed scores before the first trial so listeners reset their score display.
        // The value true is passed as the correctness flag.
        sendScoredMessage(true);
        prepareNextTrial();
    }

    @Override
    public int getRightScore() {
        return mRightScore;
    }

    @Override
    public int getWrongScore() {
        return mWrongScore;
    }

    @Override
    public int getCurrentTrialNumber() {
        return mCurrentTrialNumber;
    }

    @Override
    public int getTotalTrials() {
        return mTotalTrials;
    }

    @Override
    public boolean getAnswered() {
        return mAnswered;
    }

    @Override
    public boolean getCompleted() {
        return mCompleted;
    }

    @Override
    public boolean needPulseHint() {
        // A pulsing hint is wanted from the second wrong answer on, until a hint is requested. For
        // example, mWrongAnswers = 2 with no hint request gives true.
        return (mWrongAnswers > 1) && !mIsHintRequested;
    }

    @Override
    public boolean getHintShowed() {
        return mHintShowed;
    }

    @Override
    public void goToNextTrial() {
        // The last valid index is mTotalTrials - 1. With 10 trials, calling this at index 9 throws
        // instead of moving on, and callers catch the exception to show results.
        if (mCurrentTrialNumber >= mTotalTrials - 1) {
            throw new ArrayIndexOutOfBoundsException("Can't get next trial. Trials count = " + mTotalTrials + ", next trial index = " + mCurrentTrialNumber);
        } else {
            mCurrentTrialNumber += 1;
        }
        // Clears the per-trial flags so the next trial starts unanswered. mIsTrialSwitch stays
        // true only until prepareNextTrial clears it.
        mAnswered = false;
        mHintShowed = false;
        mWrongAnswers = 0;
        mCompleted = false;
        mIsHintRequested = false;
        mRepeatRequested = false;
        mIsTrialSwitch = true;
        prepareNextTrial();
    }

    @Override
    public void goToPrevTrial() {
        // Moving back does not reset the answer flags. For a trial already shown, bindOldTrial
        // reloads them from storage.
        if (mCurrentTrialNumber <= 0) {
            throw new ArrayIndexOutOfBoundsException("Can't get previous trial. Trials count = " + mTotalTrials + ", previous trial index = " + mCurrentTrialNumber);
        } else {
            mCurrentTrialNumber -= 1;
        }
        mIsTrialSwitch = true;
        prepareNextTrial();
    }

    @Override
    public void saveSessionEnd() {
        // Saves the screen time up to now with the session end, then restarts the timestamp. A
        // later pause then measures only the time after this point.
        mActiveTime = System.currentTimeMillis() - mActiveTime;
        SessionDBHelper.saveSessionEnd(mCurrentSessionId, mActiveTime);
        mActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onRepeat() {
        // A repeat is counted at most once per trial. The flag is cleared by goToNextTrial and
        // prepareNewSession.
        if (!mRepeatRequested) {
            mRepeatRequested = true;
            SessionDBHelper.saveSessionRepeatCount(mCurrentSessionId);
        }
    }

    protected void prepareNewSession() {
        Log.d(TAG, "prepareNewSession: ");
        mAnswered = false;
        mHintShowed = false;
        mWrongAnswers = 0;
        mCompleted = false;
        mIsHintRequested = false;
        mRepeatRequested = false;
        mTrialIds = new HashMap<>();
        mCurrentTrialNumber = 0;
        mRightScore = 0;
        mWrongScore = 0;
        mAfterHint = 0;
        // -1 marks the trial count as unknown until a session generator supplies it.
        mTotalTrials = -1;
        // Makes only the first MessageNewTrial of this session carry the session-start flag.
        mIsSessionStart = true;
        formTrialList();
    }

    public void formTrialList() {
        long time = System.currentTimeMillis();
        Log.d(TAG, "formTrialList: begin = " + time);
        // The generator creates the session's trials and returns how many there are. The session
        // record is then started, and the generator is disposed once it is no longer used.
        BaseSessionGenerator baseSessionGenerator = SessionGeneratorFactory.getSessionGenerator(mContext);
        mTotalTrials = baseSessionGenerator.generateSessionTrials();
        mCurrentSessionId = SessionDBHelper.startNewSession();
        baseSessionGenerator.dispose();
        Log.d(TAG, "formTrialList: end = " + (System.currentTimeMillis() - time));
    }

    /**
     * Takes the other route to a known trial count: it stores the count, opens the session record
     * and shows the current trial directly.
     */
    public void afterSessionGenerated(int sessionCount) {
        mTotalTrials = sessionCount;
        mCurrentSessionId = SessionDBHelper.startNewSession();
        prepareNextTrial();
    }

    protected void prepareNextTrial() {
        Log.d(TAG, "prepareNextTrial: mTrialIds = null: " + (mTrialIds == null));
        // A trial index not yet in the map is a first visit, so bindNewTrial loads it and records
        // its id. A revisit goes to bindOldTrial, which also restores the answered state.
        if (!mTrialIds.containsKey(getCurrentTrialNumber())) {
            bindNewTrial();
        } else {
            bindOldTrial();
        }
        mIsTrialSwitch = false;
        sendNewTrialMessage(getCurrentTrial());
    }


    protected void initLiteTarget() {
        if (!isLite) return;
        NumberTarget target = getCurrentTrial().getTarget();
        SecondaryCategory secondaryCategory = CategoryDBHelper.getSecondaryCategoryById(target.getCategoryId());
        // Money targets get a fixed form. "5" becomes "5.00", and then "$5.00", or "£5.00" when
        // PrefUtils.isUK() is true. A numeral that already has a dot or the symbol is left as it
        // is.
        if (secondaryCategory.getName().equals("All Trial Money")) {
            if (!target.getNumeral().contains(".")) {
                target.setNumeral(target.getNumeral() + ".00");
            }
            if (!target.getNumeral().contains(getCurrency())) {
                getCurrentTrial().getTarget().setNumeral(getCurrency() + target.getNumeral());
            }
        }
        // The word is built only when empty, and only after the numeral is formatted, so the
        // written form uses the final numeral.
        if (target.getWord().isEmpty()) {
            getCurrentTrial().getTarget().setWord(WrittenGenerationFactory.getWrittenPresentation(target.getNumeral(), secondaryCategory.getName()));
        }
    }

    protected String getCurrency() {
        return PrefUtils.isUK() ? POUNDS_SYMBOL : DOLLAR_SYMBOL;
    }


    protected abstract void bindNewTrial();

    protected abstract void bindOldTrial();

    protected void sendScoredMessage(boolean isCorrect) {
        EventBus.getDefault().post(new MessageScored(getRightScore(), getWrongScore(), isCorrect));
    }

    protected void sendScoredMessageWithDelay(final boolean isCorrect) {
        // The Handler is bound to the looper of the calling thread. The score message is posted
        // one second later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendScoredMessage(isCorrect);
            }
        }, 1000);
    }


    @Subscribe
    public void onSaveStateMessage(MessageSaveState messageSaveState) {
        Log.d(TAG, "onSaveStateMessage: ");
        // Writes into the Bundle carried by the message, with the same keys restoreState reads.
        // mAnswered and mCompleted are not written here; bindOldTrial reloads them.
        messageSaveState.getState().putInt(ARG_CURRENT_TRIAL_NUMBER, mCurrentTrialNumber);
        messageSaveState.getState().putInt(ARG_TOTAL_TRIALS, mTotalTrials);
        messageSaveState.getState().putInt(ARG_RIGHT_SCORE, mRightScore);
        messageSaveState.getState().putSerializable(ARG_TRIAL_MAP, mTrialIds);
        messageSaveState.getState().putInt(ARG_WRONG_SCORE, mWrongScore);
        messageSaveState.getState().putLong(ARG_SESSION_ID, mCurrentSessionId);
    }

    protected void restoreState(Bundle state) {
        Log.d(TAG, "restoreState: ");
        mCurrentTrialNumber = state.getInt(ARG_CURRENT_TRIAL_NUMBER);
        mTotalTrials = state.getInt(ARG_TOTAL_TRIALS);
        mRightScore = state.getInt(ARG_RIGHT_SCORE);
        mWrongScore = state.getInt(ARG_WRONG_SCORE);
        // The map comes back through Serializable, hence the unchecked cast. If the key is absent
        // the map is null, which the log line reports and which prepareNextTrial cannot handle.
        mTrialIds = (HashMap<Integer, Long>) state.getSerializable(ARG_TRIAL_MAP);
        mCurrentSessionId = state.getLong(ARG_SESSION_ID);
        Log.d(TAG, "restoreState: mTrialIds == null: " + (mTrialIds == null));
    }

    protected void sendNewTrialMessage(PlayTrial playTrial) {
        Log.d(TAG, "sendNewTrialMessage: ");
        EventBus.getDefault().post(new MessageNewTrial(playTrial, getCurrentTrialNumber(),
                getTotalTrials(), mIsSessionStart));
        // Clearing the flag after posting keeps the session-start mark on only the first trial
        // message.
        mIsSessionStart = false;
    }
}
