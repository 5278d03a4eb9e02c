package com.zennedex.numbertherapy._messages.tts;

/**
 * A text for the text-to-speech presenter to speak; it is posted again when speech starts.
 * The boolean flags the callers pass are read nowhere.
 */
public class MessageSpeechTextEvent {

    private String text;
    /**
     * Defaults to false, so the rate is applied only when the setter is called with true.
     */
    private boolean needBindRate;

    public MessageSpeechTextEvent(String text, boolean flag) {
        this.text = text;
    }

    public MessageSpeechTextEvent(String text, boolean flag, boolean secondFlag) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * True makes the presenter apply the preferred speech rate before speaking.
     */
    public MessageSpeechTextEvent setNeedBindRate(boolean needBindRate) {
        // Returns this, so the call can be chained onto the constructor.
        this.needBindRate = needBindRate;
        return this;
    }

    public boolean isNeedBindRate() {
        return needBindRate;
    }
}
