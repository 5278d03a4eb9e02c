/*
 * Splits a phone number numeral into one hint per character, in order, so "5551234" gives seven
 * single-character entries; any non-digit character in the string becomes an entry of its own too.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class PhonesVisuaCueFormer extends BaseVisualCuesFormer {
    public PhonesVisuaCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        for (int i = 0; i < mTarget.getNumeral().length(); i++) {
            hintList.add(String.valueOf(mTarget.getNumeral().charAt(i)));
        }
        return hintList;
    }
}
