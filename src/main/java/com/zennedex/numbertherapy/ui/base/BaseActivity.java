package com.zennedex.numbertherapy.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zennedex.numbertherapy.R;

/**
 * Activity with an optional presenter that follows its lifecycle. An activity with @Subscribe
 * methods is on the EventBus while started. Touches are passed on only when they start at least
 * getDelayTouch() ms after the previous one.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    private static final int DELAY_TOUCH = 300;

    protected P mPresenter;
    /**
     * Posted work runs on the main thread, whatever thread posts it.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Long.MIN_VALUE makes the first touch never early; adding the delay to it cannot overflow.
     */
    private long mLastTouchDown = Long.MIN_VALUE;
    /**
     * Kept across events, so the moves and the up of a dropped gesture are dropped as well.
     */
    private boolean mTouchDropped;

    /**
     * May return null for a screen without a presenter.
     */
    protected abstract P createPresenter();

    /**
     * Called by subclasses after setContentView, because presenters look up views.
     */
    protected void onCreateBase(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        // Registered before super.onStart and removed after super.onStop, so events reach the
        // activity for the whole started span.
        BasePresenter.register(this, BaseActivity.class);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BasePresenter.unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, for example after a dialog closes, may have brought the status bar
        // back.
        if (hasFocus) {
            restoreFullscreen();
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    protected void performClick(View view) {
        if (view != null) {
            view.performClick();
        }
    }

    /**
     * Hides the status bar again, e.g. after a popup brought it back.
     */
    public void restoreFullscreen() {
        hideStatusBar(getWindow());
    }

    /**
     * Phones run without the status bar; tablets keep it, as the help overlay's offsets expect.
     */
    static void hideStatusBar(Window window) {
        if (window.getContext().getResources().getBoolean(R.bool.tablet_screen)) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // A swipe shows the bar only for a moment, then it hides again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.statusBars());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An early touch returns true, so it counts as handled and never reaches the views.
        return isEarlyTouch(event) || super.dispatchTouchEvent(event);
    }

    /**
     * Dispatch without the delay between touches.
     */
    protected boolean baseDispatchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * As dispatchTouchEvent, and a second finger is ignored, so one touch cannot answer twice.
     */
    protected boolean buildDispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // Extra-finger events are consumed here, before the touch delay check.
            return true;
        }
        return isEarlyTouch(event) || super.dispatchTouchEvent(event);
    }

    protected int getDelayTouch() {
        return DELAY_TOUCH;
    }

    /**
     * True for a touch that starts less than getDelayTouch() ms after the last one passed on, and
     * for the rest of its gesture.
     */
    private boolean isEarlyTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Measured from the last touch passed on, not the last dropped one. With a 300 ms
            // delay, touches at 0, 200 and 310 ms drop the one at 200 and pass the one at 310.
            mTouchDropped = event.getEventTime() < mLastTouchDown + getDelayTouch();
            if (!mTouchDropped) {
                mLastTouchDown = event.getEventTime();
            }
        }
        return mTouchDropped;
    }
}
