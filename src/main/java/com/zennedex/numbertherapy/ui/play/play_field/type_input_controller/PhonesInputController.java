/*
 * Phone entry that copies the separator layout of the target numeral. After each append, a hyphen
 * is added when the target has a hyphen or space at the next position. Backspace removes a
 * trailing hyphen together with the digit before it.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.widget.TextView;

import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;

class PhonesInputController extends BaseInputController {
    private static final String TAG = PhonesInputController.class.getSimpleName();
    private static final String HYPHEN = "-";
    private static final String SPACE = " ";

    public PhonesInputController(TextView outputTextView, TypePlayPresenter presenter) {
        super(outputTextView, presenter);
    }

    @Override
    protected void doBackspace() {
        if (mText.length() <= 0) {
            return;
        }
        // "555-" becomes "555" here, and the base backspace then leaves "55".
        if (mText.substring(mText.length() - 1).equals(HYPHEN)) {
            mText.deleteCharAt(mText.length() - 1);
        }
        super.doBackspace();
    }

    @Override
    protected void appendString(String string) {
        super.appendString(string);
        // The target is read from the presenter each time, so it follows the current trial.
        String numeralString = mGameplayPresenter.getCurrentTrial().getTarget().getNumeral();
        if (!containSeparator()) {
            return;
        }
        // Stops once the text is as long as the target. This keeps the substring in
        // isSeparatopOnPosition inside the string.
        if (mText.length() >= numeralString.length()) {
            return;
        }
        if (isSeparatopOnPosition()) {
            // A hyphen is added even when the target uses a space: target "555 1234" after typing
            // "555" becomes "555-".
            mText.append(HYPHEN);
        }
    }

    private boolean isSeparator(String substring) {
        return substring.equals(HYPHEN) || substring.equals(SPACE);
    }

    private boolean containSeparator() {
        String numeralString = mGameplayPresenter.getCurrentTrial().getTarget().getNumeral();
        return numeralString.contains(HYPHEN) || numeralString.contains(SPACE);
    }

    private boolean isSeparatopOnPosition() {
        String numeralString = mGameplayPresenter.getCurrentTrial().getTarget().getNumeral();
        // The character of the target at the index the next typed character would take.
        String next = numeralString.substring(mText.length(), mText.length() + 1);
        return isSeparator(next);
    }
}
