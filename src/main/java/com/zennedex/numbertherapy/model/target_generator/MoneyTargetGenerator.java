/*
 * Base for the price generators: a single target is one random number from the subclass range
 * formed into a price, with getCurrency choosing the symbol by locale.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

abstract class MoneyTargetGenerator extends BaseTargetGenerator {
    protected final static String DOLLAR_SYMBOL = "$";
    protected final static String POUNDS_SYMBOL = "£";
    private final static String TAG = "MoneyTargetGenerator";

    public MoneyTargetGenerator(Context context, SecondaryCategory category){
        super(context, category);
    }

    @Override
    public NumberTarget getTarget() {
        return formTarget(getRandomNumber());
    }

    protected String getCurrency(){
        // Pounds only when the locale country is GB; dollars for any other country.
        return isUK() ? POUNDS_SYMBOL : DOLLAR_SYMBOL;
    }
}
