/*
 * Binds vba_layout_delete, exposing only the root view with no fields or variables. The inflate
 * overloads inflate the layout resource and bind wraps an existing root, and each overload
 * delegates to its deprecated counterpart with the default component. The concrete subclass does
 * the view mapping through the protected constructor.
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
 * Views of vba_layout_delete (delete bar): a root view only, no code reads more of it.
 */
public abstract class VbaLayoutDeleteBinding extends ViewDataBinding {
  protected VbaLayoutDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbaLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; attachToRoot decides whether the view is added to root or
    // only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutDeleteBinding>inflateInternal(inflater, R.layout.vba_layout_delete, root, attachToRoot, component);
  }

  @NonNull
  public static VbaLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutDeleteBinding>inflateInternal(inflater, R.layout.vba_layout_delete, null, false, component);
  }

  /**
   * The view must be the root of an inflated vba_layout_delete; the result is cast to this type.
   */
  public static VbaLayoutDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaLayoutDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaLayoutDeleteBinding)bind(component, view, R.layout.vba_layout_delete);
  }
}
