/*
 * Gives typed access to the views of the vba_activity_search_song layout (an EditText, a
 * FrameLayout, two ImageViews, a ConstraintLayout, a StatusBarView and a plain View), together
 * with a bindable click listener that a subclass must store and apply through setOnClickListener.
 * The overloads without a component argument forward the library's default component. The
 * deprecated ones call the library's bind or inflateInternal with
 * R.layout.vba_activity_search_song and cast the result to this type.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class VbaActivitySearchSongBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final View vBg;

  /**
   * Read through getOnClickListener and written only by subclasses, through the abstract setter.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass resolves each view and passes them in field order, and the count of observed
   * fields goes straight to the base class.
   */
  protected VbaActivitySearchSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FrameLayout flContainer, ImageView ivBack, ImageView ivSearch,
      ConstraintLayout layoutSearch, StatusBarView statusBarView, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.statusBarView = statusBarView;
    this.vBg = vBg;
  }

  public static VbaActivitySearchSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivitySearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared abstract, so how and when the listener reaches the views depends on the concrete
   * subclass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Deprecated
  public static VbaActivitySearchSongBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivitySearchSongBinding)bind(component, view, R.layout.vba_activity_search_song);
  }

  @Deprecated
  @NonNull
  public static VbaActivitySearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root. With a
    // null root, nothing is attached.
    return (VbaActivitySearchSongBinding)inflateInternal(inflater, R.layout.vba_activity_search_song, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivitySearchSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivitySearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VbaActivitySearchSongBinding)inflateInternal(inflater, R.layout.vba_activity_search_song, null, false, component);
  }
}
