/*
 * Declares the typed holder for the vba_activity_variable_speed layout. It exposes each view the
 * layout gives an id as a final public field, plus a bindable click listener and static factories
 * that inflate or bind that layout. A concrete subclass fills the fields once through the
 * protected constructor and implements setOnClickListener, and getOnClickListener returns the
 * stored value. Factories without a component argument pass DataBindingUtil.getDefaultComponent()
 * to deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.vba_activity_variable_speed. Unlike the transformation binding, it has no field for an
 * included layout's binding.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.v0321.edit0321.widget.view.RoundImageView;
import com.viterbi.common.widget.view.StatusBarView;
import com.xw.repo.BubbleSeekBar;

/**
 * Abstract, so instances come only from the factories below; every view field is final and set
 * once in the constructor.
 */
public abstract class VbaActivityVariableSpeedBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSeek;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A ConstraintLayout Guideline, a helper that positions other views and is not drawn itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RoundImageView ivAudioCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResetSpeed;

  @NonNull
  public final ImageView ivResetTone;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rb04;

  @NonNull
  public final RadioButton rb05;

  @NonNull
  public final RadioGroup rgType;

  /**
   * A platform SeekBar, while seekBarTone and seekSpeed are BubbleSeekBar, so their listener and
   * progress calls come from different classes.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekBarTone;

  @NonNull
  public final BubbleSeekBar seekSpeed;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final View vLine;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the views arrive
   * already cast to their types and are only stored here.
   */
  protected VbaActivityVariableSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnSave, ConstraintLayout clBottom, ConstraintLayout clSeek,
      ConstraintLayout con01, ConstraintLayout conSeType, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, Guideline guideline, ImageView imageView2,
      RoundImageView ivAudioCover, ImageView ivBack, ImageView ivPlay, ImageView ivResetSpeed,
      ImageView ivResetTone, LinearLayout lvSeekBar, RadioButton rb01, RadioButton rb02,
      RadioButton rb03, RadioButton rb04, RadioButton rb05, RadioGroup rgType, SeekBar seekBar,
      BubbleSeekBar seekBarTone, BubbleSeekBar seekSpeed, StatusBarView statusBarView2,
      TextView textView17, TextView textView25, TextView textView27, TextView textView28,
      TextView tv01, TextView tvCurrentTotal, TextView tvDurationTotal, TextView tvName02,
      TextView tvSave, TextView tvSaveName, TextView tvSeType, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clSeek = clSeek;
    this.con01 = con01;
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.ivAudioCover = ivAudioCover;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivResetSpeed = ivResetSpeed;
    this.ivResetTone = ivResetTone;
    this.lvSeekBar = lvSeekBar;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb04 = rb04;
    this.rb05 = rb05;
    this.rgType = rgType;
    this.seekBar = seekBar;
    this.seekBarTone = seekBarTone;
    this.seekSpeed = seekSpeed;
    this.statusBarView2 = statusBarView2;
    this.textView17 = textView17;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.tv01 = tv01;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.vLine = vLine;
  }

  /**
   * The subclass stores the listener and requests a rebind, so the views receive it on the next
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static VbaActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static VbaActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view tree that is already inflated; the view must be the root of a
   * vba_activity_variable_speed layout.
   */
  public static VbaActivityVariableSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result of inflateInternal to this binding type.
    return ViewDataBinding.<VbaActivityVariableSpeedBinding>inflateInternal(inflater, R.layout.vba_activity_variable_speed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the tree is returned detached.
    return ViewDataBinding.<VbaActivityVariableSpeedBinding>inflateInternal(inflater, R.layout.vba_activity_variable_speed, null, false, component);
  }

  @Deprecated
  public static VbaActivityVariableSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the static ViewDataBinding.bind(Object, View, int), whose general binding result
    // is cast to this type.
    return (VbaActivityVariableSpeedBinding)bind(component, view, R.layout.vba_activity_variable_speed);
  }
}
