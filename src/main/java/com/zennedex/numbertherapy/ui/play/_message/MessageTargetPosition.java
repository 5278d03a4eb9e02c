package com.zennedex.numbertherapy.ui.play._message;

import android.graphics.Rect;

/**
 * Event for absolute coordinates of the target rect
 */

public class MessageTargetPosition {

    private Rect mTarget;

    /**
     * Coordinates are absolute on screen, not relative to the canvas view.
     */
    public MessageTargetPosition(Rect target) {
        mTarget = target;
    }

    public Rect getTarget() {
        return mTarget;
    }
}
