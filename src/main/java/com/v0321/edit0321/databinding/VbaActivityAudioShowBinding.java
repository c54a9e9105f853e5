/*
 * Gives typed access to the views of vba_activity_audio_show and carries a single bindable click
 * listener for them. Instances come from the static inflate and bind factories. These pass
 * R.layout.vba_activity_audio_show to ViewDataBinding together with a data binding component,
 * which defaults to DataBindingUtil.getDefaultComponent(). VbaActivityAudioShowBindingImpl
 * supplies the constructor arguments from the inflated tree. It also implements
 * setOnClickListener, which writes mOnClickListener for getOnClickListener to return.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.MediumBoldTextView;
import com.v0321.edit0321.widget.view.soundwave.SoundWaveView;

public abstract class VbaActivityAudioShowBinding extends ViewDataBinding {

    /**
     * Typed as a plain View because the element with id include is found by id rather than as a
     * nested binding, so its children get no fields of their own here.
     */
    @NonNull
    public final View include;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivAudioCover;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout lvSeekBar;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final SoundWaveView soundWave;
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tv03;
    @NonNull
    public final TextView tv04;
    @NonNull
    public final TextView tv05;
    @NonNull
    public final MediumBoldTextView tvAudio;
    @NonNull
    public final TextView tvAudioSize;
    @NonNull
    public final TextView tvBt;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final CardView vCoverBg;
    @NonNull
    public final View vLine;
    @NonNull
    public final View view2;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Arguments follow the field order; VbaActivityAudioShowBindingImpl passes 0 for
     * _localFieldCount because it watches no observable fields.
     */
    protected VbaActivityAudioShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, com.makeramen.roundedimageview.RoundedImageView ivAudioCover
        , ImageView ivMore, ImageView ivPlay, LinearLayout lvSeekBar, SeekBar seekBar
        , SoundWaveView soundWave, TextView tv01, TextView tv02, TextView tv03, TextView tv04
        , TextView tv05, MediumBoldTextView tvAudio, TextView tvAudioSize, TextView tvBt
        , TextView tvCurrent, TextView tvDuration, TextView tvSave, CardView vCoverBg, View vLine
        , View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.ivAudioCover = ivAudioCover;
        this.ivMore = ivMore;
        this.ivPlay = ivPlay;
        this.lvSeekBar = lvSeekBar;
        this.seekBar = seekBar;
        this.soundWave = soundWave;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tvAudio = tvAudio;
        this.tvAudioSize = tvAudioSize;
        this.tvBt = tvBt;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
        this.tvSave = tvSave;
        this.vCoverBg = vCoverBg;
        this.vLine = vLine;
        this.view2 = view2;
    }

    /**
     * The implementation stores the listener, marks it dirty and schedules a pass that sets it on
     * nine views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Returns the stored listener or null; it reflects only what was set through
     * setOnClickListener.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static VbaActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null; with attachToRoot true the new tree is added to root.
     */
    @NonNull
    public static VbaActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both component overloads pass R.layout.vba_activity_audio_show to
     * ViewDataBinding.inflateInternal, which inflates the layout and builds the binding.
     */
    @NonNull
    @Deprecated
    public static VbaActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbaActivityAudioShowBinding>inflateInternal(inflater, R.layout.vba_activity_audio_show, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VbaActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbaActivityAudioShowBinding>inflateInternal(inflater, R.layout.vba_activity_audio_show, null, false, component);
    }

    /**
     * Binds a tree already inflated from vba_activity_audio_show instead of creating a new one.
     */
    public static VbaActivityAudioShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VbaActivityAudioShowBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts it to this type.
        return (VbaActivityAudioShowBinding)bind(component, view, R.layout.vba_activity_audio_show);
    }
}
