/*
 * Splits large whole numbers into spoken chunks of thousands, hundreds of thousands, millions and
 * one billion. Anything left below a million is passed back through formHintList.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class BigVisualCueFormer extends BaseVisualCuesFormer {

	public BigVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		return formHintList(getTargetInt());
	}

	private ArrayList<String> formHintList(int target) {
		ArrayList<String> hint = new ArrayList<String>();
		// Below 100000, a round number of thousands gives "N thousand". Otherwise it gives
		// thousands plus the hundreds digit only, so 12345 gives "12","thousand","3","hundred".
		int rest = target % 1000;
		if (rest == 0 && target < 100000) {
			// thousands
			int thousands = target / 1000;
			// Only 25000 and 75000 split the thousands count into tens and units, for example 25
			// becomes "20","5".
			if (target == 25000) {
				hint.add(String.valueOf(thousands - thousands % 10));
				hint.add(String.valueOf(thousands % 10));
			} else if (target == 75000) {
				hint.add(String.valueOf(thousands - thousands % 10));
				hint.add(String.valueOf(thousands % 10));
			} else {
				hint.add(String.valueOf(thousands));
			}
			hint.add("thousand");
		} else if (rest != 0 && target < 100000) {
			hint.add(String.valueOf(target / 1000));
			hint.add("thousand");
			hint.add(String.valueOf(rest / 100));
			hint.add("hundred");
		} else if (rest == 0 && target < 1000000) {
			hint = formBigNumber(target);
		} else if (target >= 1000000) {
			hint = formEnormousBigNumber(target);
		}
		return hint;
	}

	/**
	 * Millions above 99 that are a whole number of hundreds become "H hundred million", and any
	 * other count stays one chunk. The remainder is then passed back through formHintList: 2500000
	 * gives "2","million" followed by 500000's "5","hundred","thousand".
	 */
	private ArrayList<String> formEnormousBigNumber(int target) {
		ArrayList<String> hint = new ArrayList<String>();
		if (target == 1000000000) {
			hint.add("1");
			hint.add("billion");
			return hint;
		}

		int millions = target / 1000000;
		if (millions > 99) {
			if (millions % 100 == 0) {
				hint.add(String.valueOf(millions / 100));
				hint.add("hundred");
			} else {
				hint.add(String.valueOf(millions));
			}
		} else {
			hint.add(String.valueOf(millions));
		}
		hint.add("million");
		int rest = target - millions * 1000000;
		if (rest != 0) {
			hint.addAll(formHintList(rest));
		}

		return hint;

	}

	/**
	 * Example: 250000 gives thousands 250, hundreds 2 and rest 50, so the cues are
	 * "2","hundred","and" (outside the US),"50","thousand".
	 */
	private ArrayList<String> formBigNumber(int target) {
		ArrayList<String> hint = new ArrayList<String>();
		int rest;
		int hundreds;
		int thousands = target / 1000;
		hundreds = thousands / 100;
		hint.add(String.valueOf(hundreds));
		hint.add("hundred");
		rest = thousands % 100;
		if (rest != 0) {
			if (!PrefUtils.isUS())
				hint.add("and");
			hint.add(String.valueOf(rest));
		}
		hint.add("thousand");

		return hint;
	}

}
