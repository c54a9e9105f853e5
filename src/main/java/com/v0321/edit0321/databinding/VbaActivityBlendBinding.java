/*
 * Declares final references to the views of the vba_activity_blend layout, which includes a
 * horizontally scrolling time ruler, a seek bar with current and duration labels, and a nested
 * scroll area, plus a bindable click listener. Static inflate and bind overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand R.layout.vba_activity_blend to the library. The library creates the concrete
 * subclass, whose constructor supplies every view through this class's constructor. The listener
 * is read here and set only through the abstract setter that the subclass implements.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.RulerTwoView;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Abstract: the concrete binding for this layout supplies setOnClickListener and the bind pass.
 */
public abstract class VbaActivityBlendBinding extends ViewDataBinding {
  /**
   * Each view field is final and fixed at construction, so callers can hold it for the binding's
   * whole life.
   */
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final HorizontalScrollView hsTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llRt;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the app's own RulerTwoView rather than a plain View, so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final RulerTwoView rulerTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeType;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order must match the order in which the subclass passes its views; several share a
   * type, so a mix-up would compile but bind the wrong view.
   */
  protected VbaActivityBlendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ConstraintLayout constraintLayout, Guideline guideline3,
      Guideline guideline7, HorizontalScrollView hsTime, ImageView ivBack, ImageView ivPlay,
      LinearLayout llRt, LinearLayout llView, LinearLayout lvSeekBar,
      NestedScrollView nestedScrollView, RulerTwoView rulerTime, SeekBar seekBar,
      StatusBarView statusBarView2, TextView textView18, TextView tvCurrent, TextView tvDuration,
      TextView tvName, TextView tvSave, TextView tvSeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.guideline3 = guideline3;
    this.guideline7 = guideline7;
    this.hsTime = hsTime;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.llRt = llRt;
    this.llView = llView;
    this.lvSeekBar = lvSeekBar;
    this.nestedScrollView = nestedScrollView;
    this.rulerTime = rulerTime;
    this.seekBar = seekBar;
    this.statusBarView2 = statusBarView2;
    this.textView18 = textView18;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSeType = tvSeType;
  }

  @NonNull
  public static VbaActivityBlendBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityBlendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbaActivityBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library builds for it.
    return ViewDataBinding.<VbaActivityBlendBinding>inflateInternal(inflater, R.layout.vba_activity_blend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaActivityBlendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityBlendBinding>inflateInternal(inflater, R.layout.vba_activity_blend, null, false, component);
  }

  public static VbaActivityBlendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityBlendBinding bind(@NonNull View view, @Nullable Object component) {
    // bind fetches the binding tied to this layout id for the view; the cast narrows the library's
    // return type.
    return (VbaActivityBlendBinding)bind(component, view, R.layout.vba_activity_blend);
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until setOnClickListener has stored a listener.
    return mOnClickListener;
  }

  /**
   * Implementations must record the listener and request a rebind so the views pick it up on the
   * next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
