/*
 * Binding base for vba_pop_setting_effects, which exposes no views but does carry a click listener
 * that can be bound. The inflate overloads inflate the layout resource and bind wraps an existing
 * root, each delegating to its deprecated twin with the default component. The concrete subclass
 * supplies the setter, and getOnClickListener reads back whatever that setter stored.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_pop_setting_effects: the layout has no view the code looks up.
 */
public abstract class VbaPopSettingEffectsBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaPopSettingEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass stores the listener here and decides which views receive it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static VbaPopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaPopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaPopSettingEffectsBinding>inflateInternal(inflater, R.layout.vba_pop_setting_effects, root, attachToRoot, component);
  }

  @NonNull
  public static VbaPopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaPopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaPopSettingEffectsBinding>inflateInternal(inflater, R.layout.vba_pop_setting_effects, null, false, component);
  }

  /**
   * The view must be the root of an inflated vba_pop_setting_effects, and the binding is cast to
   * this type.
   */
  public static VbaPopSettingEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaPopSettingEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaPopSettingEffectsBinding)bind(component, view, R.layout.vba_pop_setting_effects);
  }
}
