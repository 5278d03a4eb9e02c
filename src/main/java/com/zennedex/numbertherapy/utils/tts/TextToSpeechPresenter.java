/*
 * Keeps one shared TextToSpeech engine and turns its life cycle into EventBus messages. The
 * constructor creates the engine through TextToSpeechUtil with an init listener that sets language
 * and rate and posts MessageTTSReady, MessageInstallVoice or MessageInitTtsError. An utterance
 * listener posts MessageTTSStarted and MessageTTSEnded on the main thread. onSpeech and
 * onSpeechSlowly speak text, and most methods first check for a null engine, which marks a failed
 * or shut-down one. onDestroy shuts the engine down and clears the shared instance, so the next
 * getInstance builds a fresh one.
 */
package com.zennedex.numbertherapy.utils.tts;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.zennedex.numbertherapy._messages.tts.MessageInstallVoice;
import com.zennedex.numbertherapy._messages.tts.MessageSpeechTextEvent;
import com.zennedex.numbertherapy._messages.tts.MessageTTSEnded;
import com.zennedex.numbertherapy._messages.tts.MessageTTSReady;
import com.zennedex.numbertherapy._messages.tts.MessageTTSStarted;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TextToSpeechPresenter extends BasePresenter {
    private static final String TAG = "TextToSpeechPresenter";

    private Context mContext;

    private static TextToSpeechPresenter mInstance;

    /**
     * The context passed on the first call is kept; later calls return the same instance and
     * ignore their argument until onDestroy clears it.
     */
    public static TextToSpeechPresenter getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TextToSpeechPresenter(context);
        }

        return mInstance;
    }

    private TextToSpeech mTextToSpeech;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Status from the init callback; it keeps its default 0, which equals TextToSpeech.SUCCESS,
     * until the callback runs.
     */
    private int mInitStatus;

    /**
     * Field initializers run before the constructor body, so this listener exists when the
     * constructor hands it to the engine.
     */
    private TextToSpeech.OnInitListener mInitListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            Log.d(TAG, "onInit: ");
            // The status is stored before the early return, so the constructor can still read it
            // if the callback runs before mTextToSpeech is assigned.
            mInitStatus = status;

            // A destroyed presenter has a null context, so a late callback does nothing.
            if (mContext == null || mTextToSpeech == null) {
                return;
            }

            int resultLang = 0;
            boolean languageSetException = false;
            try {
                // The device locale is used when PrefUtils.isEnglish() is true, US English
                // otherwise.
                Locale locale = PrefUtils.isEnglish() ? Locale.getDefault() : Locale.US;
                resultLang = mTextToSpeech.setLanguage(locale);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                languageSetException = true;
                // A negative value marks failure: it suppresses the ready message, and the switch
                // below then makes no fallback.
                resultLang = TextToSpeech.LANG_NOT_SUPPORTED;
            }

            mTextToSpeech.setSpeechRate(PrefUtils.calculateSpeechRate(mContext));

            // setLanguage returns zero or more when the language is available, so the ready
            // message is posted only then; the US fallback below posts none.
            if (resultLang >= 0) {
                sendMessageTTSReady(false);
            }

            // LANG_NOT_SUPPORTED switches to US English and LANG_MISSING_DATA asks listeners to
            // install voice data; other codes take neither branch.
            switch (resultLang) {
                case TextToSpeech.LANG_NOT_SUPPORTED:
                    Log.d(TAG, "onInit: not supported language");
                    if (!languageSetException) {
                        mTextToSpeech.setLanguage(Locale.US);
                    }
                    break;
                case TextToSpeech.LANG_MISSING_DATA:
                    //TODO update locale?
                    EventBus.getDefault().post(new MessageInstallVoice());
                    break;
            }

            // A failed engine is dropped as in the constructor, so speech requests report the error.
            if (status == TextToSpeech.ERROR) {
                Log.d(TAG, "TextToSpeech onInit error status=" + status);
                mTextToSpeech.shutdown();
                mTextToSpeech = null;
                EventBus.getDefault().post(new MessageInitTtsError());
            }
        }

    };

    /**
     * If the init callback has already reported ERROR, the engine is dropped and the error posted;
     * otherwise, including when the callback has not run yet, the utterance listener is attached.
     */
    private TextToSpeechPresenter(Context context) {

        mContext = context;

        mTextToSpeech = TextToSpeechUtil.createTextToSpeech(context, mInitListener);

        if (mInitStatus == TextToSpeech.ERROR) {
            mTextToSpeech = null;
            EventBus.getDefault().post(new MessageInitTtsError());
            return;
        }

        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.d(TAG, "onStart: " + utteranceId);
                sendMessageTTSStarted();
            }

            @Override
            public void onDone(String utteranceId) {
                Log.d(TAG, "onDone: " + utteranceId);

                // set normal rate when tts is done
                bindRate();

                sendMessageTTSEnd();
            }

            @Override
            public void onError(String utteranceId) {
                Log.d(TAG, "onError: " + utteranceId);
                sendMessageTTSEnd();
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                Log.d(TAG, "onError: " + utteranceId + ", errorCode = " + errorCode);
                sendMessageTTSEnd();
            }

        });
    }

    /**
     * The rate comes from the user's preference through PrefUtils; onDone calls this so a slow
     * utterance does not leave the engine slow.
     */
    public void bindRate() {
        if (mTextToSpeech == null) {
            return;
        }

        mTextToSpeech.setSpeechRate(PrefUtils.calculateSpeechRate(mContext));
    }

    public void bindRateSlow() {
        if (mTextToSpeech == null) {
            return;
        }
        // 0.01 is one hundredth of the normal rate of 1.0.
        mTextToSpeech.setSpeechRate(0.01f);
    }

    /**
     * Without an engine the base class onCreate is skipped.
     */
    @Override
    public void onCreate(Bundle args) {
        if (mTextToSpeech == null) {
            return;
        }

        super.onCreate(args);
    }

    /**
     * Speech is stopped before shutdown, and mInstance is cleared last, so getInstance builds a
     * new presenter with a new engine.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mTextToSpeech != null) {
            TextToSpeechUtil.stopSpeaking(mTextToSpeech);
        }

        mContext = null;
        mInitListener = null;

        if (mTextToSpeech != null) {
            Log.d(TAG, "onDestroy: TTS shutdown");
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }

        mInstance = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mTextToSpeech == null) {
            return;
        }
        TextToSpeechUtil.stopSpeaking(mTextToSpeech);
    }

    private void sendMessageTTSReady(boolean fromSubscribe) {
        Log.d(TAG, "sendMessageTTSReady: ");
        EventBus.getDefault()
                .post(new MessageTTSReady(fromSubscribe));
    }

    // Utterance progress arrives on an engine thread; the subscribers change views, so these two
    // are delivered on the main thread.
    private void sendMessageTTSStarted() {
        mMainHandler.post(() -> EventBus.getDefault()
                .post(new MessageTTSStarted()));
    }

    private void sendMessageTTSEnd() {
        mMainHandler.post(() -> EventBus.getDefault()
                .post(new MessageTTSEnded()));
    }

    /**
     * With no engine it posts the error and also an end message, so anything waiting for speech to
     * finish is released.
     */
    public void onSpeech(MessageSpeechTextEvent message) {
        if (mTextToSpeech == null) {
            EventBus.getDefault().post(new MessageInitTtsError());
            sendMessageTTSEnd();
            return;
        }

        if (message.isNeedBindRate()) {
            bindRate();
        }

        // The incoming message is posted back on the bus before speaking, and speakText flushes
        // any speech still queued.
        EventBus.getDefault().post(message);
        TextToSpeechUtil.speakText(message.getText(), mTextToSpeech);
        Log.d(TAG, "onSpeech: ");
    }

    /**
     * The slow rate holds only when the message does not ask to bind the rate, since onSpeech
     * would then reset it to the preferred rate.
     */
    public void onSpeechSlowly(MessageSpeechTextEvent message) {
        bindRateSlow();
        onSpeech(message);
    }

    public boolean isPlaying() {
        if (mTextToSpeech == null) {
            return false;
        }

        return mTextToSpeech.isSpeaking();
    }

    public void onStopTTS() {

        Log.d(TAG, "onStopTTS: ");

        if (mTextToSpeech == null) {
            return;
        }

        TextToSpeechUtil.stopSpeaking(mTextToSpeech);

        // On API 23 and above this method posts the end message itself; below that, none is sent
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendMessageTTSEnd();
        }
    }

}
