package com.zennedex.numbertherapy._messages.tts;

/**
 * Posted when the text-to-speech engine starts speaking an utterance.
 */
public class MessageTTSStarted {
    /**
     * Carries no data; the event type alone marks the start of an utterance.
     */
    public MessageTTSStarted() {
    }
}
