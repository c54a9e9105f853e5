/*
 * Declares the typed view holder for the settings popup layout
 * R.layout.vba_pop_setting_effects_fragment, exposing its cancel and ok text views, a TabLayout
 * and a ViewPager2 as final fields. The static inflate and bind factories all route into
 * ViewDataBinding, which builds the concrete subclass and hands the located views to the protected
 * constructor. Use inflate to create a new view tree from the layout, and bind when a view tree
 * from this layout already exists.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.v0321.edit0321.R;

public abstract class VbaPopSettingEffectsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewpage;

    /**
     * The subclass resolves the views and passes them in this order: cancel, ok, tabLayout,
     * viewpage. _localFieldCount tells the base how many observable fields it tracks.
     */
    protected VbaPopSettingEffectsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, TextView ok, TabLayout tabLayout, ViewPager2 viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.ok = ok;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @NonNull
    public static VbaPopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component and gives no parent, so the caller must attach the
        // returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VbaPopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // With a null parent and attachToRoot false, the inflater has no parent against which to
        // resolve the XML root's layout parameters.
        return ViewDataBinding.<VbaPopSettingEffectsFragmentBinding>inflateInternal(inflater, R.layout.vba_pop_setting_effects_fragment, null, false, dataBindingComponent);
    }

    @NonNull
    public static VbaPopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the intended parent here so the root's layout parameters are resolved even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VbaPopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<VbaPopSettingEffectsFragmentBinding>inflateInternal(inflater, R.layout.vba_pop_setting_effects_fragment, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The view must come from this layout, because the overload below casts the result to this
     * type.
     */
    public static VbaPopSettingEffectsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static VbaPopSettingEffectsFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (VbaPopSettingEffectsFragmentBinding)bind(component, view, R.layout.vba_pop_setting_effects_fragment);
    }
}
