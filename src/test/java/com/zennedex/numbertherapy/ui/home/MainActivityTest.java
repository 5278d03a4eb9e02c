/*
 * Drives MainActivity under Robolectric. Play Core's review manager is replaced by its fake, and
 * the review config fetch is kept from running. The tests cover mode switcher choices across a
 * restart, the activity buttons, the store link, the connect popup and the review prompt. Every
 * controller that start() creates is recorded, so closeScreens can tear down any screen a test
 * left alive.
 */
package com.zennedex.numbertherapy.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.ui.select_categories.SelectCategoryActivity;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * instrumentedPackages lets Robolectric apply the shadow to Play Core classes, which lie outside
 * the Android SDK, together with isInAndroidSdk = false.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.OfflineReviewManagerFactory.class,
        instrumentedPackages = "com.google.android.play.core.review")
public class MainActivityTest {

    /** The Play review flow without the Play Store: Play Core's own fake. */
    @Implements(value = ReviewManagerFactory.class, isInAndroidSdk = false)
    public static class OfflineReviewManagerFactory {
        /**
         * Every ReviewManagerFactory.create call made during the test returns Play Core's
         * FakeReviewManager.
         */
        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }

    @Before
    public void noReviewConfigFetch() {
        // Tasks submitted to AsyncTask are dropped, so NetTask never fetches anything; the review
        // test calls onPostExecute itself.
        ShadowPausedAsyncTask.overrideExecutor(command -> { });
    }

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private ActivityController<MainActivity> start() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        // Returns the controller just added, the last one in the list.
        return started.get(started.size() - 1);
    }

    /** The home screen keeps the app-wide TextToSpeech until it is destroyed. */
    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> controller : started) {
            // Screens that a test already destroyed itself are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    @Test
    public void modeSwitcherChoicesSurviveARestart() {
        ActivityController<MainActivity> first = start();
        // Both switchers use the same option ids, so each option is looked up inside its own
        // switcher.
        first.get().findViewById(R.id.understand_mode_switcher).findViewById(R.id.mode_both).performClick();
        first.get().findViewById(R.id.type_mode_switcher).findViewById(R.id.mode_read).performClick();
        // Fully destroyed before the second start, so the checked state below has to come from
        // stored choices rather than live views.
        first.pause().stop().destroy();

        MainActivity again = start().get();
        assertTrue(((RadioButton) again.findViewById(R.id.understand_mode_switcher).findViewById(R.id.mode_both)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.type_mode_switcher).findViewById(R.id.mode_read)).isChecked());
    }

    @Test
    public void eachActivityButtonSetsTheActivityTypeAndOpensCategorySelection() {
        MainActivity home = start().get();
        int[] buttons = {R.id.button_understand, R.id.button_speak, R.id.button_type};
        String[] types = {ActivityType.UNDERSTAND, ActivityType.SPEAK, ActivityType.TYPE};
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started by its own click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(types[i], PrefUtils.getActivityType(home));
            assertEquals(SelectCategoryActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void buyNowOpensTheFullVersionStorePage() {
        MainActivity home = start().get();
        home.findViewById(R.id.buy_now).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + home.getPackageName() + ".full"));
    }

    @Test
    public void connectDialogRowOpensItsLink() {
        MainActivity home = start().get();
        home.findViewById(R.id.connect_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup height minus its padding is split into five equal rows. For example, 500 px
        // minus 50 px gives 90 px rows, and the fifth row's middle is at 4 * 90 + 45 = 405.
        int row = (home.getResources().getDimensionPixelOffset(R.dimen.popup_height)
                - home.getResources().getDimensionPixelOffset(R.dimen.popup_padding)) / 5;
        long now = SystemClock.uptimeMillis();
        // The fifth row: contact.
        popup.getContentView().findViewById(R.id.root).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, row * 4 + row / 2f, 0));

        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.vendor.example/contact", link.getDataString());
        // No component is set, so the link is an implicit view intent left to whatever app handles
        // it.
        assertNull(link.getComponent());
        // Choosing a row also closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void reviewIsAskedForWhenTheLiteThresholdsHoldAndTrialTablesAreCleared() throws Exception {
        DaoSession session = NumberApplication.getInstance().getDaoSession();
        // The three trials inserted below are answered and completed with no wrong answers, so 3
        // of 3 are right. That is 100 percent, which meets the 90 percent and three-trial
        // thresholds in the config.
        session.getSessionInfoDao().insert(new SessionInfo(null, 0L, 0L, 0L, 9, 1, 0, 0,
                ActivityType.UNDERSTAND, "Listen", 0, 0));
        for (int i = 0; i < 3; i++) {
            UnderstandTrialInfo trial = new UnderstandTrialInfo();
            trial.setAnswered(true);
            trial.setCompleted(true);
            trial.setWrongAnswers(0);
            session.getUnderstandTrialInfoDao().insert(trial);
        }
        // Two calls match NUM_COMPLETED_SESSIONS_REQUIRED of 2.
        PrefUtils.increaseSessions();
        PrefUtils.increaseSessions();
        // Only the Lite entry asks for a review on Android, so the prompt shows that the Lite
        // entry's thresholds were used.
        JSONObject config = new JSONObject("{"
                + "\"NumberTherapyLite\": {\"NUM_COMPLETED_SESSIONS_REQUIRED\": 2, \"NUMT_NUM_TRIALS_REQUIRED\": 3,"
                + " \"NUMT_CORRECT_PERCENTAGE_REQUIRED\": 90, \"SHOULD_ASK_FOR_REVIEW_ANDROID\": true,"
                + " \"SHOULD_ASK_FOR_REVIEW_IOS\": false},"
                + "\"NumberTherapy\": {\"NUM_COMPLETED_SESSIONS_REQUIRED\": 2, \"NUMT_NUM_TRIALS_REQUIRED\": 3,"
                + " \"NUMT_CORRECT_PERCENTAGE_REQUIRED\": 90, \"SHOULD_ASK_FOR_REVIEW_ANDROID\": false,"
                + " \"SHOULD_ASK_FOR_REVIEW_IOS\": false}}");

        MainActivity home = start().get();
        // An inner-class instance is built on this screen, and the config is delivered through
        // onPostExecute on the main thread in place of a fetch.
        home.new NetTask().onPostExecute(config);
        // Idling runs the callbacks queued by the fake review flow before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefUtils.getReviewShowed());
        // The understand trial table is emptied once the review has been asked for.
        assertEquals(0, session.getUnderstandTrialInfoDao().count());
    }
}
