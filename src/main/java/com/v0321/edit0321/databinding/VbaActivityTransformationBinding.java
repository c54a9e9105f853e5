/*
 * Declares the typed holder for the vba_activity_transformation layout. It exposes each view the
 * layout gives an id as a final public field, plus a bindable click listener and static factories
 * that inflate or bind that layout. A concrete subclass fills the fields through the protected
 * constructor and implements setOnClickListener, and getOnClickListener reads the stored value
 * back. Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to
 * a deprecated overload, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.vba_activity_transformation.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.v0321.edit0321.R;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Abstract, so callers get instances only from the factories below, which return the concrete
 * subclass; every view field is final and assigned once in the constructor.
 */
public abstract class VbaActivityTransformationBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RoundedImageView ivAudioCover;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding object of an included layout rather than a View; the included layout's views
   * are reached through this binding's own fields.
   */
  @NonNull
  public final VbaLayoutAudioPlayerBinding layoutPlayer;

  @NonNull
  public final RadioButton rbAac;

  @NonNull
  public final RadioButton rbFlac;

  @NonNull
  public final RadioButton rbM4a;

  @NonNull
  public final RadioButton rbMp3;

  @NonNull
  public final RadioButton rbWav;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the views arrive
   * already cast to their types, so this constructor only stores them.
   */
  protected VbaActivityTransformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSave, ConstraintLayout con01, ConstraintLayout con02, ConstraintLayout con03,
      ConstraintLayout con04, ConstraintLayout conLayout, ConstraintLayout constraintLayout,
      ImageView imageView12, ImageView imageView13, RoundedImageView ivAudioCover, ImageView ivBack,
      VbaLayoutAudioPlayerBinding layoutPlayer, RadioButton rbAac, RadioButton rbFlac,
      RadioButton rbM4a, RadioButton rbMp3, RadioButton rbWav, RadioGroup rgType,
      StatusBarView statusBarView2, TextView textView17, TextView textView25, TextView tv01,
      TextView tv02, TextView tv03, TextView tv04, TextView tvName, TextView tvSave,
      TextView tvSaveName, View vBg, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.conLayout = conLayout;
    this.constraintLayout = constraintLayout;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.ivAudioCover = ivAudioCover;
    this.ivBack = ivBack;
    this.layoutPlayer = layoutPlayer;
    this.rbAac = rbAac;
    this.rbFlac = rbFlac;
    this.rbM4a = rbM4a;
    this.rbMp3 = rbMp3;
    this.rbWav = rbWav;
    this.rgType = rgType;
    this.statusBarView2 = statusBarView2;
    this.textView17 = textView17;
    this.textView25 = textView25;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.vBg = vBg;
    this.vBottom = vBottom;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind, so the listener
   * reaches the clickable views on the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view tree that is already inflated; the view must be the root of a
   * vba_activity_transformation layout.
   */
  public static VbaActivityTransformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result of inflateInternal to this binding type.
    return ViewDataBinding.<VbaActivityTransformationBinding>inflateInternal(inflater, R.layout.vba_activity_transformation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbaActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbaActivityTransformationBinding>inflateInternal(inflater, R.layout.vba_activity_transformation, null, false, component);
  }

  @Deprecated
  public static VbaActivityTransformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the static ViewDataBinding.bind(Object, View, int), whose general binding result
    // is cast to this type.
    return (VbaActivityTransformationBinding)bind(component, view, R.layout.vba_activity_transformation);
  }
}
