/*
 * Supplies zip-code targets to the shared number generator: every whole number from getMinNumber
 * to getMaxNumber in steps of 1 is accepted and becomes a generated target of the given category.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

import java.util.Locale;

/**
 * Five-digit US zip codes 00501..99950. The numeral keeps leading zeros, e.g. 2138 gives "02138".
 */
class ZipCodesGenerator extends NumbersTargetGenerator {
    public ZipCodesGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected NumberTarget formTarget(int number){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // %05d pads to five digits, so 501 becomes "00501", and the words are then built from that
        // padded numeral.
        target.setNumeral(String.format(Locale.ENGLISH, "%05d", number));
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }

    @Override
    protected boolean isNumberCorrect(int number) {
        // No number in the range is skipped.
        return true;
    }

    @Override
    protected int getMinNumber() {
        return 501;
    }

    @Override
    protected int getMaxNumber() {
        return 99950;
    }

    @Override
    protected int getStep() {
        return 1;
    }
}
