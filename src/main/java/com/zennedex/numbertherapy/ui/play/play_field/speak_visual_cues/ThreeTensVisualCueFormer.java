/*
 * Extends the hundreds hint with the remaining two digits as one entry, so 340 gives "3",
 * "hundred", "40". "and" is inserted before that last entry when PrefUtils.isUS() is false, and
 * the last value is number % 100 as it stands.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class ThreeTensVisualCueFormer extends ThreeHundredsVisualCueFormer {
    public ThreeTensVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = super.formHintList();
        int number = getTargetInt();
        if(!PrefUtils.isUS()){
            hintList.add("and");
        }
        hintList.add(String.valueOf(number%100));
        return hintList;
    }
}
