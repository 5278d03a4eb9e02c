/*
 * Checks single play rules beyond a plain session: how Type reads and shows answers per category
 * and for phone numbers, what a rotation keeps, and how a speech error or rebuilt fragments leave
 * the Understand field playable. Further tests cover how the auto field size follows the answers,
 * which Speak cues are counted, how visual cues split a target into words, and which word of the
 * advice is made bold. Most tests play through PlayScreenDriver; the phone, cue and advice checks
 * build their objects directly.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.speech.tts.UtteranceProgressListener;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategoryDao;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;
import com.zennedex.numbertherapy.model.results_builder.ResultBuilderFactory;
import com.zennedex.numbertherapy.model.results_builder.SpeakResultsBuilder;
import com.zennedex.numbertherapy.model.trials.PlayTrial;
import com.zennedex.numbertherapy.ui.dialog.recommendation.NumberRecommendation;
import com.zennedex.numbertherapy.ui.play.Gameplay;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.play.PlayScreenDriver;
import com.zennedex.numbertherapy.ui.play.play_field.type_input_controller.BaseInputController;
import com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues.VisualCueFactory;
import com.zennedex.numbertherapy.ui.play.play_field.type_input_controller.InputControllerFactory;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import com.zennedex.numbertherapy.utils.first_sounds.FirstSounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest extends PlayScreenDriver {

    @Test
    public void typeChecksAnswersAsTypedPerCategory() {
        PrefUtils.setIntValue("type_play_mode", 1);
        for (String category : new String[]{"All Trial Money", "All Trial Time", "All Trial Ordinals"}) {
            PlayActivity activity = play("Type", category);
            Gameplay game = activity.getGameplayPresenter();
            TextView output = activity.findViewById(R.id.output_text);
            for (int i = 0; i < 7; i++) {
                if (i > 0) press(activity, R.id.next_trial_button);
                String numeral = game.getCurrentTrial().getTarget().getNumeral();
                // The money sign is already there, and whole amounts need no ".00".
                type(activity, numeral.replace(".00", ""));
                assertEquals(numeral.replace(".00", ""), output.getText().toString());
            }
            // Each category needs seven right answers; every category runs on a fresh screen
            // because play() closes the previous one.
            assertEquals(category, 7, game.getRightScore());
        }
        // Phone numbers (no Lite category): a hyphen comes where the target has a separator, and
        // backspace takes it with the digit before it.
        TypeTrialInfo phone = new TypeTrialInfo();
        // A target built only in memory, in the custom phones category, with a space where the
        // shown hyphen belongs.
        phone.setTarget(new NumberTarget(null, "555 0123", "", "", false, false, CategoryDBHelper.getCustomPhonesCategoryId()));
        // The presenter is overridden only to return this trial, so the input controller sees a
        // phone target without any session running.
        TypePlayPresenter presenter = new TypePlayPresenter(app) {
            @Override
            public PlayTrial getCurrentTrial() {
                return phone;
            }
        };
        TextView output = new TextView(app);
        BaseInputController input = InputControllerFactory.getInputController(output, presenter);
        for (int digit : new int[]{5, 5, 5, 0}) input.onDigitClick(digit);
        // After 5, 5, 5, 0 the output reads "555-0", with the hyphen where the target has its
        // space.
        assertEquals("555-0", output.getText().toString());
        input.onBackspaceClick();
        input.onBackspaceClick();
        // Two backspaces go from "555-0" to "55": the first removes the 0, the second the hyphen
        // and the last 5 together.
        assertEquals("55", output.getText().toString());
    }

    @Test
    public void rotatedScreenKeepsTheFirstTrialsRecordingAndWrongAnswer() throws Exception {
        PrefUtils.setIntValue("type_play_mode", 1);
        PlayActivity activity = play("Type", "All Trial Numbers");
        // An empty file at the recording path of the first Type trial; the test checks that
        // rebuilding the screen does not delete it.
        File recording = new File(app.getFilesDir(), "records/Number_Type_1.mp4");
        new FileOutputStream(recording).close();
        type(activity, "1");
        // The wrong answer "1" is given before the rotation and the right numeral after it.
        activity = recreate();
        assertTrue(recording.exists());
        type(activity, activity.getGameplayPresenter().getCurrentTrial().getTarget().getNumeral());
        // The total counts one trial, answered wrongly, so the wrong answer given before
        // recreate() is the one kept.
        assertEquals("0 of 1 correct (0%)", ResultBuilderFactory.getResultBuilder(activity).getTotalResults());
    }

    @Test
    public void speechErrorEndsTheSpeakingStateThatLocksTheField() {
        PrefUtils.setIntValue("understand_play_mode", 0);
        PlayActivity activity = play("Understand", "All Trial Numbers");
        // From now on the engine reports an error where it would report the end of speech.
        UtteranceProgressListener engine = tts().getUtteranceProgressListener();
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                engine.onStart(id);
            }

            @Override
            public void onDone(String id) {
                // onDone is forwarded as onError, so every utterance ends through the error path.
                engine.onError(id);
            }

            // The engine's own errors are dropped here; only the forwarded onDone reaches the
            // app's listener as an error.
            @Override
            public void onError(String id) {
            }
        });
        press(activity, R.id.next_trial_button);
        tap(activity, true);
        // The right tap scores only if the error ended the speaking state; a field that stayed
        // locked would ignore it.
        assertEquals(1, activity.getGameplayPresenter().getRightScore());
    }

    @Test
    public void understandAutoFieldSizeGrowsAndShrinks() {
        // Mode 1 is the Understand mode whose field size changes with the answers.
        PrefUtils.setIntValue("understand_play_mode", 1);
        PlayActivity activity = play("Understand", "All Trial Numbers");
        ViewGroup grid = activity.findViewById(R.id.grid);
        StringBuilder sizes = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (i > 0) press(activity, R.id.next_trial_button);
            sizes.append(grid.getChildCount());
            tap(activity, true);
        }
        press(activity, R.id.next_trial_button);
        // Row 2 of the results dialog plays a further session on the same screen, with the same
        // grid view.
        chooseResult(activity, 2);
        for (int i = 0; i < 7; i++) {
            if (i > 0) press(activity, R.id.next_trial_button);
            sizes.append(grid.getChildCount());
            // Wrong taps on the first three trials, right taps on the last four.
            tap(activity, i >= 3);
        }
        // First session, all right: 3,3,3,4,4,4,6, growing after each run of three right answers.
        // Second session, three wrong then four right: 3,3,3,2,2,2,3, shrinking to 2 after three
        // wrong answers and growing back to 3 after three right ones.
        assertEquals("3334446" + "3332223", sizes.toString());
    }

    @Test
    public void speakCountsTheLastCueOfTrialsAnsweredAfterACue() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer made during the test is recorded, so the first-sound clip's player can
        // be found as the last one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Each media source reports a duration of 60 seconds, so a player already in END was
        // released before its clip could have run out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayActivity activity = play("Speak", "All Trial Numbers");
        closeHelp(activity);
        Gameplay game = activity.getGameplayPresenter();
        LinkedList<Integer> cues = new LinkedList<>(Arrays.asList(R.id.cue_trace, R.id.cue_spellout, R.id.cue_full_spoke));
        boolean firstSoundUsed = false;
        // Four trials, each answered right after cues: the first-sound cue once, on the first word
        // that needs an interrupted clip, and otherwise trace, spellout and full spoke in that
        // order.
        for (int i = 0; i < 4; i++) {
            String word = game.getCurrentTrial().getTarget().getWord();
            if (!firstSoundUsed && FirstSounds.getFirstSound(word).isNeedInterrupt()) {
                firstSoundUsed = true;
                press(activity, R.id.cue_initial_sound);
                // Only the first sound of the clip is played.
                assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
            } else {
                // The visual cue is pressed just before spellout, so that trial uses visual too,
                // but spellout is its last cue.
                if (cues.peek() == R.id.cue_spellout) press(activity, R.id.cue_visual);
                press(activity, cues.pop());
            }
            press(activity, R.id.btn_correct);
            press(activity, R.id.next_trial_button);
        }
        // A cue after the right answer is not counted.
        press(activity, R.id.btn_correct);
        press(activity, R.id.cue_visual);
        SpeakResultsBuilder results = (SpeakResultsBuilder) ResultBuilderFactory.getResultBuilder(activity);
        // Trace, spellout, first sound and full spoke count 1 each and visual counts 0: the visual
        // press before spellout was not its trial's last cue, and the visual press after the fifth
        // answer came after the answer.
        assertEquals("1 0 1 1 1", results.getCueTrace() + " " + results.getCueVisual() + " " + results.getCueSpellout()
                + " " + results.getCueFirstSound() + " " + results.getCueFullSpoke());
        // Of five answered trials only the fifth, answered with no cue, counts as said correctly.
        assertTrue(results.getResults().startsWith("Said correctly: 1 of 5"));
    }

    @Test
    public void playScreenKeepsPlayingAfterItsViewsAreMadeAgain() {
        PrefUtils.setIntValue("understand_play_mode", 1);
        PlayActivity activity = play("Understand", "All Trial Numbers");
        FragmentManager fm = activity.getSupportFragmentManager();
        // Detach followed by attach destroys and rebuilds each fragment's view while the same
        // fragment instance stays.
        for (String tag : new String[]{"play_fragment_tag", "toolbar_fragment_tag"}) {
            Fragment fragment = fm.findFragmentByTag(tag);
            fm.beginTransaction().detach(fragment).commitNow();
            fm.beginTransaction().attach(fragment).commitNow();
        }
        idle(1000);
        // A tap on the rebuilt grid must still reach the presenter and score.
        tap(activity, true);
        assertEquals(1, activity.getGameplayPresenter().getRightScore());
    }

    @Test
    public void typeScreenLeftBeforeItsFirstTrialCloses() {
        // No play() is used: the activity is closed without ever resuming, and the test passes if
        // closing throws nothing.
        PrefUtils.setActivityType(app, "Type");
        // "All Trial Numbers", the first category of the data.
        CategoryDBHelper.saveSelection(new ArrayList<>(), 1L, false);
        // Closed before it was shown, so before its first trial.
        Robolectric.buildActivity(PlayActivity.class).create().start().stop().destroy();
    }

    @Test
    public void speakVisualCuesKeepTwentyWhole() {
        // Rows hold a category name, a numeral and the expected cue words; in every row, 20 must
        // appear as one cue. The children's texts are joined with single spaces, so the double
        // space in "20  dollars" is part of the expected texts.
        String[][] targets = {{"Four Digits: Other", "5520", "5 thousand 5 hundred 20"},
                {"Three Digits: Other", "120", "1 hundred 20"}, {"Whole Dollars: Other", "$20.00", "20  dollars"}};
        for (String[] target : targets) {
            long category = app.getDaoSession().getSecondaryCategoryDao().queryBuilder()
                    .where(SecondaryCategoryDao.Properties.Name.eq(target[0])).unique().getId();
            VisualCuesLayout cues = new VisualCuesLayout(app, null);
            VisualCueFactory.formVisualCue(cues, new NumberTarget(null, target[1], "", "", true, false, category));
            StringBuilder words = new StringBuilder();
            for (int i = 0; i < cues.getChildCount(); i++) {
                words.append(i > 0 ? " " : "").append(((TextView) cues.getChildAt(i)).getText());
            }
            assertEquals(target[2], words.toString());
        }
    }

    @Test
    public void adviceBoldsTheSuggestedValueFoundInTheShownText() {
        NumberRecommendation recommendation = new NumberRecommendation();
        // One suggested change is recorded: understand_play_mode set to 0.
        recommendation.addRecommendationChange("understand_play_mode", 0);
        // The setting's name, "mode", is only in the image's file name, not in the shown text.
        SpannableString advice = recommendation.makeHighlighting(app, "<img src=\"mode.jpg\"> Try Listen");
        StyleSpan[] bold = advice.getSpans(0, advice.length(), StyleSpan.class);
        // Exactly one span, over "Listen": only the visible text is searched, so nothing inside
        // the img tag is bolded.
        assertEquals(1, bold.length);
        assertEquals("Listen", advice.subSequence(advice.getSpanStart(bold[0]), advice.getSpanEnd(bold[0])).toString());
    }
}
