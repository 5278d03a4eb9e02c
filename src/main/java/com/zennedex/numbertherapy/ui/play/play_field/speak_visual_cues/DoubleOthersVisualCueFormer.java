/*
 * Splits a two-digit number into a tens cue and a units cue, so 47 gives "40","7"; a round ten
 * gives a units cue of "0".
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class DoubleOthersVisualCueFormer extends BaseVisualCuesFormer {

	public DoubleOthersVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = new ArrayList<String>();
		int target = getTargetInt();
		int tens = target - target % 10;
		hint.add(String.valueOf(tens));
		hint.add(String.valueOf(target - tens));
		return hint;
	}
}
