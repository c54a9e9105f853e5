/*
 * Builds bottom-anchored popup windows over the host activity and passes each choice the user
 * makes to a listener the caller supplies. showAtBottom makes every window full width and
 * focusable, and lets a touch outside close it. showChoices fills a shared choice layout with one
 * row per text and turns a tap into the row's index. follow keeps a seek bar's label in step with
 * its value. The ringtone overloads share one list and report a 1-based index as text, while the
 * track, volume and parameter popups turn the picked index or slider values into each listener's
 * own form.
 */
package com.v0321.edit0321.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.entitys.AnchorEntity;
import com.v0321.edit0321.entitys.AudioEditVolumeEntity;
import com.v0321.edit0321.ui.adapter.RecorderParameterAdapter;
import com.viterbi.common.baseUi.baseAdapter.OnBaseClickListener;
import com.viterbi.common.entity.KeyValueEntity;
import com.viterbi.common.entity.OptionItem;
import com.viterbi.common.listener.callback.BaseCallback;
import com.viterbi.common.widget.popup.BasePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editors' bottom popups: ringtone type ("1" ringtone, "2" notification, "3" alarm), voice,
 * track, track volume, volume and fades, recorder parameters and the recorder's notice. Each hands
 * the choice to the caller's listener and closes.
 */
public class ActivityHelper {
    /**
     * Used for inflation, strings and adapters. showAtBottom also casts it to Activity, so any
     * other kind of Context fails with a ClassCastException as soon as a popup opens.
     */
    private final Context context;

    public ActivityHelper(Context context) {
        this.context = context;
    }

    /**
     * Receives the recorder settings on confirm: the keys selected in the two grids at that moment
     * and the states of the two switches.
     */
    public interface ParameterListener {
        void onParameterChanged(String bitRate, String samplingRate, boolean isBinaural, boolean isNoiseReduction);
    }

    /**
     * Internal callback from showChoices with the 0-based position of the tapped row; each public
     * popup turns it into what its own listener expects.
     */
    private interface Choice {
        void chosen(int index);
    }

    /**
     * Shows content at the bottom of the activity's decor view. The transparent background
     * together with setOutsideTouchable lets an outside touch close the window, and the focusable
     * flag (the last constructor argument) lets it take back presses. The shown window is returned
     * so callers can dismiss it from their own buttons.
     */
    private PopupWindow showAtBottom(View content) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        View parent = ((Activity) context).getWindow().getDecorView();
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return window;
    }

    /** A titled list of texts; a tap on one reports its index, the last row cancels. */
    private PopupWindow showChoices(String title, List<String> items, int selected, Choice choice) {
        // Inflated with no parent, so the root's own layout params are dropped and the PopupWindow
        // decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.vba_views_pop_choice, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        LinearLayout list = view.findViewById(R.id.ll_items);
        // The window is shown before the rows are built because each row's click lambda needs this
        // window to dismiss it.
        PopupWindow window = showAtBottom(view);
        for (int i = 0; i < items.size(); i++) {
            // Rows are inflated against list with attachToRoot false so they get LinearLayout
            // params, then added by hand below.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.vba_views_item_choice, list, false);
            row.setText(items.get(i));
            // Marks the preselected row; a selected value of -1 marks none, as in the ringtone and
            // track popups.
            row.setSelected(i == selected);
            // Copied into an effectively final local so each lambda keeps its own row's index.
            int index = i;
            row.setOnClickListener(v -> {
                // Dismissing before reporting means that a listener which opens another popup does
                // so after this one is gone.
                window.dismiss();
                choice.chosen(index);
            });
            list.addView(row);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> window.dismiss());
        return window;
    }

    /**
     * Fixed order, so indexes 0, 1 and 2 always stand for call, notification and alarm.
     */
    private void showRingtoneTypes(Choice choice) {
        List<String> types = new ArrayList<>();
        types.add(context.getString(R.string.vba_views_ringtone_call));
        types.add(context.getString(R.string.vba_views_ringtone_notification));
        types.add(context.getString(R.string.vba_views_ringtone_alarm));
        showChoices(context.getString(R.string.vba_views_ringtone_title), types, -1, choice);
    }

    /**
     * Reports the type as i + 1 in text; for example, tapping notification (index 1) gives "2".
     */
    public void showRingtoneTypePopup(View anchor, BasePopup.OnSelectListener listener) {
        showRingtoneTypes(i -> listener.onSelect(String.valueOf(i + 1)));
    }

    /**
     * Same list and "1" to "3" result as showRingtoneTypePopup, delivered through onItemClick.
     */
    public void show(View anchor, BasePopup.OnItemClickListener listener) {
        showRingtoneTypes(i -> listener.onItemClick(String.valueOf(i + 1)));
    }

    /**
     * Same list and result, delivered through onSelect.
     */
    public void showPop(View anchor, BasePopup.OnSelectListener listener) {
        showRingtoneTypes(i -> listener.onSelect(String.valueOf(i + 1)));
    }

    /**
     * Same list and result, delivered through onResult.
     */
    public void showPop(View anchor, BaseCallback.OnResultListener listener) {
        showRingtoneTypes(i -> listener.onResult(String.valueOf(i + 1)));
    }

    /** The voices of the speech synthesis; the one with selectedKey is marked. */
    public void show(View anchor, String selectedKey, BasePopup.OnSelectListener listener) {
        // The keys are not consecutive (0, 1, 3, 4), and selectedKey is compared with these keys,
        // not with row positions.
        List<AnchorEntity> voices = new ArrayList<>();
        voices.add(new AnchorEntity("0", context.getString(R.string.vba_menu_37)));
        voices.add(new AnchorEntity("1", context.getString(R.string.vba_menu_38)));
        voices.add(new AnchorEntity("3", context.getString(R.string.vba_menu_39)));
        voices.add(new AnchorEntity("4", context.getString(R.string.vba_menu_40)));
        List<String> names = new ArrayList<>();
        // Stays -1 when selectedKey matches no voice key, including when it is null, so no row is
        // marked.
        int selected = -1;
        for (int i = 0; i < voices.size(); i++) {
            names.add(voices.get(i).getValue());
            if (voices.get(i).getKey().equals(selectedKey)) selected = i;
        }
        // The listener receives the tapped row's whole AnchorEntity, both its key and its display
        // name.
        showChoices(context.getString(R.string.vba_views_voice_title), names, selected,
                i -> listener.onSelect(voices.get(i)));
    }

    /** Main tracks answer (index, "1"), mix tracks (index, "2"). */
    public void showTrackPop(View anchor, List<String> mainPaths, List<String> mixPaths, OnBaseClickListener listener) {
        // Main tracks come first and mix tracks after them, so one flat index can be split back by
        // comparing it with mainPaths.size().
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mainPaths.size(); i++) {
            // Rows are numbered from 1 within each group and show only the file name taken from
            // the path.
            names.add(context.getString(R.string.vba_views_track_main, i + 1, new File(mainPaths.get(i)).getName()));
        }
        for (int i = 0; i < mixPaths.size(); i++) {
            names.add(context.getString(R.string.vba_views_track_mix, i + 1, new File(mixPaths.get(i)).getName()));
        }
        showChoices(context.getString(R.string.vba_views_track_title), names, -1, i -> {
            // Example: with 2 main paths and 3 mix paths, tapping row 3 gives i = 3, which is not
            // below 2, so the listener receives mix index 1 with "2".
            if (i < mainPaths.size()) {
                listener.baseOnClick(anchor, i, "1");
            } else {
                listener.baseOnClick(anchor, i - mainPaths.size(), "2");
            }
        });
    }

    /**
     * Reuses the choice layout with no rows. The title shows the notice, and the cancel text
     * becomes the acknowledge label, which only closes the window.
     */
    public void showWarnPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.vba_views_pop_choice, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.vba_views_warn);
        ((TextView) view.findViewById(R.id.tv_cancel)).setText(R.string.vba_views_known);
        PopupWindow window = showAtBottom(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> window.dismiss());
    }

    /**
     * Writes progress + offset followed by unit into text, once now and again on every change. It
     * replaces any change listener already set on the seek bar.
     */
    private static void follow(SeekBar seekBar, TextView text, int offset, String unit) {
        text.setText((seekBar.getProgress() + offset) + unit);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                text.setText((progress + offset) + unit);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** Volume in percent (100 unchanged), tone in semitones and fades in seconds of a track. */
    public void showVolumePop(View anchor, AudioEditVolumeEntity current, OnBaseClickListener listener) {
        // One layout holds all four sliders. A seek bar's progress cannot go below 0, so the tone
        // is stored shifted up by 12.
        View view = LayoutInflater.from(context).inflate(R.layout.vba_views_pop_volume, null);
        SeekBar volume = view.findViewById(R.id.seek_volume);
        SeekBar tone = view.findViewById(R.id.seek_tone);
        SeekBar fadeIn = view.findViewById(R.id.seek_fade_in);
        SeekBar fadeOut = view.findViewById(R.id.seek_fade_out);
        volume.setProgress(current.getVolumeProgress());
        // A tone of -3 is set as progress 9; follow, with an offset of -12, then labels it -3.
        tone.setProgress(current.getToneProgress() + 12);
        fadeIn.setProgress(current.getFadeIn());
        fadeOut.setProgress(current.getFadeOut());
        String seconds = context.getString(R.string.vba_views_seconds);
        // Volume and the fades show their raw progress; only the tone label subtracts 12 to show
        // the real value.
        follow(volume, view.findViewById(R.id.tv_volume), 0, "%");
        follow(tone, view.findViewById(R.id.tv_tone), -12, "");
        follow(fadeIn, view.findViewById(R.id.tv_fade_in), 0, seconds);
        follow(fadeOut, view.findViewById(R.id.tv_fade_out), 0, seconds);
        PopupWindow window = showAtBottom(view);
        // Only confirm reports a result; closing the window any other way calls no listener and
        // leaves current as it was.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            window.dismiss();
            // Builds a new entity instead of changing current. Subtracting 12 undoes the shift, so
            // progress 15 reports a tone of 3.
            listener.baseOnClick(v, 0, new AudioEditVolumeEntity(volume.getProgress(), tone.getProgress() - 12,
                    fadeIn.getProgress(), fadeOut.getProgress()));
        });
    }

    /** The volume of one mixed track, as a factor (1 unchanged). */
    public void show(View anchor, BasePopup.OnSelectListener listener) {
        // Reuses the volume layout with the tone and fade rows hidden, which leaves a single
        // percent slider that starts at 100.
        View view = LayoutInflater.from(context).inflate(R.layout.vba_views_pop_volume, null);
        view.findViewById(R.id.ll_tone).setVisibility(View.GONE);
        view.findViewById(R.id.ll_fade_in).setVisibility(View.GONE);
        view.findViewById(R.id.ll_fade_out).setVisibility(View.GONE);
        SeekBar volume = view.findViewById(R.id.seek_volume);
        volume.setProgress(100);
        follow(volume, view.findViewById(R.id.tv_volume), 0, "%");
        PopupWindow window = showAtBottom(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            window.dismiss();
            // Float division turns the percent into a factor: 100 reports 1.0 and 50 reports 0.5.
            listener.onSelect(volume.getProgress() / 100f);
        });
    }

    /**
     * Builds a 3-column grid of options whose current selection is the adapter's key. A tap only
     * moves that key, and the caller reads it back from the returned adapter on confirm.
     */
    private RecorderParameterAdapter parameterList(View view, int id, List<OptionItem> options, String key) {
        List<KeyValueEntity> rows = new ArrayList<>();
        // Each option becomes a row keyed by its value and labelled with its label, so the
        // adapter's key holds option values.
        for (OptionItem option : options) rows.add(new KeyValueEntity(option.getValue(), option.getLabel()));
        RecorderParameterAdapter adapter = new RecorderParameterAdapter(context, rows, R.layout.vba_item_parameter);
        // The caller's current value is set as the key before any tap.
        adapter.setKey(key);
        adapter.setOnItemClickLitener((v, position, data) -> {
            adapter.setKey(data.getKey());
            // Redraws every row so the old selection loses its mark and the new one gains it.
            adapter.notifyDataSetChanged();
        });
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(adapter);
        return adapter;
    }

    public void showParameterPop(String bitRate, String sampleRate, boolean binaural, boolean noiseReduction,
                                 ParameterListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.vba_views_pop_parameter, null);
        // Each grid starts on the value passed in, so confirming without a tap hands back the same
        // bit rate and sample rate.
        RecorderParameterAdapter bitRates = parameterList(view, R.id.rv_bit_rate, EncodeOptions.getBitrates(context), bitRate);
        RecorderParameterAdapter sampleRates = parameterList(view, R.id.rv_sample_rate, EncodeOptions.getSampleRates(), sampleRate);
        SwitchCompat binauralSwitch = view.findViewById(R.id.sw_binaural);
        SwitchCompat noiseSwitch = view.findViewById(R.id.sw_noise);
        binauralSwitch.setChecked(binaural);
        noiseSwitch.setChecked(noiseReduction);
        PopupWindow window = showAtBottom(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            window.dismiss();
            // The keys are read at confirm time, so they reflect the last row tapped in each grid.
            listener.onParameterChanged(bitRates.getKey(), sampleRates.getKey(), binauralSwitch.isChecked(),
                    noiseSwitch.isChecked());
        });
    }
}
