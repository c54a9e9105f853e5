/*
 * Builds the concrete binding for the audio-record list. mapBindings walks the inflated tree once,
 * putting the root FrameLayout at slot 0 and each view listed in sViewsWithIds at its given slot,
 * and the private constructor casts those slots into the base-class fields. The layout declares no
 * variables, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one flag and changes no view. Every read and write of mDirtyFlags is done under
 * synchronized(this), so a flag set on one thread is not lost when executeBindings clears it on
 * another.
 */
package com.v0321.edit0321.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;

/**
 * Maps the views of vba_fra_list_audio_record; the layout has no variables.
 */
public class VbaFraListAudioRecordBindingImpl extends VbaFraListAudioRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 3, and the size 4 passed to mapBindings
        // is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.tv_warn, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VbaFraListAudioRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VbaFraListAudioRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers above: recycler is slot 2 and refresh_layout is
        // slot 1, even though the parameters list recycler first; a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root; setRootTag then stores this
        // binding on the root so a later lookup on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, and any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a flag set after this point schedules
        // a fresh pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1 before the
     * object is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
