/*
 * Concrete binding for activity_video_audio_synthesis. The constructor collects the layout's views
 * into an array through mapBindings, casts them into the parent's fields, clears the lookup tags
 * and schedules a first binding pass. Its only state is a dirty-flag word, guarded by
 * synchronizing on this: setOnClickListener and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears those bits, then assigns the stored listener to the four
 * clickable views when either bit was set. setVariable is the untyped entry point and routes the
 * onClickListener variable id to the typed setter.
 */
package com.v0321.edit0321.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.BR;
import com.v0321.edit0321.R;

public class ActivityVideoAudioSynthesisBindingImpl extends ActivityVideoAudioSynthesisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings fills. Slot 0 is the root, and
        // slots 1 to 4 are absent because those views are found by their layout tags instead; that
        // gives 20 slots in all, 0 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 5);
        sViewsWithIds.put(R.id.playerView_view, 6);
        sViewsWithIds.put(R.id.playerView, 7);
        sViewsWithIds.put(R.id.fl_seekBar, 8);
        sViewsWithIds.put(R.id.start, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.end, 11);
        sViewsWithIds.put(R.id.rulerView, 12);
        sViewsWithIds.put(R.id.relativeLayout, 13);
        sViewsWithIds.put(R.id.waveform, 14);
        sViewsWithIds.put(R.id.startmarker, 15);
        sViewsWithIds.put(R.id.endmarker, 16);
        sViewsWithIds.put(R.id.audioView, 17);
        sViewsWithIds.put(R.id.textView7, 18);
        sViewsWithIds.put(R.id.cl_bottom, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoAudioSynthesisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVideoAudioSynthesisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, so slot numbers must follow the parent's parameter
        // order; for example, slot 17 becomes audioView and slot 4 becomes btnSave. A wrong index
        // throws ClassCastException here or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (com.lhd.audiowave.AudioWaveView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (com.v0321.edit0321.widget.view.wave.MarkerCropView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.v0321.edit0321.widget.view.wave.MarkerCropView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.v0321.edit0321.widget.view.wave.WaveformCropView) bindings[14]
            );
        // Removes the tags that mapBindings used to locate the tagged views.
        this.btnSave.setTag(null);
        this.ivPlay.setTag(null);
        this.ivSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddAudio.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and replaces them with only the
        // full-rebind bit 0x2, so the first executeBindings applies the listener even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, which drops bit 0x1; that is
                // harmless because the mask in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x2, means a binding pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the onClickListener id is accepted; any other id changes nothing and returns false,
        // and a value of another type makes the cast throw ClassCastException.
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
        // The field is written before the flag is raised, so a pass that sees bit 0x1 reads this
        // listener or a newer one.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change first; requestRebind then schedules executeBindings
        // instead of running it inline.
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
        // Copying and zeroing the flags in one locked step means that a setter call during this
        // pass raises a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers bit 0x1 (listener changed) and bit 0x2 (full rebind). For example, flags of
        // 0x1 after setOnClickListener give 0x1 & 0x3 = 1, so all four views receive the listener,
        // and a null listener removes the previous one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.ivSwitch.setOnClickListener(onClickListener);
            this.tvAddAudio.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
