/*
 * Holds a typed, final reference to each id'd view in the R.layout.vba_activity_cropping
 * hierarchy, plus one bindable click listener. A subclass passes the views to the constructor,
 * which stores them in the public fields, so callers reach every view directly without lookups.
 * The static inflate methods build a new hierarchy and its binding through
 * ViewDataBinding.inflateInternal. The bind methods attach a binding to a hierarchy that already
 * exists. After getting a binding, the caller sets the listener through the abstract setter, and
 * the subclass pushes it onto the clickable views when it rebinds.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.wave.MarkerCropView;
import com.v0321.edit0321.widget.view.wave.WaveformCropView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class VbaActivityCroppingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conAddTo;

  @NonNull
  public final TextView conAddTo2;

  @NonNull
  public final TextView conAddTo3;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final CardView constraintLayout;

  @NonNull
  public final MarkerCropView endmarker;

  @NonNull
  public final EditText endtext;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivFadeInAdd;

  @NonNull
  public final ImageView ivFadeInReduce;

  @NonNull
  public final ImageView ivFadeOutAdd;

  @NonNull
  public final ImageView ivFadeOutReduce;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayBig;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final RadioButton rbAac;

  @NonNull
  public final RadioButton rbEnd01;

  @NonNull
  public final RadioButton rbEnd02;

  @NonNull
  public final RadioButton rbEnd03;

  @NonNull
  public final RadioButton rbEnd04;

  @NonNull
  public final RadioButton rbEnd05;

  @NonNull
  public final RadioButton rbEnd06;

  @NonNull
  public final RadioButton rbFlac;

  @NonNull
  public final RadioButton rbM4a;

  @NonNull
  public final RadioButton rbMp3;

  @NonNull
  public final RadioButton rbStart01;

  @NonNull
  public final RadioButton rbStart02;

  @NonNull
  public final RadioButton rbStart03;

  @NonNull
  public final RadioButton rbStart04;

  @NonNull
  public final RadioButton rbStart05;

  @NonNull
  public final RadioButton rbStart06;

  @NonNull
  public final RadioButton rbWav;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final RadioGroup rgStart;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final MarkerCropView startmarker;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final Switch switch01;

  @NonNull
  public final Switch switch02;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvBt01;

  @NonNull
  public final TextView tvBt02;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View view;

  @NonNull
  public final WaveformCropView waveform;

  /**
   * This is the only bindable variable of this layout. It stays null until setOnClickListener
   * stores a value; it is protected so the subclass setter can write it and executeBindings can
   * read it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view arguments are positional and many share a type, so swapping two TextView or ImageView
   * arguments would still compile but would silently bind the wrong views. Keep this parameter
   * order in step with the subclass's super call.
   */
  protected VbaActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAddTo, TextView conAddTo2, TextView conAddTo3,
      ConstraintLayout conSeType, CardView constraintLayout, MarkerCropView endmarker,
      EditText endtext, Guideline guideline4, Guideline guideline5, ImageView ivAudition,
      ImageView ivBack, ImageView ivEndAdd, ImageView ivEndReduce, ImageView ivFadeInAdd,
      ImageView ivFadeInReduce, ImageView ivFadeOutAdd, ImageView ivFadeOutReduce, ImageView ivPlay,
      ImageView ivPlayBig, ImageView ivStartAdd, ImageView ivStartReduce, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout lvSeekBar, RadioButton rbAac, RadioButton rbEnd01, RadioButton rbEnd02,
      RadioButton rbEnd03, RadioButton rbEnd04, RadioButton rbEnd05, RadioButton rbEnd06,
      RadioButton rbFlac, RadioButton rbM4a, RadioButton rbMp3, RadioButton rbStart01,
      RadioButton rbStart02, RadioButton rbStart03, RadioButton rbStart04, RadioButton rbStart05,
      RadioButton rbStart06, RadioButton rbWav, RecyclerView recycler, RelativeLayout relativeLayout,
      RadioGroup rgEnd, RadioGroup rgStart, RadioGroup rgType, SeekBar seekBar, SeekBar seekSpeed,
      SeekBar seekVolume, MarkerCropView startmarker, EditText starttext,
      StatusBarView statusBarView2, Switch switch01, Switch switch02, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24, TextView textView25,
      TextView tvBt01, TextView tvBt02, TextView tvCurrent, TextView tvDuration, TextView tvFadeIn,
      TextView tvFadeOut, TextView tvName02, TextView tvSave, TextView tvSaveName, TextView tvSeType,
      TextView tvSetEnd, TextView tvSetStart, TextView tvSpeed, TextView tvSpeedValue,
      TextView tvStartTime, TextView tvVolume, TextView tvVolumeValue, View vLine, View vLine1,
      View view, WaveformCropView waveform) {
    // The binding component, root view and local field count go to ViewDataBinding first, as Java
    // requires, before any field is assigned. The count is the number of observable fields the
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and is final, so a binding always refers to the
    // same view objects for its whole life.
    this.conAddTo = conAddTo;
    this.conAddTo2 = conAddTo2;
    this.conAddTo3 = conAddTo3;
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivAudition = ivAudition;
    this.ivBack = ivBack;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivFadeInAdd = ivFadeInAdd;
    this.ivFadeInReduce = ivFadeInReduce;
    this.ivFadeOutAdd = ivFadeOutAdd;
    this.ivFadeOutReduce = ivFadeOutReduce;
    this.ivPlay = ivPlay;
    this.ivPlayBig = ivPlayBig;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.lvSeekBar = lvSeekBar;
    this.rbAac = rbAac;
    this.rbEnd01 = rbEnd01;
    this.rbEnd02 = rbEnd02;
    this.rbEnd03 = rbEnd03;
    this.rbEnd04 = rbEnd04;
    this.rbEnd05 = rbEnd05;
    this.rbEnd06 = rbEnd06;
    this.rbFlac = rbFlac;
    this.rbM4a = rbM4a;
    this.rbMp3 = rbMp3;
    this.rbStart01 = rbStart01;
    this.rbStart02 = rbStart02;
    this.rbStart03 = rbStart03;
    this.rbStart04 = rbStart04;
    this.rbStart05 = rbStart05;
    this.rbStart06 = rbStart06;
    this.rbWav = rbWav;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.rgEnd = rgEnd;
    this.rgStart = rgStart;
    this.rgType = rgType;
    this.seekBar = seekBar;
    this.seekSpeed = seekSpeed;
    this.seekVolume = seekVolume;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.statusBarView2 = statusBarView2;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvBt01 = tvBt01;
    this.tvBt02 = tvBt02;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeOut = tvFadeOut;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.tvSpeed = tvSpeed;
    this.tvSpeedValue = tvSpeedValue;
    this.tvStartTime = tvStartTime;
    this.tvVolume = tvVolume;
    this.tvVolumeValue = tvVolumeValue;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.view = view;
    this.waveform = waveform;
  }

  /**
   * Abstract so the subclass can store the listener, mark it dirty and schedule a rebind. Callers
   * set it after inflate or bind, and may pass null.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever was last stored by the setter, or null if the setter has never run.
    return mOnClickListener;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true, root must be
   * non-null to receive the inflated view. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so every inflate path ends in one inflateInternal call
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.vba_activity_cropping and returns the binding created for it, cast to this
   * type by the generic argument. The component is passed on for any binding adapters the layout
   * uses.
   */
  @Deprecated
  @NonNull
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one used by bind, so that both paths produce a binding for the
    // same hierarchy.
    return ViewDataBinding.<VbaActivityCroppingBinding>inflateInternal(inflater, R.layout.vba_activity_cropping, root, attachToRoot, component);
  }

  /**
   * Use this form when no parent is known yet, for example before calling Activity.setContentView
   * with the binding's root.
   */
  @NonNull
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<VbaActivityCroppingBinding>inflateInternal(inflater, R.layout.vba_activity_cropping, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The default component is used, as in
   * inflate.
   */
  public static VbaActivityCroppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityCroppingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout id. The cast assumes
    // that the view really came from vba_activity_cropping.
    return (VbaActivityCroppingBinding)bind(component, view, R.layout.vba_activity_cropping);
  }
}
