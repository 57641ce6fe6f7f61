/*
 * Keeps AppExitHelper's activity list in step with the activity lifecycle. Each activity is added
 * when it is created and removed when it is destroyed, and the other callbacks do nothing.
 * MyApplication.onCreate registers it.
 */
package com.obriren.shuangying.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import helper.AppExitHelper;

public final class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Adding on creation, not on start, keeps activities that sit stopped behind others in the
        // list.
        AppExitHelper.INSTANCE.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppExitHelper.INSTANCE.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
