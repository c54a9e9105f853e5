/*
 * Wires one click listener into nine views of the fade-in screen and runs the included audio
 * player binding alongside them. The constructor maps the view tree into a 16-slot array, passes
 * those views to the superclass, clears their tags and calls invalidateAll, which schedules the
 * first bind. Setting the listener or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reapplies the listener when
 * needed and always lets the player binding run its own pending work. Changes reported by the
 * player only mark bit 0x1.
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
 * Sets the click listener on the 9 click-bound views of vba_activity_fade_in and binds the included player.
 */
public class VbaActivityFadeInBindingImpl extends VbaActivityFadeInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 is the slot count for the whole tree: tagged views fill slots 0 to 9, the
        // included player takes slot 10 and the id-only views take slots 11 to 15. The include
        // sits under slot 0, which is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"vba_layout_audio_player"},
            new int[] {10},
            new int[] {R.layout.vba_layout_audio_player});
        // These views are found only by id, each with the slot it fills, and no binding expression
        // touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_save_name, 11);
        sViewsWithIds.put(R.id.tv_se_type, 12);
        sViewsWithIds.put(R.id.tv_name_02, 13);
        sViewsWithIds.put(R.id.tv_size, 14);
        sViewsWithIds.put(R.id.tv_out, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbaActivityFadeInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VbaActivityFadeInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only layoutPlayer, which is watched as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // These calls drop the tags that mapBindings used to find each view, so no view keeps its
        // lookup tag after binding.
        this.btnSave.setTag(null);
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivEndAdd.setTag(null);
        this.ivEndReduce.setTag(null);
        this.ivStartAdd.setTag(null);
        this.ivStartReduce.setTag(null);
        this.tvName.setTag(null);
        this.tvSave.setTag(null);
        // Makes this binding the parent of the player binding before the invalidateAll below
        // reaches the player.
        setContainedBinding(this.layoutPlayer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so the library can find it from the view later.
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer has set every bit, and it replaces
        // them with 0x4 before scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x4. That
                // bit alone still passes the 0x6 test in executeBindings. The player is
                // invalidated too, so both bindings rebind together.
                mDirtyFlags = 0x4L;
        }
        layoutPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included player has some.
        if (layoutPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only onClickListener is recognised; any other id returns false and the value is ignored.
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
        // The field is written before the flag is set, so the rebind that follows reads the new
        // listener. A null listener is accepted and clears the listeners on all nine views at the
        // next bind.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the player, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPlayer((com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPlayer(com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding LayoutPlayer, int fieldId) {
        // Only a whole-object change of the player counts. It marks 0x1, which does not reapply
        // the listeners, and returning true makes the caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included player observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs afterwards
            // sets fresh bits and schedules its own rebind, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 covers a listener change (0x2) or a full invalidation (0x4). Example: after only a
        // player change dirtyFlags is 0x1, and 0x1 & 0x6 = 0, so the nine views keep their
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSave.setOnClickListener(onClickListener);
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivEndAdd.setOnClickListener(onClickListener);
            this.ivEndReduce.setOnClickListener(onClickListener);
            this.ivStartAdd.setOnClickListener(onClickListener);
            this.ivStartReduce.setOnClickListener(onClickListener);
            this.tvName.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }
        // This runs whatever the bits are, so the player's own pending bindings are applied on
        // every pass.
        executeBindingsOn(layoutPlayer);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlayer
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
