package com.zennedex.numbertherapy.ui.play._message;

/**
 * Event for enable/disable touches on canvas from bottom bar (and from other views)
 */

public class MessageEnableTouches {

    private boolean enabled;

    /**
     * True enables touches on the canvas, false disables them.
     */
    public MessageEnableTouches(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
