/*
 * Declares the typed handle for the audio page layout, which exposes no child views and no
 * variables beyond the root. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which build the handle for
 * vba_fra_audio through the library.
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
 * The audio page of vba_fra_audio: a root view only.
 */
public abstract class VbaFraAudioBinding extends ViewDataBinding {
  /**
   * The local field count tells the library how many observable fields to track; the subclass
   * passes 0.
   */
  protected VbaFraAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbaFraAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaFraAudioBinding>inflateInternal(inflater, R.layout.vba_fra_audio, root, attachToRoot, component);
  }

  @NonNull
  public static VbaFraAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaFraAudioBinding>inflateInternal(inflater, R.layout.vba_fra_audio, null, false, component);
  }

  public static VbaFraAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaFraAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the handle around a view tree that is already inflated instead of inflating a new
    // one.
    return (VbaFraAudioBinding)bind(component, view, R.layout.vba_fra_audio);
  }
}
