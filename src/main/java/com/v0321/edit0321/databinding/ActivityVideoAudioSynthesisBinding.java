/*
 * Holds typed references to the views of the activity_video_audio_synthesis layout plus one
 * bindable click listener, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. The factories without a component look up DataBindingUtil's
 * default component and forward it to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the same layout resource, so every path ends at one
 * layout ID. The listener setter is abstract: the concrete subclass stores the listener, marks it
 * dirty and later applies it to the clickable views, while the getter here only reads the stored
 * field.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.wave.MarkerCropView;
import com.v0321.edit0321.widget.view.wave.WaveformCropView;

public abstract class ActivityVideoAudioSynthesisBinding extends ViewDataBinding {
  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView end;

  @NonNull
  public final MarkerCropView endmarker;

  @NonNull
  public final LinearLayout flSeekBar;

  @NonNull
  public final View include2;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CardView playerViewView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout rulerView;

  @NonNull
  public final TextView start;

  @NonNull
  public final MarkerCropView startmarker;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAddAudio;

  @NonNull
  public final WaveformCropView waveform;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives every view already located and cast by the subclass and stores each in the field of
   * the same name, so the argument order must match the subclass's casts; _localFieldCount tells
   * ViewDataBinding how many observable fields it must watch.
   */
  protected ActivityVideoAudioSynthesisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AudioWaveView audioView, LinearLayout btnSave,
      ConstraintLayout clBottom, TextView end, MarkerCropView endmarker, LinearLayout flSeekBar,
      View include2, ImageView ivPlay, ImageView ivSwitch, PlayerView playerView,
      CardView playerViewView, SeekBar progress, RelativeLayout relativeLayout,
      ConstraintLayout rulerView, TextView start, MarkerCropView startmarker, TextView textView7,
      TextView tvAddAudio, WaveformCropView waveform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.end = end;
    this.endmarker = endmarker;
    this.flSeekBar = flSeekBar;
    this.include2 = include2;
    this.ivPlay = ivPlay;
    this.ivSwitch = ivSwitch;
    this.playerView = playerView;
    this.playerViewView = playerViewView;
    this.progress = progress;
    this.relativeLayout = relativeLayout;
    this.rulerView = rulerView;
    this.start = start;
    this.startmarker = startmarker;
    this.textView7 = textView7;
    this.tvAddAudio = tvAddAudio;
    this.waveform = waveform;
  }

  /**
   * Left to the subclass, which stores the listener and schedules a rebind so that the views pick
   * it up.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener set, or null if none has been set yet; reading it triggers no
   * binding.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated layout is added to it.
   */
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and no attaching, via the overload that hard-codes those
   * two values.
   */
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityVideoAudioSynthesisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here; component may be null.
    return ViewDataBinding.<ActivityVideoAudioSynthesisBinding>inflateInternal(inflater, R.layout.activity_video_audio_synthesis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoAudioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated layout has no parent.
    return ViewDataBinding.<ActivityVideoAudioSynthesisBinding>inflateInternal(inflater, R.layout.activity_video_audio_synthesis, null, false, component);
  }

  @Deprecated
  public static ActivityVideoAudioSynthesisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout to this type.
    return (ActivityVideoAudioSynthesisBinding)bind(component, view, R.layout.activity_video_audio_synthesis);
  }
}
