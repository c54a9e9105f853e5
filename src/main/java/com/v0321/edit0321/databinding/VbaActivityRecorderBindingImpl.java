/*
 * Concrete binding for vba_activity_recorder that finds all views in one pass and routes a single
 * click listener to twelve of them. The public constructor calls mapBindings with 35 slots: slots
 * 0 to 12 hold the root and the twelve clickable views, found by their tags, and slots 13 to 34
 * come from sViewsWithIds. In mDirtyFlags, bit 0x1 means the listener changed and bit 0x2 means
 * invalidateAll ran. setOnClickListener and invalidateAll each set a bit and request a rebind.
 * executeBindings takes and clears the flags, then pushes the listener to the views if either bit
 * was set.
 */
package com.v0321.edit0321.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.BR;
import com.v0321.edit0321.R;

public class VbaActivityRecorderBindingImpl extends VbaActivityRecorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so the first executeBindings always applies the listener, even while it
     * is still null.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each view found by id its fixed slot, starting at 13 because slots 0 to 12 are
        // already taken by tagged views.
        sViewsWithIds.put(R.id.statusBarView2, 13);
        sViewsWithIds.put(R.id.constraintLayout2, 14);
        sViewsWithIds.put(R.id.tv_vocal_tract, 15);
        sViewsWithIds.put(R.id.tv_hz, 16);
        sViewsWithIds.put(R.id.tv_kbs, 17);
        sViewsWithIds.put(R.id.tv_noise, 18);
        sViewsWithIds.put(R.id.txt_progress, 19);
        sViewsWithIds.put(R.id.txt_name, 20);
        sViewsWithIds.put(R.id.frameLayout2, 21);
        sViewsWithIds.put(R.id.record, 22);
        sViewsWithIds.put(R.id.recording_view, 23);
        sViewsWithIds.put(R.id.frameLayout, 24);
        sViewsWithIds.put(R.id.btn_record_delete, 25);
        sViewsWithIds.put(R.id.btn_record, 26);
        sViewsWithIds.put(R.id.con_banzou, 27);
        sViewsWithIds.put(R.id.textView45, 28);
        sViewsWithIds.put(R.id.textView46, 29);
        sViewsWithIds.put(R.id.switch_banzou, 30);
        sViewsWithIds.put(R.id.tv_banzou_volume, 31);
        sViewsWithIds.put(R.id.seekBar_01, 32);
        sViewsWithIds.put(R.id.view6, 33);
        sViewsWithIds.put(R.id.tv_banzou_name, 34);
    }


    public VbaActivityRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private VbaActivityRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must line up with the parent constructor's parameter order. For example,
        // bindings[9] becomes btnAudition and bindings[1] becomes ivBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (com.meetsl.scardview.SCardView) bindings[27]
            , (com.meetsl.scardview.SCardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.v0321.edit0321.widget.view.recorderWave.WaveformRecorderView) bindings[22]
            , (com.v0321.edit0321.widget.view.recorderWave.RecordingWaveformView) bindings[23]
            , (android.widget.SeekBar) bindings[32]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[13]
            , (android.widget.Switch) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[33]
            );
        // Clears the tags on the views that were located by tag: the same twelve views that
        // receive the listener in executeBindings, plus the root below.
        this.btnAudition.setTag(null);
        this.btnSave.setTag(null);
        this.conBanzouAdd.setTag(null);
        this.ivBack.setTag(null);
        this.ivBanzouDelete.setTag(null);
        this.ivWarn.setTag(null);
        this.llParameter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBanzou.setTag(null);
        this.tvCropping.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        this.tvTotext.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. That loses nothing, because
                // 0x2 alone passes the 0x3 test in executeBindings and the listener is still
                // reapplied.
                mDirtyFlags = 2L;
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
            // Only BR.onClickListener is accepted; any other id leaves state unchanged and returns
            // false. An object passed with that id that is not an OnClickListener throws
            // ClassCastException at the cast.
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
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks the listener bit. From flags 0 it becomes 0x1, and 0x1 & 0x3 is nonzero, so
            // the next executeBindings sets the listener on the views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the onClickListener property about the change before requesting the
        // rebind that actually updates the views.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while bindings run sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so all twelve views get the same listener even if it is replaced
        // during the pass. A null listener is passed through to every view.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAudition.setOnClickListener(onClickListener);
            this.btnSave.setOnClickListener(onClickListener);
            this.conBanzouAdd.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivBanzouDelete.setOnClickListener(onClickListener);
            this.ivWarn.setOnClickListener(onClickListener);
            this.llParameter.setOnClickListener(onClickListener);
            this.tvBanzou.setOnClickListener(onClickListener);
            this.tvCropping.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
            this.tvTotext.setOnClickListener(onClickListener);
        }
    }
}
