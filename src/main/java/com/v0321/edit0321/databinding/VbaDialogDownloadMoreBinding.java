/*
 * Declares the typed handle for the download-more dialog layout: it holds only the bound click
 * listener, which subclasses store through setOnClickListener and which getOnClickListener reads
 * back. The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate vba_dialog_download_more through inflateInternal; bind does
 * the same for a view tree that is already inflated.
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
import com.v0321.edit0321.R;

/**
 * Views of vba_dialog_download_more: the layout has no view the code looks up.
 */
public abstract class VbaDialogDownloadMoreBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaDialogDownloadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogDownloadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogDownloadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaDialogDownloadMoreBinding>inflateInternal(inflater, R.layout.vba_dialog_download_more, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogDownloadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogDownloadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return ViewDataBinding.<VbaDialogDownloadMoreBinding>inflateInternal(inflater, R.layout.vba_dialog_download_more, null, false, component);
  }

  public static VbaDialogDownloadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogDownloadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (VbaDialogDownloadMoreBinding)bind(component, view, R.layout.vba_dialog_download_more);
  }
}
