/*
 * Builds hints for a year in the 2000s: "2", "thousand", then "and" when PrefUtils.isUS() is
 * false, then the last two digits. From 20 up those digits split into tens and units. They stay
 * whole below 10, for 10 to 13 and for 15. For 14 and 16 to 19 they become a digit plus "teen".
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class YearsTwentyFirstVisualCueFormer extends BaseVisualCuesFormer {
    public YearsTwentyFirstVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        hintList.add("2");
        hintList.add("thousand");
        if(!PrefUtils.isUS()){
            hintList.add("and");
        }
        int year = getTargetInt()%100;

        // For example, 2024 gives "20", "4", while 2030 gives only "30", since a zero unit digit
        // adds nothing.
        if(year >= 20){
            int div = year%10;
            hintList.add(String.valueOf(year-div));
            if(div !=0 ){
                hintList.add(String.valueOf(div));
            }
        } else if(year<10){
            hintList.add(String.valueOf(year));
        } else if( year == 0 ) {
            hintList.add("hundred");
        } else if(year<16 && year!=14){
            hintList.add(String.valueOf(year));
        } else {
            hintList.add(String.valueOf(year%10));
            hintList.add("teen");
        }

        return hintList;
    }
}
