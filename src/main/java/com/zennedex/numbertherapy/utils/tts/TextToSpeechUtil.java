/*
 * Wraps the platform TextToSpeech calls used by the presenter: building an engine, which prefers
 * the Google engine when its package is installed, speaking one text on the music stream with
 * flush semantics, and stopping. speakText picks the Bundle overload on API 21 and above and the
 * HashMap overload below it.
 */
package com.zennedex.numbertherapy.utils.tts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.zennedex.numbertherapy.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class TextToSpeechUtil {
    private static final String TAG = "TextToSpeechUtil";

    private static final String GOOGLE_TTS_PACKAGE = "com.google.android.tts";

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which selects the
     * default engine; the listener receives the init status in either case.
     */
    public static TextToSpeech createTextToSpeech(Context context, TextToSpeech.OnInitListener listener) {
        TextToSpeech textToSpeech;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(GOOGLE_TTS_PACKAGE, 0);
            Log.d(TAG, "createTextToSpeech: Google TTS engine founded");
            textToSpeech = new TextToSpeech(context, listener, GOOGLE_TTS_PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d(TAG, "createTextToSpeech: init TTS with default engine");
            textToSpeech = new TextToSpeech(context, listener);
        }

        return textToSpeech;
    }

    public static void speakText(CharSequence text, TextToSpeech textToSpeech) {
        final HashMap<String, String> hash = new HashMap<>();
        // Both the map and the Bundle carry the music stream and the same fixed utterance id, so
        // every utterance reports the same id to the progress listener.
        hash.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
        hash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");

        Bundle params = convertParamsHashMaptoBundle(hash);

        // This Bundle holds all the optional values
        params.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_FLUSH drops whatever is speaking or queued before this text.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "SOME MESSAGE");
        } else {
            textToSpeech.speak(String.valueOf(text), TextToSpeech.QUEUE_FLUSH, hash);
        }
    }

    /**
     * A null or empty map yields an empty Bundle; otherwise the loop copies every entry, which
     * also covers the three keys copied first.
     */
    private static Bundle convertParamsHashMaptoBundle(HashMap<String, String> params) {
        Bundle bundle = new Bundle();

        if (params != null && !params.isEmpty()) {
            copyStringParam(bundle, params, TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID);
            copyStringParam(bundle, params, "networkTts");
            copyStringParam(bundle, params, "embeddedTts");

            for (Map.Entry<String, String> param : params.entrySet()) {
                bundle.putString(param.getKey(), param.getValue());
            }
        }

        return bundle;
    }

    private static void copyStringParam(Bundle bundle, HashMap<String, String> params, String key) {
        String value = params.get(key);
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    /**
     * Interrupts the current utterance and discards the queue.
     */
    public static void stopSpeaking(TextToSpeech textToSpeech) {
        textToSpeech.stop();
    }
}
