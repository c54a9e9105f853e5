/*
 * Binding for the video layout, which exposes no child views and no variables, only its root. The
 * static factories inflate R.layout.vba_fra_video or wrap an existing root of it, and the inflate
 * overloads use the default binding component when none is given. Callers reach the inflated view
 * through the inherited getRoot.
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
 * The video page of vba_fra_video: a root view only.
 */
public abstract class VbaFraVideoBinding extends ViewDataBinding {
  /**
   * With no child fields to fill, only the base state is set; the subclass passes 0 for
   * _localFieldCount.
   */
  protected VbaFraVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbaFraVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaFraVideoBinding>inflateInternal(inflater, R.layout.vba_fra_video, root, attachToRoot, component);
  }

  @NonNull
  public static VbaFraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a root without parent layout params, which the caller must
    // attach itself.
    return ViewDataBinding.<VbaFraVideoBinding>inflateInternal(inflater, R.layout.vba_fra_video, null, false, component);
  }

  public static VbaFraVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaFraVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the concrete class, so the cast holds only for a root of
    // vba_fra_video.
    return (VbaFraVideoBinding)bind(component, view, R.layout.vba_fra_video);
  }
}
