/*
 * Uses the base keypad behavior unchanged, for categories without a dedicated controller.
 */
package com.zennedex.numbertherapy.ui.play.play_field.type_input_controller;

import android.widget.TextView;

import com.zennedex.numbertherapy.ui.play.play_field.TypePlayPresenter;

class SimpleInputController extends BaseInputController {

    public SimpleInputController(TextView outputTextView, TypePlayPresenter presenter) {
        super(outputTextView, presenter);
    }

}
