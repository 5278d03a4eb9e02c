/*
 * Supplies four-digit numbers that are multiples of 100 but not of 1000.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class NumbersFourHundreds extends NumbersTargetGenerator {
    public NumbersFourHundreds(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Stepping by 100 from 1000 stops at 9900, giving 90 slots; dropping the nine thousands
        // leaves 81, e.g. 4300.
        return number != 0 && number % 1000 != 0;
    }

    @Override
    protected int getMinNumber() {
        return 1000;
    }

    @Override
    protected int getMaxNumber() {
        return 9999;
    }

    @Override
    protected int getStep() {
        return 100;
    }
}
