package com.zennedex.numbertherapy.ui.play._message;

/**
 * Event for show overlay and target rect of drawing canvas
 */

public class MessageShowOverlay {}
