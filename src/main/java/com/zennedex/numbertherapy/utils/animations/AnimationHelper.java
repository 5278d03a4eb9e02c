package com.zennedex.numbertherapy.utils.animations;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations of the play screens: a pulse that draws attention to a button until stopped,
 * and a fade up that shows a text.
 */
public class AnimationHelper {

    private static final long PULSE_DURATION = 500;
    private static final float PULSE_SCALE = 1.2f;
    private static final long FADE_UP_DURATION = 500;
    private static final float FADE_UP_DISTANCE = 0.5f;

    public AnimationHelper() {
    }

    public void startPulseAnimation(View view) {
        // Pivots at the view's centre (0.5 of its own width and height), so the view grows evenly
        // around its middle.
        ScaleAnimation pulse = new ScaleAnimation(1f, PULSE_SCALE, 1f, PULSE_SCALE,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(PULSE_DURATION);
        // With INFINITE repeats, REVERSE makes the scale go 1 to 1.2 and back, 500 ms each way,
        // until stopPulseAnimation.
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public void stopPulseAnimation(View view) {
        // Clears whatever animation the view runs, so this also cuts short a fade up on the same
        // view.
        view.clearAnimation();
    }

    /**
     * The view fades in while it rises by half its height into place.
     */
    public void startFadeUpAnimation(View view) {
        AnimationSet fadeUp = new AnimationSet(true);
        fadeUp.addAnimation(new AlphaAnimation(0f, 1f));
        fadeUp.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, FADE_UP_DISTANCE, Animation.RELATIVE_TO_SELF, 0f));
        // Set on the AnimationSet, so the fade and the rise both take 500 ms and end together.
        fadeUp.setDuration(FADE_UP_DURATION);
        view.startAnimation(fadeUp);
    }
}
