/*
 * Holds the views of the audio export layout: an EditText for the content, five TextViews named
 * for the formats AAC, FLAC, M4A, MP3 and WAV, and a confirm TextView, plus one bindable click
 * listener. The factories inflate R.layout.vba_layout_audio_export or wrap an existing root of it.
 * The subclass applies the single listener to all six TextViews, so the callback has to tell them
 * apart through the View it receives, for example by comparing it with these fields.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_layout_audio_export: the name field, the five formats and confirm.
 */
public abstract class VbaLayoutAudioExportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvAac;

  @NonNull
  public final TextView tvFlac;

  @NonNull
  public final TextView tvM4a;

  @NonNull
  public final TextView tvMp3;

  @NonNull
  public final TextView tvWav;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Fields are set once here; the subclass passes 0 for _localFieldCount, as the listener is a
   * plain variable.
   */
  protected VbaLayoutAudioExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, EditText etContent, TextView tvAac, TextView tvFlac, TextView tvM4a, TextView tvMp3, TextView tvWav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.tvAac = tvAac;
    this.tvFlac = tvFlac;
    this.tvM4a = tvM4a;
    this.tvMp3 = tvMp3;
    this.tvWav = tvWav;
  }

  /**
   * The subclass stores the value, raises its dirty bit and requests a rebind; the views change
   * only when that rebind runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored field, which can be ahead of the views until the pending rebind.
    return mOnClickListener;
  }

  @NonNull
  public static VbaLayoutAudioExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutAudioExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.vba_layout_audio_export, using the default
    // component when none is given.
    return ViewDataBinding.<VbaLayoutAudioExportBinding>inflateInternal(inflater, R.layout.vba_layout_audio_export, root, attachToRoot, component);
  }

  @NonNull
  public static VbaLayoutAudioExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutAudioExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a root without parent layout params; the caller attaches it.
    return ViewDataBinding.<VbaLayoutAudioExportBinding>inflateInternal(inflater, R.layout.vba_layout_audio_export, null, false, component);
  }

  public static VbaLayoutAudioExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaLayoutAudioExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, so the cast holds only for a root of
    // vba_layout_audio_export.
    return (VbaLayoutAudioExportBinding)bind(component, view, R.layout.vba_layout_audio_export);
  }
}
