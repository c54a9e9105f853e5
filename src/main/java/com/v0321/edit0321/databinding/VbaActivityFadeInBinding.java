/*
 * Holds typed references to the views of vba_activity_fade_in and the click-listener variable. The
 * views include the included audio player binding, the start and end add and reduce buttons, the
 * tvOut label, the name, size and format views and the save controls. The static inflate and bind
 * methods all delegate to ViewDataBinding with R.layout.vba_activity_fade_in. Because the class is
 * abstract, the result is always a subclass instance that supplies the views through the
 * constructor and implements setOnClickListener.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_fade_in: the player, the fade-in and fade-out lengths with their steppers, the save name and format.
 */
public abstract class VbaActivityFadeInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  /**
   * This is a nested binding for the included player layout, not a view; the player's own views
   * and state are reached through it.
   */
  @NonNull
  public final VbaLayoutAudioPlayerBinding layoutPlayer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvOut;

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

  /**
   * The arguments must arrive already cast and in this exact order; each final field is set once
   * here. _localFieldCount tells the base class how many observable fields, such as a nested
   * binding, it must track.
   */
  protected VbaActivityFadeInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      ConstraintLayout conSeType,
      ImageView ivBack,
      ImageView ivEndAdd,
      ImageView ivEndReduce,
      ImageView ivStartAdd,
      ImageView ivStartReduce,
      VbaLayoutAudioPlayerBinding layoutPlayer,
      TextView tvName,
      TextView tvName02,
      TextView tvOut,
      TextView tvSave,
      TextView tvSaveName,
      TextView tvSeType,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.conSeType = conSeType;
    this.ivBack = ivBack;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.layoutPlayer = layoutPlayer;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvOut = tvOut;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
  }

  /**
   * Left abstract so the subclass decides which of these views receive the listener and when the
   * change is applied.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityFadeInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses DataBindingUtil's default component and then delegates to the overload that names
    // the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityFadeInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params and the inflated root is not
    // added to it.
    return ViewDataBinding.<VbaActivityFadeInBinding>inflateInternal(inflater, R.layout.vba_activity_fade_in, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityFadeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityFadeInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned detached for the caller to attach.
    return ViewDataBinding.<VbaActivityFadeInBinding>inflateInternal(inflater, R.layout.vba_activity_fade_in, null, false, component);
  }

  public static VbaActivityFadeInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityFadeInBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view tree already inflated from vba_activity_fade_in; the cast assumes the
    // binding created for that layout id is of this type.
    return (VbaActivityFadeInBinding)bind(component, view, R.layout.vba_activity_fade_in);
  }
}
