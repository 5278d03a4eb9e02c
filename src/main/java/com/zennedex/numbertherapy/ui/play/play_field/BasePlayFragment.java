/*
 * Abstract base for play-field fragments. It inflates the subclass layout, registers for EventBus
 * messages, and sets up a SoundPool that holds the correct and incorrect feedback sounds and
 * retries failed loads. New-trial messages and the end of text-to-speech set mIsTTSSpeaks and call
 * the subclass's toggleUI. In listen mode a new trial speaks the target word after a delay.
 * Delayed tasks run on mHandler, whose pending callbacks are cleared on pause, on each new trial
 * and on destroy.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy._messages.tts.MessageSpeechTextEvent;
import com.zennedex.numbertherapy._messages.tts.MessageTTSEnded;
import com.zennedex.numbertherapy.ui.base.BaseFragment;
import com.zennedex.numbertherapy.ui.play.Gameplay;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessagePostEnableTouches;
import com.zennedex.numbertherapy.ui.play._message.MessageSaveState;
import com.zennedex.numbertherapy.ui.play.results_popup.PlayResultsDialog;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.animations.AnimationHelper;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BasePlayFragment<T extends BasePlayPresenter> extends BaseFragment<T> {

    private static final String TAG = "BasePlayFragment";
    protected SoundPool mSoundPool;
    protected int mSoundCorrect;
    protected int mSoundIncorrect;
    /**
     * True from speakText until TTS ends or a new trial starts. While it is set, speakText ignores
     * further requests, and subclasses read it in toggleUI.
     */
    protected boolean mIsTTSSpeaks;
    protected boolean mHintPulseActual = false;
    protected Handler mHandler;
    protected int mLayoutResId;
    private View mRootView;
    protected AnimationHelper mAnimationHelper;
    /**
     * Failed-load retries counted across both samples together, and reset whenever a new pool is
     * built.
     */
    private int mLoadAttempts;


    public BasePlayFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflateView(inflater, container);

        // Registered before onCreateFragment so that messages posted during fragment setup are
        // received. A view made again while the fragment lives is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            // onResume registers again if the fragment is not registered, so registration is
            // checked before each register call to avoid registering twice.
            EventBus.getDefault().register(this);
        }
        onCreateFragment(savedInstanceState);
        // Created after onCreateFragment, so on first creation mHandler and mAnimationHelper are
        // still null while onCreateFragment runs.
        mHandler = new Handler();
        mAnimationHelper = new AnimationHelper();
        // A view made again while the fragment lives replaces the earlier view's pool.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        initSoundPool();

        return mRootView;
    }

    protected abstract void bindLayout();


    @SuppressWarnings("deprecation")
    protected void createNewSoundPool() {
        Log.d(TAG, "createNewSoundPool: ");
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setAudioAttributes(audioAttrib);
        mSoundPool = builder.build();
    }

    protected void createOldSoundPool() {
        Log.d(TAG, "createOldSoundPool: ");
        // Deprecated constructor used below Lollipop: up to 5 simultaneous streams on the music
        // stream, with sample-rate quality 0.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    protected void initSoundPool() {
        // SoundPool.Builder and AudioAttributes exist from API 21, so older devices use the
        // deprecated constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }

        mLoadAttempts = 0;
        // A non-zero status means the sample failed to load. The failed id is matched against the
        // stored ids and that sound is loaded again, and the stored id is replaced so the next
        // callback matches the new load. After ten reloads in total across both samples, no more
        // retries happen.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.d(TAG, "onLoadComplete() called with: soundPool = [" + soundPool + "], sampleId = [" + sampleId + "], status = [" + status + "], attempts = " + mLoadAttempts);
                if (status != 0 && mLoadAttempts < 10) {
                    mLoadAttempts++;
                    if (sampleId == mSoundCorrect) {
                        mSoundCorrect = mSoundPool.load(NumberApplication.getInstance(), R.raw.correct, 1);
                    }
                    if (sampleId == mSoundIncorrect) {
                        mSoundIncorrect = mSoundPool.load(NumberApplication.getInstance(), R.raw.incorrect, 1);
                    }
                } else if (mLoadAttempts == 10) {
                    Log.e(TAG, "onLoadComplete: error load sample!!");
                }
            }
        });

        // The listener is attached before loading so that no completion callback is missed, and
        // the returned ids are what the listener compares against.
        mSoundCorrect = mSoundPool.load(NumberApplication.getInstance(), R.raw.correct, 1);
        mSoundIncorrect = mSoundPool.load(NumberApplication.getInstance(), R.raw.incorrect, 1);
    }

    protected void playCorrectSound() {
        // Stops any speech first so the feedback sound does not play over it. Playback uses full
        // volume on both channels, priority 1, no loop and normal rate.
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
        mSoundPool.play(mSoundCorrect, 1, 1, 1, 0, 1);
    }

    protected void playIncorrectSound() {
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
        mSoundPool.play(mSoundIncorrect, 1, 1, 1, 0, 1);
    }

    protected PlayResultsDialog.PlayResultsDialogListener getPlayActivity() {
        if (getActivity() instanceof PlayResultsDialog.PlayResultsDialogListener) {
            return (PlayResultsDialog.PlayResultsDialogListener) getActivity();
        } else {
            // Hosts must implement PlayResultsDialogListener; any other host makes this throw.
            throw new ClassCastException("Host Activity must implement interface PlayResultDialogListener");
        }
    }

    @Subscribe
    public void onNewTrialMessage(MessageNewTrial trial) {
        Log.d(TAG, "onNewTrialMessage: ");
        mHintPulseActual = false;

        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
        mHandler.removeCallbacksAndMessages(null);

        if (mPresenter.getCompleted()) {
            mIsTTSSpeaks = false;
            toggleUI();
        } else {
            if (isListenMode()) {
                speakFirst();
            } else {
                mIsTTSSpeaks = false;
                toggleUI();
            }
        }
    }

    public String getMode() {
        // Default for read-mode fragments. Together with isListenMode returning false,
        // onNewTrialMessage never calls speakFirst unless a subclass overrides it.
        return "Read";
    }

    public Gameplay getPlayPresenter() {
        return mPresenter;
    }

    public boolean isListenMode() {
        return false;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Pending callbacks are removed before the handler is dropped so that none of them runs
        // against a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mAnimationHelper = null;
        mSoundIncorrect = 0;
        mSoundCorrect = 0;
        mSoundPool.release();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
        // Pending speech or session-start tasks are cancelled while paused. The EventBus stays
        // registered until onDestroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is handed to subscribers through MessageSaveState so they can write their own
        // state into it.
        sendMessageSaveState(outState);
    }


    public void startNewSession() {
        bindLayout();
        // The presenter starts 50 ms after bindLayout. If the fragment pauses within that time,
        // the task is cancelled and the session does not start.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.startNewSession();
            }
        }, 50);
    }

    protected void speakFirst() {
        Log.d(TAG, "speakFirst: " + getPlayActivity().isResultsDialogShows());
        if (getPlayActivity().isResultsDialogShows()) {
            return;
        }
        // Clears a stale speaking flag so the speakText call below is not skipped, then speaks
        // after 400 ms with every "|" in the word replaced by ",", so "a|b" is spoken as "a,b".
        mIsTTSSpeaks = false;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                speakText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ","));
            }
        }, 400);
    }

    protected void speakText(String text) {
        Log.d(TAG, "speakText: isTTSSpeaks = " + mIsTTSSpeaks);
        if (mIsTTSSpeaks) {
            return;
        }
        Log.d(TAG, "speakText: speak");
        // The flag is set before toggleUI so the UI already shows the speaking state; onTTSEnded
        // clears it again.
        mIsTTSSpeaks = true;
        TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onSpeech(new MessageSpeechTextEvent(text, false, true).setNeedBindRate(true));
        toggleUI();

    }


    private void sendMessageSaveState(Bundle bundle) {
        EventBus.getDefault().post(new MessageSaveState(bundle));
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void toggleUI();

    @Subscribe
    public void onTTSEnded(MessageTTSEnded tts) {
        Log.d(TAG, "onTTSEnded: ");
        mIsTTSSpeaks = false;
        toggleUI();
    }


    protected void postEnableTouches() {
        // Other components are asked to re-enable touches through a message rather than a direct
        // call.
        EventBus.getDefault().post(new MessagePostEnableTouches());
    }


    public abstract void sendOverlayInfo();

}
