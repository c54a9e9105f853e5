/*
 * Maps this app's layout resources to their binding classes for the Android data binding library,
 * and answers the reverse lookups the library asks of a mapper. A static SparseIntArray turns each
 * R.layout id into a local id from 1 to 54. getDataBinder switches on that local id, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId goes the other way, from such a tag string to an R.layout id, through
 * the InnerLayoutIdLookup map, and convertBrIdToString reads names from InnerBrLookup. All tables
 * are filled in static initializers and only read afterwards.
 */
package com.v0321.edit0321;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.databinding.ActivityVideoAudioSynthesisBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAccompanimentBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioCompressBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioEditBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioExtract2BindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioExtractBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioListBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioNoiseBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioShowBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioSplicingBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioSplitBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityAudioToTextBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityBlankBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityBlendBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityCoverBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityCroppingBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityEffectsBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityFadeInBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityRecordBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityRecorderBindingImpl;
import com.v0321.edit0321.databinding.VbaActivitySearchSongBindingImpl;
import com.v0321.edit0321.databinding.VbaActivitySongBindingImpl;
import com.v0321.edit0321.databinding.VbaActivitySongLrcBindingImpl;
import com.v0321.edit0321.databinding.VbaActivitySplicingBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityStereoBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityTextAudioBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityTransformationBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityVariableSpeedBindingImpl;
import com.v0321.edit0321.databinding.VbaActivityVolumeAdjustBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogAudioEditBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogAudioMoreBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogAudioPathBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogAudioRenameBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogDeleteConfirmBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogDownloadMoreBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogWaveLoadingBindingImpl;
import com.v0321.edit0321.databinding.VbaFraAudioBindingImpl;
import com.v0321.edit0321.databinding.VbaFraBasicBindingImpl;
import com.v0321.edit0321.databinding.VbaFraListAudioBindingImpl;
import com.v0321.edit0321.databinding.VbaFraListAudioRecordBindingImpl;
import com.v0321.edit0321.databinding.VbaFraListSongBindingImpl;
import com.v0321.edit0321.databinding.VbaFraQualityBindingImpl;
import com.v0321.edit0321.databinding.VbaFraVideoBindingImpl;
import com.v0321.edit0321.databinding.VbaFragmentEffectBindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutAudioExportBindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutAudioPlayer2BindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutDeleteBindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutFormatBindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutSearchBindingImpl;
import com.v0321.edit0321.databinding.VbaPopSettingEffectsBindingImpl;
import com.v0321.edit0321.databinding.VbaPopSettingEffectsFragmentBindingImpl;
import com.v0321.edit0321.databinding.VbvActivityToAudioBindingImpl;
import com.v0321.edit0321.databinding.VbvActivityVideoShowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookups that DataBinderMapper declares. No instance fields are kept, so every
 * instance behaves the same and only the static tables decide each answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 54 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder can read 0 as "not one of
   * these layouts". Each value must also stay distinct, because they are case labels in one switch
   * and a repeated label would not compile.
   */
  private static final int LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS = 1;

  private static final int LAYOUT_VBAACTIVITYACCOMPANIMENT = 2;

  private static final int LAYOUT_VBAACTIVITYAUDIOCOMPRESS = 3;

  private static final int LAYOUT_VBAACTIVITYAUDIOEDIT = 4;

  /**
   * Extract and extract2 are separate layouts with ids 5 and 6. The trailing digit is part of the
   * layout name, so both the R.layout key and the tag string differ between them.
   */
  private static final int LAYOUT_VBAACTIVITYAUDIOEXTRACT = 5;

  private static final int LAYOUT_VBAACTIVITYAUDIOEXTRACT2 = 6;

  private static final int LAYOUT_VBAACTIVITYAUDIOLIST = 7;

  private static final int LAYOUT_VBAACTIVITYAUDIONOISE = 8;

  private static final int LAYOUT_VBAACTIVITYAUDIOSHOW = 9;

  private static final int LAYOUT_VBAACTIVITYAUDIOSPLICING = 10;

  private static final int LAYOUT_VBAACTIVITYAUDIOSPLIT = 11;

  private static final int LAYOUT_VBAACTIVITYAUDIOTOTEXT = 12;

  private static final int LAYOUT_VBAACTIVITYBLANK = 13;

  private static final int LAYOUT_VBAACTIVITYBLEND = 14;

  private static final int LAYOUT_VBAACTIVITYCOVER = 15;

  private static final int LAYOUT_VBAACTIVITYCROPPING = 16;

  private static final int LAYOUT_VBAACTIVITYEFFECTS = 17;

  private static final int LAYOUT_VBAACTIVITYFADEIN = 18;

  /**
   * Record (19) and recorder (20) are two layouts even though one name starts with the other. The
   * exact-match tag checks keep their bindings apart.
   */
  private static final int LAYOUT_VBAACTIVITYRECORD = 19;

  private static final int LAYOUT_VBAACTIVITYRECORDER = 20;

  private static final int LAYOUT_VBAACTIVITYSEARCHSONG = 21;

  private static final int LAYOUT_VBAACTIVITYSONG = 22;

  private static final int LAYOUT_VBAACTIVITYSONGLRC = 23;

  private static final int LAYOUT_VBAACTIVITYSPLICING = 24;

  private static final int LAYOUT_VBAACTIVITYSTEREO = 25;

  private static final int LAYOUT_VBAACTIVITYTEXTAUDIO = 26;

  private static final int LAYOUT_VBAACTIVITYTRANSFORMATION = 27;

  private static final int LAYOUT_VBAACTIVITYVARIABLESPEED = 28;

  private static final int LAYOUT_VBAACTIVITYVOLUMEADJUST = 29;

  /**
   * Ids 30 to 36 cover the vba_dialog_ layouts. The whole numbering follows the alphabetical order
   * of the layout names: activity_ first, then the vba_activity, vba_dialog, vba_fra,
   * vba_fragment, vba_layout, vba_pop and vbv groups. Any distinct positive numbering would work,
   * as long as the table and the switch agree.
   */
  private static final int LAYOUT_VBADIALOGAUDIOEDIT = 30;

  private static final int LAYOUT_VBADIALOGAUDIOMORE = 31;

  private static final int LAYOUT_VBADIALOGAUDIOPATH = 32;

  private static final int LAYOUT_VBADIALOGAUDIORENAME = 33;

  private static final int LAYOUT_VBADIALOGDELETECONFIRM = 34;

  private static final int LAYOUT_VBADIALOGDOWNLOADMORE = 35;

  private static final int LAYOUT_VBADIALOGWAVELOADING = 36;

  private static final int LAYOUT_VBAFRAAUDIO = 37;

  private static final int LAYOUT_VBAFRABASIC = 38;

  private static final int LAYOUT_VBAFRALISTAUDIO = 39;

  private static final int LAYOUT_VBAFRALISTAUDIORECORD = 40;

  private static final int LAYOUT_VBAFRALISTSONG = 41;

  private static final int LAYOUT_VBAFRAQUALITY = 42;

  private static final int LAYOUT_VBAFRAVIDEO = 43;

  private static final int LAYOUT_VBAFRAGMENTEFFECT = 44;

  private static final int LAYOUT_VBALAYOUTAUDIOEXPORT = 45;

  /**
   * Player (46) and player2 (47) are distinct layouts, each with its own binding class and tag
   * string.
   */
  private static final int LAYOUT_VBALAYOUTAUDIOPLAYER = 46;

  private static final int LAYOUT_VBALAYOUTAUDIOPLAYER2 = 47;

  private static final int LAYOUT_VBALAYOUTDELETE = 48;

  private static final int LAYOUT_VBALAYOUTFORMAT = 49;

  private static final int LAYOUT_VBALAYOUTSEARCH = 50;

  private static final int LAYOUT_VBAPOPSETTINGEFFECTS = 51;

  private static final int LAYOUT_VBAPOPSETTINGEFFECTSFRAGMENT = 52;

  private static final int LAYOUT_VBVACTIVITYTOAUDIO = 53;

  private static final int LAYOUT_VBVACTIVITYVIDEOSHOW = 54;

  /**
   * The key is the R.layout resource id and the value is the local id above. A capacity of 54
   * matches the 54 puts below, so the array need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout id appears once; a second put with the same key would replace the earlier
    // local id rather than add a row. Example: R.layout.vba_fra_quality is stored with value 42,
    // which getDataBinder later matches to the VbaFraQualityBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.activity_video_audio_synthesis, LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_accompaniment, LAYOUT_VBAACTIVITYACCOMPANIMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_compress, LAYOUT_VBAACTIVITYAUDIOCOMPRESS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_edit, LAYOUT_VBAACTIVITYAUDIOEDIT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_extract, LAYOUT_VBAACTIVITYAUDIOEXTRACT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_extract2, LAYOUT_VBAACTIVITYAUDIOEXTRACT2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_list, LAYOUT_VBAACTIVITYAUDIOLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_noise, LAYOUT_VBAACTIVITYAUDIONOISE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_show, LAYOUT_VBAACTIVITYAUDIOSHOW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_splicing, LAYOUT_VBAACTIVITYAUDIOSPLICING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_split, LAYOUT_VBAACTIVITYAUDIOSPLIT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_audio_to_text, LAYOUT_VBAACTIVITYAUDIOTOTEXT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_blank, LAYOUT_VBAACTIVITYBLANK);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_blend, LAYOUT_VBAACTIVITYBLEND);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_cover, LAYOUT_VBAACTIVITYCOVER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_cropping, LAYOUT_VBAACTIVITYCROPPING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_effects, LAYOUT_VBAACTIVITYEFFECTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_fade_in, LAYOUT_VBAACTIVITYFADEIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_record, LAYOUT_VBAACTIVITYRECORD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_recorder, LAYOUT_VBAACTIVITYRECORDER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_search_song, LAYOUT_VBAACTIVITYSEARCHSONG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_song, LAYOUT_VBAACTIVITYSONG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_song_lrc, LAYOUT_VBAACTIVITYSONGLRC);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_splicing, LAYOUT_VBAACTIVITYSPLICING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_stereo, LAYOUT_VBAACTIVITYSTEREO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_text_audio, LAYOUT_VBAACTIVITYTEXTAUDIO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_transformation, LAYOUT_VBAACTIVITYTRANSFORMATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_variable_speed, LAYOUT_VBAACTIVITYVARIABLESPEED);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_activity_volume_adjust, LAYOUT_VBAACTIVITYVOLUMEADJUST);
      // The dialog rows start here with local id 30 and continue through id 36 for the
      // wave-loading dialog, in the same order as their constants.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_audio_edit, LAYOUT_VBADIALOGAUDIOEDIT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_audio_more, LAYOUT_VBADIALOGAUDIOMORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_audio_path, LAYOUT_VBADIALOGAUDIOPATH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_audio_rename, LAYOUT_VBADIALOGAUDIORENAME);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_delete_confirm, LAYOUT_VBADIALOGDELETECONFIRM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_download_more, LAYOUT_VBADIALOGDOWNLOADMORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_dialog_wave_loading, LAYOUT_VBADIALOGWAVELOADING);
      // The fragment-style layouts take ids 37 to 44. A layout is matched here only by its
      // resource id, whatever kind of screen it belongs to.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_audio, LAYOUT_VBAFRAAUDIO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_basic, LAYOUT_VBAFRABASIC);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_list_audio, LAYOUT_VBAFRALISTAUDIO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_list_audio_record, LAYOUT_VBAFRALISTAUDIORECORD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_list_song, LAYOUT_VBAFRALISTSONG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_quality, LAYOUT_VBAFRAQUALITY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fra_video, LAYOUT_VBAFRAVIDEO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_fragment_effect, LAYOUT_VBAFRAGMENTEFFECT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_layout_audio_export, LAYOUT_VBALAYOUTAUDIOEXPORT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_layout_audio_player, LAYOUT_VBALAYOUTAUDIOPLAYER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_layout_audio_player2, LAYOUT_VBALAYOUTAUDIOPLAYER2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_layout_delete, LAYOUT_VBALAYOUTDELETE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_layout_format, LAYOUT_VBALAYOUTFORMAT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_layout_search, LAYOUT_VBALAYOUTSEARCH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_pop_setting_effects, LAYOUT_VBAPOPSETTINGEFFECTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vba_pop_setting_effects_fragment, LAYOUT_VBAPOPSETTINGEFFECTSFRAGMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vbv_activity_to_audio, LAYOUT_VBVACTIVITYTOAUDIO);
      // This is the last row, local id 54. Adding a layout takes three matching edits: a row here,
      // a case in getDataBinder and a tag entry in InnerLayoutIdLookup. A row here without a case
      // lets getDataBinder pass the tag check and then return null; a case without a row is never
      // reached.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.v0321.edit0321.R.layout.vbv_activity_video_show, LAYOUT_VBVACTIVITYVIDEOSHOW);
  }

  /**
   * Returns two further mappers: the androidx baseAdapters mapper and the DataBinderMapperImpl in
   * com.viterbi.common. This class itself answers only for the 54 layouts in its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, sized for exactly these two entries, so a caller that
    // keeps or changes it affects no later call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an inflated root view into its binding object. The steps are: translate layoutId to a
   * local id, fall through to null if the layout is not in the table, require a non-null tag on
   * the view, then let the case for that local id compare the tag and construct the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key and no local id is 0, so this one lookup both
    // tests membership and selects the case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id that is absent from the table yields 0, skips the whole block and
    // reaches the null return at the end without reading the view's tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts are never required to carry one here.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException, while a tag with the wrong value fails
      // in its case with an IllegalArgumentException that names the layout and echoes the tag. The
      // two problems can therefore be told apart from the exception alone.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. If the tag equals "layout/" plus the layout name plus "_0",
      // the case builds and returns that layout's BindingImpl with the given component and view;
      // otherwise it throws. No case falls through to the next, because each block ends in a
      // return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, compares unequal and leads to the throw below instead of a
          // ClassCastException.
          if ("layout/activity_video_audio_synthesis_0".equals(tag)) {
            // The new binding receives the same component and view. This method keeps no reference
            // to either, so each call yields a separate binding object.
            return new ActivityVideoAudioSynthesisBindingImpl(component, view);
          }
          // Reached when the layout id matched but the tag did not. For example, the tag
          // "layout/activity_video_audio_synthesis_1" gives local id 1, the string comparison
          // fails, and the message quotes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_video_audio_synthesis is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYACCOMPANIMENT: {
          if ("layout/vba_activity_accompaniment_0".equals(tag)) {
            return new VbaActivityAccompanimentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_accompaniment is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOCOMPRESS: {
          if ("layout/vba_activity_audio_compress_0".equals(tag)) {
            return new VbaActivityAudioCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOEDIT: {
          if ("layout/vba_activity_audio_edit_0".equals(tag)) {
            return new VbaActivityAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOEXTRACT: {
          if ("layout/vba_activity_audio_extract_0".equals(tag)) {
            return new VbaActivityAudioExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOEXTRACT2: {
          // The tag keeps the 2 before the _0 suffix. "layout/vba_activity_audio_extract2_0"
          // therefore differs from the string in the extract case, and a root view from one layout
          // cannot be bound as the other.
          if ("layout/vba_activity_audio_extract2_0".equals(tag)) {
            return new VbaActivityAudioExtract2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_extract2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOLIST: {
          if ("layout/vba_activity_audio_list_0".equals(tag)) {
            return new VbaActivityAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIONOISE: {
          if ("layout/vba_activity_audio_noise_0".equals(tag)) {
            return new VbaActivityAudioNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOSHOW: {
          if ("layout/vba_activity_audio_show_0".equals(tag)) {
            return new VbaActivityAudioShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOSPLICING: {
          if ("layout/vba_activity_audio_splicing_0".equals(tag)) {
            return new VbaActivityAudioSplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOSPLIT: {
          if ("layout/vba_activity_audio_split_0".equals(tag)) {
            return new VbaActivityAudioSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_split is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOTOTEXT: {
          if ("layout/vba_activity_audio_to_text_0".equals(tag)) {
            return new VbaActivityAudioToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYBLANK: {
          if ("layout/vba_activity_blank_0".equals(tag)) {
            return new VbaActivityBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYBLEND: {
          if ("layout/vba_activity_blend_0".equals(tag)) {
            return new VbaActivityBlendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_blend is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYCOVER: {
          if ("layout/vba_activity_cover_0".equals(tag)) {
            return new VbaActivityCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYCROPPING: {
          if ("layout/vba_activity_cropping_0".equals(tag)) {
            return new VbaActivityCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYEFFECTS: {
          if ("layout/vba_activity_effects_0".equals(tag)) {
            return new VbaActivityEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYFADEIN: {
          if ("layout/vba_activity_fade_in_0".equals(tag)) {
            return new VbaActivityFadeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_fade_in is invalid. Received: " + tag);
        }
        // Because equals needs an exact match, the tag "layout/vba_activity_record_0" never
        // satisfies the recorder case, and the recorder tag never satisfies this one.
        case  LAYOUT_VBAACTIVITYRECORD: {
          if ("layout/vba_activity_record_0".equals(tag)) {
            return new VbaActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYRECORDER: {
          if ("layout/vba_activity_recorder_0".equals(tag)) {
            return new VbaActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYSEARCHSONG: {
          if ("layout/vba_activity_search_song_0".equals(tag)) {
            return new VbaActivitySearchSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_search_song is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYSONG: {
          if ("layout/vba_activity_song_0".equals(tag)) {
            return new VbaActivitySongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_song is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYSONGLRC: {
          if ("layout/vba_activity_song_lrc_0".equals(tag)) {
            return new VbaActivitySongLrcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_song_lrc is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYSPLICING: {
          if ("layout/vba_activity_splicing_0".equals(tag)) {
            return new VbaActivitySplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYSTEREO: {
          if ("layout/vba_activity_stereo_0".equals(tag)) {
            return new VbaActivityStereoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_stereo is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYTEXTAUDIO: {
          if ("layout/vba_activity_text_audio_0".equals(tag)) {
            return new VbaActivityTextAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_text_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYTRANSFORMATION: {
          if ("layout/vba_activity_transformation_0".equals(tag)) {
            return new VbaActivityTransformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_transformation is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYVARIABLESPEED: {
          if ("layout/vba_activity_variable_speed_0".equals(tag)) {
            return new VbaActivityVariableSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_variable_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYVOLUMEADJUST: {
          if ("layout/vba_activity_volume_adjust_0".equals(tag)) {
            return new VbaActivityVolumeAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_volume_adjust is invalid. Received: " + tag);
        }
        // Dialog layouts are bound the same way as activity layouts. The mapper distinguishes only
        // between layout ids, not between activities, dialogs, fragments or pop-ups.
        case  LAYOUT_VBADIALOGAUDIOEDIT: {
          if ("layout/vba_dialog_audio_edit_0".equals(tag)) {
            return new VbaDialogAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGAUDIOMORE: {
          if ("layout/vba_dialog_audio_more_0".equals(tag)) {
            return new VbaDialogAudioMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_audio_more is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGAUDIOPATH: {
          if ("layout/vba_dialog_audio_path_0".equals(tag)) {
            return new VbaDialogAudioPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_audio_path is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGAUDIORENAME: {
          if ("layout/vba_dialog_audio_rename_0".equals(tag)) {
            return new VbaDialogAudioRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_audio_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGDELETECONFIRM: {
          if ("layout/vba_dialog_delete_confirm_0".equals(tag)) {
            return new VbaDialogDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGDOWNLOADMORE: {
          if ("layout/vba_dialog_download_more_0".equals(tag)) {
            return new VbaDialogDownloadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_download_more is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGWAVELOADING: {
          if ("layout/vba_dialog_wave_loading_0".equals(tag)) {
            return new VbaDialogWaveLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_wave_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRAAUDIO: {
          if ("layout/vba_fra_audio_0".equals(tag)) {
            return new VbaFraAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRABASIC: {
          if ("layout/vba_fra_basic_0".equals(tag)) {
            return new VbaFraBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRALISTAUDIO: {
          if ("layout/vba_fra_list_audio_0".equals(tag)) {
            return new VbaFraListAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_list_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRALISTAUDIORECORD: {
          if ("layout/vba_fra_list_audio_record_0".equals(tag)) {
            return new VbaFraListAudioRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_list_audio_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRALISTSONG: {
          if ("layout/vba_fra_list_song_0".equals(tag)) {
            return new VbaFraListSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_list_song is invalid. Received: " + tag);
        }
        // Trace for R.layout.vba_fra_quality: the lookup gives 42, the tag must be
        // "layout/vba_fra_quality_0", and a match returns a new VbaFraQualityBindingImpl.
        case  LAYOUT_VBAFRAQUALITY: {
          if ("layout/vba_fra_quality_0".equals(tag)) {
            return new VbaFraQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRAVIDEO: {
          if ("layout/vba_fra_video_0".equals(tag)) {
            return new VbaFraVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRAGMENTEFFECT: {
          if ("layout/vba_fragment_effect_0".equals(tag)) {
            return new VbaFragmentEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fragment_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTAUDIOEXPORT: {
          if ("layout/vba_layout_audio_export_0".equals(tag)) {
            return new VbaLayoutAudioExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_audio_export is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTAUDIOPLAYER: {
          if ("layout/vba_layout_audio_player_0".equals(tag)) {
            return new VbaLayoutAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTAUDIOPLAYER2: {
          // Only the exact player2 string is accepted here. The player tag at id 46 lacks the 2
          // and would throw with this layout's name in the message.
          if ("layout/vba_layout_audio_player2_0".equals(tag)) {
            return new VbaLayoutAudioPlayer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_audio_player2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTDELETE: {
          if ("layout/vba_layout_delete_0".equals(tag)) {
            return new VbaLayoutDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTFORMAT: {
          if ("layout/vba_layout_format_0".equals(tag)) {
            return new VbaLayoutFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_format is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTSEARCH: {
          if ("layout/vba_layout_search_0".equals(tag)) {
            return new VbaLayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAPOPSETTINGEFFECTS: {
          if ("layout/vba_pop_setting_effects_0".equals(tag)) {
            return new VbaPopSettingEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_pop_setting_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAPOPSETTINGEFFECTSFRAGMENT: {
          if ("layout/vba_pop_setting_effects_fragment_0".equals(tag)) {
            return new VbaPopSettingEffectsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_pop_setting_effects_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYTOAUDIO: {
          if ("layout/vbv_activity_to_audio_0".equals(tag)) {
            return new VbvActivityToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_to_audio is invalid. Received: " + tag);
        }
        // The last case, local id 54. Its string must stay identical to the key stored for the
        // same layout in InnerLayoutIdLookup.
        case  LAYOUT_VBVACTIVITYVIDEOSHOW: {
          if ("layout/vbv_activity_video_show_0".equals(tag)) {
            return new VbvActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_show is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when it is in the table
    // but no case handles its local id. A non-null binding is returned only after a tag match.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so null input never causes that
    // nested class to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises the nested class and runs its 54
    // puts; later calls only read the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map and is reported as 0, the same value returned for
    // null input, so 0 means "no layout" in both cases. Unboxing happens only after the null test,
    // which avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its three puts; the shared array is only read
    // afterwards.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same membership test as the single-view method: 0 means the layout is not in this
    // mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws the same RuntimeException as in
      // the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Keeps the BR-id-to-name table in its own nested class, so the JVM fills it only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3 fits the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all" and ids 1 and 2 hold the two listener names. Keys must stay unique,
      // because a second put on the same id replaces the stored name.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Like InnerBrLookup, it is a nested holder,
   * so its puts run only on first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 54 matches the number of tags stored below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is the same string that the matching getDataBinder case compares against, and
      // each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout. A tag
      // accepted there therefore resolves back to its own layout here, and editing one side
      // without the other breaks that round trip.
      sKeys.put("layout/activity_video_audio_synthesis_0", com.v0321.edit0321.R.layout.activity_video_audio_synthesis);
      sKeys.put("layout/vba_activity_accompaniment_0", com.v0321.edit0321.R.layout.vba_activity_accompaniment);
      sKeys.put("layout/vba_activity_audio_compress_0", com.v0321.edit0321.R.layout.vba_activity_audio_compress);
      sKeys.put("layout/vba_activity_audio_edit_0", com.v0321.edit0321.R.layout.vba_activity_audio_edit);
      sKeys.put("layout/vba_activity_audio_extract_0", com.v0321.edit0321.R.layout.vba_activity_audio_extract);
      // The extract2 key keeps its digit, so it and the extract key at the line above are two
      // separate map entries with two separate resource ids.
      sKeys.put("layout/vba_activity_audio_extract2_0", com.v0321.edit0321.R.layout.vba_activity_audio_extract2);
      sKeys.put("layout/vba_activity_audio_list_0", com.v0321.edit0321.R.layout.vba_activity_audio_list);
      sKeys.put("layout/vba_activity_audio_noise_0", com.v0321.edit0321.R.layout.vba_activity_audio_noise);
      sKeys.put("layout/vba_activity_audio_show_0", com.v0321.edit0321.R.layout.vba_activity_audio_show);
      sKeys.put("layout/vba_activity_audio_splicing_0", com.v0321.edit0321.R.layout.vba_activity_audio_splicing);
      sKeys.put("layout/vba_activity_audio_split_0", com.v0321.edit0321.R.layout.vba_activity_audio_split);
      sKeys.put("layout/vba_activity_audio_to_text_0", com.v0321.edit0321.R.layout.vba_activity_audio_to_text);
      sKeys.put("layout/vba_activity_blank_0", com.v0321.edit0321.R.layout.vba_activity_blank);
      sKeys.put("layout/vba_activity_blend_0", com.v0321.edit0321.R.layout.vba_activity_blend);
      sKeys.put("layout/vba_activity_cover_0", com.v0321.edit0321.R.layout.vba_activity_cover);
      sKeys.put("layout/vba_activity_cropping_0", com.v0321.edit0321.R.layout.vba_activity_cropping);
      sKeys.put("layout/vba_activity_effects_0", com.v0321.edit0321.R.layout.vba_activity_effects);
      sKeys.put("layout/vba_activity_fade_in_0", com.v0321.edit0321.R.layout.vba_activity_fade_in);
      // The record and recorder keys are distinct strings, so both entries survive in the map.
      // HashMap would silently keep only the later value if two keys were equal.
      sKeys.put("layout/vba_activity_record_0", com.v0321.edit0321.R.layout.vba_activity_record);
      sKeys.put("layout/vba_activity_recorder_0", com.v0321.edit0321.R.layout.vba_activity_recorder);
      sKeys.put("layout/vba_activity_search_song_0", com.v0321.edit0321.R.layout.vba_activity_search_song);
      sKeys.put("layout/vba_activity_song_0", com.v0321.edit0321.R.layout.vba_activity_song);
      sKeys.put("layout/vba_activity_song_lrc_0", com.v0321.edit0321.R.layout.vba_activity_song_lrc);
      sKeys.put("layout/vba_activity_splicing_0", com.v0321.edit0321.R.layout.vba_activity_splicing);
      sKeys.put("layout/vba_activity_stereo_0", com.v0321.edit0321.R.layout.vba_activity_stereo);
      sKeys.put("layout/vba_activity_text_audio_0", com.v0321.edit0321.R.layout.vba_activity_text_audio);
      sKeys.put("layout/vba_activity_transformation_0", com.v0321.edit0321.R.layout.vba_activity_transformation);
      sKeys.put("layout/vba_activity_variable_speed_0", com.v0321.edit0321.R.layout.vba_activity_variable_speed);
      sKeys.put("layout/vba_activity_volume_adjust_0", com.v0321.edit0321.R.layout.vba_activity_volume_adjust);
      sKeys.put("layout/vba_dialog_audio_edit_0", com.v0321.edit0321.R.layout.vba_dialog_audio_edit);
      sKeys.put("layout/vba_dialog_audio_more_0", com.v0321.edit0321.R.layout.vba_dialog_audio_more);
      sKeys.put("layout/vba_dialog_audio_path_0", com.v0321.edit0321.R.layout.vba_dialog_audio_path);
      sKeys.put("layout/vba_dialog_audio_rename_0", com.v0321.edit0321.R.layout.vba_dialog_audio_rename);
      sKeys.put("layout/vba_dialog_delete_confirm_0", com.v0321.edit0321.R.layout.vba_dialog_delete_confirm);
      sKeys.put("layout/vba_dialog_download_more_0", com.v0321.edit0321.R.layout.vba_dialog_download_more);
      sKeys.put("layout/vba_dialog_wave_loading_0", com.v0321.edit0321.R.layout.vba_dialog_wave_loading);
      sKeys.put("layout/vba_fra_audio_0", com.v0321.edit0321.R.layout.vba_fra_audio);
      sKeys.put("layout/vba_fra_basic_0", com.v0321.edit0321.R.layout.vba_fra_basic);
      sKeys.put("layout/vba_fra_list_audio_0", com.v0321.edit0321.R.layout.vba_fra_list_audio);
      sKeys.put("layout/vba_fra_list_audio_record_0", com.v0321.edit0321.R.layout.vba_fra_list_audio_record);
      sKeys.put("layout/vba_fra_list_song_0", com.v0321.edit0321.R.layout.vba_fra_list_song);
      sKeys.put("layout/vba_fra_quality_0", com.v0321.edit0321.R.layout.vba_fra_quality);
      sKeys.put("layout/vba_fra_video_0", com.v0321.edit0321.R.layout.vba_fra_video);
      sKeys.put("layout/vba_fragment_effect_0", com.v0321.edit0321.R.layout.vba_fragment_effect);
      sKeys.put("layout/vba_layout_audio_export_0", com.v0321.edit0321.R.layout.vba_layout_audio_export);
      sKeys.put("layout/vba_layout_audio_player_0", com.v0321.edit0321.R.layout.vba_layout_audio_player);
      sKeys.put("layout/vba_layout_audio_player2_0", com.v0321.edit0321.R.layout.vba_layout_audio_player2);
      sKeys.put("layout/vba_layout_delete_0", com.v0321.edit0321.R.layout.vba_layout_delete);
      sKeys.put("layout/vba_layout_format_0", com.v0321.edit0321.R.layout.vba_layout_format);
      sKeys.put("layout/vba_layout_search_0", com.v0321.edit0321.R.layout.vba_layout_search);
      sKeys.put("layout/vba_pop_setting_effects_0", com.v0321.edit0321.R.layout.vba_pop_setting_effects);
      sKeys.put("layout/vba_pop_setting_effects_fragment_0", com.v0321.edit0321.R.layout.vba_pop_setting_effects_fragment);
      sKeys.put("layout/vbv_activity_to_audio_0", com.v0321.edit0321.R.layout.vbv_activity_to_audio);
      // The last entry. With 54 distinct keys, the map size equals the number of local ids in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/vbv_activity_video_show_0", com.v0321.edit0321.R.layout.vbv_activity_video_show);
    }
  }
}
