/*
 * Maps a single-digit numeral from "0" to "9" to a short counting sequence with a "___" blank for
 * the learner to fill. Every entry but the last carries a trailing comma, and a number that
 * follows the blank at the end gets a trailing space instead. The blank comes first for 0 and 1,
 * sits in the middle for 2, 3 and 7, and comes last for 4, 5, 6, 8 and 9. Any other numeral
 * matches no branch and gives an empty list.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class SingleDigitVisualCueFormer extends BaseVisualCuesFormer {
    public SingleDigitVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        // The list for "0" counts 1, 2, 3 after the blank, while the list for "1" counts 2, 3, 4,
        // so the blank takes the place the target would hold in the sequence.
        if (mTarget.getNumeral().equals("0")) {
            hintList.add("___,");
            hintList.add("1,");
            hintList.add("2,");
            hintList.add("3 ");
        } else if (mTarget.getNumeral().equals("1")) {
            hintList.add("___,");
            hintList.add("2,");
            hintList.add("3,");
            hintList.add("4 ");
        } else if (mTarget.getNumeral().equals("2")) {
            hintList.add("1,");
            hintList.add("___,");
            hintList.add("3,");
            hintList.add("4 ");
        } else if (mTarget.getNumeral().equals("3")) {
            hintList.add("1,");
            hintList.add("2,");
            hintList.add("___,");
            hintList.add("4 ");
        } else if (mTarget.getNumeral().equals("4")) {
            hintList.add("1,");
            hintList.add("2,");
            hintList.add("3,");
            hintList.add("___");
        } else if (mTarget.getNumeral().equals("5")) {
            hintList.add("1,");
            hintList.add("2,");
            hintList.add("3,");
            hintList.add("4,");
            hintList.add("___");
        } else if (mTarget.getNumeral().equals("6")) {
            hintList.add("3,");
            hintList.add("4,");
            hintList.add("5,");
            hintList.add("___");
        } else if (mTarget.getNumeral().equals("7")) {
            hintList.add("5,");
            hintList.add("6,");
            hintList.add("___,");
            hintList.add("8 ");
        } else if (mTarget.getNumeral().equals("8")) {
            hintList.add("5,");
            hintList.add("6,");
            hintList.add("7,");
            hintList.add("___");
        } else if (mTarget.getNumeral().equals("9")) {
            hintList.add("5,");
            hintList.add("6,");
            hintList.add("7,");
            hintList.add("8,");
            hintList.add("___");
        }
        return hintList;
    }
}
