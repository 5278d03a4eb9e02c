/*
 * Supplies four-digit multiples of ten that are not multiples of 100.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class NumbersFourTens extends NumbersTargetGenerator {
    public NumbersFourTens(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Steps from 1000 to 9990 in tens, 900 slots; dropping the 90 hundreds leaves 810, e.g.
        // 5730.
        return number != 0 && number % 100 != 0;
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
        return 10;
    }
}
