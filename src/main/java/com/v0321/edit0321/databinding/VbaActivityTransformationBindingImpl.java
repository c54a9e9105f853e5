/*
 * Resolves the layout's views by slot index, wires one click listener into eight views, and
 * forwards invalidation, pending-binding checks and the lifecycle owner to the included
 * audio-player binding. Construction runs mapBindings over 32 slots using sIncludes and
 * sViewsWithIds, passes the resulting array to the parent constructor, clears view tags, registers
 * the included binding and calls invalidateAll. setOnClickListener sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears the flags and reapplies the listener
 * only when bit 0x2 or 0x4 is set. Every read or write of mDirtyFlags here happens inside
 * synchronized(this).
 */
package com.v0321.edit0321.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.BR;
import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.view.MediumBoldTextView;

public class VbaActivityTransformationBindingImpl extends VbaActivityTransformationBinding {

    /**
     * Sized for 32 slots; slot 0, the root, includes vba_layout_audio_player, whose binding is
     * stored at index 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"vba_layout_audio_player"},
            new int[] {9},
            new int[] {R.layout.vba_layout_audio_player});
        // Maps each view id to its slot in the bindings array; slots 10 to 31 are views found by
        // id, while slots 1 to 8 are the views that receive the click listener and are found by
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 10);
        sViewsWithIds.put(R.id.tv_save_name, 11);
        sViewsWithIds.put(R.id.imageView12, 12);
        sViewsWithIds.put(R.id.imageView13, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.v_bg, 15);
        sViewsWithIds.put(R.id.iv_audio_cover, 16);
        sViewsWithIds.put(R.id.con_layout, 17);
        sViewsWithIds.put(R.id.textView17, 18);
        sViewsWithIds.put(R.id.tv_01, 19);
        sViewsWithIds.put(R.id.tv_02, 20);
        sViewsWithIds.put(R.id.tv_03, 21);
        sViewsWithIds.put(R.id.tv_04, 22);
        sViewsWithIds.put(R.id.textView25, 23);
        sViewsWithIds.put(R.id.rg_type, 24);
        sViewsWithIds.put(R.id.rb_mp3, 25);
        sViewsWithIds.put(R.id.rb_aac, 26);
        sViewsWithIds.put(R.id.rb_m4a, 27);
        sViewsWithIds.put(R.id.rb_wav, 28);
        sViewsWithIds.put(R.id.rb_flac, 29);
        sViewsWithIds.put(R.id.constraintLayout, 30);
        sViewsWithIds.put(R.id.v_bottom, 31);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Has a click binding but no id, so it is held privately here instead of as a public field of
     * the parent.
     */
    @NonNull
    private final MediumBoldTextView mboundView8;

    public VbaActivityTransformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an Object[32]; index 9 holds the included
        // binding, not a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private VbaActivityTransformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: the single observed field is layoutPlayer, handled as
        // local field id 0 in onFieldChange; each cast follows the slot indices, for example
        // bindings[7] is btnSave and bindings[1] is ivBack.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding) bindings[9]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioGroup) bindings[24]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[31]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no tag
        // afterwards.
        this.btnSave.setTag(null);
        this.con01.setTag(null);
        this.con02.setTag(null);
        this.con03.setTag(null);
        this.con04.setTag(null);
        this.ivBack.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutPlayer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.v0321.edit0321.widget.view.MediumBoldTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSave.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Sets flag 0x4 and requests a rebind, so the first executeBindings pass applies the
        // listener even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits; 0x4 alone is enough because
                // executeBindings tests the mask 0x6, which is 0x2 | 0x4.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both are refreshed together.
        layoutPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own flag is set or the included binding has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickListener is recognised; any other id returns false to tell the caller the
        // variable is not in this layout, and a value of the wrong type fails at the cast.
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
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings pass reassigns the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the @Bindable property before the views themselves are updated.
        notifyPropertyChanged(BR.onClickListener);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed field; other ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPlayer((com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPlayer(com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding LayoutPlayer, int fieldId) {
        // Sets bit 0x1, which makes hasPendingBindings true but lies outside the 0x6 mask, so it
        // does not reapply the click listeners.
        if (fieldId == BR.layoutPlayer) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        this.layoutPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass marks
        // bits for a new pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all eight views get the same listener, which may be null.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after only invalidateAll, flags are 0x4 and 0x4 & 0x6 = 0x4, so the listeners
        // are set; after only a layoutPlayer change, flags are 0x1 and 0x1 & 0x6 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
            this.con01.setOnClickListener(onClickListener);
            this.con02.setOnClickListener(onClickListener);
            this.con03.setOnClickListener(onClickListener);
            this.con04.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.mboundView8.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(layoutPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlayer
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
