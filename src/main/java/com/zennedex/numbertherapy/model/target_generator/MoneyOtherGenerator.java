/*
 * Generates prices with cents from 1.00 to 20.98, leaving out quarter multiples and amounts ending
 * in .99.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

import java.util.Locale;

class MoneyOtherGenerator extends MoneyTargetGenerator {
    public MoneyOtherGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Works in cents: rejects multiples of 25 (e.g. 1250) and values ending in 99 (e.g. 1999);
        // of the 1999 values in range, 80 and 19 are dropped, leaving 1900.
        return !(number % 25 == 0 || (number + 1) % 100 == 0);
    }

    @Override
    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // Converts cents to units with two decimals; Locale.ENGLISH keeps the separator a dot,
        // e.g. 1234 becomes "$12.34".
        target.setNumeral(getCurrency() + String.format(Locale.ENGLISH, "%.2f", (float)number / 100));
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }

    @Override
    protected int getMinNumber() {
        return 100;
    }

    @Override
    protected int getMaxNumber() {
        return 2098;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
