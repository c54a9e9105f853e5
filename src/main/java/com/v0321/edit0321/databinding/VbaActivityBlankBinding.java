/*
 * Declares final references to every view of the vba_activity_blank layout, a bindable click
 * listener, and static entry points that inflate or attach that layout through the data binding
 * library. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.vba_activity_blank to
 * inflateInternal or bind. The library then builds the concrete subclass, whose constructor fills
 * these fields. The listener is read here but written only through the abstract setter, which lets
 * the subclass flag a rebind.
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
import com.v0321.edit0321.widget.view.MediumBoldTextView;
import com.v0321.edit0321.widget.view.PickerView;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Abstract because the setter and the bind pass live in the concrete subclass the library creates
 * for this layout.
 */
public abstract class VbaActivityBlankBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSecondAdd;

  @NonNull
  public final ImageView ivSecondReduce;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PickerView minutePv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final PickerView secondMill;

  @NonNull
  public final PickerView secondPv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final SeekBar seekbarMin;

  @NonNull
  public final SeekBar seekbarSecond;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final MediumBoldTextView textView29;

  /**
   * Named in full because a different MediumBoldTextView from this app's own package is imported
   * for textView29; the two are distinct types.
   */
  @NonNull
  public final com.viterbi.common.widget.view.MediumBoldTextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments must arrive in the same order the subclass passes its array slots; swapping two
   * views of one type would still compile but attach the wrong view to a field.
   */
  protected VbaActivityBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSave, ConstraintLayout clBottom, ConstraintLayout con01,
      ImageView imageView2, ImageView ivBack, ImageView ivSecondAdd, ImageView ivSecondReduce,
      ImageView ivStartAdd, ImageView ivStartReduce, LinearLayout llTime, PickerView minutePv,
      TextView minuteTv, PickerView secondMill, PickerView secondPv, TextView secondTv,
      SeekBar seekbarMin, SeekBar seekbarSecond, StatusBarView statusBarView2,
      MediumBoldTextView textView29, com.viterbi.common.widget.view.MediumBoldTextView tv01,
      TextView tv02, TextView tv03, TextView tv04, TextView tv05, TextView tv06, TextView tvSave,
      TextView tvSaveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.con01 = con01;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivSecondAdd = ivSecondAdd;
    this.ivSecondReduce = ivSecondReduce;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.llTime = llTime;
    this.minutePv = minutePv;
    this.minuteTv = minuteTv;
    this.secondMill = secondMill;
    this.secondPv = secondPv;
    this.secondTv = secondTv;
    this.seekbarMin = seekbarMin;
    this.seekbarSecond = seekbarSecond;
    this.statusBarView2 = statusBarView2;
    this.textView29 = textView29;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
  }

  @NonNull
  public static VbaActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the overload below, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbaActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<VbaActivityBlankBinding>inflateInternal(inflater, R.layout.vba_activity_blank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaActivityBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityBlankBinding>inflateInternal(inflater, R.layout.vba_activity_blank, null, false, component);
  }

  public static VbaActivityBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view; the cast narrows the
    // library's general return type.
    return (VbaActivityBlankBinding)bind(component, view, R.layout.vba_activity_blank);
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until setOnClickListener has been called.
    return mOnClickListener;
  }

  /**
   * Implementations store the listener, raise a dirty bit and request a rebind, so the change
   * reaches the views on the next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
