package com.zennedex.numbertherapy.ui.play._message;

import android.view.View;

/**
 * Event for position of the views in Bottom Bar relative to the views from Speak Fragment
 */

public class MessageBottomBarPosition {

    private View mCueView;

    /**
     * Holds the view reference as given; receivers measure it to place their own views.
     */
    public MessageBottomBarPosition(View cueView) {
        mCueView = cueView;
    }

    public View getCueView() {
        return mCueView;
    }

}
