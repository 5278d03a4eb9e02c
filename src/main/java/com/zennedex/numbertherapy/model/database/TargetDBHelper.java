/*
 * Reads number targets for a secondary category and finds alternative target lists from a sibling
 * secondary category or from a different primary category. When the source category is flagged as
 * generated, the methods throw GeneratedCategoryException instead of returning rows. Custom phone
 * numbers are the secondary category named exactly "Custom Phone Numbers", and saveCustomNumbers
 * replaces them as a set. An unknown category id makes load return null, and the next call on it
 * throws.
 */
package com.zennedex.numbertherapy.model.database;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.NumberTargetDao;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategoryDao;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

public class TargetDBHelper {
    private static final String TAG = "TargetDBHelper";

    /**
     * Joins targets to their secondary category and keeps those whose category name equals "Custom
     * Phone Numbers" exactly.
     */
    public static ArrayList<NumberTarget> getCustomPhonesTargets() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        QueryBuilder<NumberTarget> qb = daoSession.getNumberTargetDao().queryBuilder();
        qb.join(NumberTargetDao.Properties.CategoryId, SecondaryCategory.class)
                        .where(SecondaryCategoryDao.Properties.Name.eq("Custom Phone Numbers"));
        return (ArrayList<NumberTarget>) qb.list();
    }

    public static String getCustomPhoneExample(){
        ArrayList<NumberTarget> customPhonesTargets = getCustomPhonesTargets();
        // Returns an empty string when no custom number is stored; otherwise it returns the
        // numeral of the first row in query order.
        if (customPhonesTargets.isEmpty()) return "";
        else return customPhonesTargets.get(0).getNumeral();
    }

    /**
     * Deletes the previous custom rows and then inserts or replaces the new ones; each step is
     * skipped for an empty list. Passing an empty customTargets therefore just removes the current
     * rows. The two steps run as separate transactions.
     */
    public static void saveCustomNumbers(ArrayList<NumberTarget> customTargets,
                                         ArrayList<NumberTarget> currentCustomTargets) {
        Log.d(TAG, "saveCustomNumbers: customNumbers count = " + customTargets.size());
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        if (!currentCustomTargets.isEmpty())
            daoSession.getNumberTargetDao().deleteInTx(currentCustomTargets);

        if (!customTargets.isEmpty())
            daoSession.getNumberTargetDao().insertOrReplaceInTx(customTargets);
    }


    /**
     * A generated category throws without an id, so getCategoryId returns 0. The custom phone
     * category ignores the US preference. Every other category is filtered to targets whose IsUS
     * flag matches PrefUtils.isUS().
     */
    public static ArrayList<NumberTarget> getTargetsForCategory(long categoryId) throws GeneratedCategoryException {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SecondaryCategory secondaryCategory = daoSession.getSecondaryCategoryDao().load(categoryId);
        if (secondaryCategory.getGenerated()) {
            throw new GeneratedCategoryException();
        }
        if (secondaryCategory.getName().equals("Custom Phone Numbers")) {
            return (ArrayList<NumberTarget>) daoSession.getNumberTargetDao()
                    .queryBuilder()
                    .where(NumberTargetDao.Properties.CategoryId.eq(secondaryCategory.getId()))
                    .list();
        }
        return (ArrayList<NumberTarget>) daoSession.getNumberTargetDao()
                .queryBuilder()
                .where(NumberTargetDao.Properties.CategoryId.eq(secondaryCategory.getId()))
                .where(NumberTargetDao.Properties.IsUS.eq(PrefUtils.isUS()))
                .list();
    }

    public static NumberTarget getNumberTarget(long targetId) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return daoSession.getNumberTargetDao().load(targetId);
    }

    /**
     * The targetId argument is loaded as a secondary category id. That category's targets are
     * returned in random order, with no US filter.
     */
    public static ArrayList<NumberTarget> getTargetFromSameSecondaryCategory(long targetId)
            throws GeneratedCategoryException {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SecondaryCategory secondaryCategory = daoSession.getSecondaryCategoryDao().load(targetId);
        if (secondaryCategory.getGenerated()) {
            throw new GeneratedCategoryException(targetId);
        }
        return (ArrayList<NumberTarget>) daoSession.getNumberTargetDao().queryBuilder()
                .where(NumberTargetDao.Properties.CategoryId.eq(secondaryCategory.getId()))
                .orderRaw("RANDOM()")
                .list();
    }

    /**
     * Picks a random sibling secondary category under the same primary category, excluding the
     * given one, and returns that sibling's targets shuffled. If the picked sibling is generated,
     * GeneratedCategoryException carries the sibling's id. No US filter is applied.
     */
    public static ArrayList<NumberTarget> getTargetFromDifferentSecondaryCategory(long targetId)
            throws GeneratedCategoryException, SecondaryCategoryAbsentException {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SecondaryCategory secondaryCategory = daoSession.getSecondaryCategoryDao().load(targetId);
        PrimaryCategory primaryCategory = daoSession.getPrimaryCategoryDao()
                .load(secondaryCategory.getPrimaryCategoryId());
        // Consider a primary category holding secondaries 4 and 5, asked about 4: the check passes
        // and the query returns [5]. If it holds only 4, this throws before the query, which would
        // otherwise come back empty.
        if (primaryCategory.getSecondaryCategoryList().size() == 1) {
            throw new SecondaryCategoryAbsentException();
        }
        ArrayList<SecondaryCategory> categories = (ArrayList<SecondaryCategory>)
                daoSession.getSecondaryCategoryDao().queryBuilder()
                .where(SecondaryCategoryDao.Properties.PrimaryCategoryId.eq(secondaryCategory.getPrimaryCategoryId()))
                .where(SecondaryCategoryDao.Properties.Id.notEq(secondaryCategory.getId()))
                .orderRaw("RANDOM()")
                .list();
        if (categories.get(0).getGenerated()) {
            throw new GeneratedCategoryException(categories.get(0).getId());
        }
        return (ArrayList<NumberTarget>) daoSession.getNumberTargetDao().queryBuilder()
                .where(NumberTargetDao.Properties.CategoryId.eq(categories.get(0).getId()))
                .orderRaw("RANDOM()")
                .list();
    }

    /**
     * Picks one random secondary category from any other primary category; the generated check and
     * the shuffled target list work as in the sibling case. With no other primary category the
     * list is empty and get(0) throws.
     */
    public static ArrayList<NumberTarget> getTargetFromDifferentPrimaryCategory(long targetId)
            throws GeneratedCategoryException {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SecondaryCategory secondaryCategory = daoSession.getSecondaryCategoryDao().load(targetId);
        ArrayList<SecondaryCategory> categories = (ArrayList<SecondaryCategory>)
                daoSession.getSecondaryCategoryDao().queryBuilder()
                .where(SecondaryCategoryDao.Properties.PrimaryCategoryId.notEq(secondaryCategory.getPrimaryCategoryId()))
                .orderRaw("RANDOM()")
                .list();
        if (categories.get(0).getGenerated()) {
            throw new GeneratedCategoryException(categories.get(0).getId());
        }
        return (ArrayList<NumberTarget>) daoSession.getNumberTargetDao().queryBuilder()
                .where(NumberTargetDao.Properties.CategoryId.eq(categories.get(0).getId()))
                .orderRaw("RANDOM()")
                .list();
    }
}
