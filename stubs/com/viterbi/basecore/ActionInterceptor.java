// Stand-in for the maker's ads and launch SDK (com.viterbi.basecore), which no registry serves: no ads are shown,
// and each gate before an action hands on to its continuation once, on the main thread.
package com.viterbi.basecore;

import android.app.Activity;

public class ActionInterceptor {
    private static final ActionInterceptor INSTANCE = new ActionInterceptor();

    public interface Callback {
        void onContinue();
    }

    public static ActionInterceptor getInstance() {
        return INSTANCE;
    }

    public void intercept(Activity activity, Callback callback) {
        MainThread.run(callback::onContinue);
    }
}
