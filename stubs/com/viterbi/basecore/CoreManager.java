// Stand-in for the maker's ads and launch SDK (com.viterbi.basecore), which no registry serves: no ads are shown,
// and each gate before an action hands on to its continuation once, on the main thread.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface InitCallback {
        void onInitComplete();
    }

    public interface SplashCallback {
        void onSplashFinished();
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        MainThread.run(callback::onInitComplete);
    }

    public boolean isTouchBlocked() {
        return false;
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        MainThread.run(callback::onSplashFinished);
    }

    public void onMainCreated(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void runWithCheck(Activity activity, OnCompleteListener listener) {
        MainThread.run(listener::onComplete);
    }
}
