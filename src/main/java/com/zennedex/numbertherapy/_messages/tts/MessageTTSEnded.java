package com.zennedex.numbertherapy._messages.tts;

/**
 * Posted when speech ends, is stopped, or cannot start because there is no engine.
 */
public class MessageTTSEnded {
    /**
     * Carries no data; the same event covers all three ending cases.
     */
    public MessageTTSEnded() {
    }
}
