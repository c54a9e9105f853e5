/*
 * Holds typed references to the views of vba_activity_audio_to_text and the click-listener
 * variable, and provides the factories that inflate or bind that layout. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.vba_activity_audio_to_text. Because the class is abstract, the object these factories
 * return is always a subclass instance whose constructor supplies the views. Only
 * setOnClickListener is left abstract, so that subclass decides which views receive the listener
 * and when.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.MediumBoldTextView;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Views of vba_activity_audio_to_text: name and format, the recognised text, the player row and the actions on the text.
 */
public abstract class VbaActivityAudioToTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCropping;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDubbing;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final MediumBoldTextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view arrives already cast, and the final fields are assigned once here. _localFieldCount
   * tells the base class how many observable fields it has to track.
   */
  protected VbaActivityAudioToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, EditText etContext, Guideline guideline10, Guideline guideline11, Guideline guideline12, ImageView ivBack, ImageView ivClear, ImageView ivPlay, LinearLayout lvSeekBar, SeekBar seekBar, StatusBarView statusBarView2, TextView tvAudio, TextView tvCopy, TextView tvCropping, TextView tvCurrentTotal, TextView tvDubbing, TextView tvDurationTotal, MediumBoldTextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvShare, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.etContext = etContext;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.seekBar = seekBar;
    this.statusBarView2 = statusBarView2;
    this.tvAudio = tvAudio;
    this.tvCopy = tvCopy;
    this.tvCropping = tvCropping;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDubbing = tvDubbing;
    this.tvDurationTotal = tvDurationTotal;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvShare = tvShare;
    this.tvSize = tvSize;
  }

  /**
   * This is abstract, so the layout-specific subclass decides how the listener reaches the views;
   * the getter below only reads the stored field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This fills in the default DataBindingComponent held by DataBindingUtil and then delegates to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the inflated root is
    // not added to it.
    return ViewDataBinding.<VbaActivityAudioToTextBinding>inflateInternal(inflater, R.layout.vba_activity_audio_to_text, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component to the overload below, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<VbaActivityAudioToTextBinding>inflateInternal(inflater, R.layout.vba_activity_audio_to_text, null, false, component);
  }

  public static VbaActivityAudioToTextBinding bind(@NonNull View view) {
    // This binds a view tree that was already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind creates for this layout id being of
    // this type.
    return (VbaActivityAudioToTextBinding)bind(component, view, R.layout.vba_activity_audio_to_text);
  }
}
