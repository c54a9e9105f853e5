/*
 * Base binding type for the song screen layout. It holds the four views the layout exposes and the
 * bindable click listener, and offers inflate and bind entry points. Each inflate or bind overload
 * that takes no component passes the default one from DataBindingUtil. The listener itself is
 * applied by a subclass through setOnClickListener.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_song: the header (back, title, search) and the song list container.
 */
public abstract class VbaActivitySongBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Only the subclass's setOnClickListener writes this. The getter below returns it, including
   * null when no listener was set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivitySongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      ImageView ivBack,
      TextView tvTitle,
      TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivitySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivitySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<VbaActivitySongBinding>inflateInternal(inflater, R.layout.vba_activity_song, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivitySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<VbaActivitySongBinding>inflateInternal(inflater, R.layout.vba_activity_song, null, false, component);
  }

  public static VbaActivitySongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivitySongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a vba_activity_song tree.
    return (VbaActivitySongBinding)bind(component, view, R.layout.vba_activity_song);
  }
}
