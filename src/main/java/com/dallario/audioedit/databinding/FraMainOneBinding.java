/*
 * Abstract binding for fra_main_one: four LinearLayout rows, a FrameLayout and two RecyclerViews
 * as public final fields, plus the onClickListener variable. The Impl subclass supplies the views
 * through the constructor and implements setOnClickListener, whose listener a rebind sets on the
 * four LinearLayouts only.
 */
package com.dallario.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for the fra_main_one layout: one final field per view the code uses, and the click listener its click-bound views share. */
public abstract class FraMainOneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout con01;

    @NonNull
    public final android.widget.LinearLayout con02;

    @NonNull
    public final android.widget.LinearLayout con03;

    @NonNull
    public final android.widget.LinearLayout con04;

    /**
     * container5, rv and rvTwo take part in no binding; they are exposed for code that fills them
     * itself.
     */
    @NonNull
    public final android.widget.FrameLayout container5;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTwo;

    /**
     * Null until setOnClickListener is called; read by the subclass in executeBindings.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout con01, android.widget.LinearLayout con02, android.widget.LinearLayout con03, android.widget.LinearLayout con04, android.widget.FrameLayout container5, androidx.recyclerview.widget.RecyclerView rv, androidx.recyclerview.widget.RecyclerView rvTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.con02 = con02;
        this.con03 = con03;
        this.con04 = con04;
        this.container5 = container5;
        this.rv = rv;
        this.rvTwo = rvTwo;
    }

    /**
     * Null is accepted and is set on the four rows at the next rebind, replacing their listeners.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
