/*
 * Event posted one minute after recording starts, unless cancelled earlier.
 */
package com.zennedex.numbertherapy.utils.recordings._messages;

public class MessageStopRecording {
    public MessageStopRecording() {
    }
}
