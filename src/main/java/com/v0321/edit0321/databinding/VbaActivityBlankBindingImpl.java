/*
 * Attaches the vba_activity_blank layout's views to their fields and gives seven of them one
 * shared click listener. The public constructor has the library map the view tree into a 28-slot
 * array. The private constructor passes the slots to the parent's fields in parameter order,
 * clears the locating tags and marks the binding dirty. setOnClickListener stores the listener and
 * raises a flag. executeBindings later swaps the flags to zero under the binding's lock and
 * applies the listener, so the flag field is the only mutable state the methods share.
 */
package com.v0321.edit0321.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v0321.edit0321.BR;
import com.v0321.edit0321.R;

public class VbaActivityBlankBindingImpl extends VbaActivityBlankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBarView2, 8);
        sViewsWithIds.put(R.id.tv_save_name, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.textView29, 11);
        sViewsWithIds.put(R.id.ll_time, 12);
        sViewsWithIds.put(R.id.minute_pv, 13);
        sViewsWithIds.put(R.id.minute_tv, 14);
        sViewsWithIds.put(R.id.second_pv, 15);
        sViewsWithIds.put(R.id.second_tv, 16);
        sViewsWithIds.put(R.id.second_mill, 17);
        sViewsWithIds.put(R.id.con_01, 18);
        sViewsWithIds.put(R.id.tv_01, 19);
        sViewsWithIds.put(R.id.tv_02, 20);
        sViewsWithIds.put(R.id.tv_03, 21);
        sViewsWithIds.put(R.id.tv_04, 22);
        sViewsWithIds.put(R.id.seekbar_min, 23);
        sViewsWithIds.put(R.id.tv_05, 24);
        sViewsWithIds.put(R.id.tv_06, 25);
        sViewsWithIds.put(R.id.seekbar_second, 26);
        sViewsWithIds.put(R.id.cl_bottom, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbaActivityBlankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 is the slot count: indices 0 through 27, matching the largest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VbaActivityBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.v0321.edit0321.widget.view.PickerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.v0321.edit0321.widget.view.PickerView) bindings[17]
            , (com.v0321.edit0321.widget.view.PickerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[26]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[8]
            , (com.v0321.edit0321.widget.view.MediumBoldTextView) bindings[11]
            , (com.viterbi.common.widget.view.MediumBoldTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Eight setTag(null) calls, root included, cover exactly the tag-located slots 0–7;
        // btnSave comes from slot 7 and tvSave from slot 2.
        this.btnSave.setTag(null);
        this.ivBack.setTag(null);
        this.ivSecondAdd.setTag(null);
        this.ivSecondReduce.setTag(null);
        this.ivStartAdd.setTag(null);
        this.ivStartReduce.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // Called last so all fields, including mboundView0, are assigned before a pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for a full refresh; it replaces any pending bit, and
                // executeBindings treats both bits alike through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; it returns false only after executeBindings
            // has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the click-listener id; other ids are ignored and return false, and
        // a wrong value type fails the cast.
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
        // The listener is stored before flag 0 is raised, so the triggered pass reads the new
        // value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        // Rebinding is scheduled, not immediate, so back-to-back setter calls share a single pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock ensures a flag raised during the pass schedules
            // another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: setOnClickListener(l) on a clean binding gives 0x1, 0x1 & 0x3 = 1, and the
        // seven views from btnSave to tvSave get l; a binding holding only 0x2 takes the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivSecondAdd.setOnClickListener(onClickListener);
            this.ivSecondReduce.setOnClickListener(onClickListener);
            this.ivStartAdd.setOnClickListener(onClickListener);
            this.ivStartReduce.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty
        // here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
