/*
 * Adds the hundreds digit to the parent's thousands cue, so 3400 gives
 * "3","thousand","4","hundred"; tens and units are not shown.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class FourHundredsVisualCueFormer extends FourThousandsVisualCueFormer {

	public FourHundredsVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = super.formHintList();
		hint.add(String.valueOf(getTargetInt() % 1000 / 100));
		hint.add("hundred");
		return hint;
	}
}
