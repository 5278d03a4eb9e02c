/*
 * Turns a category's number range into practice targets. A subclass supplies the range through
 * getMinNumber, getMaxNumber and getStep, and a filter through isNumberCorrect. getNumbersList
 * walks that range, and getTargets shuffles it and keeps up to the trial count from PrefUtils.
 * getRandomNumber samples the same stepped range for single targets. formTarget stamps the
 * category id and the numeral, then asks WrittenGenerationFactory for the written form, keyed by
 * the category name.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.target_generator.written_generator.WrittenGenerationFactory;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public abstract class BaseTargetGenerator {
    private final static String TAG = "BaseTargetGenerator";

    protected Context mContext;
    /**
     * Category whose id is stamped on every target and whose name selects the written
     * presentation.
     */
    protected SecondaryCategory mCategory;

    public BaseTargetGenerator(Context context, SecondaryCategory category){
        mContext = context;
        mCategory = category;
    }

    public ArrayList<NumberTarget> getTargets() {
        ArrayList<NumberTarget> targets = new ArrayList<>();

        ArrayList<Integer> numbersList = getNumbersList();

        // Shuffling before the cut makes the kept prefix a random subset without repeats; without
        // it the lowest numbers of the range would always be chosen.
        Collections.shuffle(numbersList);

        int numberOfTrials;

        // Keeps min(list size, trial count) so subList stays in bounds; e.g. 72 candidates with 10
        // trials keeps 10, and 5 candidates keep all 5.
        if(numbersList.size() > PrefUtils.getNumberOfTrials(mContext))
            numberOfTrials = PrefUtils.getNumberOfTrials(mContext);
        else
            numberOfTrials = numbersList.size();

        for(Integer i : new ArrayList<>(numbersList.subList(0, numberOfTrials))){
            targets.add(formTarget(i));
        }

        Log.d(TAG, "getTargets: generated targets: " + targets.size());

        return targets;
    }

    public abstract NumberTarget getTarget();

    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        target.setNumeral(String.valueOf(number));
        // The word comes from the finished numeral string, so any symbol or decimals a subclass
        // adds are part of what WrittenGenerationFactory receives.
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }

    protected String getWrittenNumber(String numeral) {
        return WrittenGenerationFactory.getWrittenPresentation(numeral, mCategory.getName());
    }


    protected ArrayList<Integer> getNumbersList(){
        ArrayList<Integer> numbersList = new ArrayList<>();

        // Visits min, min+step and so on while not past max, so max is included only when it lies
        // on the step; e.g. 1000 to 9999 by 100 stops at 9900.
        for(int i = getMinNumber(); i <= getMaxNumber(); i+=getStep()){
            if(isNumberCorrect(i))
                numbersList.add(i);
        }

        return numbersList;
    }

    protected abstract boolean isNumberCorrect(int number);

    protected abstract int getMinNumber();

    protected abstract int getMaxNumber();

    protected abstract int getStep();

    protected boolean isUK(){
        return PrefUtils.getLocaleCountry().equals("GB");
    }


    // Picks a random number from the same set that getNumbersList() produces
    protected int getRandomNumber(){
        Random random = new Random();
        // Count of stepped slots, the same positions getNumbersList visits; e.g. (2075 - 100) / 25
        // + 1 = 80.
        int count = (getMaxNumber() - getMinNumber()) / getStep() + 1;

        int i = getMinNumber() + random.nextInt(count) * getStep();
        // Redraws until the filter accepts, so at least one slot must pass isNumberCorrect for the
        // loop to end; separate calls can return the same number.
        while (!isNumberCorrect(i)){
            i = getMinNumber() + random.nextInt(count) * getStep();
        }

        return i;
    }
}
