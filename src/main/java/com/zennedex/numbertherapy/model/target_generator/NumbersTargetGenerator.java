/*
 * Base for the plain number generators: a single target is one random number from the subclass
 * range, written as plain digits by the inherited formTarget.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

abstract class NumbersTargetGenerator extends BaseTargetGenerator {
    private final static String TAG = "NumbersTargetGenerator";

    public NumbersTargetGenerator(Context context, SecondaryCategory category){
        super(context, category);
    }

    @Override
    public NumberTarget getTarget() {
        return formTarget(getRandomNumber());
    }
}
