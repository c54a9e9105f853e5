/*
 * Abstract binding for fra_main_two: a search LinearLayout and two RecyclerViews as public final
 * fields, plus the onClickListener variable. The Impl subclass supplies the views through the
 * constructor and implements setOnClickListener, whose listener a rebind sets on layoutSearch
 * only.
 */
package com.dallario.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for the fra_main_two layout: one final field per view the code uses, and the click listener its click-bound views share. */
public abstract class FraMainTwoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutSearch;

    /**
     * rvKind and rvRecommend take part in no binding; code that fills them reaches them through
     * these fields.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvKind;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;

    /**
     * Null until setOnClickListener is called.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutSearch, androidx.recyclerview.widget.RecyclerView rvKind, androidx.recyclerview.widget.RecyclerView rvRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSearch = layoutSearch;
        this.rvKind = rvKind;
        this.rvRecommend = rvRecommend;
    }

    /**
     * A null listener is applied too, replacing layoutSearch's listener at the next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
