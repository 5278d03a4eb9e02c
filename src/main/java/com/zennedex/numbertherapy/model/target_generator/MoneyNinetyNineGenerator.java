/*
 * Generates prices of whole units plus .99, from 1.99 to 20.99, prefixed by the locale's currency
 * symbol.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class MoneyNinetyNineGenerator extends MoneyTargetGenerator {
    public MoneyNinetyNineGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // All integers 1 to 20 pass the filter, giving 20 possible targets; e.g. 7 becomes
        // "$7.99", or "£7.99" when the locale country is GB.
        target.setNumeral(getCurrency() + String.valueOf(number) + ".99");
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        return true;
    }

    @Override
    protected int getMinNumber() {
        return 1;
    }

    @Override
    protected int getMaxNumber() {
        return 20;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
