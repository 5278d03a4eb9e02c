/*
 * Builds the word hints for an ordinal target such as "21st" and returns them from formHintList
 * for the base former to use. Targets 1st to 3rd get a fixed run of the first four ordinals, with
 * a "___" blank in the target's own slot. Every other target gets the three ordinals before it,
 * or, above 31, three ordinals stepping back by tens, followed by a trailing blank. The number
 * comes from getTargetInt, which drops the two-letter suffix.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class OrdinalsVisualCueFormer extends BaseVisualCuesFormer {
    public OrdinalsVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        if (mTarget.getNumeral().equals("1st")) {
            hintList.add("___,");
            hintList.add("2nd,");
            hintList.add("3rd,");
            hintList.add("4th");
        } else if (mTarget.getNumeral().equals("2nd")) {
            hintList.add("1st,");
            hintList.add("___,");
            hintList.add("3rd,");
            hintList.add("4th");
        } else if (mTarget.getNumeral().equals("3rd")) {
            hintList.add("1st,");
            hintList.add("2nd,");
            hintList.add("___,");
            hintList.add("4th");
        } else {
            // Any numeral other than the three spelled out above lands here, including "4th",
            // which yields "1st,", "2nd,", "3rd,", "___".
            hintList = formOrdinalsList();
        }
        return hintList;
    }

    private ArrayList<String> formOrdinalsList() {
        ArrayList<String> hintList = new ArrayList<>();
        // Up to 31 the hints count up by one, so "25th" gives 22nd, 23rd, 24th; above that they
        // step by ten, so "50th" gives 20th, 30th, 40th.
        if (getTargetInt() <= 31) {
            for (int i = getTargetInt() - 3; i < getTargetInt(); i++) {
                hintList.add(String.valueOf(i) + getOrdinalEnding(i) + ",");
            }
        } else {
            for (int i = getTargetInt() - 30; i < getTargetInt(); i += 10) {
                hintList.add(String.valueOf(i) + getOrdinalEnding(i) + ",");
            }
        }
        // The blank always comes last here, so it stands for the target itself after its
        // predecessors.
        hintList.add("___");
        return hintList;
    }

    private String getOrdinalEnding(int value) {
        // 11, 12 and 13 take "th" even though their last digit would otherwise choose "st", "nd"
        // or "rd".
        if (value > 10 && value < 14) {
            return "th";
        }

        int div = value % 10;
        if (div == 1) {
            return "st";
        }
        if (div == 2) {
            return "nd";
        }
        if (div == 3) {
            return "rd";
        }

        return "th";
    }

    // The numeral ends with a two-letter suffix ("st", "nd", "rd", "th")
    @Override
    protected int getTargetInt() {
        return Integer.parseInt(mTarget.getNumeral().substring(0, mTarget.getNumeral().length() - 2));
    }
}
