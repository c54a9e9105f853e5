/*
 * Base binding for the lyrics screen layout. It holds the back view, a lyrics text view and a
 * title text view, plus the bindable click listener that a subclass applies. The inflate and bind
 * methods build or attach this binding for vba_activity_song_lrc, passing the default component
 * from DataBindingUtil when none is given.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_song_lrc: back, the song title and the lyrics.
 */
public abstract class VbaActivitySongLrcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLrc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setOnClickListener; it is null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivitySongLrcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvLrc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvLrc = tvLrc;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivitySongLrcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivitySongLrcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root.
    return ViewDataBinding.<VbaActivitySongLrcBinding>inflateInternal(inflater, R.layout.vba_activity_song_lrc, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivitySongLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivitySongLrcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<VbaActivitySongLrcBinding>inflateInternal(inflater, R.layout.vba_activity_song_lrc, null, false, component);
  }

  public static VbaActivitySongLrcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivitySongLrcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a vba_activity_song_lrc tree.
    return (VbaActivitySongLrcBinding)bind(component, view, R.layout.vba_activity_song_lrc);
  }
}
