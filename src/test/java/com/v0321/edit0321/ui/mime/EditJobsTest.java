/*
 * Drives the splicing, audio-splicing, blend, editor, recorder and effects screens end to end
 * under Robolectric on real audio. TestMedia writes sine WAV files into a temporary folder, the
 * screens process them, and each test checks the stored RecordEntity row and the length or samples
 * of the file it points to. The helpers share one pattern: open a screen with a clip in the
 * intent, feed further clips back as picker results, tap save and confirm the name dialog, then
 * poll with TestMedia.idleUntil because exports finish after the tap returns. Rows are deleted
 * once read, so the next lookup by the same function sees only what that save stored. The failure
 * tests delete an input file before saving and expect a toast and no row.
 */
package com.v0321.edit0321.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.edit.AudioEditActivity;
import com.v0321.edit0321.ui.mime.effects.EffectsActivity;
import com.v0321.edit0321.ui.mime.recorder.RecorderActivity;
import com.v0321.edit0321.ui.mime.splicing.AudioSplicingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.TestMedia;
import com.v0321.edit0321.widget.view.AudioRangeSeekBar;
import com.viterbi.common.entity.AudioEntity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editing jobs that take a clip with the intent and more from the picker, then export and record the result. */
@RunWith(RobolectricTestRunner.class)
public class EditJobsTest {
    /**
     * A fresh directory per test holds the clips and is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Storage and microphone permissions are granted before each test so no screen stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }


    /** Opens the screen on clip a, adds clip b through the picker, and returns the two clip views. */
    private static ViewGroup open(Class<? extends Activity> screen, String a, String b) throws Exception {
        // The screen reads its first clip from the "path" and "duration" extras; "00:02" matches
        // the 2 s clip a that every caller passes.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", a).putExtra("duration", "00:02");
        Activity activity = Robolectric.buildActivity(screen, start).setup().get();
        ViewGroup list = activity.findViewById(R.id.ll_view);
        // The last child of ll_view is the add row; tapping it starts the picker, whose intent
        // receiveResult answers below.
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioEntity picked = new AudioEntity();
        picked.setPath(b);
        picked.setDuration("00:03");
        // Hands the picked clip back as if the picker had returned RESULT_OK with it under the
        // "audio" extra.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        // Two clip rows plus the add row make three children.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            AudioWaveView wave = list.getChildAt(i).findViewById(R.id.audioView);
            // Rows that show a wave are waited on until it has read the clip's length, so later
            // trim and fade taps act on a loaded clip; rows without an audioView are skipped.
            if (wave != null) TestMedia.idleUntil(() -> wave.getDuration() > 0);
        }
        return list;
    }

    /** Saves under the given name and returns the stored row of the function. */
    private static RecordEntity export(Activity activity, String function) throws Exception {
        // Save opens a name dialog; the name typed below, "joined", is confirmed for the output.
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("joined");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Polls the record table because the export finishes in the background; the wait ends as
        // soon as a row for the function exists.
        TestMedia.idleUntil(() -> !DatabaseManager.getInstance(activity).getRecordDao().findByFunction(function).isEmpty());
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction(function);
        // The row is deleted after reading, while the returned object still holds the path of the
        // exported file.
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        return rows.get(0);
    }

    @Test
    public void splicingTrimsTheFirstClipFadesTheSecondAndJoinsThem() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        ViewGroup list = open(SplicingActivity.class, a, b);
        // the first clip's end stepped back by 500 ms, the second faded in over 2 s
        list.getChildAt(0).findViewById(R.id.iv_end_reduce).performClick();
        // Two taps make the 2 s fade-in, one second per tap.
        list.getChildAt(1).findViewById(R.id.iv_fade_in_add).performClick();
        list.getChildAt(1).findViewById(R.id.iv_fade_in_add).performClick();
        RecordEntity row = export((Activity) list.getContext(), "type_splicing");
        // a trimmed to 1.5 s plus b's 3 s gives 4.5 s; the fade changes loudness, not length.
        assertEquals(4.5, TestMedia.duration(row.getPath()), 0.1);
    }

    @Test
    public void audioSplicingJoinsTheClipsWhole() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        ViewGroup list = open(AudioSplicingActivity.class, a, b);
        RecordEntity row = export((Activity) list.getContext(), "type_splicing");
        // Nothing is trimmed here, so the output is 2 s + 3 s = 5 s.
        assertEquals(5.0, TestMedia.duration(row.getPath()), 0.1);
    }

    @Test
    public void blendMixesTheTracksOverEachOther() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        ViewGroup list = open(BlendActivity.class, a, b);
        RecordEntity row = export((Activity) list.getContext(), "type_blend");
        // as long as the longer track: mixed, not joined, nor the first track copied on failure
        assertEquals(3.0, TestMedia.duration(row.getPath()), 0.1);
    }

    /** Picks the track in the blend screen's picker, through its add row. */
    private static void addToBlend(ViewGroup list, String path) {
        // Follows the same picker path as open, but the entity carries only a path, and the looper
        // is idled so the new row is built before the caller looks at it.
        Activity activity = (Activity) list.getContext();
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioEntity picked = new AudioEntity();
        picked.setPath(path);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the track of the row by the given seconds along its timeline. */
    private static AudioRangeSeekBar drag(ViewGroup list, int row, int seconds, int timeline) {
        // Idling first lets the row finish layout, so the bar has the width that the drag is
        // scaled against.
        AudioRangeSeekBar bar = list.getChildAt(row).findViewById(R.id.r_seekbar);
        shadowOf(Looper.getMainLooper()).idle();
        // Both touches go to the bar: down at x = 0, then up at the scaled x.
        TestMedia.touch(bar, MotionEvent.ACTION_DOWN, 0);
        // x is seconds / timeline of the bar's width: drag(list, 1, 1, 5) lifts at one fifth of
        // the width, which stands for 1 s on a 5 s timeline.
        TestMedia.touch(bar, MotionEvent.ACTION_UP, (float) bar.getWidth() * seconds / timeline);
        return bar;
    }

    @Test
    public void blendKeepsTheTracksStartsWhenATrackIsAddedOrDeleted() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        String c = TestMedia.sine(new File(tmp.getRoot(), "c.wav").getPath(), 2);
        ViewGroup list = open(BlendActivity.class, a, b);
        // The timeline the test uses is the sum of the clip lengths, 2 + 3 = 5 s; once c is added
        // it becomes 2 + 3 + 2 = 7 s for the next drag.
        drag(list, 1, 1, 5);
        addToBlend(list, c);
        // Adding c rebuilds the rows, and b's start must still read 1 s.
        assertEquals(1.0, ((AudioRangeSeekBar) list.getChildAt(1).findViewById(R.id.r_seekbar)).getSelectedAbsoluteMinValue(), 0.1);
        // c moved to 2 s, then b deleted: c is the second row and still starts at 2 s
        drag(list, 2, 2, 7);
        // Deleting b, in row 1, moves c up from row 2 into row 1.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 2.0 s start read from row 1 now belongs to c.
        assertEquals(2.0, ((AudioRangeSeekBar) list.getChildAt(1).findViewById(R.id.r_seekbar)).getSelectedAbsoluteMinValue(), 0.1);
    }

    @Test
    public void blendDelaysBothChannelsOfAStereoTrack() throws Exception {
        // a stereo tone of 2 s, the same on both channels
        File stereo = new File(tmp.getRoot(), "stereo.wav");
        // ffmpeg's lavfi sine source makes a 2 s tone, and -ac 2 writes it to both channels, so
        // they start out alike.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=2", "-ac", "2", stereo.getPath());
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        ViewGroup list = open(BlendActivity.class, stereo.getPath(), b);
        // Moves the stereo track, row 0, to start at 1 s on a 5 s timeline.
        drag(list, 0, 1, 5);
        RecordEntity row = export((Activity) list.getContext(), "type_blend");
        // the stereo track starts at 1 s on both channels, so the mix's channels stay alike
        byte[] mixed = Files.readAllBytes(new File(row.getPath()).toPath());
        ByteBuffer pcm = ByteBuffer.wrap(mixed).order(ByteOrder.LITTLE_ENDIAN);
        // Decoding as ISO-8859-1 maps each byte to one char, so the index of "data" is the byte
        // offset of that chunk id; adding 8 skips the id and its 4-byte size to reach the first
        // sample.
        int start = new String(mixed, StandardCharsets.ISO_8859_1).indexOf("data") + 8;
        // Each 4-byte frame holds a left and a right 16-bit little-endian sample; the two may
        // differ by at most 2, which leaves room for rounding in the mix.
        for (int at = start; at + 4 <= mixed.length; at += 4) {
            assertEquals(pcm.getShort(at), pcm.getShort(at + 2), 2);
        }
    }

    @Test
    public void blendReportsAFailedMixAndStoresNothing() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        ViewGroup list = open(BlendActivity.class, a, b);
        Activity activity = (Activity) list.getContext();
        // the second track's file is gone by the time of saving, so ffmpeg cannot mix
        assertTrue(new File(b).delete());
        // Save is tapped only after b is gone, so the failure happens during the mix itself.
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The offered name is kept; only the confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestMedia.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The expected text is the error format filled in with the blend screen's title string.
        assertEquals(String.format(activity.getString(R.string.vba_toast_warn_error_04), activity.getString(R.string.vba_title_15)),
                ShadowToast.getTextOfLatestToast());
        // A failed mix leaves no row for type_blend.
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_blend").isEmpty());
    }

    @Test
    public void recorderRecordsOverTheChosenBackingTrackAndStoresTheTake() throws Exception {
        String backing = TestMedia.sine(new File(tmp.getRoot(), "backing.wav").getPath(), 3);
        FolderMediaStore.register(tmp.getRoot());
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // tv_banzou starts the picker; the result below hands back the backing track with its
        // name, which the label then shows.
        activity.findViewById(R.id.tv_banzou).performClick();
        AudioEntity picked = new AudioEntity();
        picked.setPath(backing);
        picked.setName("backing.wav");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        assertEquals("backing.wav", ((TextView) activity.findViewById(R.id.tv_banzou_name)).getText().toString());

        activity.findViewById(R.id.btn_record).performClick();
        // Recording runs in real time, so the thread sleeps 1200 ms to get a take of at least 1 s,
        // which the last check demands.
        Thread.sleep(1200);
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recorder's save dialog confirms with tv_dialog_confirm, not with the btn_confirm of
        // the splicing and blend dialogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_establish");
        assertEquals(1, rows.size());
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        assertTrue(TestMedia.duration(rows.get(0).getPath()) >= 1.0);
    }

    @Test
    public void recorderDeletesARunningTakeAndRecordsTheNextOne() throws Exception {
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        activity.findViewById(R.id.btn_record).performClick();
        // A 600 ms first take runs before the delete button and its dialog throw it away.
        Thread.sleep(600);
        activity.findViewById(R.id.btn_record_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();

        activity.findViewById(R.id.btn_record).performClick();
        // The second take runs 2 s, long enough to tell it from the 0.6 s first take by its
        // length.
        Thread.sleep(2000);
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // Exactly one row means the deleted take left nothing stored.
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_establish");
        assertEquals(1, rows.size());
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        assertTrue(TestMedia.duration(rows.get(0).getPath()) > 1.5); // the 2 s second take, not the deleted 0.6 s one
    }

    /** Opens the editor on the main track, adds each track with the button before it, saves, and returns the saved length. */
    private static double edit(String main, Object... added) throws Exception {
        // added holds pairs of button id and path: edit(tracks[0], R.id.tv_add_02, tracks[1],
        // R.id.tv_add_01, tracks[2]) adds tracks[1] with tv_add_02, then tracks[2] with tv_add_01.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class).putExtra("path", main);
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, start).setup().get();
        // Steps by two through the pairs; an odd count would make added[i + 1] run past the end.
        for (int i = 0; i < added.length; i += 2) {
            add(activity, (Integer) added[i], (String) added[i + 1]);
        }
        return saved(activity);
    }

    /** Taps the add button and hands back the track as the picker does. */
    private static void add(AudioEditActivity activity, int button, String track) {
        // The button starts the picker, and its intent is answered with the track as a RESULT_OK
        // result.
        activity.findViewById(button).performClick();
        AudioEntity picked = new AudioEntity();
        picked.setPath(track);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        // Idling lets the editor build the new track's row before the next add or save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the editor's work under the offered name and returns its length, once the editor has closed. */
    private static double saved(AudioEditActivity activity) throws Exception {
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor's save dialog offers a name, which is confirmed unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // The editor finishes after a save, so waiting for isFinishing means waiting for the
        // export to end.
        TestMedia.idleUntil(activity::isFinishing);
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_audio_edit");
        // Each save should store exactly one type_audio_edit row, since the previous call deleted
        // its own.
        assertEquals(1, rows.size());
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        return TestMedia.duration(rows.get(0).getPath());
    }

    @Test
    public void editorJoinsTheMainTracksAndMixesTheMixTrackOverThem() throws Exception {
        String[] tracks = new String[3];
        for (int i = 0; i < 3; i++) {
            // 3 - i gives lengths of 3, 2 and 1 s for tracks 0, 1 and 2.
            tracks[i] = TestMedia.sine(new File(tmp.getRoot(), i + ".wav").getPath(), 3 - i);
        }
        // a second main track (2 s) and a mix track (1 s): the main tracks joined, the mix over them
        assertEquals(5.0, edit(tracks[0], R.id.tv_add_02, tracks[1], R.id.tv_add_01, tracks[2]), 0.1);
        // one main track (2 s) and a mix track (3 s): mixed as long as the longer
        assertEquals(3.0, edit(tracks[1], R.id.tv_add_01, tracks[0]), 0.1);
        // two main tracks and no mix track: joined straight into the save name
        assertEquals(3.0, edit(tracks[1], R.id.tv_add_02, tracks[2]), 0.1);
    }

    /** Opens the editor on the main track and adds the mix track, each time once its track rows are built. */
    private static AudioEditActivity editor(String main, String mix) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class).putExtra("path", main);
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, start).setup().get();
        // Waits for the main track's wave row before adding, so the mix track joins a built list.
        TestMedia.idleUntil(() -> activity.findViewById(R.id.ll_waveview) != null);
        add(activity, R.id.tv_add_01, mix);
        // r_seekbar appears only with the mix track's row, so its presence marks the add as done.
        TestMedia.idleUntil(() -> activity.findViewById(R.id.r_seekbar) != null);
        return activity;
    }

    /** Sets the volume and fade out of the tracks in the volume popup, saves, and returns the saved length. */
    private static double saveWithVolume(AudioEditActivity activity, int volume, int fadeOut) throws Exception {
        // The wave row is tapped before tv_b_04, which opens the volume popup read below.
        activity.findViewById(R.id.ll_waveview).performClick();
        activity.findViewById(R.id.tv_b_04).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is fetched from the application's shadow, which holds the newest popup window.
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) popup.findViewById(R.id.seek_volume)).setProgress(volume);
        ((SeekBar) popup.findViewById(R.id.seek_fade_out)).setProgress(fadeOut);
        // Confirm applies both slider values before the save.
        popup.findViewById(R.id.tv_confirm).performClick();
        return saved(activity);
    }

    @Test
    public void editorKeepsTheMixTracksStartWhenATrackIsAdded() throws Exception {
        String main = TestMedia.sine(new File(tmp.getRoot(), "main.wav").getPath(), 3);
        String mix = TestMedia.sine(new File(tmp.getRoot(), "mix.wav").getPath(), 2);
        AudioEditActivity activity = editor(main, mix);
        // This is the mix track's bar; a drag to a third of its width moves the mix start to 1 s
        // of the 3 s main track.
        AudioRangeSeekBar bar = activity.findViewById(R.id.r_seekbar);
        shadowOf(Looper.getMainLooper()).idle();
        TestMedia.touch(bar, MotionEvent.ACTION_DOWN, 0);
        TestMedia.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 3f);
        activity.findViewById(R.id.tv_add_02).performClick();
        AudioEntity picked = new AudioEntity();
        picked.setPath(mix);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        // Adding a track rebuilds the rows, so the wait ends when r_seekbar is a new view, and the
        // check reads that new bar.
        TestMedia.idleUntil(() -> activity.findViewById(R.id.r_seekbar) != bar);
        assertEquals(1.0, ((AudioRangeSeekBar) activity.findViewById(R.id.r_seekbar)).getSelectedAbsoluteMinValue(), 0.1);
    }

    @Test
    public void editorAppliesAFadeOutWithoutAFadeInAndAVolumeWithoutFades() throws Exception {
        FolderMediaStore.register(tmp.getRoot());
        String main = TestMedia.sine(new File(tmp.getRoot(), "main.wav").getPath(), 3);
        String mix = TestMedia.sine(new File(tmp.getRoot(), "mix.wav").getPath(), 2);
        // Volume 100 with fade out 1 and no fade in, then volume 50 with no fades; both saves keep
        // the main track's 3 s, with the 2 s mix lying within it.
        assertEquals(3.0, saveWithVolume(editor(main, mix), 100, 1), 0.1);
        assertEquals(3.0, saveWithVolume(editor(main, mix), 50, 0), 0.1);
    }

    @Test
    public void editorReportsAFailedSaveAndStoresNothing() throws Exception {
        String main = TestMedia.sine(new File(tmp.getRoot(), "main.wav").getPath(), 3);
        String mix = TestMedia.sine(new File(tmp.getRoot(), "mix.wav").getPath(), 2);
        // editor() has waited for the mix row, so the deletion below removes a track the editor
        // already holds.
        AudioEditActivity activity = editor(main, mix);
        // the mix track's file is gone by the time of saving, so ffmpeg cannot mix
        assertTrue(new File(mix).delete());
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        TestMedia.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The expected text is the error format filled in with the editor's title string.
        assertEquals(String.format(activity.getString(R.string.vba_toast_warn_error_04), activity.getString(R.string.vba_title_24)),
                ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_audio_edit").isEmpty());
    }

    @Test
    public void editorPlaysTheTrackChosenInTheTrackList() throws Exception {
        FolderMediaStore.register(tmp.getRoot());
        String main = TestMedia.sine(new File(tmp.getRoot(), "main.wav").getPath(), 3);
        String mix = TestMedia.sine(new File(tmp.getRoot(), "mix.wav").getPath(), 2);
        AudioEditActivity activity = editor(main, mix);
        // tv_select_name opens the track list popup; row 1 is the mix track added after the main
        // one.
        activity.findViewById(R.id.tv_select_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.findViewById(R.id.ll_items)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Play starts the chosen track, and its length fills time_end.
        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the mix track of 2 s is loaded and playing, not the main track loaded at the start
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.time_end)).getText().toString());
    }

    @Test
    public void effectsSavesTheVoiceWithTheChosenEffectAndRecordsIt() throws Exception {
        // recorded at 8 kHz; the effect's filter chain renders at 44.1 kHz
        String voice = TestMedia.tone(tmp.getRoot(), "voice.wav", 2).getPath();
        // The "duration" extra labels the 2 s voice clip.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EffectsActivity.class).putExtra("path", voice).putExtra("duration", "00:02");
        EffectsActivity activity = Robolectric.buildActivity(EffectsActivity.class, start).setup().get();
        // Idling lets the effects sheet show as a dialog when the screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView effects = sheet.findViewById(R.id.recycler);
        effects.getChildAt(1).performClick(); // the deeper voice: slower rate, same length
        // ok confirms the chosen effect and starts the save; the screen finishes once it is done,
        // which ends the wait below.
        sheet.findViewById(R.id.ok).performClick();
        TestMedia.idleUntil(activity::isFinishing);
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_effects");
        assertEquals(1, rows.size());
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        // The stored file is probed for its sample rate, which comes out at 44100 Hz although the
        // voice was recorded at 8 kHz.
        assertEquals("44100", TestMedia.stream(rows.get(0).getPath(), "sample_rate"));
        assertEquals(2.0, TestMedia.duration(rows.get(0).getPath()), 0.1);
    }

    @Test
    public void splicingShowsTheFailureWhenAClipCannotBeFaded() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        // b lasts 0.8 s, under one second, which is what makes the fade below fail.
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 0.8);
        ViewGroup list = open(SplicingActivity.class, a, b);
        Activity activity = (Activity) list.getContext();
        // a fade on a clip under a second gives ffmpeg no filter, and its run fails
        list.getChildAt(1).findViewById(R.id.iv_fade_in_add).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("joined");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The expected text is the error format filled in with vba_hint_24.
        String failed = String.format(activity.getString(R.string.vba_toast_warn_error_04), activity.getString(R.string.vba_hint_24));
        // The wait ends on either the toast or the screen finishing, so a save that succeeds also
        // ends the wait and then fails the checks below instead of waiting on.
        TestMedia.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()) || activity.isFinishing());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_splicing").isEmpty());
        // After the failed save the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void audioSplicingPlaysAClipAddedAfterADeleteAndNotAnother() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        String c = TestMedia.sine(new File(tmp.getRoot(), "c.wav").getPath(), 3);
        FolderMediaStore.register(tmp.getRoot());
        ViewGroup list = open(AudioSplicingActivity.class, a, b);
        Activity activity = (Activity) list.getContext();
        // Deletes a, in row 0; its confirm dialog uses tv_confirm.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // b is now row 0 and the add row follows it, so c is appended as row 1.
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioEntity picked = new AudioEntity();
        picked.setPath(c);
        picked.setDuration("00:03");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        // After the result, row 0 holds b and row 1 holds c.
        ImageView playB = list.getChildAt(0).findViewById(R.id.iv_play);
        ImageView playC = list.getChildAt(1).findViewById(R.id.iv_play);
        playB.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // b plays; a tap on c's button plays c and stops b's button
        playC.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getCreatedFromResId tells which mipmap each button shows: stop on c, which is playing,
        // and play on b, which has stopped.
        assertEquals(R.mipmap.vba_ic_stop, shadowOf(playC.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.vba_ic_play, shadowOf(playB.getDrawable()).getCreatedFromResId());
    }
}
