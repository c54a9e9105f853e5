/*
 * Exposes the views of the vba_activity_recorder screen as public final fields, plus one bindable
 * click listener that a subclass spreads to the clickable views. Callers get an instance through
 * bind, for an existing tree, or inflate, for a new one. Every overload ends in the library's bind
 * or inflateInternal with R.layout.vba_activity_recorder and casts the result. Only a subclass can
 * build the object, because the constructor is protected and receives each view already resolved,
 * in the same order as the fields are declared.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meetsl.scardview.SCardView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.recorderWave.RecordingWaveformView;
import com.v0321.edit0321.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class VbaActivityRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAudition;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnRecordDelete;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final SCardView conBanzou;

  @NonNull
  public final SCardView conBanzouAdd;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanzouDelete;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final WaveformRecorderView record;

  @NonNull
  public final RecordingWaveformView recordingView;

  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final Switch switchBanzou;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvBanzouName;

  @NonNull
  public final TextView tvBanzouVolume;

  @NonNull
  public final TextView tvCropping;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvKbs;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvTotext;

  @NonNull
  public final TextView tvVocalTract;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final View view6;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The parameter order matches the field order. Reordering either side would silently swap views
   * of the same type, such as the many TextViews, without any compile error.
   */
  protected VbaActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAudition, ImageButton btnRecord, ImageButton btnRecordDelete,
      LinearLayout btnSave, SCardView conBanzou, SCardView conBanzouAdd,
      ConstraintLayout constraintLayout2, FrameLayout frameLayout, FrameLayout frameLayout2,
      ImageView ivBack, ImageView ivBanzouDelete, ImageView ivWarn, LinearLayout llParameter,
      WaveformRecorderView record, RecordingWaveformView recordingView, SeekBar seekBar01,
      StatusBarView statusBarView2, Switch switchBanzou, TextView textView45, TextView textView46,
      TextView tvBanzou, TextView tvBanzouName, TextView tvBanzouVolume, TextView tvCropping,
      TextView tvHz, TextView tvKbs, TextView tvNoise, TextView tvSave, TextView tvSaveName,
      TextView tvTotext, TextView tvVocalTract, TextView txtName, TextView txtProgress, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudition = btnAudition;
    this.btnRecord = btnRecord;
    this.btnRecordDelete = btnRecordDelete;
    this.btnSave = btnSave;
    this.conBanzou = conBanzou;
    this.conBanzouAdd = conBanzouAdd;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.ivBack = ivBack;
    this.ivBanzouDelete = ivBanzouDelete;
    this.ivWarn = ivWarn;
    this.llParameter = llParameter;
    this.record = record;
    this.recordingView = recordingView;
    this.seekBar01 = seekBar01;
    this.statusBarView2 = statusBarView2;
    this.switchBanzou = switchBanzou;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.tvBanzou = tvBanzou;
    this.tvBanzouName = tvBanzouName;
    this.tvBanzouVolume = tvBanzouVolume;
    this.tvCropping = tvCropping;
    this.tvHz = tvHz;
    this.tvKbs = tvKbs;
    this.tvNoise = tvNoise;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvTotext = tvTotext;
    this.tvVocalTract = tvVocalTract;
    this.txtName = txtName;
    this.txtProgress = txtProgress;
    this.view6 = view6;
  }

  public static VbaActivityRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbaActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation in VbaActivityRecorderBindingImpl stores the listener, marks it dirty and
   * requests a rebind. The listener reaches the views only when bindings execute, not at the
   * moment of this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Deprecated
  public static VbaActivityRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a tree inflated from vba_activity_recorder. The cast assumes the
    // library produced a binding of this type for that layout id.
    return (VbaActivityRecorderBinding)bind(component, view, R.layout.vba_activity_recorder);
  }

  @Deprecated
  @NonNull
  public static VbaActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VbaActivityRecorderBinding)inflateInternal(inflater, R.layout.vba_activity_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static VbaActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbaActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root element's layout params are resolved against no
    // container, and the tree is left unattached.
    return (VbaActivityRecorderBinding)inflateInternal(inflater, R.layout.vba_activity_recorder, null, false, component);
  }
}
