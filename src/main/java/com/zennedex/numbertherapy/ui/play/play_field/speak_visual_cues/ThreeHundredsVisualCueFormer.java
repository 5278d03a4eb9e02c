/*
 * Gives a three-digit target its hundreds hint: integer division keeps only the leading digit, so
 * 300 or 342 yields "3", "hundred". The tens and other three-digit formers extend this class and
 * append their remaining words after these two entries.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class ThreeHundredsVisualCueFormer extends BaseVisualCuesFormer {
    public ThreeHundredsVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        int number = getTargetInt();
        hintList.add(String.valueOf(number / 100));
        hintList.add("hundred");
        return hintList;
    }
}
