/*
 * Empty event that OverlayPresenter posts on the EventBus when the overlay is hidden.
 */
package com.zennedex.numbertherapy.ui.play.overlay;

public class MessageHideOverlay {
}
