/*
 * Holds typed references to the views of vba_activity_audio_extract2 and creates them by inflating
 * that layout or by attaching to an already inflated root. Every inflate and bind variant passes
 * the fixed layout id to ViewDataBinding, so callers never supply it. The concrete subclass fills
 * the final fields through the protected constructor and decides how the stored click listener
 * reaches the views. The three player fields are nested bindings, so their own views are reached
 * through them rather than through this class.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.v0321.edit0321.R;

/**
 * Views of vba_activity_audio_extract2: the source player, one player for each extracted track, and save.
 */
public abstract class VbaActivityAudioExtract2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSave;

  /**
   * include2 and include3 share one binding type and expose the same views, so only the field
   * tells the two apart.
   */
  @NonNull
  public final VbaLayoutAudioPlayer2Binding include2;

  @NonNull
  public final VbaLayoutAudioPlayer2Binding include3;

  @NonNull
  public final VbaLayoutAudioPlayerBinding layoutPlayer;

  /**
   * Bindable so a change can be announced by property id; the subclass setter stores the listener
   * here and schedules the views to pick it up.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Argument order must match the order the subclass passes the mapped views; the two player2
   * bindings share a type, so swapping them would still compile.
   */
  protected VbaActivityAudioExtract2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSave, VbaLayoutAudioPlayer2Binding include2, VbaLayoutAudioPlayer2Binding include3, VbaLayoutAudioPlayerBinding layoutPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.include2 = include2;
    this.include3 = include3;
    this.layoutPlayer = layoutPlayer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns whatever was last stored; null until a listener is set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component, which may be null when none was set.
   */
  @NonNull
  public static VbaActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioExtract2Binding>inflateInternal(inflater, R.layout.vba_activity_audio_extract2, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityAudioExtract2Binding>inflateInternal(inflater, R.layout.vba_activity_audio_extract2, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of this layout instead of inflating a new tree.
   */
  public static VbaActivityAudioExtract2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityAudioExtract2Binding bind(@NonNull View view, @Nullable Object component) {
    return (VbaActivityAudioExtract2Binding)bind(component, view, R.layout.vba_activity_audio_extract2);
  }
}
