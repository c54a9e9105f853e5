/*
 * Gives typed access to the views of the vba_activity_audio_noise layout and carries one bindable
 * click listener for them. Callers get an instance from the static inflate or bind factories.
 * These pass R.layout.vba_activity_audio_noise to ViewDataBinding together with a data binding
 * component, which defaults to DataBindingUtil.getDefaultComponent(). The view fields are final
 * and set once by the constructor. The listener is written into mOnClickListener by
 * VbaActivityAudioNoiseBindingImpl.setOnClickListener and read back by getOnClickListener.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.MediumBoldTextView;
import com.v0321.edit0321.widget.view.wave02.ObservableScrollView;
import com.v0321.edit0321.widget.view.wave02.WaveformView_1;

/**
 * Abstract so that VbaActivityAudioNoiseBindingImpl holds the dirty-flag logic that decides when
 * the listener reaches the views; callers only need this type.
 */
public abstract class VbaActivityAudioNoiseBinding extends ViewDataBinding {

    @NonNull
    public final MediumBoldTextView btnSave;
    @NonNull
    public final ConstraintLayout conSeType;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ObservableScrollView hlvScroll;
    @NonNull
    public final ObservableScrollView hlvScroll02;
    @NonNull
    public final RelativeLayout info;
    @NonNull
    public final RelativeLayout info02;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout llTimeCounter02;
    @NonNull
    public final LinearLayout llTimeCounter1;
    @NonNull
    public final LinearLayout llWaveContent;
    @NonNull
    public final LinearLayout llWaveContent02;
    @NonNull
    public final LinearLayout lvSeekBar;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final com.viterbi.common.widget.view.StatusBarView statusBarView2;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvCurrent02;
    @NonNull
    public final TextView tvCurrentTotal;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvDuration02;
    @NonNull
    public final TextView tvDurationTotal;
    @NonNull
    public final TextView tvName02;
    @NonNull
    public final TextView tvName03;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSaveName;
    @NonNull
    public final TextView tvSeType;
    @NonNull
    public final View vLine;
    @NonNull
    public final WaveformView_1 waveview;
    @NonNull
    public final WaveformView_1 waveview02;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and
     * VbaActivityAudioNoiseBindingImpl passes 0. The view arguments follow the field order, so
     * adding or removing a view means changing this list and the casts in the subclass together.
     */
    protected VbaActivityAudioNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MediumBoldTextView btnSave, ConstraintLayout conSeType, ConstraintLayout constraintLayout2
        , ObservableScrollView hlvScroll, ObservableScrollView hlvScroll02, RelativeLayout info
        , RelativeLayout info02, ImageView ivBack, ImageView ivPlay, LinearLayout llTimeCounter02
        , LinearLayout llTimeCounter1, LinearLayout llWaveContent, LinearLayout llWaveContent02
        , LinearLayout lvSeekBar, SeekBar seekBar, com.viterbi.common.widget.view.StatusBarView statusBarView2
        , TextView textView25, TextView textView26, TextView tvCurrent, TextView tvCurrent02
        , TextView tvCurrentTotal, TextView tvDuration, TextView tvDuration02, TextView tvDurationTotal
        , TextView tvName02, TextView tvName03, TextView tvSave, TextView tvSaveName, TextView tvSeType
        , View vLine, WaveformView_1 waveview, WaveformView_1 waveview02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.conSeType = conSeType;
        this.constraintLayout2 = constraintLayout2;
        this.hlvScroll = hlvScroll;
        this.hlvScroll02 = hlvScroll02;
        this.info = info;
        this.info02 = info02;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.llTimeCounter02 = llTimeCounter02;
        this.llTimeCounter1 = llTimeCounter1;
        this.llWaveContent = llWaveContent;
        this.llWaveContent02 = llWaveContent02;
        this.lvSeekBar = lvSeekBar;
        this.seekBar = seekBar;
        this.statusBarView2 = statusBarView2;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.tvCurrent = tvCurrent;
        this.tvCurrent02 = tvCurrent02;
        this.tvCurrentTotal = tvCurrentTotal;
        this.tvDuration = tvDuration;
        this.tvDuration02 = tvDuration02;
        this.tvDurationTotal = tvDurationTotal;
        this.tvName02 = tvName02;
        this.tvName03 = tvName03;
        this.tvSave = tvSave;
        this.tvSaveName = tvSaveName;
        this.tvSeType = tvSeType;
        this.vLine = vLine;
        this.waveview = waveview;
        this.waveview02 = waveview02;
    }

    /**
     * Implemented by VbaActivityAudioNoiseBindingImpl, which stores the listener, marks it dirty
     * and schedules a rebind; null is accepted.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Returns the last listener given to setOnClickListener, or null if none was set; it does not
     * read anything back from the views.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Inflates with no parent and routes through the component overload below with the default
     * component.
     */
    @NonNull
    public static VbaActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null; when attachToRoot is true the inflated tree is added to root, and the
     * binding is returned either way.
     */
    @NonNull
    public static VbaActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both component-taking inflate overloads hand the layout id to
     * ViewDataBinding.inflateInternal, which inflates the layout and then builds the binding for
     * it.
     */
    @NonNull
    @Deprecated
    public static VbaActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbaActivityAudioNoiseBinding>inflateInternal(inflater, R.layout.vba_activity_audio_noise, root, attachToRoot, component);
    }

    /**
     * Same as the overload above with no parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static VbaActivityAudioNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbaActivityAudioNoiseBinding>inflateInternal(inflater, R.layout.vba_activity_audio_noise, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from vba_activity_audio_noise instead of
     * inflating a new one.
     */
    public static VbaActivityAudioNoiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbaActivityAudioNoiseBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.vba_activity_audio_noise on the given view and casts
        // the result to this type.
        return (VbaActivityAudioNoiseBinding)bind(component, view, R.layout.vba_activity_audio_noise);
    }
}
