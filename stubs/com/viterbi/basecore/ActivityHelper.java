// Stand-in for the maker's ads and launch SDK (com.viterbi.basecore), which no registry serves: no ads are shown,
// and each gate before an action hands on to its continuation once, on the main thread.
package com.viterbi.basecore;

import android.app.Activity;

public class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    public interface StartCallback {
        void onStart();
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void register(Activity activity) {
    }

    public void runAction(Activity activity, StartCallback callback) {
        MainThread.run(callback::onStart);
    }

    public void checkStart(Activity activity, StartCallback callback) {
        MainThread.run(callback::onStart);
    }
}
