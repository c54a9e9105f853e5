/*
 * Holds the views of the vba_activity_accompaniment layout (ivPlay, seekBar, the text views
 * tvCurrent, tvDuration and tvSave, and the view include) plus a bindable click listener. Static
 * inflate and bind factories fill in DataBindingUtil's default component and forward to overloads
 * that call inflateInternal or bind with this one layout ID. A concrete subclass implements the
 * listener setter and applies the listener to the clickable views; the getter only returns the
 * stored value.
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

public abstract class VbaActivityAccompanimentBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  /**
   * Null until the setter runs; its BR id is the one the setter passes to notifyPropertyChanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores the views the subclass located, each into its same-named field, and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected VbaActivityAccompanimentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View include, ImageView ivPlay, SeekBar seekBar, TextView tvCurrent,
      TextView tvDuration, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
  }

  /**
   * Implemented by the subclass, which marks the listener dirty and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener set, or null.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated layout is added to it.
   */
  @NonNull
  public static VbaActivityAccompanimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to a null root with no attaching.
   */
  @NonNull
  public static VbaActivityAccompanimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from vba_activity_accompaniment, using the default component.
   */
  public static VbaActivityAccompanimentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAccompanimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here with this layout resource.
    return ViewDataBinding.<VbaActivityAccompanimentBinding>inflateInternal(inflater, R.layout.vba_activity_accompaniment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VbaActivityAccompanimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAccompanimentBinding>inflateInternal(inflater, R.layout.vba_activity_accompaniment, null, false, component);
  }

  @Deprecated
  public static VbaActivityAccompanimentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type.
    return (VbaActivityAccompanimentBinding)bind(component, view, R.layout.vba_activity_accompaniment);
  }
}
