/*
 * Builds random phone-number targets from three- and four-digit random parts instead of a number
 * range. getTargets and getTarget both go straight to the subclass's formTarget(), so the range
 * hooks below only satisfy the abstract base. Duplicate numbers are not filtered out.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Random;

abstract class PhonesGenerator extends BaseTargetGenerator{
    public PhonesGenerator(Context context, SecondaryCategory category){
        super(context, category);
    }

    @Override
    public ArrayList<NumberTarget> getTargets() {
        ArrayList<NumberTarget> targets = new ArrayList<>();

        // Fills exactly the trial count from PrefUtils, re-read on each pass; a count of zero or
        // less yields an empty list.
        while (targets.size() < PrefUtils.getNumberOfTrials(mContext)){
            targets.add(formTarget());
        }

        return targets;
    }

    @Override
    public NumberTarget getTarget() {
        return formTarget();
    }

    protected abstract NumberTarget formTarget();

    protected String getNPA(){
        Random random = new Random();

        // Gives 200 to 999, so the first digit is never 0 or 1.
        int number = random.nextInt(800) + 200;

        return String.format("%03d", number);
    }

    protected String getNXX(){
        Random random = new Random();
        int number = random.nextInt(800);

        // Redraws when 200 + number would be 211, 311 and so on up to 911; draws below 11 give a
        // negative remainder and pass. The result ranges from 200 to 999.
        while (((number - 11) % 100) == 0)
        {
            number = random.nextInt(800);
        }

        return String.format("%03d", 200 + number);
    }

    protected String getXXXX(){
        Random random = new Random();
        int number = random.nextInt(10000);

        // Zero-padded to four digits, e.g. 37 becomes "0037".
        return String.format("%04d", number);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        return false;
    }

    @Override
    protected int getMinNumber() {
        return 0;
    }

    @Override
    protected int getMaxNumber() {
        return 0;
    }

    @Override
    protected int getStep() {
        return 0;
    }
}
