package com.zennedex.numbertherapy._messages.tts;

/**
 * Posted when the text-to-speech engine is initialised with a usable language.
 */
public class MessageTTSReady {

    private boolean fromSubscribe;

    /**
     * There is no setter, so the flag keeps its construction value.
     */
    public MessageTTSReady(boolean fromSubscribe) {
        this.fromSubscribe = fromSubscribe;
    }
}
