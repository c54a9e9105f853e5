/*
 * Binds vba_layout_search and exposes only its root view, with no public fields or variables. The
 * inflate overloads inflate the layout resource and bind adopts a root that already exists, each
 * passing the default component to a deprecated overload. The concrete subclass maps the view
 * through the protected constructor.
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
 * Views of vba_layout_search (search bar): a root view only, no code reads more of it.
 */
public abstract class VbaLayoutSearchBinding extends ViewDataBinding {
  protected VbaLayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbaLayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutSearchBinding>inflateInternal(inflater, R.layout.vba_layout_search, root, attachToRoot, component);
  }

  @NonNull
  public static VbaLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutSearchBinding>inflateInternal(inflater, R.layout.vba_layout_search, null, false, component);
  }

  /**
   * The view passed in must be the root of a vba_layout_search inflation; the returned binding is
   * cast to this type.
   */
  public static VbaLayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaLayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaLayoutSearchBinding)bind(component, view, R.layout.vba_layout_search);
  }
}
