/*
 * Builds a counting-by-tens sequence around a round ten from 10 to 90, with the target replaced by
 * the blank "___". Any other numeral gives an empty list. Entries before the end carry a trailing
 * comma and the last entry after a blank carries a trailing space, so no entry is all digits and
 * none gets the number background.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class DoubleTensVisualCueFormer extends BaseVisualCuesFormer {

	public DoubleTensVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = new ArrayList<String>();
		// The window depends on the target. 10 to 50 count up from 10, 60 starts at 30, and 70 to
		// 90 start at 50. For 10, 20, 30 and 70 the sequence runs past the blank to 40 or 80.
		if (mTarget.getNumeral().equals("10")) {
			hint.add("___,");
			hint.add("20,");
			hint.add("30,");
			hint.add("40 ");
		} else if (mTarget.getNumeral().equals("20")) {
			hint.add("10,");
			hint.add("___,");
			hint.add("30,");
			hint.add("40 ");
		} else if (mTarget.getNumeral().equals("30")) {
			hint.add("10,");
			hint.add("20,");
			hint.add("___,");
			hint.add("40 ");
		} else if (mTarget.getNumeral().equals("40")) {
			hint.add("10,");
			hint.add("20,");
			hint.add("30,");
			hint.add("___");
		} else if (mTarget.getNumeral().equals("50")) {
			hint.add("10,");
			hint.add("20,");
			hint.add("30,");
			hint.add("40,");
			hint.add("___");
		} else if (mTarget.getNumeral().equals("60")) {
			hint.add("30,");
			hint.add("40,");
			hint.add("50,");
			hint.add("___");
		} else if (mTarget.getNumeral().equals("70")) {
			hint.add("50,");
			hint.add("60,");
			hint.add("___,");
			hint.add("80 ");
		} else if (mTarget.getNumeral().equals("80")) {
			hint.add("50,");
			hint.add("60,");
			hint.add("70,");
			hint.add("___");
		} else if (mTarget.getNumeral().equals("90")) {
			hint.add("50,");
			hint.add("60,");
			hint.add("70,");
			hint.add("80,");
			hint.add("___");
		}
		return hint;
	}

}
