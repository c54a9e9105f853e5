/*
 * Holds typed references to the views of vba_activity_audio_splicing and creates them by inflating
 * that layout or by attaching to an already inflated root, always with the fixed layout id. The
 * subclass fills the seven fields through the protected constructor and implements
 * setOnClickListener; the one stored listener goes to several of these views, so its handler must
 * tell them apart by the View it receives.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_audio_splicing: name and format, the list of clips, and export.
 */
public abstract class VbaActivityAudioSplicingBinding extends ViewDataBinding {
  /**
   * conSeType receives clicks, while tvSeType never gets the listener and is only found by id.
   */
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to nothing; its children are managed by the caller.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvSave;

  /**
   * Also a click target, unlike the plain text views.
   */
  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  /**
   * Stored by the subclass setter and read back by the getter below.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Argument order must match the order the subclass passes views; four TextViews sit side by
   * side, so a swap would still compile.
   */
  protected VbaActivityAudioSplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ImageView ivBack, LinearLayout llView, TextView tvBt, TextView tvSave, TextView tvSaveName, TextView tvSeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.ivBack = ivBack;
    this.llView = llView;
    this.tvBt = tvBt;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component, which may be null when none was set.
   */
  @NonNull
  public static VbaActivityAudioSplicingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioSplicingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioSplicingBinding>inflateInternal(inflater, R.layout.vba_activity_audio_splicing, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioSplicingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<VbaActivityAudioSplicingBinding>inflateInternal(inflater, R.layout.vba_activity_audio_splicing, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout instead of inflating a new tree.
   */
  public static VbaActivityAudioSplicingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioSplicingBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityAudioSplicingBinding)bind(component, view, R.layout.vba_activity_audio_splicing);
  }
}
