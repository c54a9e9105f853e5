/*
 * Gives typed access to the question text and the cancel and confirm buttons of the
 * vba_dialog_delete_confirm layout, together with the click listener the layout declares.
 * Instances come from the static inflate or bind factories, which go through ViewDataBinding and
 * DataBindingUtil and cast the result to this type. The listener is kept in the protected field.
 * Subclasses implement setOnClickListener to store it and apply it, and the getter returns the
 * stored value.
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
import com.v0321.edit0321.R;

/**
 * Views of vba_dialog_delete_confirm: the question, cancel and confirm.
 */
public abstract class VbaDialogDeleteConfirmBinding extends ViewDataBinding {
  /**
   * All three views are non-null by annotation and are supplied through the constructor.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable gives this field the BR.onClickListener id used by setVariable and
   * notifyPropertyChanged. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaDialogDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    // The caller chooses the local field count that is passed up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored listener, or null if none was set.
    return mOnClickListener;
  }

  @NonNull
  public static VbaDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params. The binding for the inflated
    // layout root is returned.
    return ViewDataBinding.<VbaDialogDeleteConfirmBinding>inflateInternal(inflater, R.layout.vba_dialog_delete_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static VbaDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params.
    return ViewDataBinding.<VbaDialogDeleteConfirmBinding>inflateInternal(inflater, R.layout.vba_dialog_delete_confirm, null, false, component);
  }

  public static VbaDialogDeleteConfirmBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaDialogDeleteConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated vba_dialog_delete_confirm layout, and the
    // cast relies on the library returning this layout's binding.
    return (VbaDialogDeleteConfirmBinding)bind(component, view, R.layout.vba_dialog_delete_confirm);
  }
}
