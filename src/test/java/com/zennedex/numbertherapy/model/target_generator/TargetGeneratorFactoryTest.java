/*
 * Builds a category for each of several family names and checks the targets its generator
 * produces. There must be one target per configured trial. Each numeral and each word form must
 * match the family's pattern. The category id must be carried over and each target marked as
 * generated. The test then checks getWrittenPresentation on single inputs, with US wording first
 * and then UK wording. The locale is set to US before each test and restored after it.
 */
package com.zennedex.numbertherapy.model.target_generator;

import static com.zennedex.numbertherapy.model.target_generator.written_generator.WrittenGenerationFactory.getWrittenPresentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TargetGeneratorFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale mLocale = Locale.getDefault();

    @Before
    public void setLocale() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    @Test
    public void eachFamilyGivesTargetsInItsFormatWithTheirWords() {
        // Each row holds a category name, a numeral regex and a word regex. "\\|" matches the
        // literal pipe that separates spoken groups, as in "seven thousand| one hundred
        // ninety-five".
        String[][] families = {
                // category, numeral, word
                {"Four Digits: Other", "[1-9]\\d\\d[1-9]", "[a-z]+ thousand(\\|? [a-z -]+)?"},
                {"Ninety-Nine Cents", "\\$\\d+\\.99", "[a-z-]+ dollars?\\| and ninety-nine cents"},
                {"Ten-Digit Phone Numbers", "[2-9]\\d\\d-[2-9]\\d\\d-\\d{4}", "([a-z]+ [a-z]+ [a-z]+\\| ){2}[a-z]+( [a-z]+){3}"},
                {"20th Century", "19\\d\\d", "nineteen [a-z -]+"},
                {"Zip Codes", "\\d{5}", "[a-z]+( [a-z]+){4}"},
        };
        for (String[] family : families) {
            // Only the id and name are set, so the generator has nothing else of the category to
            // work from.
            SecondaryCategory category = new SecondaryCategory(4L);
            category.setName(family[0]);
            ArrayList<NumberTarget> targets = TargetGeneratorFactory.getTargetGenerator(context, category).getTargets();
            // The number of targets must equal the trial count stored in preferences.
            assertEquals(family[0], PrefUtils.getNumberOfTrials(context), targets.size());
            for (NumberTarget target : targets) {
                assertTrue(target.getNumeral(), target.getNumeral().matches(family[1]));
                assertTrue(target.getWord(), target.getWord().matches(family[2]));
                assertEquals(Long.valueOf(4), target.getCategoryId());
                assertTrue(target.getGenerated());
            }
        }

        assertEquals("seven thousand| one hundred ninety-five", getWrittenPresentation("7195", "All Trial Numbers"));
        assertEquals("thirty-five dollars", getWrittenPresentation("$35.00", "Whole Dollars: Fives"));
        assertEquals("seven pounds| and fifty pence", getWrittenPresentation("£7.50", "All Trial Money"));
        // Phone numbers are read digit by digit in groups of 3, 3 and 4, with zero read as "oh".
        assertEquals("two one two| five five five| oh one two three", getWrittenPresentation("212-555-0123", "Ten-Digit Phone Numbers"));
        assertEquals("nineteen oh five", getWrittenPresentation("1905", "20th Century"));
        // A year ending in 00 reads "nineteen hundred"; 1905 reads "nineteen oh five".
        assertEquals("nineteen hundred", getWrittenPresentation("1900", "20th Century"));
        assertEquals("oh two one three eight", getWrittenPresentation("02138", "Zip Codes"));
        assertEquals("twenty-second", getWrittenPresentation("22nd", "All Trial Ordinals"));
        assertEquals("ten oh five", getWrittenPresentation("10:05", "All Trial Time"));
        assertEquals("five eighths", getWrittenPresentation("5/8", "Fractions"));
        // Switched for the last two checks only and restored by restoreLocale. UK wording puts
        // "and" before the last part, as in "one hundred and forty-two".
        Locale.setDefault(Locale.UK);
        assertEquals("one hundred and forty-two", getWrittenPresentation("142", "All Trial Numbers"));
        assertEquals("two thousand and eight", getWrittenPresentation("2008", "21st Century"));
    }
}
