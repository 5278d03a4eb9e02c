/*
 * Holds two view references set once in the constructor and returned unchanged by the getters; no
 * checks are made, so subscribers get exactly the views the poster supplied.
 */
package com.zennedex.numbertherapy.ui.play._message;

import android.view.View;

/**
 * Event carrying the record and correct buttons for positioning
 */

public class MessageRecordPosition {

    private View mRecordButton;

    private View mCorrectButton;

    public MessageRecordPosition(View recordButton, View correctButton) {
        mRecordButton = recordButton;
        mCorrectButton = correctButton;
    }

    public View getRecordButton() {
        return mRecordButton;
    }

    public View getCorrectButton() {
        return mCorrectButton;
    }
}
