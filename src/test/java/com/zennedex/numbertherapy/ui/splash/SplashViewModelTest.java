/*
 * Robolectric test that runs SplashViewModel's import into a fresh database and checks the
 * imported categories, the trial numerals and their words per locale, and the motivation phrases.
 * It then imports a second time and checks that the target, category and phrase row counts have
 * not changed. importDatabase polls the view model's completion LiveData while idling the main
 * looper so that posted updates are delivered. numeralsAndWord renders the numerals of category 1
 * in sorted order, followed by the word stored for one of them.
 */
package com.zennedex.numbertherapy.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.MotivationPhrasesDBHelper;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {
    private final Locale mLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    private static void importDatabase() throws InterruptedException {
        SplashViewModel viewModel = new SplashViewModel();
        viewModel.importDatabase(NumberApplication.getInstance());
        // Stops as soon as the flag is TRUE, or after 500 rounds of 20 ms, about 10 seconds; the
        // assertion below then fails if the import never finished.
        for (int i = 0; i < 500 && !Boolean.TRUE.equals(viewModel.getImportCompleted().getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(viewModel.getImportCompleted().getValue());
    }

    private static String numeralsAndWord(String numeral) throws Exception {
        // A TreeSet sorts the strings lexically, so "16" comes before "340" and "9" comes last,
        // giving text that does not depend on database order.
        TreeSet<String> numerals = new TreeSet<>();
        String word = null;
        for (NumberTarget target : TargetDBHelper.getTargetsForCategory(1)) {
            numerals.add(target.getNumeral());
            if (target.getNumeral().equals(numeral)) word = target.getWord();
        }
        // If the numeral is not among the targets, word stays null and the text ends in "null".
        return numerals + " " + word;
    }

    @Test
    public void freshInstallImportsOnceAndReopeningImportsNothing() throws Exception {
        importDatabase();
        DaoSession session = NumberApplication.getInstance().getDaoSession();

        // The non-US default selection, secondary id 1, is the lite numbers category.
        SecondaryCategory first = CategoryDBHelper.getSecondaryCategoryById(1);
        assertEquals(CategoryDBHelper.TRIAL_NUMBERS_CAT_NAME, first.getName());
        assertTrue(first.getTrial());
        assertFalse(first.getGenerated());
        // The Zip Codes secondary category is also a trial category.
        assertTrue(CategoryDBHelper.getSecondaryCategoryById(CategoryDBHelper.getZipCodesSecondaryCategoryId()).getTrial());
        assertFalse(CategoryDBHelper.getSecondaryCategoryById(CategoryDBHelper.getCustomPhonesCategoryId()).getGenerated());
        ArrayList<String> generated = new ArrayList<>();
        for (SecondaryCategory category : CategoryDBHelper.getPrimaryCategoryById(CategoryDBHelper.getMoneyPrimaryCategopryId()).getSecondaryCategoryList()) {
            if (category.getGenerated()) generated.add(category.getName());
        }
        // Only generated categories under the money primary category are collected, in list order.
        assertEquals("[Whole Dollars: Fives, Whole Dollars: Other, Quarter & Half Dollars, Ninety-Nine Cents, Other Amounts]", generated.toString());

        String trialNumbers = "[142, 16, 340, 3410, 7195, 80, 9] ";
        Locale.setDefault(Locale.US);
        // The US locale gives the word without "and".
        assertEquals(trialNumbers + "one hundred forty-two", numeralsAndWord("142"));
        Locale.setDefault(Locale.UK);
        // The UK locale gives the same numerals but a word with "and".
        assertEquals(trialNumbers + "one hundred and forty-two", numeralsAndWord("142"));

        // Probes the score percentages 0, 60, 80 and 100; each must find a phrase.
        for (int percent : new int[]{0, 60, 80, 100}) {
            assertNotNull(MotivationPhrasesDBHelper.getMotivationPhraseForPercent(percent));
        }

        // The counts are taken before the second import so that it can be shown to add no rows.
        long targets = session.getNumberTargetDao().count();
        long categories = session.getSecondaryCategoryDao().count();
        long phrases = session.getMotivationPhraseDao().count();
        importDatabase();
        assertEquals(targets, session.getNumberTargetDao().count());
        assertEquals(categories, session.getSecondaryCategoryDao().count());
        assertEquals(phrases, session.getMotivationPhraseDao().count());
    }
}
