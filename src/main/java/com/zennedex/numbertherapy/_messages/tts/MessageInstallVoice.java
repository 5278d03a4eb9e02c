package com.zennedex.numbertherapy._messages.tts;

/**
 * Posted when the text-to-speech engine lacks the voice data for the language.
 */
public class MessageInstallVoice {
    /**
     * Carries no data; subscribers act on the event type alone.
     */
    public MessageInstallVoice() {
    }
}
