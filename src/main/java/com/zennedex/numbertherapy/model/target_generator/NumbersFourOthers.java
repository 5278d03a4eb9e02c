/*
 * Supplies four-digit numbers from 1001 to 9999 that do not end in zero.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class NumbersFourOthers extends NumbersTargetGenerator {
    public NumbersFourOthers(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Drops the 899 multiples of ten in range, leaving 8100 of 8999 values, e.g. 4371.
        return !(number % 10 == 0);
    }

    @Override
    protected int getMinNumber() {
        return 1001;
    }

    @Override
    protected int getMaxNumber() {
        return 9999;
    }

    @Override
    protected int getStep() {
        return 1;
    }

}
