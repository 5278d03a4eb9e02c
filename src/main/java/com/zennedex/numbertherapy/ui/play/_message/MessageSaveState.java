package com.zennedex.numbertherapy.ui.play._message;

import android.os.Bundle;

/**
 * Event carrying a state bundle to save
 */

public class MessageSaveState {

    private Bundle mState;

    /**
     * The bundle is held by reference, so receivers writing into it change the sender's bundle.
     */
    public MessageSaveState(Bundle bundle) {
        mState = bundle;
    }

    public Bundle getState() {
        return mState;
    }
}
