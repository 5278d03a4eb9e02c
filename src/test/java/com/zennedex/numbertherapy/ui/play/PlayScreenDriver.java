/*
 * Base class for the play-screen tests: a fresh database import runs before each test, then play()
 * stores the activity type and one category, starts PlayActivity, fires the TTS init callback and
 * lets the main looper run. The input helpers all go through touch(), which sends a down and an up
 * event at a view's centre and then advances the main looper's clock, so delayed posts finish
 * before the next step. One ActivityController field is shared by play(), recreate() and
 * closeScreen(), and closeScreen() tears down both the screen and the shared TTS presenter.
 */
package com.zennedex.numbertherapy.ui.play;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays the play screen as a user would: the database imported as at first start, a category
 * saved as the selection screen saves it, the TTS engine reporting ready, and taps on the views
 * of a phone-sized screen.
 */
@Config(qualifiers = "w360dp-h640dp")
public abstract class PlayScreenDriver {
    /**
     * Tag of the results dialog, looked up by chooseResult, goHome and endsInResults.
     */
    protected static final String RESULTS = "TAG_PLAY_RESULTS";
    /**
     * Indexed by the digit's value, so DIGITS[c - '0'] maps a typed character to its numpad key.
     */
    private static final int[] DIGITS = {R.id.numpad_0, R.id.numpad_1, R.id.numpad_2, R.id.numpad_3,
            R.id.numpad_4, R.id.numpad_5, R.id.numpad_6, R.id.numpad_7, R.id.numpad_8, R.id.numpad_9};
    /**
     * The order matches "snrt" in type(): the first letter of st, nd, rd or th picks the key.
     */
    private static final int[] ORDINALS = {R.id.numpad_st, R.id.numpad_nd, R.id.numpad_rd, R.id.numpad_th};

    protected final NumberApplication app = NumberApplication.getInstance();
    /**
     * Lets closeScreen end the activity that play() started; it stays null until the first play().
     */
    private ActivityController<PlayActivity> controller;

    @Before
    public void importDatabase() {
        new DatabaseImporter(app).start();
    }

    @After
    public void closeScreen() {
        // Only an activity that is not yet destroyed is paused, stopped and destroyed, so a test
        // that ended its screen itself is still fine here.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        // The presenter is destroyed after every test, so the next screen gets a new one from
        // getInstance.
        TextToSpeechPresenter.getInstance(app).onDestroy();
    }

    protected PlayActivity play(String activityType, String category) {
        return play(activityType, category, TextToSpeech.SUCCESS);
    }

    /** The speech engine's start reports the given status. */
    protected PlayActivity play(String activityType, String category, int ttsStatus) {
        // Ends a screen left by an earlier play() in the same test, so one test can play several
        // sessions in a row, one per category.
        closeScreen();
        PrefUtils.setActivityType(app, activityType);
        // The category is found by its exact name; when no category matches, unique() gives null
        // and getId() throws.
        long id = app.getDaoSession().getSecondaryCategoryDao().queryBuilder()
                .where(SecondaryCategoryDao.Properties.Name.eq(category)).unique().getId();
        CategoryDBHelper.saveSelection(new ArrayList<>(Collections.singletonList(id)), id, false);
        controller = Robolectric.buildActivity(PlayActivity.class).setup();
        // The init listener is called by hand with the chosen status, so the test decides whether
        // the engine comes up ready or failed.
        tts().getOnInitListener().onInit(ttsStatus);
        // One second of looper time lets the first trial's queued work run before the activity is
        // returned.
        idle(1000);
        return controller.get();
    }

    /** The screen built again, as after a rotation. */
    protected PlayActivity recreate() {
        // recreate() replaces the activity with a new one built from the saved state, so
        // controller.get() returns the new instance and older references go stale.
        controller.recreate();
        idle(1000);
        return controller.get();
    }

    /**
     * Shadow of the most recently created TextToSpeech, so it points to a new engine once one is
     * built.
     */
    protected static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Advances the main looper's clock by ms and runs everything due by then, so tests never wait
     * in real time.
     */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger's tap on the middle of the view, through the activity's touch dispatch. */
    protected static void touch(PlayActivity activity, View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // Centre in window coordinates: a view at (100, 200) sized 80 by 40 is hit at (140, 220).
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, sent through the activity's dispatch so
        // the touch reaches the view's own touch handling, as a finger's would.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A short wait after every touch; press and tap add a longer one on top.
        idle(400);
    }

    /** The help overlay of the first Speak session closes on a tap anywhere. */
    protected static void closeHelp(PlayActivity activity) {
        View overlay = activity.findViewById(R.id.overlay);
        // The overlay is checked both before and after the touch, so the test shows that the tap
        // closed it.
        assertTrue(overlay.isShown());
        touch(activity, overlay);
        assertFalse(overlay.isShown());
    }

    protected static void press(PlayActivity activity, int id) {
        touch(activity, activity.findViewById(id));
        // Three more seconds after the touch, so work the button posted with a delay has run
        // before the test goes on.
        idle(3000);
    }

    /** The Understand cell that holds the target, or one that does not. */
    protected static View cell(PlayActivity activity, boolean right) {
        // Cell texts lose their commas before the comparison; right=true returns the first cell
        // equal to the target, false the first that differs, and null if there is none.
        String numeral = activity.getGameplayPresenter().getCurrentTrial().getTarget().getNumeral();
        ViewGroup grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            // Each cell's tag is its UnderstandNumberHolder, whose mNumber view shows the cell's
            // number.
            String text = ((UnderstandNumberHolder) v.getTag()).mNumber.getText().toString().replace(",", "");
            if (text.equals(numeral) == right) return v;
        }
        return null;
    }

    protected static void tap(PlayActivity activity, boolean right) {
        touch(activity, cell(activity, right));
        idle(3000);
    }

    /** Types on the numpad: digits, the decimal/colon key, ordinal suffixes; then Check. */
    protected static void type(PlayActivity activity, String answer) {
        // Digits press their own key, '.' and ':' share the decimal key, and a letter opens a
        // two-letter ordinal suffix whose second letter the i++ skips; "23rd" presses 2, 3 and rd.
        // Characters such as '$' or ',' press nothing.
        for (int i = 0; i < answer.length(); i++) {
            char c = answer.charAt(i);
            if (Character.isDigit(c)) {
                touch(activity, activity.findViewById(DIGITS[c - '0']));
            } else if (c == '.' || c == ':') {
                touch(activity, activity.findViewById(R.id.numpad_decimal));
            } else if (Character.isLetter(c)) {
                touch(activity, activity.findViewById(ORDINALS["snrt".indexOf(c)]));
                i++;
            }
        }
        press(activity, R.id.check_button);
    }

    protected static void chooseResult(PlayActivity activity, int row) {
        // The results dialog is found by its tag, and its list row is clicked with the row number
        // as both position and id and no view.
        ListView list = activity.getSupportFragmentManager().findFragmentByTag(RESULTS).getView().findViewById(R.id.nt_dialog_list);
        list.performItemClick(null, row, row);
        idle(1000);
    }

    /** Home shows the score and the advice (returned); Okay opens the results dialog. */
    protected static String goHome(PlayActivity activity, String score) {
        FragmentManager fm = activity.getSupportFragmentManager();
        press(activity, R.id.action_home);
        // The recommendation dialog must show the given score text and a non-empty explanation.
        View popup = fm.findFragmentByTag("recommendation_dialog").getView();
        assertTrue(((TextView) popup.findViewById(R.id.results)).getText().toString().contains(score));
        assertFalse(((TextView) popup.findViewById(R.id.explanation)).getText().toString().isEmpty());
        String advice = ((TextView) popup.findViewById(R.id.suggestion)).getText().toString();
        // Okay is clicked directly with performClick instead of a dispatched touch.
        popup.findViewById(R.id.okayButton).performClick();
        idle(1000);
        assertNotNull(fm.findFragmentByTag(RESULTS));
        return advice;
    }

    /** Next on the last trial opens the results dialog; after Continue, home leads back to it. */
    protected static void endsInResults(PlayActivity activity, String score) {
        press(activity, R.id.next_trial_button);
        chooseResult(activity, 0);
        // Choosing row 0 closes the results dialog, so goHome's later check shows that home opens
        // it again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RESULTS));
        assertFalse(goHome(activity, score).isEmpty());
    }
}
