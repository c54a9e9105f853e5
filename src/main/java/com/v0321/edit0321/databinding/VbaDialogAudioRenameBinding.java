/*
 * Gives typed access to the name field and the two buttons of the vba_dialog_audio_rename layout,
 * plus the click listener the layout binds. Instances come from the inflate or bind factories,
 * which go through ViewDataBinding and DataBindingUtil to create VbaDialogAudioRenameBindingImpl.
 * The listener is stored in the protected field. The subclass setter writes it and schedules a
 * rebind that applies it to tvCancel and tvSave.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_dialog_audio_rename: the name field, cancel and save.
 */
public abstract class VbaDialogAudioRenameBinding extends ViewDataBinding {
  /**
   * This field is found by id and gets no listener, so callers read and write its text directly.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Bindable supplies the BR.onClickListener id. The field is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaDialogAudioRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvSave) {
    // The subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener, which may be ahead of the views while a rebind is pending.
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. The binding for the inflated
    // layout is returned either way.
    return ViewDataBinding.<VbaDialogAudioRenameBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_rename, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<VbaDialogAudioRenameBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_rename, null, false, component);
  }

  public static VbaDialogAudioRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogAudioRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated vba_dialog_audio_rename layout.
    return (VbaDialogAudioRenameBinding)bind(component, view, R.layout.vba_dialog_audio_rename);
  }
}
