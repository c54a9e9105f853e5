/*
 * Shows the source file's sample rate, bit rate and format, read from the host CoverActivity's
 * audio path, and lets each one be changed through a SelectPopup list. initView fills the three
 * labels and their current OptionEntity choices, then the fixed rate and bit-rate lists. A click
 * on con_format, con_bit or con_rate opens the popup with the current choice and replaces it on
 * selection. Each getter returns the current choice's value, so it relies on initView having set
 * that choice.
 */
package com.v0321.edit0321.ui.mime.cover;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.v0321.edit0321.R;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.databinding.VbaFraQualityBinding;
import com.viterbi.common.entity.OptionEntity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.popup.select.SelectPopup;

import java.util.ArrayList;
import java.util.List;

public class QualityFragment extends BaseFragment<VbaFraQualityBinding, BasePresenter> {

    private SelectPopup pop;

    public static QualityFragment newInstance() {
        return new QualityFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_quality;
    }

    @Override
    public void initView() {
        pop = new SelectPopup(mContext);
        // The cast requires this fragment to be hosted by CoverActivity.
        String audioPath = ((CoverActivity) mContext).getAudioPath();

        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(audioPath);
            // The first audio track is read, so a video's picture track is skipped.
            int track = 0;
            while (!extractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                track++;
            }
            MediaFormat mediaFormat = extractor.getTrackFormat(track);
            // Only the track format is needed, so the extractor is released before its values are
            // read.
            extractor.release();
            int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            binding.tvRate.setText(sampleRate + "");
            rateEn = new OptionEntity(String.valueOf(sampleRate), String.valueOf(sampleRate));

            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(audioPath);
            // Bitrate metadata is in bits per second. Dividing by 1000 gives kbps, so 128000
            // becomes 128. With no bitrate metadata the standard 128 kbps is shown and used.
            String bitrateText = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            retr.release();
            // A 256000 value becomes 256, shown as "256kbs", with "256" as bitEn's value.
            int bitrate = bitrateText == null ? 128000 : Integer.valueOf(bitrateText);
            binding.tvBit.setText(bitrate / 1000 + "kbs");
            bitEn = new OptionEntity(String.valueOf(bitrate / 1000), String.valueOf(bitrate / 1000));

            // Everything after the last dot is taken, so /a/b/song.flac shows "flac"; a path with
            // no dot shows the whole path.
            binding.tvFormat.setText(audioPath.substring(audioPath.lastIndexOf(".") + 1));
            formatEn = new OptionEntity(binding.tvFormat.getText().toString(), binding.tvFormat.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rateL.add(new OptionEntity("8000", "8000Hz"));
        rateL.add(new OptionEntity("11025", "11025Hz"));

        rateL.add(new OptionEntity("16000", "16000Hz"));
        rateL.add(new OptionEntity("22050", "22050Hz"));
        rateL.add(new OptionEntity("24000", "24000Hz"));


        rateL.add(new OptionEntity("44100", "44100Hz"));
        rateL.add(new OptionEntity("48000", "48000Hz"));

        // Values are bare kbps numbers; only the labels carry the unit.
        bitL.add(new OptionEntity("32", "32Kps"));
        bitL.add(new OptionEntity("64", "64Kps"));
        bitL.add(new OptionEntity("96", "96Kps"));
        bitL.add(new OptionEntity("128", "128Kps"));
        bitL.add(new OptionEntity("192", "192Kps"));
        bitL.add(new OptionEntity("256", "256Kps"));
        bitL.add(new OptionEntity("320", "320Kps"));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private OptionEntity rateEn;
    private OptionEntity bitEn;
    private OptionEntity formatEn;

    private List<OptionEntity> rateL = new ArrayList<>();
    private List<OptionEntity> bitL = new ArrayList<>();

    public String getFormat() {
        return formatEn.getValue();
    }

    public String getBit() {
        return bitEn.getValue();
    }

    public String getRate() {
        return rateEn.getValue();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.con_format) {
            pop.show(view, EncodeOptions.getFormats(mContext), formatEn, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object entity) {
                    formatEn = (OptionEntity) entity;
                    // The format label shows the value, while the bit and rate labels below show
                    // the entry's label, such as "192Kps".
                    binding.tvFormat.setText(formatEn.getValue());
                }
            });

        } else if (id == R.id.con_bit) {
            pop.show(view, bitL, bitEn, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object entity) {
                    bitEn = (OptionEntity) entity;
                    binding.tvBit.setText(bitEn.getLabel());
                }
            });

        } else if (id == R.id.con_rate) {
            pop.show(view, rateL, rateEn, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object entity) {
                    rateEn = (OptionEntity) entity;
                    binding.tvRate.setText(rateEn.getLabel());
                }
            });

        }
    }

}
