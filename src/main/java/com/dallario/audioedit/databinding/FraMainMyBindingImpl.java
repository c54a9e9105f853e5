/*
 * Concrete binding for fra_main_my with one variable, onClickListener. Two dirty bits drive it:
 * 0x2 is set by invalidateAll and 0x1 by setOnClickListener, and executeBindings acts when either
 * is set, putting mOnClickListener on all five rows at once. After construction the flags are 0x2,
 * so the first rebind sets the current listener, null if none was given yet, on the rows.
 */
package com.dallario.audioedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.BR;

/** Maps the views of fra_main_my to the binding's fields and sets the click listener on its click-bound views. */
public class FraMainMyBindingImpl extends FraMainMyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; the five rows are not listed and fill slots 1 to 5
        // through their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_cache, 6);
        sViewsWithIds.put(R.id.st_gxh, 7);
    }

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, rows 1 to 5, tv_cache 6, st_gxh 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: llMineClear is 1, llMineMessage 2, llMineAboutUs 3,
        // llMineTiaokuan 4, llMineYinsi 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[6]);
        this.llMineAboutUs.setTag(null);
        this.llMineClear.setTag(null);
        this.llMineMessage.setTag(null);
        this.llMineTiaokuan.setTag(null);
        this.llMineYinsi.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any pending 0x1 is dropped, but 0x2 alone still triggers
            // the full update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.onClickListener; any other value than a View.OnClickListener or
        // null makes the cast throw ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // OR keeps an already pending 0x2. Example: after construction 0x2, this call makes it
            // 0x3; executeBindings sees 0x3 & 0x3 != 0 and sets the listener on the rows.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers the variable changed before the rebind is requested.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so a set call racing with the rebind is left for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Read once so all five rows get the same listener.
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers both bits: a changed listener or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llMineAboutUs.setOnClickListener(onClickListener);
            this.llMineClear.setOnClickListener(onClickListener);
            this.llMineMessage.setOnClickListener(onClickListener);
            this.llMineTiaokuan.setOnClickListener(onClickListener);
            this.llMineYinsi.setOnClickListener(onClickListener);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
