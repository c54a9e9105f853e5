/*
 * Holds typed references to the vba_activity_cover layout's views, including a nested binding for
 * the included audio player, plus the click-listener variable. The static inflate and bind methods
 * all route to ViewDataBinding with R.layout.vba_activity_cover. Because the class is abstract,
 * the returned object is always a subclass instance, and that subclass fills these fields and
 * decides in setOnClickListener which views get the listener.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_cover: the audio player, the tag pages with their tabs, the sample-rate grid and the save buttons.
 */
public abstract class VbaActivityCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  /**
   * This is a binding object rather than a view; the player's own views are reached through it,
   * and the subclass keeps it in step with this binding.
   */
  @NonNull
  public final VbaLayoutAudioPlayerBinding layoutPlayer;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the included player
   * counts as one of them.
   */
  protected VbaActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      VbaLayoutAudioPlayerBinding layoutPlayer,
      RecyclerView rvRate,
      TabLayout tabLayout,
      TextView tvName,
      TextView tvName02,
      TextView tvSave,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.layoutPlayer = layoutPlayer;
    this.rvRate = rvRate;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.viewpager = viewpager;
  }

  /**
   * Left to the subclass, which chooses the target views and when they are updated.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses DataBindingUtil's default component and then delegates to the overload that names
    // the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params and the new root stays
    // detached.
    return ViewDataBinding.<VbaActivityCoverBinding>inflateInternal(inflater, R.layout.vba_activity_cover, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the inflated root is returned unattached for the caller to place.
    return ViewDataBinding.<VbaActivityCoverBinding>inflateInternal(inflater, R.layout.vba_activity_cover, null, false, component);
  }

  public static VbaActivityCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view tree built from vba_activity_cover; the cast assumes the binding
    // made for that layout id is this type.
    return (VbaActivityCoverBinding)bind(component, view, R.layout.vba_activity_cover);
  }
}
