package com.zennedex.numbertherapy.ui.base;

import android.os.Bundle;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter lifecycle driven by its activity or fragment. A presenter with @Subscribe methods is on
 * the EventBus from onResume to onPause; onFragmentPause leaves it registered.
 */
public abstract class BasePresenter {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        // Repeated resumes are harmless, as register returns early for a subscriber already on the
        // bus.
        register(this, BasePresenter.class);
    }

    public void onPause() {
        unregister(this);
    }

    /**
     * Leaves the presenter registered while its fragment is paused; only onPause unregisters.
     */
    public void onFragmentPause() {
    }

    public abstract void onDestroy();

    /**
     * EventBus throws for a class without @Subscribe methods, so only a subscriber is registered.
     * The classes from the subscriber's own up to, not including, base are searched.
     */
    static void register(Object subscriber, Class<?> base) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        // The walk stops before base, so @Subscribe methods in base or above are not seen. base
        // must be a superclass of the subscriber's class.
        for (Class<?> c = subscriber.getClass(); c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    // Registers once, on the first annotated method found.
                    EventBus.getDefault().register(subscriber);
                    return;
                }
            }
        }
    }

    static void unregister(Object subscriber) {
        // Skipping an unregistered subscriber makes onPause without a prior register harmless.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
