/*
 * Base binding for the stereo screen layout. It exposes the layout's views as public final fields
 * and holds the bindable click listener that a subclass applies. There are two waveform views,
 * each with a scroll view, a content row and a time-counter row, plus a play view, a seek bar,
 * duration and name labels, and the save and format controls. The constructor stores what it
 * receives in order, so each argument must line up with its parameter. inflate and bind create or
 * attach the binding for vba_activity_stereo, passing the default component from DataBindingUtil
 * when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.wave02.ObservableScrollView;
import com.v0321.edit0321.widget.view.wave02.WaveformView_1;

/**
 * Views of vba_activity_stereo: the two channel waveforms with their time rulers, the player row, the save name and format.
 */
public abstract class VbaActivityStereoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout conSeType;

  /**
   * Both scroll views and both waveforms use the app's own classes from the wave02 package rather
   * than platform widgets.
   */
  @NonNull
  public final ObservableScrollView hlvScroll;

  @NonNull
  public final ObservableScrollView hlvScroll02;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llTimeCounter02;

  @NonNull
  public final LinearLayout llTimeCounter1;

  @NonNull
  public final LinearLayout llWaveContent;

  @NonNull
  public final LinearLayout llWaveContent02;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration02;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvName03;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final WaveformView_1 waveview;

  @NonNull
  public final WaveformView_1 waveview02;

  /**
   * Holds the last listener passed to the subclass setter. getOnClickListener returns it, and it
   * is null before then.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Callers pass the twenty-two views by position. Reordering parameters here without changing
   * every caller would swap views of the same type with no compile error, for example tvDuration
   * and tvDuration02.
   */
  protected VbaActivityStereoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      ConstraintLayout conSeType,
      ObservableScrollView hlvScroll,
      ObservableScrollView hlvScroll02,
      ImageView ivBack,
      ImageView ivPlay,
      LinearLayout llTimeCounter02,
      LinearLayout llTimeCounter1,
      LinearLayout llWaveContent,
      LinearLayout llWaveContent02,
      SeekBar seekBar,
      TextView tvCurrentTotal,
      TextView tvDuration,
      TextView tvDuration02,
      TextView tvDurationTotal,
      TextView tvName02,
      TextView tvName03,
      TextView tvSave,
      TextView tvSaveName,
      TextView tvSeType,
      WaveformView_1 waveview,
      WaveformView_1 waveview02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.conSeType = conSeType;
    this.hlvScroll = hlvScroll;
    this.hlvScroll02 = hlvScroll02;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.llTimeCounter02 = llTimeCounter02;
    this.llTimeCounter1 = llTimeCounter1;
    this.llWaveContent = llWaveContent;
    this.llWaveContent02 = llWaveContent02;
    this.seekBar = seekBar;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDuration = tvDuration;
    this.tvDuration02 = tvDuration02;
    this.tvDurationTotal = tvDurationTotal;
    this.tvName02 = tvName02;
    this.tvName03 = tvName03;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.waveview = waveview;
    this.waveview02 = waveview02;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityStereoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityStereoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<VbaActivityStereoBinding>inflateInternal(inflater, R.layout.vba_activity_stereo, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityStereoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityStereoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<VbaActivityStereoBinding>inflateInternal(inflater, R.layout.vba_activity_stereo, null, false, component);
  }

  public static VbaActivityStereoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityStereoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a vba_activity_stereo tree.
    return (VbaActivityStereoBinding)bind(component, view, R.layout.vba_activity_stereo);
  }
}
