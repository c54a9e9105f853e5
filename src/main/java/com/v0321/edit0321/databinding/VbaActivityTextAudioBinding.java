/*
 * Exposes the views of vba_activity_text_audio as public final fields, together with an observable
 * click listener, and provides static factories that inflate or attach to that layout. The fields
 * are filled once, by the constructor that a subclass calls with views it has already located. The
 * subclass's setOnClickListener stores the listener, and getOnClickListener reads it back. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which ask the data binding library to build the concrete binding for the
 * layout id.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v0321.edit0321.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Views of vba_activity_text_audio: the text with its length, the voice list and speed, the audition, the save name and format.
 */
public abstract class VbaActivityTextAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout conAudio;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvAudioType;

  @NonNull
  public final BubbleSeekBar seekSpeed;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivityTextAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      ConstraintLayout conAudio,
      ConstraintLayout conSeType,
      EditText etContext,
      ImageView ivBack,
      ImageView ivClear,
      RecyclerView rvAudioType,
      BubbleSeekBar seekSpeed,
      TextView tvAudio,
      TextView tvName,
      TextView tvPlay,
      TextView tvSave,
      TextView tvSaveName,
      TextView tvSeType,
      TextView tvSize,
      TextView tvSpeed) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass shown here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.conAudio = conAudio;
    this.conSeType = conSeType;
    this.etContext = etContext;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rvAudioType = rvAudioType;
    this.seekSpeed = seekSpeed;
    this.tvAudio = tvAudio;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
  }

  /**
   * Implementations store the listener, mark the binding dirty and schedule a rebind, so the views
   * receive the listener on the next binding pass rather than during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set, and again after null has been set.
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityTextAudioBinding>inflateInternal(inflater, R.layout.vba_activity_text_audio, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbaActivityTextAudioBinding>inflateInternal(inflater, R.layout.vba_activity_text_audio, null, false, component);
  }

  public static VbaActivityTextAudioBinding bind(@NonNull View view) {
    // view must be the root of an inflated vba_activity_text_audio layout; the cast relies on the
    // library returning this binding type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbaActivityTextAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to VbaActivityTextAudioBinding relies on the library building the binding
    // registered for R.layout.vba_activity_text_audio.
    return (VbaActivityTextAudioBinding)bind(component, view, R.layout.vba_activity_text_audio);
  }
}
