/*
 * Binding for the vba_activity_effects layout, which exposes no views and no variables, only the
 * inflated root. The static inflate and bind overloads all pass R.layout.vba_activity_effects to
 * ViewDataBinding, and the object they return is always an instance of a subclass, because this
 * class is abstract. Code that uses it can do little beyond reading the root view or taking part
 * in rebind scheduling.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * The screen of vba_activity_effects: its root alone, as no code reads a view of it.
 */
public abstract class VbaActivityEffectsBinding extends ViewDataBinding {
  /**
   * No fields are assigned; the base class receives only the component, the root and the
   * observable-field count.
   */
  protected VbaActivityEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbaActivityEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params and the root is returned
    // detached.
    return ViewDataBinding.<VbaActivityEffectsBinding>inflateInternal(inflater, R.layout.vba_activity_effects, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root is returned with no container for the caller to
    // attach.
    return ViewDataBinding.<VbaActivityEffectsBinding>inflateInternal(inflater, R.layout.vba_activity_effects, null, false, component);
  }

  public static VbaActivityEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already-inflated view tree; the cast assumes the binding created for this
    // layout id is of this type.
    return (VbaActivityEffectsBinding)bind(component, view, R.layout.vba_activity_effects);
  }
}
