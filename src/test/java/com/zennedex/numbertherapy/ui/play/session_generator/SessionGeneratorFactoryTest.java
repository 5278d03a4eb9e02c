/*
 * Imports the database under a US locale, then for two categories and each activity type saves the
 * category as the selection and generates a session. It reads back the stored trials of that type
 * and checks that there are seven and that each target belongs to the category and has a non-empty
 * numeral and word.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategoryDao;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.model.database.import_db.DatabaseImporter;
import com.zennedex.numbertherapy.model.enums.ActivityType;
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
public class SessionGeneratorFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is made and restored after each test, because importDatabase
     * switches the default to US for the whole JVM.
     */
    private final Locale mLocale = Locale.getDefault();

    @Before
    public void importDatabase() {
        Locale.setDefault(Locale.US);
        new DatabaseImporter(context).start();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    /**
     * Looks up a secondary category's id by its exact name; when no category matches, unique()
     * gives null and getId() throws.
     */
    static long getCategoryId(String name) {
        return NumberApplication.getInstance().getDaoSession().getSecondaryCategoryDao().queryBuilder()
                .where(SecondaryCategoryDao.Properties.Name.eq(name)).unique().getId();
    }

    private static ArrayList<Long> getTrialTargetIds(String activityType) {
        ArrayList<Long> ids = new ArrayList<>();
        // Any type other than Understand or Speak is read as Type trials.
        if (activityType.equals(ActivityType.UNDERSTAND))
            for (UnderstandTrialInfo info : SessionDBHelper.getUnderstandTrialInfos()) ids.add(info.getTargetId());
        else if (activityType.equals(ActivityType.SPEAK))
            for (SpeakTrialInfo info : SessionDBHelper.getSpeakTrialInfos()) ids.add(info.getTargetId());
        else
            for (TypeTrialInfo info : SessionDBHelper.getTypeTrialInfos()) ids.add(info.getTargetId());
        return ids;
    }

    @Test
    public void sessionFromStoredOrGeneratedCategoryHasSevenTrialsWithWords() {
        for (String categoryName : new String[]{"All Trial Numbers", "Seven-Digit Phone Numbers"}) {
            long categoryId = getCategoryId(categoryName);
            for (String activityType : ActivityType.getAllActivityTypes()) {
                PrefUtils.setActivityType(context, activityType);
                CategoryDBHelper.saveSelection(new ArrayList<Long>(), categoryId, false);

                // generateSessionTrials returns how many trials it made, and the stored trials of
                // the chosen type must number the same seven.
                assertEquals(7, SessionGeneratorFactory.getSessionGenerator(context).generateSessionTrials());
                ArrayList<Long> targetIds = getTrialTargetIds(activityType);
                assertEquals(activityType, 7, targetIds.size());
                for (Long targetId : targetIds) {
                    NumberTarget target = TargetDBHelper.getNumberTarget(targetId);
                    // Every stored target must belong to the selected category, whichever way the
                    // session was built.
                    assertEquals(Long.valueOf(categoryId), target.getCategoryId());
                    assertFalse(target.getNumeral().isEmpty());
                    assertFalse(target.getWord().isEmpty());
                }
            }
        }
    }
}
