/*
 * Gives callers typed, final handles on the play button, seek bar and three text views of
 * vba_layout_audio_player2, plus a click listener that can be bound. The static inflate and bind
 * methods build the binding either from the layout resource or from a root view that is already
 * inflated. The concrete subclass finds the views and passes them in through the protected
 * constructor, and it decides how the listener reaches those views. Callers read views straight
 * from the public fields and set the listener after the binding exists.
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
import com.v0321.edit0321.R;

/**
 * Views of vba_layout_audio_player2: name, play button, time and seek bar.
 */
public abstract class VbaLayoutAudioPlayer2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the views in already cast, after finding them in the inflated tree. They
   * are stored once here and never reassigned.
   */
  protected VbaLayoutAudioPlayer2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, SeekBar seekBar, TextView tvAudioName, TextView tvCurrentTotal, TextView tvDurationTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvAudioName = tvAudioName;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaLayoutAudioPlayer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component, so both paths
    // inflate the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutAudioPlayer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutAudioPlayer2Binding>inflateInternal(inflater, R.layout.vba_layout_audio_player2, root, attachToRoot, component);
  }

  @NonNull
  public static VbaLayoutAudioPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no layout params from a container;
    // the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaLayoutAudioPlayer2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaLayoutAudioPlayer2Binding>inflateInternal(inflater, R.layout.vba_layout_audio_player2, null, false, component);
  }

  /**
   * The view must be the root of an inflated vba_layout_audio_player2, and the result is cast to
   * this type.
   */
  public static VbaLayoutAudioPlayer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaLayoutAudioPlayer2Binding bind(@NonNull View view, @Nullable Object component) {
    return (VbaLayoutAudioPlayer2Binding)bind(component, view, R.layout.vba_layout_audio_player2);
  }
}
