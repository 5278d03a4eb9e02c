/*
 * Plays whole seven-trial sessions of the Understand, Speak and Type activities through
 * PlayScreenDriver and checks the scores kept by the Gameplay presenter and the score line of the
 * results flow. A last test starts the speech engine with an error status and checks what the
 * screen and the shared TTS presenter do then.
 */
package com.zennedex.numbertherapy.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest extends PlayScreenDriver {

    @Test
    public void understandListenSession() {
        PrefUtils.setIntValue("understand_play_mode", 0);
        PlayActivity activity = play("Understand", "All Trial Numbers");
        Gameplay game = activity.getGameplayPresenter();
        // The spoken text is the target's word with each "|" turned into a comma.
        assertEquals(game.getCurrentTrial().getTarget().getWord().replace("|", ","), tts().getLastSpokenText());
        tap(activity, false);
        assertEquals(1, game.getWrongScore());
        // A right tap after a wrong one on the same trial leaves the right score at 0, so only a
        // trial's first answer counts; the six later right answers give 6 of 7.
        tap(activity, true);
        assertEquals(0, game.getRightScore());
        for (int i = 1; i < 7; i++) {
            press(activity, R.id.next_trial_button);
            tap(activity, true);
        }
        assertEquals(6, game.getRightScore());
        endsInResults(activity, "6 of 7 correct");
    }

    @Test
    public void speakSession() {
        PlayActivity activity = play("Speak", "All Trial Numbers");
        closeHelp(activity);
        Gameplay game = activity.getGameplayPresenter();
        TextView target = activity.findViewById(R.id.target_text);
        // The shown target may carry thousands commas, so they are stripped before comparing it
        // with the numeral.
        assertEquals(game.getCurrentTrial().getTarget().getNumeral(), target.getText().toString().replace(",", ""));
        press(activity, R.id.cue_visual);
        press(activity, R.id.btn_incorrect);
        press(activity, R.id.btn_correct);
        for (int i = 1; i < 7; i++) {
            press(activity, R.id.next_trial_button);
            press(activity, R.id.btn_correct);
        }
        endsInResults(activity, "Said correctly: 6 of 7");
    }

    @Test
    public void typeSession() {
        PrefUtils.setIntValue("type_play_mode", 1);
        PlayActivity activity = play("Type", "All Trial Numbers");
        Gameplay game = activity.getGameplayPresenter();
        // "1" is a wrong first answer. The loop then types the right numeral on all seven trials,
        // but only trials 2 to 7 score, which gives 6.
        type(activity, "1");
        assertEquals(1, game.getWrongScore());
        for (int i = 0; i < 7; i++) {
            if (i > 0) press(activity, R.id.next_trial_button);
            type(activity, game.getCurrentTrial().getTarget().getNumeral());
        }
        assertEquals(6, game.getRightScore());
        endsInResults(activity, "6 of 7 correct");
    }

    @Test
    public void failedSpeechEngineShowsTheErrorAndIsBuiltAgainAfterItsEnd() {
        PrefUtils.setIntValue("understand_play_mode", 0);
        // The engine reports ERROR at start; after the next press the fragment tagged TAG_TTS must
        // be showing.
        PlayActivity activity = play("Understand", "All Trial Numbers", TextToSpeech.ERROR);
        press(activity, R.id.next_trial_button);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_TTS"));

        // After onDestroy, getInstance must hand out a new presenter, so the failed engine is not
        // reused by a later screen.
        TextToSpeechPresenter failed = TextToSpeechPresenter.getInstance(app);
        failed.onDestroy();
        assertNotSame(failed, TextToSpeechPresenter.getInstance(app));
    }
}
