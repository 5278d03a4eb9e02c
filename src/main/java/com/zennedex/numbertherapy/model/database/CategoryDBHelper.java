/*
 * Static helpers over the application's greenDAO session that read the category tables and keep
 * each activity's category choices as CategorySelection rows. Rows are keyed by the activity type
 * from PrefUtils and by a mode of "single" or "multiple". Reads for the current activity fall back
 * to the first other activity that has a usable row. The locale country changes the results:
 * outside the US the zip-code categories are filtered out, and for GB money names and examples are
 * rewritten to pounds and pence. saveSelection replaces the multiple rows and then the single row,
 * relying on deselectSingleCategory running before selectSingleCategory.
 */
package com.zennedex.numbertherapy.model.database;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.database.dao.CategorySelection;
import com.zennedex.numbertherapy.model.database.dao.CategorySelectionDao;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategoryDao;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategoryDao;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class CategoryDBHelper {
    public static final String NUMBERS_CATEGORY_NAME = "Numbers";
    public static final String TIME_CATEGORY_NAME = "Time";
    public static final String MONEY_CATEGORY_NAME = "Money";
    public static final String ORDINARS_CATEGORY_NAME = "Ordinals";
    public static final String PHONES_CATEGORY_NAME = "Phone Numbers";
    public static final String ZIPCODES_CATEGORY_NAME = "Zip Codes";
    public static final String YEARS_CATEGORY_NAME = "Years";

    /**
     * The expression evaluates to true, so getZipCodesSecondaryCategoryId looks up the "All Zip
     * Codes" name.
     */
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");
    private static final String TAG = "CategoryDBHelper";
    public static final String ALL_ZIPCODES_CATEGORY_NAME = "All Zip Codes";
    public static final String FRACTIONS_CATEGORY_NAME = "Fractions";

    /**
     * US gets every primary category ordered by its Order column; any other country gets the same
     * list without the row named "Zip Codes".
     */
    public static ArrayList<PrimaryCategory> getPrimaryCategories() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        if(PrefUtils.getLocaleCountry().equals("US")) {
            return (ArrayList<PrimaryCategory>) daoSession.getPrimaryCategoryDao().queryBuilder().orderAsc(PrimaryCategoryDao.Properties.Order).list();
        } else {
            return (ArrayList<PrimaryCategory>) daoSession.getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.notEq(ZIPCODES_CATEGORY_NAME)).orderAsc(PrimaryCategoryDao.Properties.Order).list();
        }
    }

    /**
     * GB and other non-US countries both drop the "Zip Codes" secondary row, but only GB is passed
     * through getUKSecondaryCategories for currency renaming; the US gets the unfiltered list, all
     * ordered by Order.
     */
    public static ArrayList<SecondaryCategory> getSecondaryCategoriesForPrimary(long primaryCategoryId) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        if(PrefUtils.getLocaleCountry().equals("GB")) {
            return getUKSecondaryCategories((ArrayList<SecondaryCategory>) daoSession.getSecondaryCategoryDao().queryBuilder().where(SecondaryCategoryDao.Properties.PrimaryCategoryId.eq(primaryCategoryId)).where(SecondaryCategoryDao.Properties.Name.notEq(ZIPCODES_CATEGORY_NAME)).orderAsc(SecondaryCategoryDao.Properties.Order).list());
        } else if(PrefUtils.getLocaleCountry().equals("US")) {
            return (ArrayList<SecondaryCategory>) daoSession.getSecondaryCategoryDao().queryBuilder().where(SecondaryCategoryDao.Properties.PrimaryCategoryId.eq(primaryCategoryId)).orderAsc(SecondaryCategoryDao.Properties.Order).list();
        }
        else {
            return (ArrayList<SecondaryCategory>) daoSession.getSecondaryCategoryDao().queryBuilder().where(SecondaryCategoryDao.Properties.PrimaryCategoryId.eq(primaryCategoryId)).where(SecondaryCategoryDao.Properties.Name.notEq(ZIPCODES_CATEGORY_NAME)).orderAsc(SecondaryCategoryDao.Properties.Order).list();
        }
    }

    public static PrimaryCategory getPrimaryCategoryById(long id) {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().load(id);
    }

    /**
     * Joins secondary rows on their PrimaryCategoryId and keeps the one whose id matches, so the
     * primary row that owns that secondary category is returned; when uniqueOrThrow throws, the
     * trace is printed and null is returned.
     */
    public static PrimaryCategory getPrimaryCategoryBySecondaryId(long id) {
        QueryBuilder<PrimaryCategory> queryBuilder = NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder();
        queryBuilder.join(SecondaryCategory.class, SecondaryCategoryDao.Properties.PrimaryCategoryId)
                .where(SecondaryCategoryDao.Properties.Id.eq(id));
        try {
            return queryBuilder.uniqueOrThrow();
        } catch (DaoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When the current activity has no multiple rows, the first other activity's multiple rows are
     * used; the result can still be empty.
     */
    public static ArrayList<CategorySelection> getMultipleSelectedCategories() {
        String activityType = PrefUtils.getActivityType(NumberApplication.getInstance());
        ArrayList<CategorySelection> selections = getMultipleSelectedCategoriesForActivity(activityType);
        if(selections.size() == 0) {
            selections = getFirstTimeMultipleSelection();
        }
        return selections;
    }

    /**
     * Joins secondary categories to the current activity's "multiple" rows whose CategoryId equals
     * the secondary id; unlike getMultipleSelectedCategories there is no fallback to other
     * activities.
     */
    public static ArrayList<SecondaryCategory> getMultipleSelectedSecondaryCategories() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        NumberApplication context = NumberApplication.getInstance();
        QueryBuilder<SecondaryCategory> queryBuilder = daoSession.getSecondaryCategoryDao().queryBuilder();
        queryBuilder.join(CategorySelection.class, CategorySelectionDao.Properties.CategoryId)
                .where(CategorySelectionDao.Properties.ActivityType.eq(PrefUtils.getActivityType(context)))
                .where(CategorySelectionDao.Properties.SelectionMode.eq("multiple"));
        // Outside the US the zip-code secondary category is excluded by its id.
        if (!PrefUtils.isUS()) {
            queryBuilder.where(SecondaryCategoryDao.Properties.Id.notEq(getZipCodesSecondaryCategoryId()));
        }
        return (ArrayList<SecondaryCategory>) queryBuilder.list();
    }

    /**
     * Ids come out in ascending CategoryId order and may belong to another activity's selection
     * when the fallback applied.
     */
    public static ArrayList<Long> getMultipleSelectedCategoriesIds() {
        ArrayList<CategorySelection> categorySelections = getMultipleSelectedCategories();
        ArrayList<Long> ids = new ArrayList<>();
        for(CategorySelection categorySelection : categorySelections) {
            ids.add(categorySelection.getCategoryId());
        }
        return ids;
    }

    /**
     * Activities are tried in the order ActivityType.getAllActivityTypes returns them, skipping
     * the current one, so the first non-empty list wins.
     */
    private static ArrayList<CategorySelection> getFirstTimeMultipleSelection() {
        NumberApplication context = NumberApplication.getInstance();

        String[] activityTypes = ActivityType.getAllActivityTypes();
        // Fall back to the first other activity that has a multiple selection
        for(String otherActivityType : activityTypes) {
            if (otherActivityType.equals(PrefUtils.getActivityType(context))) continue;
            ArrayList<CategorySelection> selections = getMultipleSelectedCategoriesForActivity(otherActivityType);
            if (selections.size() > 0) return selections;
        }
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<CategorySelection> getMultipleSelectedCategoriesForActivity(String activityType) {
        QueryBuilder<CategorySelection> cb = NumberApplication.getInstance().getDaoSession().getCategorySelectionDao().queryBuilder()
                .where(CategorySelectionDao.Properties.ActivityType.eq(activityType))
                .where(CategorySelectionDao.Properties.SelectionMode.eq("multiple"))
                .orderAsc(CategorySelectionDao.Properties.CategoryId);
        if (!PrefUtils.isUS()) {
            cb.where(CategorySelectionDao.Properties.CategoryId.notEq(getZipCodesSecondaryCategoryId()));
        }
        return (ArrayList<CategorySelection>) cb.list();
    }

    /**
     * The DaoException from getFirstTimeSingleSelection reaches the caller when neither the
     * current activity nor any other one has a usable single row.
     */
    public static CategorySelection getSingleSelectedCategory() throws DaoException {
        NumberApplication context = NumberApplication.getInstance();
        CategorySelection selectedCategory;
        try {
            selectedCategory = getSingleSelectionForActivity(PrefUtils.getActivityType(context));
            // A category id of -1 marks a stored selection that is not usable; it falls back like
            // a missing one.
            if (selectedCategory.getCategoryId() != -1) {
                return selectedCategory;
            }
        } catch (DaoException e) {
            // No selection for this activity.
        }
        // Look for a selection in a different activity.
        return getFirstTimeSingleSelection();
    }

    /**
     * Like getFirstTimeMultipleSelection, but rows with category id -1 and activities that throw
     * are skipped; when every activity fails, a DaoException is thrown.
     */
    private static CategorySelection getFirstTimeSingleSelection() throws DaoException {
        NumberApplication context = NumberApplication.getInstance();

        String[] activityTypes = ActivityType.getAllActivityTypes();
        // Fall back to the first other activity that has a valid single selection
        for(String otherActivityType : activityTypes) {
            if (otherActivityType.equals(PrefUtils.getActivityType(context))) continue;
            try {
                CategorySelection selectedCategory = getSingleSelectionForActivity(otherActivityType);
                if (selectedCategory.getCategoryId() == -1) continue;
                return selectedCategory;
            } catch (DaoException e) { }
        }
        throw new DaoException();
    }

    @SuppressWarnings("unchecked")
    private static CategorySelection getSingleSelectionForActivity(String activityType) throws DaoException {
        ArrayList<CategorySelection> selections = (ArrayList<CategorySelection>) NumberApplication.getInstance().getDaoSession().getCategorySelectionDao().queryBuilder()
                .where(CategorySelectionDao.Properties.ActivityType.eq(activityType))
                .where(CategorySelectionDao.Properties.SelectionMode.eq("single"))
                .list();

        if (selections.size() < 1) throw new DaoException();
        if (selections.size() == 1) {
            if (PrefUtils.isUS()) {
                return selections.get(0);
            } else {
                if (!selections.get(0).getIsPrimary())
                    return selections.get(0);
                else if (selections.get(0).getCategoryId() != getZipCodesPrimaryCategoryId())
                    return selections.get(0);
                else {
                    // The Zip Codes choice is swapped for a stored category the non-US lists still
                    // show.
                    return addSelectedCategoryForUK(activityType);
                }
            }
        }
        // More than one single row is handled only for the US; any other country falls through to
        // the throw below.
        if (selections.size() > 1) {
            if(PrefUtils.isUS()) {
                for (CategorySelection selection : selections) {
                    if(selection.getCategoryId() == getZipCodesPrimaryCategoryId()) {
                        if(PrefUtils.isUS()) {
                            // The other single rows are removed and the Zip Codes selection is
                            // returned.
                            deleteRedunantSelections(activityType);
                        } else {
                            continue;
                        }
                    }
                    // Only the first row is reached: it is returned in both cases, and the delete
                    // above runs only when that first row is the Zip Codes one.
                    return selection;
                }
            }
        }
        throw new DaoException();
    }

    /**
     * Removes the activity's single rows except those pointing at the Zip Codes primary id;
     * executeDeleteWithoutDetachingEntities leaves entity objects already loaded into the
     * session's identity scope in place.
     */
    private static void deleteRedunantSelections(String activityType) {
        NumberApplication.getInstance().getDaoSession().getCategorySelectionDao().queryBuilder()
                .where(CategorySelectionDao.Properties.ActivityType.eq(activityType))
                .where(CategorySelectionDao.Properties.SelectionMode.eq("single"))
                .where(CategorySelectionDao.Properties.CategoryId.notEq(getZipCodesPrimaryCategoryId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * All single rows for the activity are deleted before the insert, so exactly one single row,
     * the one returned, remains.
     */
    private static CategorySelection addSelectedCategoryForUK(String activityType) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        CategorySelection selectedCategory = new CategorySelection();
        selectedCategory.setActivityType(activityType);
        selectedCategory.setSelectionMode("single");
        selectedCategory.setIsPrimary(false);
        // Category id 1 is used as stored; it replaces the activity's Zip Codes selection.
        selectedCategory.setCategoryId(1l);
        daoSession.getCategorySelectionDao().queryBuilder()
                .where(CategorySelectionDao.Properties.ActivityType.eq(activityType))
                .where(CategorySelectionDao.Properties.SelectionMode.eq("single"))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getCategorySelectionDao().insert(selectedCategory);
        return selectedCategory;
    }

    /**
     * Only inserts; callers must clear the activity's existing single row first, as saveSelection
     * does through deselectSingleCategory, or the activity ends up with several single rows.
     */
    public static void selectSingleCategory(long id, boolean isPrimary) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        NumberApplication context = NumberApplication.getInstance();
        CategorySelection newSelection = new CategorySelection();
        newSelection.setCategoryId(id);
        newSelection.setActivityType(PrefUtils.getActivityType(context));
        newSelection.setSelectionMode("single");
        newSelection.setIsPrimary(isPrimary);
        daoSession.getCategorySelectionDao().insert(newSelection);
    }

    /**
     * uniqueOrThrow throws when there is no row, and greenDAO's unique queries also throw when
     * there is more than one; in both cases the catch deletes every single row of the current
     * activity, so no single row is left for it either way.
     */
    public static void deselectSingleCategory() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        NumberApplication context = NumberApplication.getInstance();
        try {
            CategorySelection existingSelection = daoSession.getCategorySelectionDao().queryBuilder()
                    .where(CategorySelectionDao.Properties.ActivityType.eq(PrefUtils.getActivityType(context)))
                    .where(CategorySelectionDao.Properties.SelectionMode.eq("single"))
                    .uniqueOrThrow();
            daoSession.getCategorySelectionDao().delete(existingSelection);
        } catch (DaoException e) {
            e.printStackTrace();
            QueryBuilder<CategorySelection> qb = null;
            if (!PrefUtils.isUS()) {
                qb = daoSession.getCategorySelectionDao().queryBuilder()
                        .where(CategorySelectionDao.Properties.ActivityType.eq(PrefUtils.getActivityType(context)))
                        .where(CategorySelectionDao.Properties.SelectionMode.eq("single"));
            } else {
                qb = daoSession.getCategorySelectionDao().queryBuilder()
                        .where(CategorySelectionDao.Properties.ActivityType.eq(PrefUtils.getActivityType(context)))
                        .where(CategorySelectionDao.Properties.SelectionMode.eq("single"));
            }

            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Deletes the activity's multiple rows in one transaction and inserts one row per id in
     * another, then replaces the single row. The log shows only the count of ids. A null
     * topLevelCategoryIdSelected fails when unboxed for selectSingleCategory, after the multiple
     * rows have already been replaced.
     */
    public static void saveSelection(ArrayList<Long> ids, Long topLevelCategoryIdSelected ,boolean isPrimary) {
        Log.d(TAG, "saveSelection() called with: " + "ids = [" + ids.size() + "], " + "id = [" + topLevelCategoryIdSelected + "], " + "isPrimary = [" + isPrimary + "]");
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        NumberApplication context = NumberApplication.getInstance();

        ArrayList<CategorySelection> existingSelections = (ArrayList<CategorySelection>) daoSession.getCategorySelectionDao().queryBuilder()
                .where(CategorySelectionDao.Properties.ActivityType.eq(PrefUtils.getActivityType(context)))
                .where(CategorySelectionDao.Properties.SelectionMode.eq("multiple"))
                .list();
        daoSession.getCategorySelectionDao().deleteInTx(existingSelections);
        // The list of deleted rows is emptied and reused to collect the new rows for insertInTx.
        existingSelections.clear();
        for (Long id : ids) {
            CategorySelection newSelection = new CategorySelection();
            newSelection.setCategoryId(id);
            newSelection.setActivityType(PrefUtils.getActivityType(context));
            newSelection.setSelectionMode("multiple");
            newSelection.setIsPrimary(false);
            existingSelections.add(newSelection);
        }
        daoSession.getCategorySelectionDao().insertInTx(existingSelections);
        deselectSingleCategory();
        selectSingleCategory(topLevelCategoryIdSelected, isPrimary);

    }

    public static final String MONEY_NINETY_NINE_NAME = "Ninety-Nine Cents";
    public static final String MONEY_WHOLE_FIVES_NAME = "Whole Dollars: Fives";
    public static final String MONEY_WHOLE_OTHERS_NAME = "Whole Dollars: Other";
    public static final String MONEY_QUARTERS_NAME = "Quarter & Half Dollars";
    public static final String MONEY_OTHERS_NAME = "Other Amounts";
    // === MONEY : uk ===
    public static final String MONEY_NINETY_NINE_NAME_UK = "Ninety-Nine Pence";
    public static final String MONEY_WHOLE_FIVES_NAME_UK = "Whole Pounds: Fives";
    public static final String MONEY_WHOLE_OTHERS_NAME_UK = "Whole Pounds: Other";
    public static final String MONEY_QUARTERS_NAME_UK = "Quarter & Half Pounds";

    public static final String YEARS_TWENTIETH_NAME = "20th Century";
    public static final String YEARS_TWENTYFIRST_NAME = "21st Century";
    public static final String NUMBERS_SINGLE_NAME = "Single Digits";
    public static final String NUMBERS_DOUBLE_TEENS_NAME = "Double Digits: Teens";
    public static final String NUMBERS_DOUBLE_TENS_NAME = "Double Digits: Tens";
    public static final String NUMBERS_DOUBLE_OTHERS_NAME = "Double Digits: Other";
    public static final String NUMBERS_THREE_TENS_NAME = "Three Digits: Tens";
    public static final String NUMBERS_THREE_HUNDREDS_NAME = "Three Digits: Hundreds";
    public static final String NUMBERS_THREE_OTHERS_NAME = "Three Digits: Other";
    public static final String NUMBERS_FOUR_TENS_NAME = "Four Digits: Tens";
    public static final String NUMBERS_FOUR_HUNDREDS_NAME = "Four Digits: Hundreds";
    public static final String NUMBERS_FOUR_THOUSANDS_NAME = "Four Digits: Thousands";
    public static final String NUMBERS_FOUR_OTHERS_NAME = "Four Digits: Other";
    public static final String NUMBERS_BIG_NUMBERS_NAME = "Big Numbers";
    public static final String TIME_TEN_MINUTES_NAME = "Ten Minutes";
    public static final String TIME_FIVE_MINUTES_NAME = "Five Minutes";
    public static final String TIME_QUARTER_HOURS_NAME = "Quarter Hours";
    public static final String TIME_HALF_HOURS_NAME = "Half Hours";
    public static final String TIME_HOURS_NAME = "Hours";
    public static final String PHONES_SEVEN_NAME = "Seven-Digit Phone Numbers";
    public static final String PHONES_TEN_NAME = "Ten-Digit Phone Numbers";
    public static final String CUSTOM_PHONES_CATEGORY_NAME = "Custom Phone Numbers";
    public static final String ORDINALS_NAME = "Ordinals";
    public static final String DOLLAR = "Dollars";
    public static final String CENT = "Cents";
    public static final String POUNDS = "Pounds";
    public static final String PENCE = "Pence";
    public static final String TRIAL_MONEY_CAT_NAME = "All Trial Money";
    public static final String TRIAL_TIME_CAT_NAME = "All Trial Time";
    public static final String TRIAL_ORDINALS_CAT_NAME = "All Trial Ordinals";
    public static final String TRIAL_NUMBERS_CAT_NAME = "All Trial Numbers";
    public static final String FRACTIONS_NAME = "Fractions";

    /**
     * Each id getter below finds one row by its exact name; unique() gives null when no row
     * matches, so a missing name ends in a NullPointerException at getId(), and duplicate names
     * raise a DaoException.
     */
    public static long getCustomPhonesCategoryId() {
        return NumberApplication.getInstance().getDaoSession().getSecondaryCategoryDao().queryBuilder().where(SecondaryCategoryDao.Properties.Name.eq(CategoryDBHelper.CUSTOM_PHONES_CATEGORY_NAME)).unique().getId();
    }

    public static long getPhonesPrimaryCategoryId() {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.eq(CategoryDBHelper.PHONES_CATEGORY_NAME)).unique().getId();
    }

    public static long getNumbersPrimaryCategoryId() {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.eq(CategoryDBHelper.NUMBERS_CATEGORY_NAME)).unique().getId();
    }

    public static long getTimePrimaryCategopryId() {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.eq(CategoryDBHelper.TIME_CATEGORY_NAME)).unique().getId();
    }

    public static long getMoneyPrimaryCategopryId() {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.eq(CategoryDBHelper.MONEY_CATEGORY_NAME)).unique().getId();
    }

    public static long getZipCodesPrimaryCategoryId() {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.eq(CategoryDBHelper.ZIPCODES_CATEGORY_NAME)).unique().getId();
    }

    public static long getOrdinalsCategoryId() {
        return NumberApplication.getInstance().getDaoSession().getPrimaryCategoryDao().queryBuilder().where(PrimaryCategoryDao.Properties.Name.eq(CategoryDBHelper.ORDINARS_CATEGORY_NAME)).unique().getId();
    }

    /**
     * Picks between the "All Zip Codes" and "Zip Codes" secondary names using isLite; the id found
     * here is used to filter zip codes out of non-US selections.
     */
    public static long getZipCodesSecondaryCategoryId(){
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
            if(isLite)
            return daoSession.getSecondaryCategoryDao().queryBuilder().where(SecondaryCategoryDao.Properties.Name.eq(CategoryDBHelper.ALL_ZIPCODES_CATEGORY_NAME)).unique().getId();
        else
            return daoSession.getSecondaryCategoryDao().queryBuilder().where(SecondaryCategoryDao.Properties.Name.eq(CategoryDBHelper.ZIPCODES_CATEGORY_NAME)).unique().getId();
    }

    /**
     * Any selection type other than "multiple" is treated as single and yields a one-element list;
     * a DaoException from getSingleSelectedCategory is not caught here.
     */
    public static ArrayList<CategorySelection> getSelectedCategories() {
        NumberApplication context = NumberApplication.getInstance();
        ArrayList<CategorySelection> selections = new ArrayList<>();
        if(PrefUtils.getSelectionType(context).equals("multiple"))
            selections = getMultipleSelectedCategories();
        else
            selections.add(getSingleSelectedCategory());

        return selections;
    }

    public static SecondaryCategory getSecondaryCategoryById(long id){
        return NumberApplication.getInstance().getDaoSession().getSecondaryCategoryDao().load(id);
    }

    /**
     * Renames the loaded objects in place and returns the same list; nothing is written back to
     * the database here. For example "Whole Dollars: Fives" becomes "Whole Pounds: Fives" and
     * "Ninety-Nine Cents" becomes "Ninety-Nine Pence".
     */
    private static ArrayList<SecondaryCategory> getUKSecondaryCategories(ArrayList<SecondaryCategory> rawSecondaryCategories){
        for(SecondaryCategory secondaryCategory: rawSecondaryCategories){
            // change the name of secondarycategory;
            // Dollars -> Pounds and Cents -> Pence
            if(secondaryCategory.getName().contains(DOLLAR))
                secondaryCategory.setName(secondaryCategory.getName().replace(DOLLAR, POUNDS));
            if(secondaryCategory.getName().contains(CENT))
                secondaryCategory.setName(secondaryCategory.getName().replace(CENT, PENCE));
            // Every "$" in the example text becomes a pound sign, so "$5" shows as "£5".
            if (secondaryCategory.getExample().contains("$"))
                secondaryCategory.setExample(secondaryCategory.getExample().replace("$", "\u00a3"));
        }
        return rawSecondaryCategories;
    }
}
