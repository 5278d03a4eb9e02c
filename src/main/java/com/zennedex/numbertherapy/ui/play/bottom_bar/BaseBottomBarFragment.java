/*
 * Shared base for the gameplay bottom bars: subclasses inflate and wire their own views, and this
 * class sends previous, next and repeat taps to the Gameplay presenter, which it takes from
 * PlayActivity on each resume. It listens on the default EventBus for new trials and for
 * text-to-speech start and end. Those events keep the task text and the speaking flags in step, so
 * a repeat never starts speech while speech is marked as playing.
 */
package com.zennedex.numbertherapy.ui.play.bottom_bar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennedex.numbertherapy._messages.tts.MessageSpeechTextEvent;
import com.zennedex.numbertherapy._messages.tts.MessageTTSEnded;
import com.zennedex.numbertherapy._messages.tts.MessageTTSStarted;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.base.BaseFragment;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.ui.play.Gameplay;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play.results_popup.PlayResultsDialog;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * View with buttons on the bottom of screen
 */

public abstract class BaseBottomBarFragment extends BaseFragment {

    private static final String TAG = "BaseBottomBarFragment";

    protected Gameplay mGameplayPresenter;

    protected int mLayoutResId;

    protected String mTaskText;

    protected boolean mIsTTSSpeaking;

    /**
     * Set when an unanswered trial arrives, so that only the next TTS start marks speech as
     * playing.
     */
    protected boolean mIsInitial;

    public void setGameplayPresenter(Gameplay gameplayPresenter) {
        mGameplayPresenter = gameplayPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflateLayout(inflater, container);
        onCreateFragment(savedInstanceState);
        // Runs after inflateLayout so subclass overrides can reach their bound views; every bar
        // starts with the previous button hidden.
        hidePrevButton();

        EventBus.getDefault().register(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the registration from onCreateView may still be in place, and
        // registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Refreshed on each resume; the host must be a PlayActivity or this cast fails.
        setGameplayPresenter(((PlayActivity) getActivity()).getGameplayPresenter());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared so that a repeat tapped after resuming is not blocked.
        mIsTTSSpeaking = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    protected void hidePrevButton() {

    }

    protected void showPrevButton() {

    }

    protected void onNext() {
        Log.d(TAG, "onNext: ");
        // An ArrayIndexOutOfBoundsException from goToNextTrial is taken to mean the last trial is
        // passed, and it opens the results dialog with true.
        try {
            mGameplayPresenter.goToNextTrial();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            Log.d(TAG, "run: last trial");

            getPlayActivity().showResultsDialog(true);
        }
    }

    protected void onPrev() {
        Log.d(TAG, "onPrev: ");
        // On the first trial the same exception is only logged, so tapping previous has no further
        // effect.
        try {
            mGameplayPresenter.goToPrevTrial();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            Log.d(TAG, "run: already on first trial");
        }
    }

    protected void onRepeat() {

        Log.d(TAG, "onRepeat: mIsTTSSpeaking = " + mIsTTSSpeaking);

        mGameplayPresenter.onRepeat();

        if (mIsTTSSpeaking) {
            return;
        }
        // Speaks the comma form built in setTaskText; the flag set after this blocks further
        // repeats until TTS reports an end.
        speakText(mTaskText.replace("|", ","));

        mIsTTSSpeaking = true;
    }

    /**
     * Spoken form: each '|' becomes ','. For example, 'a|b' is stored as 'a,b'. Bars that show
     * text override this and call it first.
     */
    protected void setTaskText(NumberTarget target) {
        mTaskText = target.getWord().replace("|", ",");
    }

    /**
     * Display form drops each '|' instead, so 'a|b' shows as 'ab'.
     */
    protected String formTaskText(NumberTarget target) {
        return target.getWord().replace("|", "");
    }

    protected void speakText(String textToSpeech) {
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext())
                .onSpeech(new MessageSpeechTextEvent(textToSpeech, false, true).setNeedBindRate(true));
    }

    protected PlayResultsDialog.PlayResultsDialogListener getPlayActivity() {
        if (!(getActivity() instanceof PlayResultsDialog.PlayResultsDialogListener)) {
            throw new ClassCastException("Host Activity must implement interface PlayResultDialogListener");
        }
        return (PlayResultsDialog.PlayResultsDialogListener) getActivity();
    }

    @Subscribe
    public void onNewTrialMessage(MessageNewTrial trialMessage) {
        Log.d(TAG, "onNewTrialMessage: ");
        setTaskText(trialMessage.getTrial().getTarget());
        mIsTTSSpeaking = false;
        if (!trialMessage.getTrial().isAnswered()) {
            mIsInitial = true;
        }

        // Trial numbers start at 0, so only the first trial hides the previous button.
        if (trialMessage.getCurrentTrialNumber() == 0) {
            hidePrevButton();
        } else {
            showPrevButton();
        }
    }

    @Subscribe
    public void onTTSSpeech(MessageTTSStarted event) {
        Log.d(TAG, "onTTSSpeech: ");
        // Any other speech start leaves the flag alone; onRepeat sets it for its own speech.
        if (mIsInitial) {
            mIsTTSSpeaking = true;
            mIsInitial = false;
        }
    }

    @Subscribe
    public void onTTSEnded(MessageTTSEnded event) {
        Log.d(TAG, "onTTSEnded: ");
        mIsTTSSpeaking = false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
