/*
 * Generates seven-digit phone targets shaped "NXX-XXXX", e.g. "472-0385", from the exchange and
 * line parts of PhonesGenerator.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class PhonesSevenGenerator extends PhonesGenerator {
    public PhonesSevenGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected NumberTarget formTarget(){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // The hyphenated string is what WrittenGenerationFactory receives to build the word.
        target.setNumeral(getNXX() + "-" + getXXXX());
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }
}
