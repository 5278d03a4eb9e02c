/*
 * Binds one answer cell of the understand grid: it keeps the cell's root frame and number text,
 * writes a trial's numeral into the text, and switches the root's background between normal,
 * selected, correct, wrong and faded looks. setText picks digit grouping or phone splitting from
 * the target's primary category. Highlight methods either apply a background at once or schedule
 * it with a Handler after mHighlightDelay. mRight records that the cell was shown as correct and
 * is read back through isRight.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnderstandNumberHolder  {
    public FrameLayout mRoot;

    public TextView mNumber;
    /**
     * State codes for setState; any value other than 1 or 2 falls through to the normal highlight.
     */
    public static final
    int STATE_NORMAL = 0, STATE_CORRECT = 1, STATE_INCORRECT = 2;
    /**
     * Milliseconds each scheduled highlight step waits; a wrong answer waits twice, so its faded
     * look appears 2000 ms after the call.
     */
    private int mHighlightDelay = 1000;
    private boolean mRight;
    private static final float ALPHA_FADED = 0.35f;

    public UnderstandNumberHolder(View itemView) {
        mRoot = itemView.findViewById(R.id.root);
        mNumber = itemView.findViewById(R.id.number);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_CORRECT: {
                setCorrectHighlight();
                break;
            }
            case STATE_INCORRECT: {
                setFoiledHighlight();
                break;
            }
            default: setNormalHighlight();
        }
    }

    /**
     * Numbers-category numerals get digit grouping and phone-category numerals get a line split;
     * any other category shows the numeral as stored.
     */
    public void setText(NumberTarget numberTarget) {
        SecondaryCategory category = CategoryDBHelper.getSecondaryCategoryById(numberTarget.getCategoryId());
        String text = numberTarget.getNumeral();
        if (category.getPrimaryCategoryId().longValue() == CategoryDBHelper.getNumbersPrimaryCategoryId()) {
            text = getFormattedNumber(numberTarget);
        } else if (category.getPrimaryCategoryId().longValue() == CategoryDBHelper.getPhonesPrimaryCategoryId()) {
            text = getFormattedPhoneNumber(numberTarget);
        }
        mNumber.setText(text);
    }


    /**
     * On non-tablet screens, numerals longer than seven digits are grouped and then broken over
     * two lines, with the break index counted from the raw numeral length rather than the grouped
     * text. Example: 12345678 groups to 12,345,678, step 5 gives index 3, so the result is 12,
     * then a line break, then 345,678. For 1234567890, step 4 gives index 6: 1,234, then 567,890.
     * The numeral must parse as a long.
     */
    private String getFormattedNumber(NumberTarget target){
        if (!mNumber.getContext().getResources().getBoolean(R.bool.tablet_screen)){
            if (target.getNumeral().length() <= 7){
                return String.format(Locale.ENGLISH, "%,d", Long.parseLong(target.getNumeral()));
            }else{
                String text = String.format(Locale.ENGLISH, "%,d", Long.parseLong(target.getNumeral()));
                StringBuilder stringBuilder = new StringBuilder(text);
                int step = 4;
                if (target.getNumeral().length() < 10){
                    step = 5;
                }
                stringBuilder.insert(target.getNumeral().length() - step, "\n");
                return stringBuilder.toString();
            }
        }else {
            return  String.format(Locale.ENGLISH, "%,d", Long.parseLong(target.getNumeral()));
        }

    }

    /**
     * Numerals of eight characters or fewer are returned unchanged; longer ones get one line
     * break. The break goes just after the first dash or space when at least four characters lie
     * up to and including it and at least two follow it. Otherwise it goes at the midpoint.
     * Example: 555-1234567 breaks at index 4, while 12-3456789 splits at 10/2 = 5.
     */
    private String getFormattedPhoneNumber(NumberTarget target){
	    if(target.getNumeral().length() <= 8){
	    	return target.getNumeral();
	    }else{
	    	StringBuilder stringBuilder = new StringBuilder(target.getNumeral());
	    	if (UnderstandNumberHolder.indexOf(Pattern.compile("([- ])"), target.getNumeral()) != -1){
                int separatorIndex = UnderstandNumberHolder.indexOf(Pattern.compile("([- ])"), target.getNumeral());
                if (separatorIndex + 1 >= 4 && (target.getNumeral().length() - separatorIndex) + 1 >= 4){
                    stringBuilder.insert(separatorIndex + 1, "\n");
                }else {
                    stringBuilder.insert(target.getNumeral().length()/2, "\n");
                }
            }else {
                stringBuilder.insert(target.getNumeral().length()/2, "\n");
            }
	    	return stringBuilder.toString();
	    }
    }

    /**
     * Returns the start of the first match of pattern in s, or -1 when nothing matches.
     */
    private static int indexOf(Pattern pattern, String s) {
        Matcher matcher = pattern.matcher(s);
        return matcher.find() ? matcher.start() : -1;
    }

    public void setSelectedHighlight() {
        DeprecatedWrapper.setBackgroundForView(mRoot, R.drawable.bg_selected_answer, mRoot.getContext());
    }

    /**
     * mRight is set at once, but the green background appears only after the delay. The
     * no-argument Handler binds to the calling thread's Looper, so this must run on a thread that
     * has one.
     */
    public void setRightHighlight() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setCorrectHighlight();
            }
        }, mHighlightDelay);
        mRight = true;
    }

    /**
     * The second post is nested inside the first, so the red look and the fade follow each other
     * one delay apart instead of landing together.
     */
    public void setWrongHighlightAndFade() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setWrongHighlight();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFoiledHighlight();
                    }
                }, mHighlightDelay);
            }
        }, mHighlightDelay);
    }

    public void setFoiledHighlight() {
        DeprecatedWrapper.setBackgroundForView(mRoot, R.drawable.bg_transparent_round, mRoot.getContext());
        mRoot.setAlpha(ALPHA_FADED);
    }

    public void setCorrectHighlight() {
        DeprecatedWrapper.setBackgroundForView(mRoot, R.drawable.bg_correct_answer, mRoot.getContext());
        mRight = true;
    }

    /**
     * Only the background is reset; the alpha set by setFoiledHighlight is left as it is.
     */
    public void setNormalHighlight() {
        DeprecatedWrapper.setBackgroundForView(mRoot, R.drawable.bg_transparent_round, mRoot.getContext());
    }

    public void setWrongHighlight() {
        DeprecatedWrapper.setBackgroundForView(mRoot, R.drawable.bg_incorrect_round, mRoot.getContext());
    }

    /**
     * True once either correct highlight has run; no method here sets it back to false.
     */
    public boolean isRight() {
        return mRight;
    }

	public Drawable getItemBackground() {
		return mRoot.getBackground();
	}

}
