/*
 * Connects the stored click listener to the save button and keeps the three nested player bindings
 * in step with this one. All state lives in one dirty-flag word: setters and child changes set
 * bits under a lock, requestRebind schedules a pass, and executeBindings takes and clears the
 * bits. It updates the button only when the listener or invalidate-all bit is set, then always
 * runs the children. invalidateAll, hasPendingBindings and setLifecycleOwner act on this binding
 * and then forward to all three children, so a nested player is never left stale or without an
 * owner.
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
 * Sets the click listener on the save button of vba_activity_audio_extract2 and runs the three
 * included player bindings.
 */
public class VbaActivityAudioExtract2BindingImpl extends VbaActivityAudioExtract2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the save button, and 2 to 4 the three nested players;
        // setIncludes(0, ...) marks them as children of slot 0 and gives the layout each slot
        // inflates, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"vba_layout_audio_player", "vba_layout_audio_player2", "vba_layout_audio_player2"},
            new int[] {2, 3, 4},
            new int[] {R.layout.vba_layout_audio_player, R.layout.vba_layout_audio_player2, R.layout.vba_layout_audio_player2});
        // Empty because every needed view is reached by tag or include, so no view is looked up by
        // id alone.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbaActivityAudioExtract2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 5 entries matching the slots
        // above; the private constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VbaActivityAudioExtract2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per nested player, and is the bound
        // that onFieldChange checks.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.v0321.edit0321.databinding.VbaLayoutAudioPlayer2Binding) bindings[3]
            , (com.v0321.edit0321.databinding.VbaLayoutAudioPlayer2Binding) bindings[4]
            , (com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding) bindings[2]
            );
        // Clears the tag that marked the view for mapping, since the reference is now held
        // directly.
        this.btnSave.setTag(null);
        // Registers each nested binding as contained so its rebinds are driven from this parent.
        setContainedBinding(this.layoutPlayer);
        setContainedBinding(this.include2);
        setContainedBinding(this.include3);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate-all bit, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since the invalidate-all bit alone already forces
                // every part of executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        layoutPlayer.invalidateAll();
        include2.invalidateAll();
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested player counts as pending here, because executeBindings runs
        // the children from this binding.
        if (layoutPlayer.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported by returning false.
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
            // Bit 0x8 marks the listener as changed; executeBindings tests it through the 0x18
            // mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object changes (BR._all) for field ids 0 to 2; e.g. id 1 sets 1 << 1
        // = 0x2, while any other id or property returns false and marks nothing.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPlayer.setLifecycleOwner(lifecycleOwner);
        this.include2.setLifecycleOwner(lifecycleOwner);
        this.include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x18 is the listener bit 0x8 plus the invalidate-all bit 0x10; e.g. flags 0x2 from a
        // child change give 0x2 & 0x18 = 0, so the button is left alone while the children still
        // run.
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
        }
        // Children run on every pass, after the button, in this fixed order.
        executeBindingsOn(layoutPlayer);
        executeBindingsOn(include2);
        executeBindingsOn(include3);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it before any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlayer
        flag 1 (0x2L): include2
        flag 2 (0x4L): include3
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
