/*
 * Loads the waveform on an io thread and keeps the selected range in start and end, in
 * milliseconds. After every change, update() redraws the waveform, the markers and the text
 * fields. Playback uses one MediaPlayerUtil. A 200 ms timer, started on the first play, moves the
 * seek bar and ends an audition at its limit. Saving builds a segment map from the keep or delete
 * mode and cuts each segment with FFmpeg into a temporary folder. Two segments are then joined,
 * and one last pass applies fades, speed, volume and codec, all synchronously on an io thread.
 */
package com.v0321.edit0321.ui.mime.cropping;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityCroppingBinding;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.view.wave.MarkerCropView;
import com.v0321.edit0321.widget.view.wave.WaveformCropView;
import com.v0321.edit0321.widget.view.wave02.SoundFile;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Cuts one audio file: a range chosen on the waveform with the markers, the step buttons or the
 * playhead is kept or deleted, then faded, sped up or slowed, made louder or quieter and saved in
 * the chosen format. Started with the extras "path" and "duration"; the length is read from the
 * file, because callers pass "duration" in several formats.
 */
public class CroppingActivity extends BaseActivity<VbaActivityCroppingBinding, BasePresenter>
        implements WaveformCropView.WaveformListener, MarkerCropView.MarkerListener {
    private FFmpegHandler ffmpegHandler = null;
    private MediaPlayerUtil playerUtil;
    /**
     * Created on the first play and disposed only in onDestroy.
     */
    private Disposable progressDisposable = null;
    private String audioPath;
    // all positions in milliseconds
    private int duration;
    /**
     * Every handler keeps start below end, and end never goes past duration.
     */
    private int start;
    private int end;
    // the audition stops here; -1 while playing freely
    private int auditionEnd = -1;
    // fade lengths in whole seconds, 0 to 6
    private int fadeIn;
    private int fadeOut;
    /**
     * True saves the chosen range; false cuts it out and saves what lies around it.
     */
    private boolean keep = true;
    /**
     * Holds the label of the checked format button, which serves as both the file extension and
     * the key for getCodec.
     */
    private String format = "wav";
    // 每次调整起止位置的步长
    private final int stepMillis = 500;
    /**
     * Entry i is the button for i + 1 seconds. The fade-in buttons belong to rgEnd and the
     * fade-out buttons to rgStart.
     */
    private RadioButton[] rbFadeIn;
    private RadioButton[] rbFadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_cropping);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        audioPath = getIntent().getStringExtra("path");
        binding.tvName02.setText(new File(audioPath).getName());
        // The default save name is the processed label plus a yyMMddHHmmss timestamp; the user can
        // edit it before saving.
        binding.tvSaveName.setText(VTBStringUtils.getSaveFileName(getString(R.string.vba_title_18))
                + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss")));
        // Selects the keep button to match the initial keep = true.
        binding.tvBt01.setSelected(true);
        rbFadeIn = new RadioButton[]{binding.rbEnd01, binding.rbEnd02, binding.rbEnd03, binding.rbEnd04, binding.rbEnd05, binding.rbEnd06};
        rbFadeOut = new RadioButton[]{binding.rbStart01, binding.rbStart02, binding.rbStart03, binding.rbStart04, binding.rbStart05, binding.rbStart06};
        loadWaveform();
    }

    /** Reads the file's loudness off the main thread, then shows it with the whole file selected. */
    private void loadWaveform() {
        // SoundFile.create reads the whole file, which is why it runs on an io thread. If it
        // fails, only a toast is shown and the range stays empty.
        Observable.create((ObservableOnSubscribe<SoundFile>) emitter -> emitter.onNext(SoundFile.create(audioPath, null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(soundFile -> {
                    binding.waveform.setSoundFile(soundFile);
                    // The length comes from the decoded file rather than from the "duration"
                    // extra.
                    duration = soundFile.getDurationMillis();
                    start = 0;
                    end = duration;
                    binding.seekBar.setMax(duration);
                    binding.tvDuration.setText(VTBStringUtils.durationToString(duration));
                    update();
                }, throwable -> ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_title_18))));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.waveform.setListener(this);
        binding.startmarker.setListener(this);
        binding.endmarker.setListener(this);
        // Marker positions depend on the view's width in pixels, so they are placed again after
        // each layout change.
        binding.waveform.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        binding.tvSetStart.setOnClickListener(v -> {
            // Ignored unless the playhead is before the current end, which keeps start below end.
            if (binding.seekBar.getProgress() < end) {
                start = binding.seekBar.getProgress();
                update();
            }
        });
        binding.tvSetEnd.setOnClickListener(v -> {
            // Mirrors the start button: the end is taken only if the playhead is after start.
            if (binding.seekBar.getProgress() > start) {
                end = binding.seekBar.getProgress();
                update();
            }
        });
        // a typed start or end (ms) is taken when the keyboard's action key is pressed, kept in order
        binding.starttext.setOnEditorActionListener((v, actionId, event) -> {
            // A non-number keeps the old start. Otherwise the value is clamped to the range 0 to
            // end - 1: with end = 8000, a typed 9000 becomes 7999 and -5 becomes 0.
            start = Math.max(0, Math.min(parse(v, start), end - 1));
            update();
            // Returning false lets the keyboard also run its default action.
            return false;
        });
        binding.endtext.setOnEditorActionListener((v, actionId, event) -> {
            // With start = 3000, a typed 2000 becomes 3001, and a value past duration becomes
            // duration.
            end = Math.min(duration, Math.max(parse(v, end), start + 1));
            update();
            return false;
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
                // Only the user's drags seek the player. The timer's own setProgress calls arrive
                // with fromUser false, so they redraw without seeking back.
                if (fromUser) playerUtil.seekTo(progress);
                // Redraws so that the playhead on the waveform follows the bar.
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the volume as a percent; at 100 getFilter adds no volume step.
                binding.tvVolumeValue.setText(MessageFormat.format("{0}%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.seekSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in hundredths of speed, 0.50X at the least: 150 shows as "1.50X".
                binding.tvSpeedValue.setText(MessageFormat.format("{0}X", String.format(Locale.US, "%.2f", getSpeed())));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // For example, checking the button labelled "mp3" makes the saved file .mp3 and
            // selects the libmp3lame codec.
            format = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            binding.tvSeType.setText(format);
        });
        // Turning the switch on with no fade picks 1 s, and turning it off sets 0. setFadeIn sets
        // the same checked state again, which does not fire this listener a second time.
        binding.switch01.setOnCheckedChangeListener((v, checked) -> setFadeIn(checked ? Math.max(fadeIn, 1) : 0));
        binding.switch02.setOnCheckedChangeListener((v, checked) -> setFadeOut(checked ? Math.max(fadeOut, 1) : 0));
        binding.rgEnd.setOnCheckedChangeListener((group, checkedId) -> {
            // Button i means i + 1 seconds. The check() inside setFadeIn targets the button that
            // is already checked, so the group returns without notifying again.
            for (int i = 0; i < rbFadeIn.length; i++) if (rbFadeIn[i].getId() == checkedId) setFadeIn(i + 1);
        });
        binding.rgStart.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < rbFadeOut.length; i++) if (rbFadeOut[i].getId() == checkedId) setFadeOut(i + 1);
        });
        // -1 means free play with no stop point.
        binding.ivPlay.setOnClickListener(v -> togglePlayback(-1));
        binding.ivPlayBig.setOnClickListener(v -> togglePlayback(-1));
        binding.ivAudition.setOnClickListener(v -> {
            // 试听: plays the chosen range from its start and stops at its end.
            binding.seekBar.setProgress(start);
            playerUtil.seekTo(start);
            // Passing end makes the timer pause playback there.
            togglePlayback(end);
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.con_se_type) {
            binding.rgType.setVisibility(binding.rgType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_bt_01 || id == R.id.tv_bt_02) {
            // Both mode buttons share this branch; keep becomes true only for tv_bt_01.
            keep = id == R.id.tv_bt_01;
            binding.tvBt01.setSelected(keep);
            binding.tvBt02.setSelected(!keep);
        } else if (id == R.id.iv_start_reduce) {
            // Moves the start back by 500 ms and clamps at 0: a start of 300 becomes 0.
            start = Math.max(0, start - stepMillis);
            update();
        } else if (id == R.id.iv_start_add) {
            // Moves only while more than 500 ms would stay before end. With start 1000 and end
            // 1600 the start becomes 1500; with start 1200 it stays where it is.
            if (start < end - stepMillis) start += stepMillis;
            update();
        } else if (id == R.id.iv_end_reduce) {
            // Mirrors the start step: with end 1600 and start 1000 the end becomes 1100, and with
            // start 1200 it stays.
            if (end > start + stepMillis) end -= stepMillis;
            update();
        } else if (id == R.id.iv_end_add) {
            // Clamped at the file's length.
            end = Math.min(duration, end + stepMillis);
            update();
        } else if (id == R.id.iv_fade_in_reduce) {
            // Fades stay between 0 and 6 s, matching the six buttons of each group.
            setFadeIn(Math.max(0, fadeIn - 1));
        } else if (id == R.id.iv_fade_in_add) {
            setFadeIn(Math.min(6, fadeIn + 1));
        } else if (id == R.id.iv_fade_out_reduce) {
            setFadeOut(Math.max(0, fadeOut - 1));
        } else if (id == R.id.iv_fade_out_add) {
            setFadeOut(Math.min(6, fadeOut + 1));
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    @Override
    public void waveformTouch(int millis) {
        // Moves both the bar and the player. The bar listener sees fromUser false, so it does not
        // seek a second time.
        binding.seekBar.setProgress(millis);
        playerUtil.seekTo(millis);
    }

    @Override
    public void markerMove(MarkerCropView marker, float dx) {
        if (marker == binding.startmarker) {
            // Converts start to pixels, adds the drag, converts back to ms and caps the result at
            // end - 1, so the start marker cannot pass the end marker.
            start = Math.min(binding.waveform.pixelsToMillis(binding.waveform.millisToPixels(start) + dx), end - 1);
        } else {
            // The end is held at start + 1 or later.
            end = Math.max(binding.waveform.pixelsToMillis(binding.waveform.millisToPixels(end) + dx), start + 1);
        }
        update();
    }

    @Override
    public void markerTouchEnd(MarkerCropView marker) {
        update();
    }

    /** Shows the range on the waveform, the markers and the start and end fields. */
    private void update() {
        binding.waveform.setParameters(start, end, binding.seekBar.getProgress());
        // Shifts each marker left by half its width so that it is centred on its position.
        binding.startmarker.setTranslationX(binding.waveform.millisToPixels(start) - binding.startmarker.getWidth() / 2f);
        binding.endmarker.setTranslationX(binding.waveform.millisToPixels(end) - binding.endmarker.getWidth() / 2f);
        // The fields show raw milliseconds, the same unit that parse reads back.
        binding.starttext.setText(String.valueOf(start));
        binding.endtext.setText(String.valueOf(end));
    }

    /**
     * Empty or non-numeric text returns the fallback, which is the current value.
     */
    private static int parse(TextView view, int fallback) {
        try {
            return Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void setFadeIn(int seconds) {
        fadeIn = seconds;
        // The fixed "00:0" prefix works because the value is at most 6 s: 3 shows as "00:03".
        binding.tvFadeIn.setText(MessageFormat.format("00:0{0}", seconds));
        binding.switch01.setChecked(seconds > 0);
        // Button index is seconds - 1; 0 clears the group.
        if (seconds > 0) binding.rgEnd.check(rbFadeIn[seconds - 1].getId());
        else binding.rgEnd.clearCheck();
    }

    private void setFadeOut(int seconds) {
        fadeOut = seconds;
        binding.tvFadeOut.setText(MessageFormat.format("00:0{0}", seconds));
        binding.switch02.setChecked(seconds > 0);
        if (seconds > 0) binding.rgStart.check(rbFadeOut[seconds - 1].getId());
        else binding.rgStart.clearCheck();
    }

    private float getSpeed() {
        // Progress below 50 is floored at 0.50: 30 gives 0.50 and 150 gives 1.50.
        return Math.max(50, binding.seekSpeed.getProgress()) / 100f;
    }

    private void save() {
        // Maps segment start to segment end in milliseconds, in order, as the crop dialog does.
        Map<Long, Long> map = new LinkedHashMap<>();
        if (keep) {//保留
            // Keep mode refuses a range shorter than 500 ms.
            if (end - start < 500) {
                ToastUtil.show(getString(R.string.vba_toast_39));
                return;
            }
            map.put((long) start, (long) end);
        } else {//删除
            // Delete mode keeps the head and the tail only where each is longer than 500 ms. For
            // duration 60000 and range 200–50000, the head is dropped and only 50000–60000 is
            // saved.
            if (start > 500) map.put(0L, (long) start);
            if (duration - end > 500) map.put((long) end, (long) duration);
        }
        // An empty map means nothing worth saving is left.
        if (map.isEmpty()) {
            ToastUtil.show(getString(R.string.vba_toast_40));
            return;
        }
        long length = 0;
        // Adds up the segment lengths in ms to place the fade-out: 0–10000 and 50000–60000 give
        // 20000.
        for (Long key : map.keySet()) length += map.get(key) - key;
        // The filter and the name are read on the main thread before the io job, because they come
        // from views.
        String filter = getFilter(length);
        String name = binding.tvSaveName.getText().toString();
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        // 临时目录
                        String temp = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                        // The timestamped temporary folder holds the cut pieces and is deleted
                        // after the final pass.
                        new File(temp).mkdir();
                        temp = temp + File.separator;
                        String out = FileUtils.getSavePath(mContext) + File.separator +
                                (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + "." + format;
                        // If the name is already taken, a timestamp is appended so the existing
                        // file is not overwritten.
                        if (FileUtils.isPathExist(out)) {
                            out = FileUtils.getSavePath(mContext) + File.separator +
                                    (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name))
                                    + VTBTimeUtils.currentDateParserLong() + "." + format;
                        }
                        String cut = temp + "cut.wav";
                        int i = 0;
                        StringBuffer inputs = new StringBuffer();
                        for (Long key : map.keySet()) {
                            // one segment is cut straight into cut.wav, two are cut apart and joined
                            String segment = map.size() == 1 ? cut : temp + (i++) + ".wav";
                            // Each segment's bounds go from ms into the -ss and -to times.
                            execute(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", audioPath,
                                    VTBStringUtils.millisecondsConvertToHMSS(key), VTBStringUtils.millisecondsConvertToHMSS(map.get(key)), segment));
                            // ARG_MARKER separates arguments, so two segments become "0.wav",
                            // "-i", "1.wav". The single %s in the concat command then expands to
                            // both inputs, matching [0:0][1:0].
                            if (inputs.length() > 0) inputs.append(VTBStringUtils.ARG_MARKER).append("-i").append(VTBStringUtils.ARG_MARKER);
                            inputs.append(segment);
                        }
                        if (map.size() > 1) {
                            // n is the segment count, which is 2 whenever this branch runs.
                            execute(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s",
                                    inputs.toString(), "" + map.size(), cut));
                        }
                        // Without a filter, only the codec options stand between cut.wav and the
                        // output path.
                        String cmd = "ffmpeg -i %s " + (filter.isEmpty() ? "" : "-filter_complex " + filter + " ") + getCodec(format) + " %s";
                        execute(VTBStringUtils.getFFmpegCmd(cmd, cut, out));
                        FileUtils.delete(temp);
                        // An empty string signals failure to the subscriber, which tests for it.
                        emitter.onNext(new File(out).exists() ? out : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception also emits "", so the dialog closes and a failure toast is
                        // shown.
                        emitter.onNext("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    hideLoadingDialog();
                    if (!StringUtils.isEmpty(s)) {
                        ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_title_18)) + s);
                        // The result is recorded under the type "type_cropping" before the screen
                        // closes.
                        VTBStringUtils.insert(mContext, s, "type_cropping");
                        finish();
                    } else {
                        ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_title_18)));
                    }
                });
    }

    /**
     * The fades (clamped to the cut's length), then the speed and the volume, e.g. a 10 s cut with
     * 2 s in, 3 s out at 1.5X and 80%: "afade=t=in:st=0:d=2,afade=t=out:st=7.0:d=3,atempo=1.50,volume=0.80".
     */
    private String getFilter(long lengthMillis) {
        // Whole seconds, so fades are capped at the cut's length: 10500 ms gives 10.
        int seconds = (int) (lengthMillis / 1000);
        StringBuilder filter = new StringBuilder();
        if (fadeIn > 0) filter.append("afade=t=in:st=0:d=").append(Math.min(fadeIn, seconds));
        if (fadeOut > 0) {
            // The fade-out starts d seconds before the end, as a float: length 10000 with a 3 s
            // fade gives st=7.0.
            int d = Math.min(fadeOut, seconds);
            filter.append(filter.length() > 0 ? "," : "").append("afade=t=out:st=").append(lengthMillis / 1000f - d).append(":d=").append(d);
        }
        // A speed of exactly 1.00 adds no atempo step; any other speed is written with two
        // decimals.
        if (getSpeed() != 1f) {
            filter.append(filter.length() > 0 ? "," : "").append(String.format(Locale.US, "atempo=%.2f", getSpeed()));
        }
        // Progress 100 adds no volume step; 80 becomes volume=0.80.
        if (binding.seekVolume.getProgress() != 100) {
            filter.append(filter.length() > 0 ? "," : "").append(String.format(Locale.US, "volume=%.2f", binding.seekVolume.getProgress() / 100f));
        }
        return filter.toString();
    }

    /**
     * Maps the chosen format to FFmpeg output options. Any other value adds nothing, leaving
     * FFmpeg to choose from the output extension.
     */
    private static String getCodec(String format) {
        switch (format) {
            case "wav":
                return "-f wav";
            case "mp3":
                return "-f mp3 -acodec libmp3lame";
            case "aac":
                return "-acodec aac -strict experimental -y";
            case "flac":
                return "-acodec flac -compression_level 12";
            default:
                return "";
        }
    }

    private void execute(String[] cmd) {
        // executeSync blocks the io thread until FFmpeg ends, so the steps of save run strictly in
        // order. The callbacks only log progress, and success is judged later by the output file.
        ffmpegHandler.executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onProgress(int progress, int total) {
                LogUtil.d("--------------------", progress + "onProgress" + total);
            }

            @Override
            public void onMsg(@NonNull String message) {
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
            }
        });
    }

    /** Plays or pauses; with stopAt >= 0 the playback pauses there (the audition). */
    private void togglePlayback(int stopAt) {
        // The limit is stored first, so the running timer sees it at once; free play resets it to
        // -1.
        auditionEnd = stopAt;
        // Only free play pauses here. An audition request while playing keeps playing from the
        // position its caller just sought.
        if (playerUtil.isPlaying() && stopAt < 0) {
            playerUtil.pauseMusic();
            setPlayIcon(false);
            return;
        }
        // The first play prepares the file. onPrepared seeks to the bar, which the audition set to
        // start beforehand.
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerUtil.seekTo(binding.seekBar.getProgress());
                    playerUtil.rePlayMusic();
                    setPlayIcon(true);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setPlayIcon(false);
                    // At the end of the file the bar returns to 0.
                    binding.seekBar.setProgress(0);
                }
            });
        } else {
            playerUtil.rePlayMusic();
            setPlayIcon(true);
        }
        // 定时获取当前播放时间
        if (progressDisposable == null) {
            progressDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (playerUtil.isPlaying()) {
                            binding.seekBar.setProgress(playerUtil.getcurrentduring());
                            // The limit is checked every 200 ms, so the audition can run up to
                            // about that long past end.
                            if (auditionEnd >= 0 && playerUtil.getcurrentduring() >= auditionEnd) {
                                playerUtil.pauseMusic();
                                setPlayIcon(false);
                            }
                        }
                    });
        }
    }

    private void setPlayIcon(boolean playing) {
        binding.ivPlay.setImageResource(playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
        binding.ivPlayBig.setImageResource(playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer touches views, then releases the player.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (playerUtil != null) {
            playerUtil.release();
        }
    }
}
