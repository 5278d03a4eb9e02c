package com.zennedex.numbertherapy.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that can stop taking touches without changing its look; callers set the alpha
 * themselves.
 */
public class ImageButton extends AppCompatImageButton {

    /**
     * Buttons take touches until told otherwise.
     */
    private boolean mTouchable = true;

    public ImageButton(Context context) {
        super(context);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * While false, touches are swallowed and a click does nothing.
     */
    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while untouchable consumes the event, so no view beneath gets it and no
        // press or click is detected.
        return !mTouchable || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // This also blocks clicks fired without a touch, such as from accessibility services or
        // code.
        return mTouchable && super.performClick();
    }
}
