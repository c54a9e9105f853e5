/*
 * Abstract binding for fra_main_three, exposing its TabLayout and ViewPager2 as public final
 * fields and declaring the setter for the onClickListener variable, which the Impl subclass
 * implements. The constructor only stores the views the subclass passes in.
 */
package com.dallario.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for the fra_main_three layout: one final field per view the code uses, and the click listener its click-bound views share. */
public abstract class FraMainThreeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;

    /**
     * Null until setOnClickListener is called.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    /**
     * Implementations also mark the binding dirty and request a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
