/*
 * Application subclass that publishes itself through a static getter once onCreate runs. It tracks
 * every live activity, adding each on creation and removing it on destruction. The launcher's
 * privacy answers end here: agreeing does nothing, and refusing finishes every tracked activity.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application base: reachable through getInstance(), and told of the launcher's privacy consent.
 * Refusal closes every open screen.
 */
public class VTBApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance only returns the app after it has started.
     */
    private static VTBApplication instance;
    /**
     * Holds each activity strongly until that activity is destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Consent given: nothing is held back until then in this app, so there is nothing more to start.
     */
    public void onPrivacyAgreed() {
    }

    /**
     * Consent refused: the app closes.
     */
    public void onPrivacyRefused() {
        // Loops over a copy so the list may change while activities are being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
