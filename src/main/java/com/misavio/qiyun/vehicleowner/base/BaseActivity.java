/*
 * Gives every screen an EventBus registration tied to its own lifetime: onCreate checks once, by
 * reflection, whether the class has a subscriber, and onDestroy undoes only what onCreate did.
 */
package com.misavio.qiyun.vehicleowner.base;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of every screen. A screen with a @Subscribe method is registered with EventBus from
 * onCreate to onDestroy, so it still gets the events that a screen above it posts before closing.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses a class with no @Subscribe method.
        if (hasSubscriber()) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Checked so that a screen never registered, because it has no subscriber, skips
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean hasSubscriber() {
        // getMethods lists public methods only, inherited ones included, so a subscriber declared
        // in a subclass is found only when it is public.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }
}
