/*
 * Binds vba_layout_format and exposes only the root view, with no fields or variables. The inflate
 * overloads load the layout resource and bind wraps a root view that is already inflated, each
 * through its deprecated twin with the default component. View lookup itself happens in the
 * concrete subclass that this class's protected constructor serves.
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
 * Views of vba_layout_format (format bar): a root view only, no code reads more of it.
 */
public abstract class VbaLayoutFormatBinding extends ViewDataBinding {
  protected VbaLayoutFormatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbaLayoutFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root supplies layout params and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutFormatBinding>inflateInternal(inflater, R.layout.vba_layout_format, root, attachToRoot, component);
  }

  @NonNull
  public static VbaLayoutFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned view is unattached and its root layout params are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutFormatBinding>inflateInternal(inflater, R.layout.vba_layout_format, null, false, component);
  }

  /**
   * Accepts only the root of an inflated vba_layout_format and casts the resulting binding.
   */
  public static VbaLayoutFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaLayoutFormatBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaLayoutFormatBinding)bind(component, view, R.layout.vba_layout_format);
  }
}
