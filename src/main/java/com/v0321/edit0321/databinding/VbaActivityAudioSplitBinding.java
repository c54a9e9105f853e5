/*
 * Holds typed references to the views of vba_activity_audio_split and creates them by inflating
 * that layout or by attaching to an already inflated root, always with the fixed layout id. The
 * subclass fills the eleven fields through the protected constructor and implements
 * setOnClickListener, deciding which views receive the stored listener. The waveform view, seek
 * bar, list and time labels are plain references that the caller must drive.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_audio_split: name and format, the waveform and player, the split-point button and the list of pieces.
 */
public abstract class VbaActivityAudioSplitBinding extends ViewDataBinding {
  /**
   * A view type from the com.lhd.audiowave library; nothing in this class configures it.
   */
  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Held as a plain reference; progress and change callbacks are left to the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAdd;

  /**
   * tvCurrent and tvDuration get no bound text, so the caller must keep them updated.
   */
  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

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
   * Argument order must match the order the subclass passes views; two ImageViews and five
   * TextViews sit side by side, so a swap would still compile.
   */
  protected VbaActivityAudioSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioWaveView audioView, ImageView ivBack, ImageView ivPlay, RecyclerView recycler, SeekBar seekBar, TextView tvAdd, TextView tvCurrent, TextView tvDuration, TextView tvSave, TextView tvSaveName, TextView tvSeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.recycler = recycler;
    this.seekBar = seekBar;
    this.tvAdd = tvAdd;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
  }

  /**
   * Abstract here; the subclass stores the listener and applies it to its chosen views on the next
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component, which may be null when none was set.
   */
  @NonNull
  public static VbaActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioSplitBinding>inflateInternal(inflater, R.layout.vba_activity_audio_split, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<VbaActivityAudioSplitBinding>inflateInternal(inflater, R.layout.vba_activity_audio_split, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout instead of inflating a new tree.
   */
  public static VbaActivityAudioSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioSplitBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityAudioSplitBinding)bind(component, view, R.layout.vba_activity_audio_split);
  }
}
