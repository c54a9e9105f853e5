/*
 * Exposes the quality layout's three LinearLayout rows for format, bit rate and sample rate, the
 * three TextViews that go with them, and one bindable click listener. The factories inflate
 * R.layout.vba_fra_quality or wrap an existing root of it. The caller then assigns a listener
 * through setOnClickListener, which the subclass stores in mOnClickListener and applies to all
 * three rows on the next rebind. getOnClickListener returns the last stored value, which can be
 * ahead of what the views hold until that rebind runs.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_fra_quality: the format, bit rate and sample rate rows.
 */
public abstract class VbaFraQualityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conBit;

  @NonNull
  public final LinearLayout conFormat;

  @NonNull
  public final LinearLayout conRate;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRate;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 0 for _localFieldCount, as the listener is a plain variable and not an
   * observable field.
   */
  protected VbaFraQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conBit, LinearLayout conFormat, LinearLayout conRate, TextView tvBit, TextView tvFormat, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBit = conBit;
    this.conFormat = conFormat;
    this.conRate = conRate;
    this.tvBit = tvBit;
    this.tvFormat = tvFormat;
    this.tvRate = tvRate;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; a null value takes the
   * listener off the rows once the rebind runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Reads the field, not the views, so right after a set it already returns the new listener.
    return mOnClickListener;
  }

  @NonNull
  public static VbaFraQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with R.layout.vba_fra_quality; the default
    // component is used when the caller gives none.
    return ViewDataBinding.<VbaFraQualityBinding>inflateInternal(inflater, R.layout.vba_fra_quality, root, attachToRoot, component);
  }

  @NonNull
  public static VbaFraQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaFraQualityBinding>inflateInternal(inflater, R.layout.vba_fra_quality, null, false, component);
  }

  public static VbaFraQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaFraQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, so view must be the root of vba_fra_quality for the
    // cast to hold.
    return (VbaFraQualityBinding)bind(component, view, R.layout.vba_fra_quality);
  }
}
