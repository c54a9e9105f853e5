/*
 * Holds typed references to the two views of the song list layout, a RecyclerView and a warning
 * TextView, and provides static factories to inflate R.layout.vba_fra_list_song or wrap a root
 * that already exists. All overloads route to ViewDataBinding, using the default binding component
 * when none is passed. The concrete subclass assigns the fields from the mapped view array.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v0321.edit0321.R;

/**
 * Views of vba_fra_list_song: the list and its empty-list hint.
 */
public abstract class VbaFraListSongBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * Fields are set once here; the subclass passes 0 for _localFieldCount, as the layout has no
   * observable fields.
   */
  protected VbaFraListSongBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static VbaFraListSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraListSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaFraListSongBinding>inflateInternal(inflater, R.layout.vba_fra_list_song, root, attachToRoot, component);
  }

  @NonNull
  public static VbaFraListSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaFraListSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root without parent layout params; the caller attaches
    // it later.
    return ViewDataBinding.<VbaFraListSongBinding>inflateInternal(inflater, R.layout.vba_fra_list_song, null, false, component);
  }

  public static VbaFraListSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaFraListSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of vba_fra_list_song, since that layout id selects the class being
    // cast to.
    return (VbaFraListSongBinding)bind(component, view, R.layout.vba_fra_list_song);
  }
}
