/*
 * Plays a seven-trial session for each activity type by writing answers straight through
 * SessionDBHelper. It then checks the results builder from ResultBuilderFactory: the 71 percent
 * total, the "good" explanation, the total line and lines that are specific to the type. The
 * default locale is set to US for the text checks and restored after each test.
 */
package com.zennedex.numbertherapy.model.results_builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.model.database.import_db.DatabaseImporter;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.ui.play.session_generator.SessionGeneratorFactory;
import com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator.TrialGeneratorFactory;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ResultBuilderFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is created and put back in restoreLocale, so
     * Locale.setDefault does not carry over to other tests.
     */
    private final Locale mLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    /**
     * Trials 1-5 right, 6 wrong; trial 7 wrong too, or in Speak said after a visual cue.
     */
    private void playSession(String activityType) {
        // Stored first, since the session generator and the results builder below receive only the
        // context.
        PrefUtils.setActivityType(context, activityType);
        CategoryDBHelper.saveSelection(new ArrayList<Long>(), 1L, false);
        SessionGeneratorFactory.getSessionGenerator(context).generateSessionTrials();
        // Started after the trials are generated; the trials are then answered in this session.
        long sessionId = SessionDBHelper.startNewSession();
        // Trial ids here start at 1, while the lookups of trial info use id - 1.
        for (int id = 1; id <= 7; id++) {
            boolean right = id <= 5;
            if (activityType.equals(ActivityType.UNDERSTAND)) {
                // id % 4 walks the FIELD_SIZES indices 1, 2, 3, 0, 1, 2, 3 for ids 1 to 7, so each
                // field size is used.
                int fieldSize = UnderstandResultsBuilder.FIELD_SIZES[id % 4];
                UnderstandTrial trial = new UnderstandTrial(SessionDBHelper.getUnderstandTrialInfo(id - 1));
                SessionDBHelper.initialiseUnderstandTrial(id, TrialGeneratorFactory.getUnderstandTrial(context, trial, fieldSize), fieldSize);
                SessionDBHelper.setUnderstandTrialAnswered(id, right, 0, false);
            } else if (activityType.equals(ActivityType.TYPE)) {
                // The last argument is 0 for right trials and 1 for the two wrong ones.
                SessionDBHelper.saveTypeTrialAnswer(id, true, false, false, right ? 0 : 1);
            } else {
                SpeakTrialInfo info = SessionDBHelper.getSpeakTrialInfo(id - 1);
                info.setAnswered(true);
                info.setCompleted(true);
                // Only trial 6 has an error, and only trial 7 used a cue (a visual one), so 5 of 7
                // are said correctly.
                info.setHasError(id == 6);
                info.setCueUsed(id == 7);
                info.setLastCueUsed(id == 7 ? SpeakTrialInfo.CUE_VISUAL : null);
                SessionDBHelper.updateSpeakTrialInfo(info);
            }
        }
        SessionDBHelper.saveSessionAnswer(sessionId, 5, 2, 1);
    }

    @Test
    public void playedSessionIsScoredIntoPercentBandAndText() {
        Locale.setDefault(Locale.US);
        // All three sessions are played on this one imported database, one after another.
        new DatabaseImporter(context).start();
        // Each row holds an activity type, followed by lines that must appear in that type's
        // results text.
        String[][] expectedLines = {
                {ActivityType.UNDERSTAND, "Total: 5 of 7 correct (71%)", "2 of 2 correct (100%) with 3 choices", "Correct after a hint: 1"},
                {ActivityType.SPEAK, "Said correctly: 5 of 7 (71%)", "Visual: 1", "Trace: 0"},
                {ActivityType.TYPE, "5 of 7 correct (71%)", "Correct after a hint: 1"},
        };
        for (String[] expected : expectedLines) {
            playSession(expected[0]);
            BaseResultsBuilder builder = ResultBuilderFactory.getResultBuilder(context);

            // 5 right of 7 gives 500 / 7 = 71 in integer percent, for every activity type.
            assertEquals(expected[0], 71, builder.getTotalPercent());
            assertEquals(context.getString(R.string.explanation_good), builder.getExplanation());
            assertEquals("5 of 7 correct (71%)", builder.getTotalResults());
            for (int i = 1; i < expected.length; i++) {
                // The message is the full results text, so a failure shows what was produced.
                assertTrue(builder.getResults(), builder.getResults().contains(expected[i]));
            }
        }
    }
}
