/*
 * Abstract holder of the edit screen's views, filled once in the constructor from the inflated
 * layout, plus the click-listener variable that the layout binds. Every static inflate overload
 * ends in inflateInternal with the edit-screen layout, and bind attaches to a view tree already
 * inflated from that layout. The concrete subclass supplies setOnClickListener and the rebinding.
 * The view fields are final, so they refer to the same views for the whole life of the binding.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_audio_edit: name and format, the track timeline, the player row and the tool buttons.
 */
public abstract class VbaActivityAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final HorizontalScrollView hsTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRt;

  /**
   * Playback position bar; the binding gives it no listener, so the screen sets up its own.
   */
  @NonNull
  public final SeekBar mediaSeekbar;

  /**
   * Play button; it shares the one bound click listener with the other buttons, so the handler
   * must tell them apart by view.
   */
  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvAdd01;

  @NonNull
  public final TextView tvAdd02;

  /**
   * tvB01 to tvB06 are tool buttons that all receive the same bound click listener.
   */
  @NonNull
  public final TextView tvB01;

  @NonNull
  public final TextView tvB02;

  @NonNull
  public final TextView tvB03;

  @NonNull
  public final TextView tvB04;

  @NonNull
  public final TextView tvB05;

  @NonNull
  public final TextView tvB06;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSelectName;

  /**
   * The listener the layout hands to its clickable views. Setting it through setOnClickListener is
   * what schedules the rebind that applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast, in the same order as these fields.
   */
  protected VbaActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, HorizontalScrollView hsTime, ImageView ivBack, ImageView ivLeft, ImageView ivRight, LinearLayout llRt, SeekBar mediaSeekbar, ImageView play, TextView timeEnd, TextView timeStart, TextView tvAdd01, TextView tvAdd02, TextView tvB01, TextView tvB02, TextView tvB03, TextView tvB04, TextView tvB05, TextView tvB06, TextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvSelectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.hsTime = hsTime;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llRt = llRt;
    this.mediaSeekbar = mediaSeekbar;
    this.play = play;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvAdd01 = tvAdd01;
    this.tvAdd02 = tvAdd02;
    this.tvB01 = tvB01;
    this.tvB02 = tvB02;
    this.tvB03 = tvB03;
    this.tvB04 = tvB04;
    this.tvB05 = tvB05;
    this.tvB06 = tvB06;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSelectName = tvSelectName;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so that the new listener
   * reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the ones without it pass the default.
   */
  @Deprecated
  @NonNull
  public static VbaActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioEditBinding>inflateInternal(inflater, R.layout.vba_activity_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioEditBinding>inflateInternal(inflater, R.layout.vba_activity_audio_edit, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from the edit-screen layout; the layout id selects the
   * matching binding class.
   */
  public static VbaActivityAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityAudioEditBinding)bind(component, view, R.layout.vba_activity_audio_edit);
  }
}
