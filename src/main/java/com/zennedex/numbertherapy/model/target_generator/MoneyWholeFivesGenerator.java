/*
 * Generates whole amounts in multiples of five, 5.00 to 100.00, with the currency symbol.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class MoneyWholeFivesGenerator extends MoneyTargetGenerator {
    public MoneyWholeFivesGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // The range starts at 0 on the step, so number > 0 is what drops 0, leaving 20 values from
        // 5 to 100.
        return number > 0 && number % 5 == 0;
    }

    @Override
    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // e.g. 45 becomes "$45.00".
        target.setNumeral(getCurrency() + String.valueOf(number) + ".00");
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }

    @Override
    protected int getMinNumber() {
        return 0;
    }

    @Override
    protected int getMaxNumber() {
        return 100;
    }

    @Override
    protected int getStep() {
        return 5;
    }
}
