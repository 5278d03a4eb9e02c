/*
 * Money entry that keeps a currency symbol at the start of the typed text. The symbol is the pound
 * sign when the UK preference is on, otherwise the dollar sign.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.widget.TextView;

import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;
import com.zennedex.numbertherapy.utils.PrefUtils;

class MoneyInputController extends BaseInputController {
    private static final String TAG = MoneyInputController.class.getSimpleName();
    protected static final String DOLLAR_SYMBOL = "$";
    protected static final String POUNDS_SYMBOL = "£";


    public MoneyInputController(TextView outputTextView, TypePlayPresenter presenter) {
        super(outputTextView, presenter);
        // The base constructor has already shown empty text, so the symbol is seeded here and
        // shown again.
        mText.append(getCurrencySimbol());
        setText();
    }

    @Override
    protected void appendString(String string) {
        // After a clean, or after backspacing over the symbol, the buffer is empty; the symbol is
        // put back first. Clean and then 5 gives "$5".
        if (mText.length() == 0) {
            mText.append(getCurrencySimbol());
        }
        super.appendString(string);
    }

    @Override
    public void initTextState(String numeralString, boolean containWrong) {
        // The buffer already holds the symbol from the constructor, and the base method appends.
        // Stripping the symbol avoids "$$12".
        numeralString = numeralString.replace(getCurrencySimbol(), "");
        super.initTextState(numeralString, containWrong);
    }

    private String getCurrencySimbol() {
        return PrefUtils.isUK() ? POUNDS_SYMBOL : DOLLAR_SYMBOL;
    }
}
