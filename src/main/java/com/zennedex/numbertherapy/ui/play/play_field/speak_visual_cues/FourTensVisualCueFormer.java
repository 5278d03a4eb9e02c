/*
 * Adds to the parent's thousands cue the hundreds digit if nonzero, "and" outside the US, then the
 * last two digits as one number. For example, 2045 gives "2","thousand","and","45".
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class FourTensVisualCueFormer extends FourThousandsVisualCueFormer {

	public FourTensVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = super.formHintList();
		int hundreds;
		int rest;
		rest = getTargetInt() % 1000;
		hundreds = rest / 100;

		if (hundreds > 0) {
			hint.add(String.valueOf(hundreds));
			hint.add("hundred");
		}

		if (!PrefUtils.isUS())
			hint.add("and");
		hint.add(String.valueOf(rest % 100));
		return hint;
	}
}
