/*
 * Supplies three-digit numbers from 101 to 999 that do not end in zero.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class NumbersThreeOthers extends NumbersTargetGenerator {
    public NumbersThreeOthers(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Drops the 89 multiples of ten from 110 to 990, leaving 810 of 899 values.
        return !(number % 10 == 0);
    }

    @Override
    protected int getMinNumber() {
        return 101;
    }

    @Override
    protected int getMaxNumber() {
        return 999;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
