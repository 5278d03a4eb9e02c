/*
 * Time entry where the decimal key inserts a colon.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.widget.TextView;

import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;

class TimeInputController extends BaseInputController {
    private static final String TAG = TimeInputController.class.getSimpleName();

    public TimeInputController(TextView outputTextView, TypePlayPresenter presenter) {
        super(outputTextView, presenter);
    }

    @Override
    protected String getDecimal() {
        return ":";
    }
}
