/*
 * Abstract binding for activity_main, holding its ViewPager2 and two radio buttons as public final
 * fields that the Impl subclass supplies through the constructor.
 */
package com.dallario.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for the activity_main layout: one final field per view the code uses. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mainPage;

    @NonNull
    public final android.widget.RadioButton rbMy;

    @NonNull
    public final android.widget.RadioButton rbOne;

    /**
     * The parameters run mainPage, rbMy, rbOne, so the subclass must pass rbMy's slot before
     * rbOne's.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 mainPage, android.widget.RadioButton rbMy, android.widget.RadioButton rbOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPage = mainPage;
        this.rbMy = rbMy;
        this.rbOne = rbOne;
    }
}
