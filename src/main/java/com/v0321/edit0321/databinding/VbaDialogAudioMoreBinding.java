/*
 * Gives typed access to the eleven text items of the vba_dialog_audio_more layout and to the one
 * click listener they all share. The static inflate and bind factories go through ViewDataBinding
 * and DataBindingUtil, which build VbaDialogAudioMoreBindingImpl for this layout and return it as
 * this type. The listener lives in the protected field. The subclass setter writes it and
 * schedules a rebind that copies it onto every item, while getOnClickListener only reads the
 * stored value.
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
 * Views of vba_dialog_audio_more: the eleven menu items, each bound to the click listener.
 */
public abstract class VbaDialogAudioMoreBinding extends ViewDataBinding {
  /**
   * Fields are in name order, so tvItem10 and tvItem11 sit between tvItem1 and tvItem2. The
   * constructor takes its arguments in that same order.
   */
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem10;

  @NonNull
  public final TextView tvItem11;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final TextView tvItem8;

  @NonNull
  public final TextView tvItem9;

  /**
   * Bindable gives this field the BR.onClickListener id. It is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaDialogAudioMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem1, TextView tvItem10, TextView tvItem11, TextView tvItem2, TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6, TextView tvItem7, TextView tvItem8, TextView tvItem9) {
    // The subclass passes 0 as the local field count and casts each view from its mapped slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem1 = tvItem1;
    this.tvItem10 = tvItem10;
    this.tvItem11 = tvItem11;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvItem8 = tvItem8;
    this.tvItem9 = tvItem9;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored listener, which may not be on the items yet if a rebind is pending.
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogAudioMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Either way the binding for the
    // inflated layout root is returned.
    return ViewDataBinding.<VbaDialogAudioMoreBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_more, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogAudioMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogAudioMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so no layout params are applied to the root.
    return ViewDataBinding.<VbaDialogAudioMoreBinding>inflateInternal(inflater, R.layout.vba_dialog_audio_more, null, false, component);
  }

  public static VbaDialogAudioMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogAudioMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated vba_dialog_audio_more layout.
    return (VbaDialogAudioMoreBinding)bind(component, view, R.layout.vba_dialog_audio_more);
  }
}
