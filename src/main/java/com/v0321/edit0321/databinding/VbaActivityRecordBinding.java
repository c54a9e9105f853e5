/*
 * Gives typed access to three views of the vba_activity_record layout (a TabLayout, a ViewPager2
 * and the view with id include2) and the static entry points that create a binding for that
 * layout. The bind overloads wrap a view tree that is already inflated, and the inflate overloads
 * build a new one. The forms without a component argument pass the library's default binding
 * component to the deprecated overloads that take one explicitly. Each factory casts whatever the
 * library returns for R.layout.vba_activity_record to this type.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.v0321.edit0321.R;

public abstract class VbaActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final View include2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores views that a subclass has already located, after the base class records the component,
   * the root and the count of observed fields.
   */
  protected VbaActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include2, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include2 = include2;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static VbaActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityRecordBinding)bind(component, view, R.layout.vba_activity_record);
  }

  @Deprecated
  @NonNull
  public static VbaActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VbaActivityRecordBinding)inflateInternal(inflater, R.layout.vba_activity_record, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is attached to nothing, so the
    // caller must add getRoot() to a container itself.
    return (VbaActivityRecordBinding)inflateInternal(inflater, R.layout.vba_activity_record, null, false, component);
  }
}
