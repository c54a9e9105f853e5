/*
 * Binds the vba_activity_blend layout, whose root is a LinearLayout. The constructor collects 21
 * slots: slot 0 is the root, slots 1 to 5 are the tagged click views, and slots 6 to 20 are views
 * found by id, such as the ruler, scroll views, seek bar and time labels. It then hands the views
 * to the superclass and forces a first rebind. Setting the listener or invalidating records a bit
 * in mDirtyFlags under the lock and requests a rebind. executeBindings then applies the one
 * listener to conSeType, ivBack, ivPlay, tvName and tvSave.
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
 * Sets the click listener on the 5 click-bound views of vba_activity_blend and maps its id-only views.
 */
public class VbaActivityBlendBindingImpl extends VbaActivityBlendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot; the highest slot is 20, which is why mapBindings
        // is asked for 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 6);
        sViewsWithIds.put(R.id.tv_se_type, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.guideline7, 10);
        sViewsWithIds.put(R.id.textView18, 11);
        sViewsWithIds.put(R.id.hs_time, 12);
        sViewsWithIds.put(R.id.ll_rt, 13);
        sViewsWithIds.put(R.id.ruler_time, 14);
        sViewsWithIds.put(R.id.nestedScrollView, 15);
        sViewsWithIds.put(R.id.ll_view, 16);
        sViewsWithIds.put(R.id.lv_seekBar, 17);
        sViewsWithIds.put(R.id.tv_current, 18);
        sViewsWithIds.put(R.id.seekBar, 19);
        sViewsWithIds.put(R.id.tv_duration, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbaActivityBlendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array from view tags for slots 1 to 5 and
        // from sViewsWithIds for slots 6 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VbaActivityBlendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters; the first
        // argument is conSeType from slot 3, not the view in slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.v0321.edit0321.widget.view.RulerTwoView) bindings[14]
            , (android.widget.SeekBar) bindings[19]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // These are the five tagged views; clearing their tags after mapping leaves the tags for
        // other use, and the root gets its own tag via setRootTag.
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.tvName.setTag(null);
        this.tvSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The resulting flags are 0x2, so the first executeBindings applies the listener even when
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind and replaces any pending bits, because this
                // assigns rather than ORs.
                mDirtyFlags = 0x2L;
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
        // Any variable id other than BR.onClickListener returns false without touching the
        // listener or the flags.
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
        // The field is written before the flag is raised, so a pass that sees bit 0 also reads the
        // new listener.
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
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setOnClickListener call made
            // during the view updates is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Both triggers are tested together; for example, flags of 0x1 after setOnClickListener,
        // or 0x2 after invalidateAll, each pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tvName.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first pass
     * clears the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
