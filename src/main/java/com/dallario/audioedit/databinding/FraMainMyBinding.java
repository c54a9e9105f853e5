/*
 * Abstract binding for fra_main_my: five LinearLayout rows, a SwitchCompat and a TextView as
 * public final fields, plus the onClickListener variable. The Impl subclass supplies the views
 * through the constructor and implements setOnClickListener, which stores the listener here and
 * schedules a rebind that sets it on the five rows.
 */
package com.dallario.audioedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding for the fra_main_my layout: one final field per view the code uses, and the click listener its click-bound views share. */
public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llMineAboutUs;

    @NonNull
    public final android.widget.LinearLayout llMineClear;

    @NonNull
    public final android.widget.LinearLayout llMineMessage;

    @NonNull
    public final android.widget.LinearLayout llMineTiaokuan;

    @NonNull
    public final android.widget.LinearLayout llMineYinsi;

    /**
     * stGxh and tvCache take part in no binding; only the five LinearLayouts receive the listener.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat stGxh;

    @NonNull
    public final android.widget.TextView tvCache;

    /**
     * Null until setOnClickListener is called; the subclass reads it in executeBindings.
     */
    @Nullable
    protected View.OnClickListener mOnClickListener;

    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llMineAboutUs, android.widget.LinearLayout llMineClear, android.widget.LinearLayout llMineMessage, android.widget.LinearLayout llMineTiaokuan, android.widget.LinearLayout llMineYinsi, androidx.appcompat.widget.SwitchCompat stGxh, android.widget.TextView tvCache) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMineAboutUs = llMineAboutUs;
        this.llMineClear = llMineClear;
        this.llMineMessage = llMineMessage;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
        this.stGxh = stGxh;
        this.tvCache = tvCache;
    }

    /**
     * A null listener is also applied, replacing any listener on the five rows at the next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
