/*
 * Connects one View.OnClickListener to the vba_activity_stereo layout. The constructor collects
 * the layout's views into an array, passes them to the superclass fields and marks the binding
 * dirty. setOnClickListener, or setVariable with BR.onClickListener, stores the listener and sets
 * a dirty bit. executeBindings, run later by the data binding library, takes the dirty bits and
 * installs the listener on each click-bound view. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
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
 * Sets the click listener on the 6 click-bound views of vba_activity_stereo and maps its id-only views.
 */
public class VbaActivityStereoBindingImpl extends VbaActivityStereoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that executeBindings never touches its slot in the bindings array: slots
        // 7 to 22 come from here, slot 0 is the root, and slots 1 to 6 are the click-bound views
        // that mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_se_type, 7);
        sViewsWithIds.put(R.id.tv_name_02, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.hlv_scroll, 10);
        sViewsWithIds.put(R.id.ll_wave_content, 11);
        sViewsWithIds.put(R.id.ll_time_counter1, 12);
        sViewsWithIds.put(R.id.waveview, 13);
        sViewsWithIds.put(R.id.tv_name_03, 14);
        sViewsWithIds.put(R.id.tv_duration_02, 15);
        sViewsWithIds.put(R.id.hlv_scroll_02, 16);
        sViewsWithIds.put(R.id.ll_wave_content_02, 17);
        sViewsWithIds.put(R.id.ll_time_counter_02, 18);
        sViewsWithIds.put(R.id.waveview_02, 19);
        sViewsWithIds.put(R.id.tv_current_total, 20);
        sViewsWithIds.put(R.id.seekBar, 21);
        sViewsWithIds.put(R.id.tv_duration_total, 22);
    }
    /**
     * The root LinearLayout from slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbaActivityStereoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 23 slots; every index
        // used below must be less than 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot filled for that view, in the order of the superclass constructor's
     * parameters. A cast pointed at a slot that holds another view type fails with
     * ClassCastException when the layout is inflated.
     */
    private VbaActivityStereoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.v0321.edit0321.widget.view.wave02.ObservableScrollView) bindings[10]
            , (com.v0321.edit0321.widget.view.wave02.ObservableScrollView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.v0321.edit0321.widget.view.wave02.WaveformView_1) bindings[13]
            , (com.v0321.edit0321.widget.view.wave02.WaveformView_1) bindings[19]
            );
        // Clearing these tags removes the markers that mapBindings matched on, which leaves the
        // tags free for app code. setRootTag then stores this binding on the root, so a later bind
        // call on that view returns it.
        this.btnSave.setTag(null);
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // value with 0x2. The first executeBindings still passes the 0x3 test and installs the
        // listener, which stays null until setOnClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // rebinds everything, because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidate call until executeBindings clears the flags;
            // this layout has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.onClickListener, so callers can tell the variable
        // is not part of this layout; for that id, a value that is not a View.OnClickListener
        // throws ClassCastException.
        boolean variableSet = true;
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
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 also
        // reads this listener. notifyPropertyChanged informs observers of the @Bindable property,
        // and requestRebind schedules executeBindings.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the local field count is 0), so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a bit set while this pass
        // runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, which is nonzero;
        // after setOnClickListener bit 0x1 is set. Either way all six views get the same listener,
        // and a null listener leaves them with no click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value before
     * any pass runs; bit 0 marks a new listener and bit 1 a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
