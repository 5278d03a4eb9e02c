/*
 * Supplies three-digit multiples of ten that are not multiples of 100.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class NumbersThreeTens extends NumbersTargetGenerator {
    public NumbersThreeTens(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Steps from 100 to 990 in tens, 90 slots; dropping 100 through 900 leaves 81, e.g. 470.
        return !(number % 100 == 0) && number != 0;
    }

    @Override
    protected int getMinNumber() {
        return 100;
    }

    @Override
    protected int getMaxNumber() {
        return 999;
    }

    @Override
    protected int getStep() {
        return 10;
    }
}
