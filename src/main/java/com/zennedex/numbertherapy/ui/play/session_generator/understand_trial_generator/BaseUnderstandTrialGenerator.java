/*
 * Builds the answer choices for an understand trial: the trial's target plus foils picked by a
 * subclass, shuffled into the trial's item list. getTrial must run first, because it creates
 * mFoils and seeds it with the target; the add*Foil helpers that subclasses call from
 * generateFoils read and append to that list. Each helper first takes the first database candidate
 * that has a numeral and is not already in the list. When the candidates run out, or a
 * GeneratedCategoryException is raised, it instead generates random targets for a category until
 * one is new. Money numerals are reformatted by initLiteTarget before any duplicate check.
 */
package com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.GeneratedCategoryException;
import com.zennedex.numbertherapy.model.database.SecondaryCategoryAbsentException;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.target_generator.SingleTargetGeneratorFactory;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;

abstract class BaseUnderstandTrialGenerator {
    private static final String TAG = "BaseUnderstandTrialGenerator";
    protected static final String DOLLAR_SYMBOL = "$";
    protected static final String POUNDS_SYMBOL = "£";

    protected UnderstandTrial mTrial;
    protected ArrayList<NumberTarget> mFoils;

    /**
     * Evaluated once at class load; with this literal the result is true, so initLiteTarget always
     * goes on to its formatting checks.
     */
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");

    public BaseUnderstandTrialGenerator(UnderstandTrial trial) {
        this.mTrial = trial;
    }

    public UnderstandTrial getTrial(int foilsCount) {
        // A fresh list on every call, with the target added first so that none of the foils can
        // equal it; shuffling afterwards gives the target a random position among the items.
        mFoils = new ArrayList<>();
        mFoils.add(mTrial.getTarget());
        generateFoils(foilsCount);
        mTrial.setAnswered(false);
        Collections.shuffle(mFoils);
        mTrial.setItems(mFoils);
        return mTrial;
    }

    abstract protected void generateFoils(int foilsCount);

    protected void addDifferentPrimaryFoil() {
        try {
            // An empty or exhausted candidate list is turned into a GeneratedCategoryException for
            // the custom-phones category, so the catch below builds a generated foil instead.
            if (!addTargetFromList(TargetDBHelper.getTargetFromDifferentPrimaryCategory(mTrial.getTarget().getCategoryId()))) {
                throw new GeneratedCategoryException(CategoryDBHelper.getCustomPhonesCategoryId());
            }
        } catch (GeneratedCategoryException e) {
            Log.d(TAG, "addDifferentPrimaryFoil: " +
                    "generating foil for category id = " + e.getCategoryId());
            NumberTarget foil = generateRandomFoil(e.getCategoryId());
            initLiteTarget(foil);
            // Retries until the generated foil is not already among the choices; contains relies
            // on NumberTarget equality, and each retry is formatted first so it is compared in its
            // displayed form.
            while (mFoils.contains(foil)) {
                foil = generateRandomFoil(e.getCategoryId());
                initLiteTarget(foil);
            }

            mFoils.add(foil);
        }
    }

    protected void addSamePrimaryFoil() {
        try {
            if (!addTargetFromList(TargetDBHelper.getTargetFromDifferentSecondaryCategory(mTrial.getTarget().getCategoryId()))) {
                throw new GeneratedCategoryException(CategoryDBHelper.getCustomPhonesCategoryId());
            }
        } catch (GeneratedCategoryException e) {
            Log.d(TAG, "addSamePrimaryFoil: " +
                    "generating foil for category id = " + e.getCategoryId());
            NumberTarget foil = generateRandomFoil(e.getCategoryId());
            initLiteTarget(foil);
            while (mFoils.contains(foil)) {
                foil = generateRandomFoil(e.getCategoryId());
                initLiteTarget(foil);
            }
            mFoils.add(foil);
        } catch (SecondaryCategoryAbsentException e) {
            Log.d(TAG, "addSamePrimaryFoil: not found another secondary category!");
            // When the target has no other secondary category to draw from, a foil from a
            // different primary category is used instead.
            addDifferentPrimaryFoil();
        }
    }


    protected void addSameSecondaryFoil() {
        try {
            if (!addTargetFromList(TargetDBHelper.getTargetFromSameSecondaryCategory(mTrial.getTarget().getCategoryId()))) {
                throw new GeneratedCategoryException(CategoryDBHelper.getCustomPhonesCategoryId());
            }
        } catch (GeneratedCategoryException e) {
            Log.d(TAG, "addSameSecondaryFoil: " +
                    "generating foil for category id = " + e.getCategoryId());
            NumberTarget foil = generateRandomFoil(e.getCategoryId());
            initLiteTarget(foil);
            while (mFoils.contains(foil)) {
                foil = generateRandomFoil(e.getCategoryId());
                initLiteTarget(foil);
            }

            mFoils.add(foil);
        }
    }

    /**
     * Returns true after adding the first candidate that has a non-empty numeral and is not
     * already present; an empty list, or a list whose candidates are all blank or duplicates,
     * returns false.
     */
    private boolean addTargetFromList(ArrayList<NumberTarget> list) {
        NumberTarget numberTarget;
        for (NumberTarget target : list) {
            if (target.getNumeral().isEmpty()) {
                continue;
            }
            numberTarget = target;
            // Formatting happens before the contains check, because mFoils holds targets that have
            // already been formatted.
            initLiteTarget(numberTarget);
            if (!mFoils.contains(numberTarget)) {
                mFoils.add(numberTarget);
                return true;
            }
        }
        Log.d(TAG, "addTargetFromList: " +
                "no more targets!!!");
        return false;
    }

    protected void initLiteTarget(NumberTarget numberTarget) {
        if (!isLite) {
            return;
        }

        // Only targets in the "All Trial Money" secondary category are changed; for example, "25"
        // becomes "25.00" and then "$25.00" ("£25.00" for UK). The checks on "." and on the symbol
        // make repeated calls leave the value unchanged.
        if (CategoryDBHelper.getSecondaryCategoryById(numberTarget.getCategoryId()).getName().equals("All Trial Money")) {
            if (!numberTarget.getNumeral().contains(".")) {
                numberTarget.setNumeral(numberTarget.getNumeral() + ".00");
            }
            if (!numberTarget.getNumeral().contains(getCurrency())) {
                numberTarget.setNumeral(getCurrency() + numberTarget.getNumeral());
            }
        }
    }

    protected String getCurrency() {
        // The UK preference selects pounds; every other setting falls back to dollars.
        if (PrefUtils.isUK()) {
            return POUNDS_SYMBOL;
        }
        return DOLLAR_SYMBOL;
    }

    /**
     * The secondary category for the id is looked up and passed, with the application context, to
     * the single-target generator.
     */
    private NumberTarget generateRandomFoil(long categoryId) {
        return SingleTargetGeneratorFactory.getTarget(
                NumberApplication.getInstance().getApplicationContext(),
                CategoryDBHelper.getSecondaryCategoryById(categoryId));
    }
}
