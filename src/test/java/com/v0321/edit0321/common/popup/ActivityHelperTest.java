/*
 * Opens each popup of ActivityHelper over a set-up AppCompatActivity. Each test picks a row or
 * moves sliders in the popup's content view and records in results what reaches the listener.
 * popup() idles the main looper and then asks the application's shadow for the newest popup
 * window, so a popup has to be opened before it is read. The casts on the listeners choose between
 * overloads of show and showPop that differ only in the listener type.
 */
package com.v0321.edit0321.common.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.AudioEditVolumeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {
    private AppCompatActivity activity;
    private ActivityHelper helper;
    /**
     * Collects every callback value in arrival order; JUnit makes a new test instance per method,
     * so each test starts with it empty.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        helper = new ActivityHelper(activity);
    }

    private static PopupWindow popup() {
        // Idling first lets any posted showing finish before the latest popup is fetched.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Rows are the children of ll_items in display order, counted from 0.
     */
    private static void pickRow(PopupWindow window, int row) {
        ((ViewGroup) window.getContentView().findViewById(R.id.ll_items)).getChildAt(row).performClick();
    }

    @Test
    public void ringtoneChoiceReachesEachListenerTypeAsOneTwoOrThree() {
        View anchor = activity.getWindow().getDecorView();
        helper.show(anchor, (com.viterbi.common.widget.popup.BasePopup.OnItemClickListener) results::add);
        PopupWindow window = popup();
        pickRow(window, 1);
        // A picked row closes the popup.
        assertFalse(window.isShowing());
        helper.showPop(anchor, (com.viterbi.common.listener.callback.BaseCallback.OnResultListener) results::add);
        pickRow(popup(), 2);
        helper.showRingtoneTypePopup(anchor, (com.viterbi.common.widget.popup.BasePopup.OnSelectListener) results::add);
        pickRow(popup(), 0);
        // Rows 1, 2 and 0 arrive as "2", "3" and "1": each listener gets the row index plus one,
        // as a string.
        assertEquals(Arrays.asList("2", "3", "1"), results);
    }

    @Test
    public void trackPopTellsMainFromMixTracks() {
        // Two main paths and one mix path give three rows, with the mix row last. Row 2 reports
        // "0:2" and row 1 reports "1:1", so position tells the mix list (0) from the main list
        // (1), and data carries the row index.
        helper.showTrackPop(null, Arrays.asList("/a/one.wav", "/a/two.wav"), Arrays.asList("/a/mix.wav"),
                (view, position, data) -> results.add(position + ":" + data));
        pickRow(popup(), 2);
        helper.showTrackPop(null, Arrays.asList("/a/one.wav", "/a/two.wav"), Arrays.asList("/a/mix.wav"),
                (view, position, data) -> results.add(position + ":" + data));
        pickRow(popup(), 1);
        assertEquals(Arrays.asList("0:2", "1:1"), results);
    }

    @Test
    public void volumePopsHandBackTheSlidersValues() {
        helper.showVolumePop(null, new AudioEditVolumeEntity(100, 0, 0, 0), (view, position, data) -> results.add(data));
        View content = popup().getContentView();
        ((SeekBar) content.findViewById(R.id.seek_volume)).setProgress(150);
        ((SeekBar) content.findViewById(R.id.seek_fade_in)).setProgress(3);
        content.findViewById(R.id.tv_confirm).performClick();
        // The entity handed back carries each slider's value as set.
        AudioEditVolumeEntity edited = (AudioEditVolumeEntity) results.get(0);
        assertEquals(150, edited.getVolumeProgress());
        assertEquals(0, edited.getToneProgress());
        assertEquals(3, edited.getFadeIn());
        assertEquals(0, edited.getFadeOut());

        // The OnSelectListener overload of show reports the volume alone as a float: progress 50
        // gives 0.5.
        helper.show(null, (com.viterbi.common.widget.popup.BasePopup.OnSelectListener) results::add);
        content = popup().getContentView();
        ((SeekBar) content.findViewById(R.id.seek_volume)).setProgress(50);
        content.findViewById(R.id.tv_confirm).performClick();
        // Index 1, because index 0 still holds the entity from the first popup.
        assertEquals(0.5f, (Float) results.get(1), 0.001f);
    }

    @Test
    public void parameterPopReportsTheChosenRates() {
        List<String> chosen = new ArrayList<>();
        helper.showParameterPop("256000", "44100", true, false,
                (bitRate, sampleRate, binaural, noise) -> chosen.add(bitRate + " " + sampleRate + " " + binaural + " " + noise));
        View content = popup().getContentView();
        androidx.recyclerview.widget.RecyclerView rates = content.findViewById(R.id.rv_sample_rate);
        // The list is measured and laid out by hand at 1080 px wide, so it creates its rows before
        // row 5 is clicked.
        rates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rates.layout(0, 0, 1080, rates.getMeasuredHeight());
        // The sixth rate row is 48000; the bit rate and both flags come back as they were passed
        // in.
        rates.getChildAt(5).performClick();
        content.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList("256000 48000 true false"), chosen);
    }
}
