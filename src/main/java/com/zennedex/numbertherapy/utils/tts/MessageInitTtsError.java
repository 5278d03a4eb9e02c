/*
 * Event posted when the speech engine fails or is missing for a request.
 */
package com.zennedex.numbertherapy.utils.tts;

public class MessageInitTtsError {
    public MessageInitTtsError() {
    }
}
