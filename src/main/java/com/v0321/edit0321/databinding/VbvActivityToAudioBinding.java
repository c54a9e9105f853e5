/*
 * Declares the typed view holder for R.layout.vbv_activity_to_audio, a screen with a PlayerView,
 * five format radio buttons (mp3, aac, m4a, wav, flac) in a RadioGroup field, four
 * ConstraintLayout tiles with tv01 to tv04 text views, and several action views. One bindable
 * variable, a View.OnClickListener, is held in mOnClickListener. The subclass implements the
 * abstract setter to record a change and schedule a rebind that attaches the listener to the
 * clickable views. Static inflate and bind factories route through ViewDataBinding, which builds
 * the subclass and feeds each located view into the protected constructor in a fixed parameter
 * order.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.v0321.edit0321.R;

public abstract class VbvActivityToAudioBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con01;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con02;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con03;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout con04;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    /**
     * Held as a plain View, so nothing inside it is exposed as a typed field of this binding.
     */
    @NonNull
    public final View include2;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final PlayerView playerView;

    /**
     * The five rb fields are the format choices the layout offers, one per audio container or
     * codec name.
     */
    @NonNull
    public final RadioButton rbAac;

    @NonNull
    public final RadioButton rbFlac;

    @NonNull
    public final RadioButton rbM4a;

    @NonNull
    public final RadioButton rbMp3;

    @NonNull
    public final RadioButton rbWav;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    /**
     * A LinearLayout despite its tv prefix; cast and use it as a layout, not as a TextView.
     */
    @NonNull
    public final LinearLayout tvBt;

    @NonNull
    public final TextView tvExtractAudio;

    @NonNull
    public final CardView view;

    /**
     * Null until the setter runs; the getter returns whatever was last stored, without copying it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Parameters are sorted by field name, not by layout order; the subclass must pass its
     * resolved views in exactly this sequence or the casts will fail.
     */
    protected VbvActivityToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout con01,
        androidx.constraintlayout.widget.ConstraintLayout con02,
        androidx.constraintlayout.widget.ConstraintLayout con03,
        androidx.constraintlayout.widget.ConstraintLayout con04,
        androidx.constraintlayout.widget.ConstraintLayout conLayout,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout, View include2,
        ImageView ivPlay, PlayerView playerView, RadioButton rbAac, RadioButton rbFlac,
        RadioButton rbM4a, RadioButton rbMp3, RadioButton rbWav, RadioGroup rgType,
        TextView textView17, TextView textView25, TextView tv01, TextView tv02, TextView tv03,
        TextView tv04, LinearLayout tvBt, TextView tvExtractAudio, CardView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.con02 = con02;
        this.con03 = con03;
        this.con04 = con04;
        this.conLayout = conLayout;
        this.constraintLayout = constraintLayout;
        this.include2 = include2;
        this.ivPlay = ivPlay;
        this.playerView = playerView;
        this.rbAac = rbAac;
        this.rbFlac = rbFlac;
        this.rbM4a = rbM4a;
        this.rbMp3 = rbMp3;
        this.rbWav = rbWav;
        this.rgType = rgType;
        this.textView17 = textView17;
        this.textView25 = textView25;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tvBt = tvBt;
        this.tvExtractAudio = tvExtractAudio;
        this.view = view;
    }

    /**
     * The subclass implementation stores the listener, marks it dirty and requests a rebind, so
     * the views receive it on the next binding pass.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Passes a null parent with attachToRoot false, so the result is never added to any
        // container.
        return ViewDataBinding.<VbvActivityToAudioBinding>inflateInternal(inflater, R.layout.vbv_activity_to_audio, null, false, dataBindingComponent);
    }

    @NonNull
    public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the overload below, but with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VbvActivityToAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // When attachToRoot is true, the root is added to the given parent as part of inflation.
        return ViewDataBinding.<VbvActivityToAudioBinding>inflateInternal(inflater, R.layout.vbv_activity_to_audio, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The view must have been inflated from vbv_activity_to_audio; otherwise the cast in the
     * overload below fails.
     */
    public static VbvActivityToAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static VbvActivityToAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call checks the layout id, and the cast relies on it returning this
        // subclass.
        return (VbvActivityToAudioBinding)bind(component, view, R.layout.vbv_activity_to_audio);
    }
}
