/*
 * Exposes typed, final references to the views of vba_layout_audio_player: play button, seek bar,
 * waveform view and four text views, together with a click listener that can be bound. The inflate
 * overloads create the binding from the layout resource, and bind wraps a root view that is
 * already inflated. In both cases the concrete subclass looks up the views and passes them to the
 * protected constructor. How the listener reaches the views is left to the subclass through the
 * abstract setter.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.v0321.edit0321.widget.view.soundwave.SoundWaveView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_layout_audio_player: name, size, waveform, play button, time and seek bar.
 */
public abstract class VbaLayoutAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SoundWaveView soundWave;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the views in already cast. The parameter order follows the fields, not the
   * order of the views in the layout.
   */
  protected VbaLayoutAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, SeekBar seekBar, SoundWaveView soundWave, TextView tvAudioName, TextView tvCurrentTotal, TextView tvDurationTotal, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.soundWave = soundWave;
    this.tvAudioName = tvAudioName;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvSize = tvSize;
  }

  /**
   * The subclass stores the listener and schedules it to be applied to the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaLayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates; root only provides layout params unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutAudioPlayerBinding>inflateInternal(inflater, R.layout.vba_layout_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static VbaLayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached and the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutAudioPlayerBinding>inflateInternal(inflater, R.layout.vba_layout_audio_player, null, false, component);
  }

  /**
   * Expects the root view of a vba_layout_audio_player inflation and casts the binding it returns.
   */
  public static VbaLayoutAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaLayoutAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaLayoutAudioPlayerBinding)bind(component, view, R.layout.vba_layout_audio_player);
  }
}
