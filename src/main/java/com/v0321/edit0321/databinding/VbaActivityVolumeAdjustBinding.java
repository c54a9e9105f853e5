/*
 * Exposes the views of vba_activity_volume_adjust as public final fields, plus an observable click
 * listener, and provides static factories that inflate or attach to that layout. A subclass
 * constructor locates the views and passes them here once, so the fields never change afterwards.
 * The abstract setOnClickListener lets the subclass store the listener and schedule a rebind, and
 * getOnClickListener returns what was stored. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to the
 * data binding library.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Views of vba_activity_volume_adjust: name and format of the result, the player row and the volume slider.
 */
public abstract class VbaActivityVolumeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout conSeType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekVolume;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivityVolumeAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, LinearLayout conSeType, ImageView ivBack, ImageView ivPlay, ImageView ivStartAdd, ImageView ivStartReduce, SeekBar seekBar, BubbleSeekBar seekVolume, TextView tvCurrentTotal, TextView tvDurationTotal, TextView tvName, TextView tvName02, TextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvSize) {
    // _localFieldCount tells the base class how many observable objects to track; the subclass
    // shown here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.conSeType = conSeType;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.seekBar = seekBar;
    this.seekVolume = seekVolume;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
  }

  /**
   * The views receive the new listener on the next binding pass, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener is set, and again after null is set.
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.vba_activity_volume_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.vba_activity_volume_adjust, null, false, component);
  }

  public static VbaActivityVolumeAdjustBinding bind(@NonNull View view) {
    // view must be the root of an inflated vba_activity_volume_adjust layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityVolumeAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.vba_activity_volume_adjust.
    return (VbaActivityVolumeAdjustBinding)bind(component, view, R.layout.vba_activity_volume_adjust);
  }
}
