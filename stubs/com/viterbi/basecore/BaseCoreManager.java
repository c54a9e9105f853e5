// Stand-in for the maker's ads and launch SDK (com.viterbi.basecore), which no registry serves: no ads are shown,
// and each gate before an action hands on to its continuation once, on the main thread.
package com.viterbi.basecore;

import android.app.Activity;

public class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();

    public interface Callback {
        void onFinish();
    }

    public interface CheckCallback {
        void onPass();
    }

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void runWithCallback(Activity activity, Callback callback) {
        MainThread.run(callback::onFinish);
    }

    public void check(Activity activity, CheckCallback callback) {
        MainThread.run(callback::onPass);
    }
}
