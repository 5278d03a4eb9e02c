/*
 * Generates prices whose cents are .25, .50 or .75, from 1.25 to 20.75, prefixed by the currency
 * symbol.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

import java.util.Locale;

class MoneyQuartersGenerator extends MoneyTargetGenerator {
    public MoneyQuartersGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // Rejects whole amounts; of the 80 stepped slots from 100 to 2075, the 20 multiples of 100
        // are dropped, leaving 60.
        return number % 25 == 0 && number % 100 != 0;
    }

    @Override
    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // e.g. 1275 cents becomes "$12.75"; Locale.ENGLISH keeps the separator a dot.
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
        return 2075;
    }

    @Override
    protected int getStep() {
        return 25;
    }

}
