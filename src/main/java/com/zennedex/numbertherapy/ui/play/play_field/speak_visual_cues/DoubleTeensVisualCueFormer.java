/*
 * Builds cues for teen numbers. 10 to 15, except 14, get the three numbers before the target
 * followed by a blank to fill in. 14 and 16 and above get the units digit plus "teen".
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class DoubleTeensVisualCueFormer extends BaseVisualCuesFormer {

	public DoubleTeensVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = new ArrayList<String>();
		int target = getTargetInt();
		if (target < 16 && target != 14) {
			hint = formList(target);
		} else {
			hint = formSplitList(target);
		}
		return hint;
	}

	private ArrayList<String> formSplitList(int target) {
		ArrayList<String> hint = new ArrayList<String>();
		// Example: 17 gives "7","teen".
		hint.add(String.valueOf(target % 10));
		hint.add("teen");
		return hint;
	}

	private ArrayList<String> formList(int target) {
		ArrayList<String> hint = new ArrayList<String>();
		// Example: 13 gives "10,","11,","12,","___".
		for (int i = target - 3; i < target; i++) {
			hint.add(String.valueOf(i) + ",");
		}
		hint.add("___");
		return hint;
	}
}
