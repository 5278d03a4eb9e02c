/*
 * Builds hints for a year in the 1900s, starting with "9", "teen" for the century and then the
 * last two digits. A zero remainder reads as "hundred", and 1 to 9 read as "oh" plus the digit.
 * The remaining cases split into tens and units or stay whole, as in the other year and time
 * formers.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class YearsTwentythVisualCueFormer extends BaseVisualCuesFormer {
    public YearsTwentythVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        hintList.add("9");
        hintList.add("teen");

        int year = getTargetInt()%100;
        // For example, 1987 gives "9", "teen", "80", "7".
        if(year >= 20){
            int div = year%10;
            hintList.add(String.valueOf(year-div));
            if(div !=0 ){
                hintList.add(String.valueOf(div));
            }
        } else if( year == 0 ) {
            hintList.add("hundred");
        } else if(year<10){
            hintList.add("oh");
            hintList.add(String.valueOf(year));
        } else if(year<16 && year!=14){
            hintList.add(String.valueOf(year));
        } else {
            hintList.add(String.valueOf(year%10));
            hintList.add("teen");
        }

        return hintList;
    }
}
