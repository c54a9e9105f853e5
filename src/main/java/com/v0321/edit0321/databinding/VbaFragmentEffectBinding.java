/*
 * Holds the RecyclerView of the effect page layout and a bindable click listener property. The
 * static factories inflate R.layout.vba_fragment_effect or wrap an existing root, and use the
 * default binding component when none is given. The listener is stored through the subclass's
 * setOnClickListener and read back through getOnClickListener.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v0321.edit0321.R;

/**
 * Views of vba_fragment_effect: one page of effects.
 */
public abstract class VbaFragmentEffectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The recycler is set once here; the subclass passes 0 for _localFieldCount, as there are no
   * observable fields.
   */
  protected VbaFragmentEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /**
   * The subclass stores the value, raises its dirty bit and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored value, which may be null if none was set.
    return mOnClickListener;
  }

  @NonNull
  public static VbaFragmentEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFragmentEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with R.layout.vba_fragment_effect.
    return ViewDataBinding.<VbaFragmentEffectBinding>inflateInternal(inflater, R.layout.vba_fragment_effect, root, attachToRoot, component);
  }

  @NonNull
  public static VbaFragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFragmentEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root without parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<VbaFragmentEffectBinding>inflateInternal(inflater, R.layout.vba_fragment_effect, null, false, component);
  }

  public static VbaFragmentEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaFragmentEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of vba_fragment_effect, because that layout id
    // selects the class.
    return (VbaFragmentEffectBinding)bind(component, view, R.layout.vba_fragment_effect);
  }
}
