package com.zennedex.numbertherapy.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategoryDao;
import com.zennedex.numbertherapy.model.database.import_db.DatabaseImporter;
import com.zennedex.numbertherapy.ui.play.play_field.UnderstandNumberHolder;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private final NumberApplication app = NumberApplication.getInstance();
    private ActivityController<PlayActivity> controller;

    @Before
    public void importDatabase() {
        new DatabaseImporter(app).start();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        TextToSpeechPresenter.getInstance(app).onDestroy();
    }

    private PlayActivity play(String activityType, String category) {
        PrefUtils.setActivityType(app, activityType);
        long id = app.getDaoSession().getSecondaryCategoryDao().queryBuilder()
                .where(SecondaryCategoryDao.Properties.Name.eq(category)).unique().getId();
        CategoryDBHelper.saveSelection(new ArrayList<>(Collections.singletonList(id)), id, false);
        controller = Robolectric.buildActivity(PlayActivity.class).setup();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(1000);
        return controller.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View cell(PlayActivity activity, boolean right) {
        String numeral = activity.getGameplayPresenter().getCurrentTrial().getTarget().getNumeral();
        ViewGroup grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            String text = ((UnderstandNumberHolder) v.getTag()).mNumber.getText().toString().replace(",", "");
            if (text.equals(numeral) == right) return v;
        }
        return null;
    }

    @Test
    public void understandListenSession() {
        PrefUtils.setIntValue("understand_play_mode", 0);
        PlayActivity activity = play("Understand", "All Trial Numbers");
        Gameplay game = activity.getGameplayPresenter();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(game.getCurrentTrial().getTarget().getWord().replace("|", ","), tts.getLastSpokenText());
        cell(activity, false).performClick();
        idle(3000);
        assertEquals(1, game.getWrongScore());
        cell(activity, true).performClick();
        idle(3000);
        assertEquals(0, game.getRightScore());
        for (int i = 1; i < 7; i++) {
            activity.findViewById(R.id.next_trial_button).performClick();
            idle(1000);
            cell(activity, true).performClick();
            idle(3000);
        }
        assertEquals(6, game.getRightScore());
        activity.findViewById(R.id.next_trial_button).performClick();
        idle(1000);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_PLAY_RESULTS"));
    }

    private void press(PlayActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(3000);
    }

    @Test
    public void speakSession() {
        PlayActivity activity = play("Speak", "All Trial Numbers");
        Gameplay game = activity.getGameplayPresenter();
        android.widget.TextView target = activity.findViewById(R.id.target_text);
        assertEquals(game.getCurrentTrial().getTarget().getNumeral(), target.getText().toString().replace(",", ""));
        press(activity, R.id.cue_visual);
        press(activity, R.id.btn_incorrect);
        press(activity, R.id.btn_correct);
        for (int i = 1; i < 7; i++) {
            press(activity, R.id.next_trial_button);
            press(activity, R.id.btn_correct);
        }
        press(activity, R.id.next_trial_button);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_PLAY_RESULTS"));
    }

    private static final int[] DIGITS = {R.id.numpad_0, R.id.numpad_1, R.id.numpad_2, R.id.numpad_3, R.id.numpad_4,
            R.id.numpad_5, R.id.numpad_6, R.id.numpad_7, R.id.numpad_8, R.id.numpad_9};

    private void type(PlayActivity activity, String keys) {
        for (char c : keys.toCharArray()) {
            activity.findViewById(DIGITS[c - '0']).performClick();
        }
        press(activity, R.id.check_button);
    }

    @Test
    public void typeSession() {
        PrefUtils.setIntValue("type_play_mode", 1);
        PlayActivity activity = play("Type", "All Trial Numbers");
        Gameplay game = activity.getGameplayPresenter();
        type(activity, "1");
        assertEquals(1, game.getWrongScore());
        for (int i = 0; i < 7; i++) {
            if (i > 0) press(activity, R.id.next_trial_button);
            type(activity, game.getCurrentTrial().getTarget().getNumeral());
        }
        assertEquals(6, game.getRightScore());
        press(activity, R.id.next_trial_button);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_PLAY_RESULTS"));
    }
}
