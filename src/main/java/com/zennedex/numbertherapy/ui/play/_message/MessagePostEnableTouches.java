package com.zennedex.numbertherapy.ui.play._message;

/**
 * Event for enable/disable touches on canvas from bottom bar (and from other views)
 */

public class MessagePostEnableTouches {}
