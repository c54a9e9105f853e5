/*
 * Abstract binding for activity_launcher, exposing its container frame and masker view as public
 * final fields. The Impl subclass finds those views and passes them in; this constructor only
 * stores them.
 */
package com.dallario.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for the activity_launcher layout: one final field per view the code uses. */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.view.View masker;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.view.View masker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.masker = masker;
    }
}
