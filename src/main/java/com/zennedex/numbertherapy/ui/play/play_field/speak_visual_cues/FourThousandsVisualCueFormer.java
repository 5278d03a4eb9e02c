/*
 * Gives the thousands count and "thousand", so 7250 gives "7","thousand". The four-digit
 * subclasses append their own cues to this list.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class FourThousandsVisualCueFormer extends BaseVisualCuesFormer {

	public FourThousandsVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = new ArrayList<String>();
		int thousands;
		thousands = getTargetInt() / 1000;
		hint.add(String.valueOf(thousands));
		hint.add("thousand");
		return hint;
	}

}
