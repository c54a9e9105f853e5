/*
 * Binds the edit screen's one click listener to its sixteen clickable views: back, name, type,
 * save, select, play, left, right, the two add buttons and the six tool buttons. The constructor
 * maps the inflated tree into 23 slots: the root at 0, the bound views at 1 to 16 (found by tag),
 * and the views known only by id at 17 to 22. It then hands these slots to the abstract holder.
 * setOnClickListener stores the listener and sets a dirty bit, and the rebind it requests runs
 * executeBindings, which clears the bits and assigns the listener to every bound view together.
 */
package com.v0321.edit0321.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.BR;
import com.v0321.edit0321.R;

/**
 * Sets the click listener on the 16 click-bound views of vba_activity_audio_edit.
 */
public class VbaActivityAudioEditBindingImpl extends VbaActivityAudioEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bindings need an id entry; the sixteen click-bound views are found by
        // tag, so slots 1 to 16 do not appear here.
        sViewsWithIds.put(R.id.tv_se_type, 17);
        sViewsWithIds.put(R.id.time_start, 18);
        sViewsWithIds.put(R.id.media_seekbar, 19);
        sViewsWithIds.put(R.id.time_end, 20);
        sViewsWithIds.put(R.id.hs_time, 21);
        sViewsWithIds.put(R.id.ll_rt, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbaActivityAudioEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, sixteen bound views and six views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VbaActivityAudioEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the holder's parameter type in field order. For example, slot 3
        // becomes conSeType and slot 1 becomes ivBack, so slot numbers follow the layout, not the
        // field order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags once the views have been found.
        this.ivBack.setTag(null);
        this.tvSaveName.setTag(null);
        this.conSeType.setTag(null);
        this.tvSave.setTag(null);
        this.tvSelectName.setTag(null);
        this.play.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.tvAdd02.setTag(null);
        this.tvAdd01.setTag(null);
        this.tvB01.setTag(null);
        this.tvB02.setTag(null);
        this.tvB03.setTag(null);
        this.tvB04.setTag(null);
        this.tvB05.setTag(null);
        this.tvB06.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the listener assignment runs even if no listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit; executeBindings reacts to either bit, so the listener is
                // still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the all-ones starting value, counts as a pending rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only onClickListener is known here; any other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stored before the dirty bit is set, so the next executeBindings sees it.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a listener set during the update sets new bits and
        // causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit applies the listener to all sixteen views; since they share it, the handler
        // has to tell them apart by view. A null listener clears all sixteen click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivLeft.setOnClickListener(onClickListener);
            this.ivRight.setOnClickListener(onClickListener);
            this.play.setOnClickListener(onClickListener);
            this.tvAdd01.setOnClickListener(onClickListener);
            this.tvAdd02.setOnClickListener(onClickListener);
            this.tvB01.setOnClickListener(onClickListener);
            this.tvB02.setOnClickListener(onClickListener);
            this.tvB03.setOnClickListener(onClickListener);
            this.tvB04.setOnClickListener(onClickListener);
            this.tvB05.setOnClickListener(onClickListener);
            this.tvB06.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
            this.tvSelectName.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with every bit set, so a new binding reports pending work before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
