/*
 * Holds typed references to the views of vba_activity_audio_extract and creates them by inflating
 * that layout or by binding an already inflated root, always passing the fixed layout id to
 * ViewDataBinding. The subclass fills the eleven fields through the protected constructor and
 * implements setOnClickListener, choosing which views receive the one stored listener. Nothing
 * here is a nested binding, so every field is a single view.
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
 * Views of vba_activity_audio_extract: the toolbar, the player row and the actions on the extracted audio.
 */
public abstract class VbaActivityAudioExtractBinding extends ViewDataBinding {
  /**
   * Typed only as View, so anything beneath it must be found through it by id.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Found by id only; no binding sets its progress or listener, so the caller must wire it.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * tv01 to tv04 are separate click targets that share the one listener, so a handler has to tell
   * them apart by the View it receives.
   */
  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvBt;

  /**
   * tvCurrent and tvDuration are found by id only; their text is never bound and must be set by
   * the caller.
   */
  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  /**
   * Stored by the subclass setter and read back by the getter below.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Argument order must match the order the subclass passes views; seven TextViews sit side by
   * side, so a swap would still compile.
   */
  protected VbaActivityAudioExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, ImageView ivPlay, SeekBar seekBar, TextView tv01, TextView tv02, TextView tv03, TextView tv04, TextView tvBt, TextView tvCurrent, TextView tvDuration, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvBt = tvBt;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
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
  public static VbaActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioExtractBinding>inflateInternal(inflater, R.layout.vba_activity_audio_extract, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and the caller adds the view itself.
    return ViewDataBinding.<VbaActivityAudioExtractBinding>inflateInternal(inflater, R.layout.vba_activity_audio_extract, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout instead of inflating a new tree.
   */
  public static VbaActivityAudioExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioExtractBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityAudioExtractBinding)bind(component, view, R.layout.vba_activity_audio_extract);
  }
}
