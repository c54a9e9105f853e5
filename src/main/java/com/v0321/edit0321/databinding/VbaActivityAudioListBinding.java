/*
 * Holds typed references to the views of vba_activity_audio_list and creates them by inflating
 * that layout or by attaching to an already inflated root, always with the fixed layout id. Only
 * the stored click listener is bindable; the subclass applies it, while the tab strip and pager
 * are plain references left for the caller to set up.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_audio_list: back, and the tabs of the audio sources with their pages.
 */
public abstract class VbaActivityAudioListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Not bound to anything; its tabs must be created or linked to the pager by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Receives no adapter from the binding, so it shows no pages until the caller sets one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stored by the subclass setter and read back by the getter below.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Argument order must match the order the subclass passes the mapped views.
   */
  protected VbaActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component, which may be null when none was set.
   */
  @NonNull
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioListBinding>inflateInternal(inflater, R.layout.vba_activity_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<VbaActivityAudioListBinding>inflateInternal(inflater, R.layout.vba_activity_audio_list, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout instead of inflating a new tree.
   */
  public static VbaActivityAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityAudioListBinding)bind(component, view, R.layout.vba_activity_audio_list);
  }
}
