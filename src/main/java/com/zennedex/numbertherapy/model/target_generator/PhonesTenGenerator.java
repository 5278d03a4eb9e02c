/*
 * Generates ten-digit phone targets shaped "NPA-NXX-XXXX", e.g. "415-472-0385", with each part
 * drawn independently.
 */
package com.zennedex.numbertherapy.model.target_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

class PhonesTenGenerator extends PhonesGenerator {

    public PhonesTenGenerator(Context context, SecondaryCategory category) {
        super(context, category);
    }

    @Override
    protected NumberTarget formTarget(){
        NumberTarget target = new NumberTarget();
        target.setCategoryId(mCategory.getId());
        target.setGenerated(true);
        // Area code from 200 to 999, exchange from 200 to 999 without the values ending in 11, and
        // line from 0000 to 9999.
        target.setNumeral(getNPA() + "-" + getNXX() + "-" + getXXXX());
        target.setWord(getWrittenNumber(target.getNumeral()));
        return target;
    }
}
