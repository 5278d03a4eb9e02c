/*
 * Builds two cues for a fraction numeral "n/d": the numerator as written, then the denominator as
 * an ordinal word. The word is plural unless the numerator is exactly "1", so "3/4" gives
 * "3","quarters".
 */
package com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

import java.util.ArrayList;

class FractionsVisualCueFormer extends BaseVisualCuesFormer {
	
	public FractionsVisualCueFormer(VisualCuesLayout cues, NumberTarget target) {
		super(cues, target);
	}

	@Override
	protected ArrayList<String> formHintList() {
		ArrayList<String> hint = new ArrayList<String>();
		hint.add(getNumerator());
		boolean plural = !getNumerator().equals("1");
		hint.add(getDenominator(plural));
		return hint;
	}
	
	private String getNumerator() {
		// A numeral without "/" makes indexOf return -1, and substring then throws.
		return mTarget.getNumeral().substring(0, mTarget.getNumeral().indexOf("/"));
	}
	
	private String getDenominator(boolean plural) {
		String denominator = mTarget.getNumeral().substring(mTarget.getNumeral().indexOf("/") + 1, mTarget.getNumeral().length());
		// "half" has no plural here, so "3/2" gives "3","half". A denominator not listed gives an
		// empty cue string.
		if(denominator.equals("16")) return plural ? "sixteenths" : "sixteenth";
		if(denominator.equals("10")) return plural ? "tenths" : "tenth";
		if(denominator.equals("8")) return plural ? "eighths" : "eighth";
		if(denominator.equals("6")) return plural ? "sixths" : "sixth";
		if(denominator.equals("5")) return plural ? "fifths" : "fifth";
		if(denominator.equals("4")) return plural ? "quarters" : "quarter";
		if(denominator.equals("3")) return plural ? "thirds" : "third";
		if(denominator.equals("2")) return "half";
		return "";
	}
}
