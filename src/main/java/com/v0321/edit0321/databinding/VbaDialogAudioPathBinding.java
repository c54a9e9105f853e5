/*
 * Gives typed access to the path text and the close button of the vba_dialog_audio_path layout,
 * plus the click listener the layout binds. Instances come from the inflate or bind factories,
 * which go through ViewDataBinding and DataBindingUtil to create VbaDialogAudioPathBindingImpl.
 * The listener is kept in the protected field. The subclass setter writes it and schedules a
 * rebind, and the getter returns the stored value.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_dialog_audio_path: the path text and its close button.
 */
public abstract class VbaDialogAudioPathBinding extends ViewDataBinding {
  /**
   * In VbaDialogAudioPathBindingImpl only this view receives the listener.
   */
  @NonNull
  public final TextView tvOk;

  /**
   * This view is found by id rather than by binding tag, so callers set its text directly.
   */
  @NonNull
  public final TextView tvPath;

  /**
   * Bindable supplies the BR.onClickListener id. The field is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaDialogAudioPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOk, TextView tvPath) {
    // The subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
    this.tvPath = tvPath;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener, which may not be applied yet if a rebind is pending.
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogAudioPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<VbaDialogAudioPathBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_path, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogAudioPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<VbaDialogAudioPathBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_path, null, false, component);
  }

  public static VbaDialogAudioPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogAudioPathBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated vba_dialog_audio_path layout.
    return (VbaDialogAudioPathBinding)bind(component, view, R.layout.vba_dialog_audio_path);
  }
}
