/*
 * Turns an inflated vba_activity_cropping hierarchy into a binding and keeps the click listener
 * applied to sixteen views. mapBindings fills an 83-slot array: slots 17 to 82 come through the
 * sViewsWithIds id table, and slots 0 to 16 hold the root and the sixteen listener targets. The
 * private constructor hands the typed slots to the superclass, clears the tags on slots 0 to 16
 * and calls invalidateAll. A bitmask, mDirtyFlags, is shared by all methods under
 * synchronized(this): setOnClickListener sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the mask, and if either bit was set it assigns the current
 * listener to every target.
 */
package com.v0321.edit0321.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.BR;
import com.v0321.edit0321.R;

public class VbaActivityCroppingBindingImpl extends VbaActivityCroppingBinding {

  /**
   * The layout has no included sub-layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. Every index put here must be below 83, the
   * array size passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 0 to 16 are absent from this table: they are the root and the sixteen listener
    // targets, which the constructor handles through their tags instead.
    sViewsWithIds.put(R.id.statusBarView2, 17);
    sViewsWithIds.put(R.id.tv_save_name, 18);
    sViewsWithIds.put(R.id.tv_se_type, 19);
    sViewsWithIds.put(R.id.tv_name_02, 20);
    sViewsWithIds.put(R.id.relativeLayout, 21);
    sViewsWithIds.put(R.id.waveform, 22);
    sViewsWithIds.put(R.id.startmarker, 23);
    sViewsWithIds.put(R.id.endmarker, 24);
    sViewsWithIds.put(R.id.iv_play, 25);
    sViewsWithIds.put(R.id.lv_seekBar, 26);
    sViewsWithIds.put(R.id.tv_current, 27);
    sViewsWithIds.put(R.id.seekBar, 28);
    sViewsWithIds.put(R.id.tv_duration, 29);
    sViewsWithIds.put(R.id.guideline4, 30);
    sViewsWithIds.put(R.id.v_line, 31);
    sViewsWithIds.put(R.id.iv_audition, 32);
    sViewsWithIds.put(R.id.linearLayout2, 33);
    sViewsWithIds.put(R.id.tv_start_time, 34);
    sViewsWithIds.put(R.id.starttext, 35);
    sViewsWithIds.put(R.id.linearLayout3, 36);
    sViewsWithIds.put(R.id.endtext, 37);
    sViewsWithIds.put(R.id.linearLayout4, 38);
    sViewsWithIds.put(R.id.tv_fade_in, 39);
    sViewsWithIds.put(R.id.linearLayout5, 40);
    sViewsWithIds.put(R.id.tv_fade_out, 41);
    sViewsWithIds.put(R.id.view, 42);
    sViewsWithIds.put(R.id.guideline5, 43);
    sViewsWithIds.put(R.id.textView21, 44);
    sViewsWithIds.put(R.id.tv_set_start, 45);
    sViewsWithIds.put(R.id.tv_set_end, 46);
    sViewsWithIds.put(R.id.tv_volume, 47);
    sViewsWithIds.put(R.id.seek_volume, 48);
    sViewsWithIds.put(R.id.tv_volume_value, 49);
    sViewsWithIds.put(R.id.tv_speed, 50);
    sViewsWithIds.put(R.id.seek_speed, 51);
    sViewsWithIds.put(R.id.tv_speed_value, 52);
    sViewsWithIds.put(R.id.textView22, 53);
    sViewsWithIds.put(R.id.switch01, 54);
    sViewsWithIds.put(R.id.rg_end, 55);
    sViewsWithIds.put(R.id.rb_end_01, 56);
    sViewsWithIds.put(R.id.rb_end_02, 57);
    sViewsWithIds.put(R.id.rb_end_03, 58);
    sViewsWithIds.put(R.id.rb_end_04, 59);
    sViewsWithIds.put(R.id.rb_end_05, 60);
    sViewsWithIds.put(R.id.rb_end_06, 61);
    sViewsWithIds.put(R.id.textView23, 62);
    sViewsWithIds.put(R.id.switch02, 63);
    sViewsWithIds.put(R.id.rg_start, 64);
    sViewsWithIds.put(R.id.rb_start_01, 65);
    sViewsWithIds.put(R.id.rb_start_02, 66);
    sViewsWithIds.put(R.id.rb_start_03, 67);
    sViewsWithIds.put(R.id.rb_start_04, 68);
    sViewsWithIds.put(R.id.rb_start_05, 69);
    sViewsWithIds.put(R.id.rb_start_06, 70);
    sViewsWithIds.put(R.id.v_line, 71);
    sViewsWithIds.put(R.id.textView25, 72);
    sViewsWithIds.put(R.id.rg_type, 73);
    sViewsWithIds.put(R.id.rb_mp3, 74);
    sViewsWithIds.put(R.id.rb_aac, 75);
    sViewsWithIds.put(R.id.rb_m4a, 76);
    sViewsWithIds.put(R.id.rb_wav, 77);
    sViewsWithIds.put(R.id.rb_flac, 78);
    sViewsWithIds.put(R.id.textView24, 79);
    sViewsWithIds.put(R.id.recycler, 80);
    sViewsWithIds.put(R.id.constraintLayout, 81);
    sViewsWithIds.put(R.id.iv_play_big, 82);
  }

  /**
   * This is slot 0, the root ConstraintLayout. It has no public field, but its tag is cleared like
   * those of the other tagged views.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Example: while walking root, mapBindings finds R.id.waveform, looks up slot 22 and stores the
   * view there. The private constructor then casts bindings[22] to WaveformCropView and passes it
   * as waveform.
   */
  public VbaActivityCroppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
  }
  /**
   * The 0 is the local field count: the only variable is a plain listener, so there are no
   * observable fields to watch. Each cast must match the view type in the layout, or construction
   * fails with ClassCastException.
   */
  private VbaActivityCroppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[81]
        , (com.v0321.edit0321.widget.view.wave.MarkerCropView) bindings[24]
        , (android.widget.EditText) bindings[37]
        , (androidx.constraintlayout.widget.Guideline) bindings[30]
        , (androidx.constraintlayout.widget.Guideline) bindings[43]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[82]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.RadioButton) bindings[75]
        , (android.widget.RadioButton) bindings[56]
        , (android.widget.RadioButton) bindings[57]
        , (android.widget.RadioButton) bindings[58]
        , (android.widget.RadioButton) bindings[59]
        , (android.widget.RadioButton) bindings[60]
        , (android.widget.RadioButton) bindings[61]
        , (android.widget.RadioButton) bindings[78]
        , (android.widget.RadioButton) bindings[76]
        , (android.widget.RadioButton) bindings[74]
        , (android.widget.RadioButton) bindings[65]
        , (android.widget.RadioButton) bindings[66]
        , (android.widget.RadioButton) bindings[67]
        , (android.widget.RadioButton) bindings[68]
        , (android.widget.RadioButton) bindings[69]
        , (android.widget.RadioButton) bindings[70]
        , (android.widget.RadioButton) bindings[77]
        , (androidx.recyclerview.widget.RecyclerView) bindings[80]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RadioGroup) bindings[55]
        , (android.widget.RadioGroup) bindings[64]
        , (android.widget.RadioGroup) bindings[73]
        , (android.widget.SeekBar) bindings[28]
        , (android.widget.SeekBar) bindings[51]
        , (android.widget.SeekBar) bindings[48]
        , (com.v0321.edit0321.widget.view.wave.MarkerCropView) bindings[23]
        , (android.widget.EditText) bindings[35]
        , (com.viterbi.common.widget.view.StatusBarView) bindings[17]
        , (android.widget.Switch) bindings[54]
        , (android.widget.Switch) bindings[63]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[62]
        , (android.widget.TextView) bindings[79]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[49]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[71]
        , (android.view.View) bindings[42]
        , (com.v0321.edit0321.widget.view.wave.WaveformCropView) bindings[22]
        );
    // These are exactly the views in slots 1 to 16, and mboundView0 below is slot 0. Their tags
    // are reset to null once the views are captured in the array.
    this.conAddTo.setTag(null);
    this.conAddTo2.setTag(null);
    this.conAddTo3.setTag(null);
    this.conSeType.setTag(null);
    this.ivBack.setTag(null);
    this.ivEndAdd.setTag(null);
    this.ivEndReduce.setTag(null);
    this.ivFadeInAdd.setTag(null);
    this.ivFadeInReduce.setTag(null);
    this.ivFadeOutAdd.setTag(null);
    this.ivFadeOutReduce.setTag(null);
    this.ivStartAdd.setTag(null);
    this.ivStartReduce.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBt01.setTag(null);
    this.tvBt02.setTag(null);
    this.tvSave.setTag(null);
    // Ties this binding to the root view, so a later bind or lookup on the same root can find it.
    setRootTag(root);
    // Schedules the first executeBindings, so the current listener, null until set, reaches the
    // sixteen views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings instead of running it at once, so several changes in
    // a row collapse into one pass.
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
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the bindable onClickListener property changed, then
    // schedules the rebind that applies it.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This is read after the mask is cleared, so it holds at least the listener whose change set
    // the bit.
    android.view.View.OnClickListener onClickListenerGetOnClickListener = mOnClickListener;

    // 0x3 covers both bits. A mask of 0x1 (listener set) or 0x2 (invalidateAll) gives a non-zero
    // result and reassigns the listener. A mask of 0 skips all sixteen calls.
    if ((dirtyFlags & 0x3L) != 0) {
      // Every target gets the same listener object, so its onClick must tell the views apart by
      // the View it receives.
      this.conAddTo.setOnClickListener(onClickListenerGetOnClickListener);
      this.conAddTo2.setOnClickListener(onClickListenerGetOnClickListener);
      this.conAddTo3.setOnClickListener(onClickListenerGetOnClickListener);
      this.conSeType.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivBack.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivEndAdd.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivEndReduce.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivFadeInAdd.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivFadeInReduce.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivFadeOutAdd.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivFadeOutReduce.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivStartAdd.setOnClickListener(onClickListenerGetOnClickListener);
      this.ivStartReduce.setOnClickListener(onClickListenerGetOnClickListener);
      this.tvBt01.setOnClickListener(onClickListenerGetOnClickListener);
      this.tvBt02.setOnClickListener(onClickListenerGetOnClickListener);
      this.tvSave.setOnClickListener(onClickListenerGetOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
