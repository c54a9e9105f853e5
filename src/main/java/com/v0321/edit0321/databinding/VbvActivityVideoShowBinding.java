/*
 * Declares the typed view holder for R.layout.vbv_activity_video_show, which holds an included
 * toolbar (its own ViewToolbarBinding), an ImageView and a PlayerView. One bindable variable, a
 * View.OnClickListener, lives in mOnClickListener and is written through the abstract setter that
 * the subclass implements. Static inflate and bind factories go through ViewDataBinding, which
 * builds the subclass and passes the nested toolbar binding and the two views to the protected
 * constructor.
 */
package com.v0321.edit0321.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.v0321.edit0321.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class VbvActivityVideoShowBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so toolbar children are reached through its own fields,
     * and the subclass forwards invalidation and lifecycle changes to it.
     */
    @NonNull
    public final ViewToolbarBinding include;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final PlayerView playerView;

    /**
     * Set through setVariable with BR.onClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes 1 for _localFieldCount because the nested toolbar binding takes local
     * field slot 0.
     */
    protected VbvActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewToolbarBinding include, ImageView iv, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.iv = iv;
        this.playerView = playerView;
    }

    /**
     * Setting the listener through setVariable with BR.onClickListener ends up here in the
     * subclass.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using the default component; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // The null parent with attachToRoot false leaves the result detached.
        return ViewDataBinding.<VbvActivityVideoShowBinding>inflateInternal(inflater, R.layout.vbv_activity_video_show, null, false, dataBindingComponent);
    }

    @NonNull
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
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
    public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // When attachToRoot is true, the root is added to the parent during inflation.
        return ViewDataBinding.<VbvActivityVideoShowBinding>inflateInternal(inflater, R.layout.vbv_activity_video_show, root, attachToRoot, dataBindingComponent);
    }

    public static VbvActivityVideoShowBinding bind(@NonNull View view) {
        // The view must come from vbv_activity_video_show for the cast in the overload below to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static VbvActivityVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call checks the layout id, and the cast relies on it returning this
        // subclass.
        return (VbvActivityVideoShowBinding)bind(component, view, R.layout.vbv_activity_video_show);
    }
}
