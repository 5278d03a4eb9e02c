/*
 * Splits a zip code numeral into one hint per character, in order, so "12345" gives five
 * single-digit entries; any non-digit character in the numeral also becomes an entry of its own.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class ZipCodesVisualCueFormer extends BaseVisualCuesFormer {
    public ZipCodesVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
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
