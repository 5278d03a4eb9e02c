/*
 * Generates whole amounts from 1.00 to 100.00 that are not multiples of five, with the currency
 * symbol.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class MoneyWholeOthersGenerator extends MoneyTargetGenerator {
    public MoneyWholeOthersGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Keeps 80 of the 100 values, e.g. 37 but not 35 or 100.
        return number % 5 != 0;
    }

    @Override
    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // e.g. 37 becomes "£37.00" when the locale country is GB.
        target.setNumeral(getCurrency() + String.valueOf(number) + ".00");
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }

    @Override
    protected int getMinNumber() {
        return 1;
    }

    @Override
    protected int getMaxNumber() {
        return 100;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
