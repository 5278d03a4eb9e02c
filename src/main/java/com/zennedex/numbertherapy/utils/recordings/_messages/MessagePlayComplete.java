/*
 * Event posted when a replay of the current record reaches its end.
 */
package com.zennedex.numbertherapy.utils.recordings._messages;

public class MessagePlayComplete {
    public MessagePlayComplete() {
    }
}
