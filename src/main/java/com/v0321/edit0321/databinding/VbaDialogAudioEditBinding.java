/*
 * Gives typed access to the four root-level tool views of the vba_dialog_audio_edit layout and to
 * the one click listener the layout binds to them. Callers get an instance from an inflate or bind
 * factory. Those go through ViewDataBinding and DataBindingUtil, which build
 * VbaDialogAudioEditBindingImpl for this layout and return it as this type. The listener lives in
 * the shared protected field. The subclass setter writes it and schedules a rebind that copies it
 * onto ll1 to ll4, while getOnClickListener only reads the stored value.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_dialog_audio_edit: the four edit tools, each bound to the click listener.
 */
public abstract class VbaDialogAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * Bindable gives this field the BR.onClickListener id that setVariable and notifyPropertyChanged
   * use. It stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaDialogAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4) {
    // The subclass passes 0 as the local field count because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored listener, which may not be on the views yet if a rebind is still
    // pending.
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; either way the binding for the
    // inflated layout root is returned.
    return ViewDataBinding.<VbaDialogAudioEditBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return ViewDataBinding.<VbaDialogAudioEditBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_edit, null, false, component);
  }

  public static VbaDialogAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated vba_dialog_audio_edit layout, and the
    // cast relies on the library returning this layout's binding.
    return (VbaDialogAudioEditBinding)bind(component, view, R.layout.vba_dialog_audio_edit);
  }
}
