/*
 * Turns a time numeral of the form hours:minutes into spoken-word hints: the hours part is copied
 * as text and the minutes are parsed as an integer. From 20 up the minutes split into tens and
 * units; 10 to 13 and 15 stay whole, and 14 and 16 to 19 become a digit plus "teen". Minutes 1 to
 * 9 read as "oh" plus the digit, and 0 reads as "o`clock" with no colon entry.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class TimeVisualCueFormer extends BaseVisualCuesFormer {
    public TimeVisualCueFormer(VisualCuesLayout visualCuesLayout, NumberTarget target) {
        super(visualCuesLayout, target);
    }

    @Override
    protected ArrayList<String> formHintList() {
        ArrayList<String> hintList = new ArrayList<>();
        // indexOf returns -1 when there is no colon, so the numeral must contain one for the
        // substring calls below to work.
        int positionOfColon = mTarget.getNumeral().indexOf(':');
        hintList.add(mTarget.getNumeral().substring(0, positionOfColon));
        int rightPart = Integer.parseInt(mTarget.getNumeral().substring(positionOfColon + 1));

        if (rightPart > 9) {
            hintList.add(":");
            if (rightPart >= 20) {
                int div = rightPart % 10;
                hintList.add(String.valueOf(rightPart - div));
                // A round figure adds only its tens, so "7:30" gives "7", ":", "30", while "7:45"
                // gives "7", ":", "40", "5".
                if (div != 0) {
                    hintList.add(String.valueOf(div));
                }
            } else if (rightPart < 10) {
                hintList.add(String.valueOf(rightPart));
            } else if(rightPart<16 && rightPart!=14){
                hintList.add(String.valueOf(rightPart));
            } else {
                hintList.add(String.valueOf(rightPart % 10));
                hintList.add("teen");
            }
        } else if (rightPart > 0) {
            hintList.add(":");
            hintList.add("oh");
            hintList.add(String.valueOf(rightPart));
        } else {
            hintList.add("o`clock");
        }

        return hintList;
    }
}
