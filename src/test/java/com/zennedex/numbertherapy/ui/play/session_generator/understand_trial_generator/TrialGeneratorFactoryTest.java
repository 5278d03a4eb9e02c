/*
 * Builds Understand trials from a generated session and checks what the trial generator fills in:
 * field size, distinct numerals, the target among the items, and foils chosen by the difficulty
 * setting. A second test stores trials back and checks that exactly their items survive, down to a
 * field of one.
 */
package com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.model.database.import_db.DatabaseImporter;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.ui.play.session_generator.SessionGeneratorFactory;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TrialGeneratorFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is made and restored after each test, since generateSession
     * switches the default locale to US.
     */
    private final Locale mLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    /**
     * Every test calls this first, so Understand trial infos exist in the database before any
     * trial is built from them.
     */
    private void generateSession() {
        Locale.setDefault(Locale.US);
        new DatabaseImporter(context).start();
        PrefUtils.setActivityType(context, ActivityType.UNDERSTAND);
        // "All Trial Numbers", the first category of the data.
        CategoryDBHelper.saveSelection(new ArrayList<Long>(), 1L, false);
        SessionGeneratorFactory.getSessionGenerator(context).generateSessionTrials();
    }

    @Test
    public void eachDifficultyFillsTheFieldWithDistinctItemsAndTheTarget() {
        generateSession();

        for (int difficulty = 0; difficulty <= 2; difficulty++) {
            PrefUtils.setPreferenceValue(context, "understand_difficulty", difficulty);
            // Sizes 2, 3, 4 and 6, the field sizes the auto mode moves between in PlayRulesTest.
            for (int fieldSize : new int[]{2, 3, 4, 6}) {
                // The field size is also the argument to getUnderstandTrialInfo, so each size
                // reads a different stored trial.
                UnderstandTrialInfo info = SessionDBHelper.getUnderstandTrialInfo(fieldSize);
                UnderstandTrial trial = TrialGeneratorFactory.getUnderstandTrial(context, new UnderstandTrial(info), fieldSize);

                HashSet<String> numerals = new HashSet<>();
                for (NumberTarget item : trial.getItems()) {
                    numerals.add(item.getNumeral());
                    // The target itself is skipped; only the foils are checked against the
                    // difficulty.
                    if (item.equals(trial.getTarget())) continue;
                    // Easy takes foils from other primary categories, Hard from the target's own.
                    long primaryId = CategoryDBHelper.getSecondaryCategoryById(item.getCategoryId()).getPrimaryCategoryId();
                    // Easy foils must not come from the numbers primary category; the test expects
                    // that category for the target of category 1.
                    if (difficulty == 0) assertNotEquals(CategoryDBHelper.getNumbersPrimaryCategoryId(), primaryId);
                    // Hard foils must share the target's secondary category; difficulty 1 is
                    // checked only for size, distinct numerals and the target.
                    if (difficulty == 2) assertEquals(trial.getTarget().getCategoryId(), item.getCategoryId());
                }
                String field = "difficulty " + difficulty + ": " + numerals;
                assertEquals(field, fieldSize, trial.getItems().size());
                // A set as large as the item list means that no numeral repeats.
                assertEquals(field, fieldSize, numerals.size());
                assertTrue(field, numerals.contains(trial.getTarget().getNumeral()));
            }
        }
    }

    @Test
    public void storedTrialKeepsEveryItemOfASmallField() {
        generateSession();
        UnderstandTrialInfo info = SessionDBHelper.getUnderstandTrialInfo(0);
        UnderstandTrial trial = TrialGeneratorFactory.getUnderstandTrial(context, new UnderstandTrial(info), 3);
        // Copying a three-item trial into a trial info puts its third item in foil3 and leaves
        // foil4 null.
        UnderstandTrialInfo copy = new UnderstandTrialInfo(trial);
        assertEquals(trial.getItems().get(2).getNumeral(), copy.getFoil3());
        assertNull(copy.getFoil4());

        // A one-item field is stored with initialiseUnderstandTrial and read back; the rebuilt
        // trial must hold only the target.
        trial = TrialGeneratorFactory.getUnderstandTrial(context, new UnderstandTrial(info), 1);
        SessionDBHelper.initialiseUnderstandTrial(info.getId(), trial, 1);
        ArrayList<NumberTarget> items = new UnderstandTrial(SessionDBHelper.getUnderstandTrialInfo(0)).getItems();
        assertEquals(1, items.size());
        assertEquals(trial.getTarget().getNumeral(), items.get(0).getNumeral());
    }
}
