/*
 * Supplies the choice lists for audio encoding settings, each an OptionItem that pairs a stored
 * value string with a display label. Sample rates are built once and cached. Bitrates and formats
 * are rebuilt on each call because their labels read localized strings from the given Context.
 */
package com.v0321.edit0321.encode.options;

import android.content.Context;

import com.v0321.edit0321.R;
import com.viterbi.common.entity.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class EncodeOptions {

    /**
     * Filled on the first call and then shared, so every caller gets the same list instance and
     * sees any change made to it.
     */
    private static List<OptionItem> sampleRates;

    public static List<OptionItem> getSampleRates() {
        if (sampleRates == null) {
            sampleRates = new ArrayList<>();
            sampleRates.add(new OptionItem(String.valueOf(8000), "8000Hz"));
            sampleRates.add(new OptionItem(String.valueOf(16000), "16000Hz"));
            sampleRates.add(new OptionItem(String.valueOf(22050), "22050Hz"));
            sampleRates.add(new OptionItem(String.valueOf(32000), "32000Hz"));
            sampleRates.add(new OptionItem(String.valueOf(44100), "44100Hz"));
            sampleRates.add(new OptionItem(String.valueOf(48000), "48000Hz"));
        }
        return sampleRates;
    }

    public static List<OptionItem> getBitrates(Context context) {
        // Values are bits per second as strings, so "128000" is paired with a label ending in
        // 128Kbps.
        List<OptionItem> bitrates = new ArrayList<>();
        bitrates.add(new OptionItem(String.valueOf(48000), context.getString(R.string.vba_hint_03) + "-48Kbps"));
        bitrates.add(new OptionItem(String.valueOf(96000), context.getString(R.string.vba_hint_04) + "-96Kbps"));
        bitrates.add(new OptionItem(String.valueOf(128000), context.getString(R.string.vba_hint_05) + "-128Kbps"));
        bitrates.add(new OptionItem(String.valueOf(192000), context.getString(R.string.vba_hint_06) + "-192Kbps"));
        bitrates.add(new OptionItem(String.valueOf(256000), context.getString(R.string.vba_hint_07) + "-256Kbps"));
        bitrates.add(new OptionItem(String.valueOf(320000), context.getString(R.string.vba_hint_08) + "-320Kbps"));
        return bitrates;
    }

    public static List<OptionItem> getFormats(Context context) {
        List<OptionItem> formats = new ArrayList<>();
        // Values are lowercase format keys, and only the WAV and MP3 labels add a localized hint
        // in parentheses.
        formats.add(new OptionItem("wav", "WAV(" + context.getString(R.string.vba_hint_01) + ")"));
        formats.add(new OptionItem("mp3", "MP3(" + context.getString(R.string.vba_hint_02) + ")"));
        formats.add(new OptionItem("aac", "AAC"));
        formats.add(new OptionItem("flac", "FLAC"));
        formats.add(new OptionItem("m4a", "M4A"));
        return formats;
    }

}
