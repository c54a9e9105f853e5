/*
 * Declares the typed handle for the basic-information page: the cover image, five editable text
 * fields for title, singer, album, time and class, three read-only text values for format, bit and
 * rate, and the containers around them, all fixed as final fields by the constructor. The bound
 * click listener lives in a protected field that subclasses set and getOnClickListener returns.
 * The short inflate and bind overloads supply DataBindingUtil's default component to the
 * deprecated ones, which work on vba_fra_basic.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_fra_basic: the cover image, the editable tags and the format, bit rate and sample rate rows.
 */
public abstract class VbaFraBasicBinding extends ViewDataBinding {
  /**
   * conBit, conFormat and conRate, together with constraintLayout2, are the containers on which
   * the subclass sets the click listener.
   */
  @NonNull
  public final LinearLayout conBit;

  @NonNull
  public final LinearLayout conFormat;

  @NonNull
  public final LinearLayout conRate;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as EditText, so callers can read the current text with getText and change it directly.
   */
  @NonNull
  public final EditText tvAlbum;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final EditText tvClass;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final EditText tvSinger;

  @NonNull
  public final EditText tvTime;

  @NonNull
  public final EditText tvTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Thirteen views in fixed order; the subclass must pass its slots in exactly this order, since
   * swapping two EditTexts or two TextViews would still compile.
   */
  protected VbaFraBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conBit, LinearLayout conFormat, LinearLayout conRate, ConstraintLayout constraintLayout2, ImageView ivHead, EditText tvAlbum, TextView tvBit, EditText tvClass, TextView tvFormat, TextView tvRate, EditText tvSinger, EditText tvTime, EditText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBit = conBit;
    this.conFormat = conFormat;
    this.conRate = conRate;
    this.constraintLayout2 = constraintLayout2;
    this.ivHead = ivHead;
    this.tvAlbum = tvAlbum;
    this.tvBit = tvBit;
    this.tvClass = tvClass;
    this.tvFormat = tvFormat;
    this.tvRate = tvRate;
    this.tvSinger = tvSinger;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaFraBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<VbaFraBasicBinding>inflateInternal(inflater, R.layout.vba_fra_basic, root, attachToRoot, component);
  }

  @NonNull
  public static VbaFraBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaFraBasicBinding>inflateInternal(inflater, R.layout.vba_fra_basic, null, false, component);
  }

  public static VbaFraBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaFraBasicBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaFraBasicBinding)bind(component, view, R.layout.vba_fra_basic);
  }
}
