/*
 * Supplies two-digit numbers from 21 to 99 that are not multiples of ten, written as plain digits.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class NumbersDoubleOthersGenerator extends NumbersTargetGenerator {
    public NumbersDoubleOthersGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Drops 30, 40 through 90, leaving 72 of the 79 values in range.
        return !(number % 10 == 0);
    }

    @Override
    protected int getMinNumber() {
        return 21;
    }

    @Override
    protected int getMaxNumber() {
        return 99;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
