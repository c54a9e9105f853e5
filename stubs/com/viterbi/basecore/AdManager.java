// Stand-in for the maker's ads and launch SDK (com.viterbi.basecore), which no registry serves: no ads are shown,
// and each gate before an action hands on to its continuation once, on the main thread.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** Shows no ads; keeps the user's personalised-ads switch (on unless turned off). */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String PREFS = "basecore_ads";
    private static final String KEY_SWITCH = "personalised_ads";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void onPageResume(Activity activity, AdPosition position) {
    }

    public boolean isSwitchOn(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SWITCH, true);
    }

    public void setSwitchOn(Activity activity, boolean on) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SWITCH, on).apply();
    }
}
