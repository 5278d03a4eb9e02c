/*
 * Builds spoken cues for an amount such as "$12.35": the main amount, the big currency word, the
 * fractional amount, then the small currency word. PrefUtils.isUK picks pounds and pence,
 * otherwise dollars and cents.
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

class MoneyVisualCueFormer extends BaseVisualCuesFormer {
	/**
	 * The leading spaces keep these words apart from the amount cue shown before them.
	 */
	private static final String CENT = " cent";
	private static final String CENTS = " cents";
	private static final String DOLLAR = " dollar";
	private static final String DOLLARS = " dollars";
	private static final String POUND = " pound";
	private static final String POUNDS = " pounds";
    private static final String PENCE = " pence";

	public MoneyVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = new ArrayList<String>();
		// Drops the first character and splits on the dot, so "$12.35" becomes ["12","35"].
		// Without a dot target[1] does not exist and the access below throws.
		String[] target = mTarget.getNumeral().substring(1, mTarget.getNumeral().length()).split("\\.");
		// A zero part is left out entirely, so "$5.00" gives only "5 dollars" and "$0.99" only
		// "99 cents".
		if (Integer.parseInt(target[0]) > 0) {
			hint.addAll(formPart(target[0]));
			// Singular only for exactly 1, so "$1.50" gives " dollar" and "$2.50" gives "
			// dollars".
			hint.add(getBigCurrency(Integer.parseInt(target[0]) != 1));
		}
		if (Integer.parseInt(target[1]) > 0) {
			hint.addAll(formPart(target[1]));
			hint.add(getSmallCurrency(!(Integer.parseInt(target[1]) == 1)));
		}
		return hint;
	}

	private ArrayList<String> formPart(String part) {
		ArrayList<String> hint = new ArrayList<String>();
		int amount = 0;

		amount = Integer.parseInt(part);
		// This follows the same split as the four-digit formers, except that a round ten drops the
		// 0 units cue; exactly 20 stays whole.
		if (amount > 20) {
			// Example: 35 gives "30","5", while 40 gives only "40".
			int rest = amount % 10;
			hint.add(String.valueOf(amount - rest));
			if (rest != 0) {
				hint.add(String.valueOf(rest));
			}
		} else if (amount < 10) {
			hint.add(String.valueOf(amount));
		} else if (amount < 16 && amount != 14 || amount == 20) {
			hint.add(String.valueOf(amount));
		} else {
			hint.add(String.valueOf(amount % 10));
			hint.add("teen");
		}

		return hint;
	}


	private String getBigCurrency(boolean isPlural) {
		if(PrefUtils.isUK()) {
			return isPlural ? POUNDS : POUND;
		} else {
			return isPlural ? DOLLARS : DOLLAR;
		}
	}
	
	private String getSmallCurrency(boolean isPlural) {
		if(PrefUtils.isUK()) {
			// UK amounts always use " pence", so "£0.01" gives "1"," pence".
			return PENCE;
		} else {
			return isPlural ? CENTS : CENT;
		}
	}
}
