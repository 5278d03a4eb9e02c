/*
 * Extends the hundreds hint with the last two digits of a three-digit number, adding "and" first
 * when PrefUtils.isUS() is false. The remainder modulo 100 is split into tens and units above 20.
 * It stays whole below 10, for 10 to 13, for 15 and for 20. Otherwise it is shown as its last
 * digit plus "teen".
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class ThreeOthersVisualCueFormer extends ThreeHundredsVisualCueFormer {
    public ThreeOthersVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = super.formHintList();

        if(!PrefUtils.isUS()){
            hintList.add("and");
        }

        int number = getTargetInt()%100;

        // Above 20 splits into tens and units, e.g. 142 gives... 42 gives "40", "2". Exactly 20
        // stays whole.
        if (number > 20) {
            int div = number % 10;
            hintList.add(String.valueOf(number - div));
            hintList.add(String.valueOf(div));
        } else if(number<10){
            hintList.add(String.valueOf(number));
        } else if(number<16 && number !=14 || number == 20){
            hintList.add(String.valueOf(number));
        } else {
            hintList.add(String.valueOf(number%10));
            hintList.add("teen");
        }

        return hintList;
    }
}
