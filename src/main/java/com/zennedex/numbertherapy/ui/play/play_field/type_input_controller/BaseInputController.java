/*
 * Holds the answer a player types on a keypad in a StringBuilder and copies it into a TextView
 * after every key press. Each key handler first wipes the buffer if the shown answer is marked
 * wrong. It then adds a token through appendString and redraws with setText. Subclasses change the
 * format by overriding appendString, doBackspace or getDecimal. highlighteWrongAnswer sets the
 * wrong flag and tints the whole text. initTextState restores a saved string and its wrong flag.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseInputController {
    private static final String TAG = BaseInputController.class.getSimpleName();
    /**
     * Indexed directly by onOrdinarClick, so only indexes 0 to 3 are valid.
     */
    protected static final String[] ORDINARS = new String[]{
            "st",
            "nd",
            "rd",
            "th",
    };
    protected TextView mOutputTextView;
    protected StringBuilder mText;
    /**
     * Set by highlighteWrongAnswer; cleared by backspace and clean, which also end the highlight
     * on the next setText.
     */
    protected boolean mContainWrong = false;
    protected TypePlayPresenter mGameplayPresenter;


    public BaseInputController(TextView outputTextView, TypePlayPresenter presenter) {
        mOutputTextView = outputTextView;
        mGameplayPresenter = presenter;
        mText = new StringBuilder();
        // The view shows empty text right away; subclass constructors that seed the buffer must
        // call setText again.
        setText();
    }

    protected Context getContext() {
        return mOutputTextView.getContext();
    }

    public void dispose() {
        // Any key, highlight or context call after this reads a null view.
        mOutputTextView = null;
    }

    protected void appendString(String string) {
        // The limit is checked before appending, so a multi-character token can pass it: at 14
        // characters, adding "th" gives 16.
        if (mText.length() >= 15) {
            return;
        }
        mText.append(string);
    }

    protected void setText() {
        mOutputTextView.setText(mText.toString());
    }

    protected void doBackspace() {
        if (mText.length() <= 0) {
            return;
        }
        // Only the last character goes, so a wrong answer stays as plain, editable text.
        mContainWrong = false;
        mText.deleteCharAt(mText.length() - 1);
    }

    protected void doClean() {
        mContainWrong = false;
        mText = new StringBuilder();
    }

    public void onDigitClick(int number) {
        if (mContainWrong) {
            // Typing after a wrong answer starts a fresh answer instead of extending the old one.
            doClean();
        }
        appendString(String.valueOf(number));
        setText();
    }

    public void onDecimalClick() {
        if (mContainWrong) {
            doClean();
        }
        appendString(getDecimal());
        setText();
    }

    /**
     * Separator added by the decimal key; the time controller returns ":" here.
     */
    protected String getDecimal() {
        return ".";
    }

    public void onStrokeClick() {
        if (mContainWrong) {
            doClean();
        }
        appendString("/");
        setText();
    }


    public void onOrdinarClick(int index) {
        if (mContainWrong) {
            doClean();
        }
        appendString(ORDINARS[index]);
        setText();
    }

    public void onBackspaceClick() {
        doBackspace();
        setText();
    }

    public void onCleanClick() {
        doClean();
        setText();
    }

    /**
     * Returns the text as displayed, with any commas, currency symbol or hyphens that subclasses
     * inserted.
     */
    public String getNumberString() {
        return mText.toString();
    }

    public boolean isContainWrong() {
        return mContainWrong;
    }

    public void highlighteWrongAnswer() {
        SpannableString spannable;
        mContainWrong = true;
        spannable = new SpannableString(mText.toString());
        spannable.setSpan(new BackgroundColorSpan(
                DeprecatedWrapper.getColor(R.color.wrongHighlightBackground, getContext())),
                0, mText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mOutputTextView.setText(spannable);
    }


    public void initTextState(String numeralString, boolean containWrong) {
        // Appends to the current buffer rather than replacing it, so any prefix a subclass
        // constructor seeded is kept.
        mText.append(numeralString);
        mContainWrong = containWrong;
        if (containWrong) {
            highlighteWrongAnswer();
        } else {
            setText();
        }
    }

    /**
     * Returns the start of the first match, or -1 when the pattern is not found.
     */
    protected static int indexOf(Pattern pattern, String s) {
        Matcher matcher = pattern.matcher(s);
        return matcher.find() ? matcher.start() : -1;
    }


}
