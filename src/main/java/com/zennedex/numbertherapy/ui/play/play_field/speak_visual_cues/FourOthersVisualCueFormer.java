/*
 * Builds a full cue: thousands from the parent, the hundreds digit if nonzero, "and" outside the
 * US, then the last two digits split by the same rules as spoken English numbers.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class FourOthersVisualCueFormer extends FourThousandsVisualCueFormer {

	public FourOthersVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = super.formHintList();
		int hundreds;
		hundreds = getTargetInt() % 1000 / 100;
		if (hundreds > 0) {
			hint.add(String.valueOf(hundreds));
			hint.add("hundred");
		}
		if (!PrefUtils.isUS())
			hint.add("and");
		int rest = getTargetInt() % 100;
		// 21 to 99 split into tens and units (2345 gives "40","5", and 2340 gives "40","0"). 10 to
		// 15 except 14, and exactly 20, stay whole. 14 and 16 to 19 give the units digit plus
		// "teen". 0 to 9 give one digit.
		if (rest > 20) {
			hint.add(String.valueOf(rest - rest % 10));
			hint.add(String.valueOf(rest % 10));
		} else if (rest < 10) {
			hint.add(String.valueOf(rest));
		} else if (rest < 16 && rest != 14 || rest == 20) {
			hint.add(String.valueOf(rest));
		} else {
			hint.add(String.valueOf(rest % 10));
			hint.add("teen");
		}
		return hint;
	}
}
