/*
 * Whole-number entry that regroups digits with English thousands commas after each digit or
 * backspace. Regrouping stops once a slash or dot is in the text.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.widget.TextView;

import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;

import java.util.Locale;
import java.util.regex.Pattern;

class NumbersInputController extends BaseInputController {
    private static final String TAG = NumbersInputController.class.getSimpleName();

    public NumbersInputController(TextView outputTextView, TypePlayPresenter presenter) {
        super(outputTextView, presenter);
    }

    @Override
    protected void doBackspace() {
        super.doBackspace();
        // Stops before parsing when the last character was removed, since parseLong rejects an
        // empty string.
        if (mText.length() == 0) {
            return;
        }
        // Fractions and decimals are left exactly as typed.
        int pos = indexOf(Pattern.compile("[/.]"), mText.toString());
        if (pos >= 0) {
            return;
        }
        // Strips commas, parses as a long and reformats: "1,234" minus "4" is "1,23", which
        // becomes 123 and then "123".
        String sResult = String.format(Locale.ENGLISH, "%,d", Long.parseLong(mText.toString().replace(",", "")));
        mText = new StringBuilder(sResult);
    }

    @Override
    public void onDigitClick(int number) {
        if (mContainWrong) {
            doClean();
        }
        appendString(String.valueOf(number));
        // The 15-character limit in appendString counts commas too.
        int pos = indexOf(Pattern.compile("[/.]"), mText.toString());
        if (pos >= 0) {
            setText();
            return;
        }
        // For example, "123" plus 4 is "1234", which becomes "1,234".
        String sResult = String.format(Locale.ENGLISH, "%,d", Long.parseLong(mText.toString().replace(",", "")));
        mText = new StringBuilder(sResult);
        setText();
    }
}
