/*
 * Declares the typed handle for the wave-loading dialog: the progress bar, progress text, result
 * text and tips text are fixed when the subclass constructor passes them in, and the bound click
 * listener is kept in a protected field that getOnClickListener returns. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which inflate or
 * bind vba_dialog_wave_loading through the library.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_dialog_wave_loading: tips, progress and the result button.
 */
public abstract class VbaDialogWaveLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order must match the order in which the subclass passes its array slots; each view
   * is assigned once and the fields are final.
   */
  protected VbaDialogWaveLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvProgress, TextView tvResult, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.tvTips = tvTips;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil applies to
    // every binding built this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaDialogWaveLoadingBinding>inflateInternal(inflater, R.layout.vba_dialog_wave_loading, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogWaveLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view tree; the caller must
    // add it to a window or container.
    return ViewDataBinding.<VbaDialogWaveLoadingBinding>inflateInternal(inflater, R.layout.vba_dialog_wave_loading, null, false, component);
  }

  public static VbaDialogWaveLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogWaveLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaDialogWaveLoadingBinding)bind(component, view, R.layout.vba_dialog_wave_loading);
  }
}
