/*
 * Holds typed references to the views of the vba_activity_audio_compress layout, such as btnSave,
 * ivBack, ivAudioCover, statusBarView2 and several text views, plus a bindable click listener. The
 * static inflate and bind methods fill in DataBindingUtil's default component and forward to
 * overloads that call inflateInternal or bind with this layout ID. The listener setter is
 * abstract, so a subclass decides which views receive the listener and when; this class only
 * stores and returns it.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.RoundImageView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class VbaActivityAudioCompressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RoundImageView ivAudioCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final View vLine;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Assigns each argument straight to the field of the same name, so callers must pass the views
   * in this exact parameter order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected VbaActivityAudioCompressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnSave, ConstraintLayout conSeType,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Guideline guideline,
      ImageView imageView2, RoundImageView ivAudioCover, ImageView ivBack,
      StatusBarView statusBarView2, TextView tvName02, TextView tvSave, TextView tvSaveName,
      TextView tvSeType, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.ivAudioCover = ivAudioCover;
    this.ivBack = ivBack;
    this.statusBarView2 = statusBarView2;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.vLine = vLine;
  }

  /**
   * Left to the subclass, since only it knows which views should receive the listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener set, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated layout is added to it.
   */
  @NonNull
  public static VbaActivityAudioCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static VbaActivityAudioCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static VbaActivityAudioCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here with this layout resource; component may be null.
    return ViewDataBinding.<VbaActivityAudioCompressBinding>inflateInternal(inflater, R.layout.vba_activity_audio_compress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null root and false for attaching.
    return ViewDataBinding.<VbaActivityAudioCompressBinding>inflateInternal(inflater, R.layout.vba_activity_audio_compress, null, false, component);
  }

  @Deprecated
  public static VbaActivityAudioCompressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout to this type.
    return (VbaActivityAudioCompressBinding)bind(component, view, R.layout.vba_activity_audio_compress);
  }
}
