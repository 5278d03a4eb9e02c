/*
 * Generates years of the 1900s as plain four-digit numerals.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class YearsGenerator extends BaseTargetGenerator{

    public YearsGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    public NumberTarget getTarget() {
        // All 100 years from 1900 to 1999 pass the filter, so a single target is a uniform draw
        // and getTargets yields distinct years, e.g. "1987".
        return formTarget(getRandomNumber());
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        return true;
    }

    @Override
    protected int getMinNumber() {
        return 1900;
    }

    @Override
    protected int getMaxNumber() {
        return 1999;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
