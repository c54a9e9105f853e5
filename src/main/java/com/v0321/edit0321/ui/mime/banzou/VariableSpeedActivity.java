/*
 * Plays one audio file through a SoundTouch stream player whose speed and pitch can be changed
 * live, then exports the changed audio to a new file. The file path and duration label come from
 * intent extras. The radio group and the speed slider both write the shared tempo field as a
 * percent change, and the tone slider writes pitchSemi in semitones; both values feed the player
 * and the file writer. A one-second timer moves the progress bar while playing. Export runs
 * SoundStreamFileWriter on its own thread; aac output is kept as written, other types go through a
 * blocking ffmpeg conversion before the result is recorded and opened in AudioShowActivity.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.smp.soundtouchandroid.SoundStreamFileWriter;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityVariableSpeedBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.entity.SelectItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.popup.ItemPopupWindow;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class VariableSpeedActivity extends BaseActivity<VbaActivityVariableSpeedBinding, BasePresenter> {

    /**
     * Built on the first press of play and reused after that; it stays null until then and is set
     * back to null in onDestroy, so every use checks for null first.
     */
    private SoundStreamAudioPlayer player;
    private String audioPath;
    /**
     * Toggled by the play button and cleared when the track ends; the progress timer reads it to
     * decide whether to move the bar.
     */
    private boolean isPlay;
    private FFmpegHandler ffmpegHandler = null;
    private ItemPopupWindow popwindow;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    /**
     * Speed as a percent change from normal, so 0 means unchanged; for example 1.5x is stored as
     * 50 and 0.5x as -50.
     */
    private float tempo = 0f;
    /**
     * Pitch shift in semitones, taken straight from the tone slider's -12 to 12 range; 0 means
     * unchanged.
     */
    private float pitchSemi = 0f;

    /**
     * Returns the decoded embedded artwork, or null. When the file has no picture,
     * getEmbeddedPicture returns null, data.length throws, and the catch turns that into a null
     * result.
     */
    private Bitmap getAudioCover(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        try {
            byte[] data = mmr.getEmbeddedPicture();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initView() {
        // The dialog is built once from this builder; the tv_name click later sets a new file name
        // on the same builder before showing it.
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new ItemPopupWindow(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvDurationTotal.setText(duration);
        // The bar's maximum is the duration read from the file, and later code moves between bar
        // units and player positions by a factor of 1000 (seekTo(progress * 1000)).
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(audioPath));
        binding.tvName02.setText(new File(audioPath).getName());
        // Starts the progress timer; setObservable creates it only once.
        setObservable();
        Bitmap cover = getAudioCover(audioPath);
        if (cover != null) {
            binding.ivAudioCover.setImageBitmap(cover);
        }
    }

    /**
     * Shows the success toast, records the path under the "type_speed" category, opens the result
     * screen with the path in its bundle, and closes this screen.
     */
    private void insert(String path) {
        ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_speed");
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        skipAct(AudioShowActivity.class, bundle);
        finish();
    }

    /**
     * 保存
     */
    private void save(String name, String type) {
        // By default the writer's file is named by the current timestamp with the chosen type as
        // its extension. Only for aac is the user's name used here, because for other types this
        // file is just the ffmpeg input and startTransformation builds the final name itself.
        String defaultPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + "." + type;
        if (type.equals("aac")) {
            defaultPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + "." + type;
            // On a name clash a second timestamp is appended, e.g. name "song" with song.aac
            // present gives the cleaned name followed by the timestamp and then ".aac".
            if (FileUtils.isPathExist(defaultPath)) {
                defaultPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + VTBTimeUtils.currentDateParserLong() + "." + type;
            }
        }
        // A separate variable is needed because defaultPath may be reassigned above, and the
        // anonymous listener can only capture an effectively final local.
        String savePath = defaultPath;
        SoundStreamFileWriter fileWriter = null;
        try {
            LogUtil.print("---------------------", "tempo" + tempo + "pitchSemi" + pitchSemi + "Progress" + binding.seekSpeed.getProgressFloat());
            // The speed written to the file is the tempo field, which the slider and the radio
            // group both update, turned from its percent change back into a ratio.
            fileWriter = new SoundStreamFileWriter(
                    1,
                    audioPath,
                    defaultPath, 1 + tempo / 100, pitchSemi);
            // The listener's callbacks finish the export; the loading dialog opened below stays up
            // until onFinishedWriting or onExceptionThrown hides it.
            fileWriter.setFileWritingListener(new SoundStreamFileWriter.FileWritingListener() {

                @Override
                public void onProgressChanged(int trackId, double progressSec, long lengthSec) {
                    LogUtil.print("--------------------", progressSec + "onProgressChanged" + lengthSec);
                }

                @Override
                public void onTrackEnd(int trackId) {
                    LogUtil.print("--------------------", "onTrackEnd");
                }

                @Override
                public void onExceptionThrown(String msg) {
                    LogUtil.print("--------------------", msg);
                    // A writer error ends the export here; no file is recorded and no success
                    // toast is shown.
                    hideLoadingDialog();
                }

                @Override
                public void onFinishedWriting(boolean success) {
                    LogUtil.print("--------------------", "onFinishedWriting" + success);
                    // An aac file from the writer is already the final output; other types are
                    // converted with ffmpeg from the intermediate file. A failed write is reported.
                    if (!success) {
                        ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                    } else if (type.equals("aac")) {
                        insert(savePath);
                    } else {
                        startTransformation(savePath, name, type);
                    }

                    hideLoadingDialog();
                }
            });
            // The writer is a Runnable run on its own thread, and start() is then called on it, as
            // is done with the player. If the constructor throws IOException, these lines are
            // skipped, no loading dialog opens, and the error is only printed.
            Thread fileWritingThread = new Thread(fileWriter);
            fileWritingThread.start();
            fileWriter.start();
            showLoadingDialog();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle for the progress timer, kept so onDestroy can dispose it and so setObservable can
     * tell whether it already exists.
     */
    Disposable observable = null;

    /**
     * The ticks are delivered on the main thread, so the view can be changed directly. The bar
     * moves only while playing is on, a player exists and it is not paused; otherwise each tick
     * does nothing.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())//在IO线程中进行数据发送
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中接收数据
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isPlay && player != null) {
                                if (!player.isPaused()) {
                                    binding.seekBar.setProgress(Math.round(player.getPlayedDuration() / 1000));
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void bindEvent() {
        // Every click in the layout goes to onClickCallback, which branches on the view id.
        binding.setOnClickListener(this::onClickCallback);
        // Only the release of the bar seeks the player, scaling bar progress by 1000; moving the
        // thumb alone does not change playback.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    player.seekTo(seekBar.getProgress() * 1000);
                }
            }
        });
        // Maps the checked button to a speed multiplier; any id not listed keeps 1.0. For example
        // rb_01 gives 0.5, so the label reads "0.5X" and tempo becomes 0.5 * 100 - 100 = -50. It
        // does not move the speed slider, so whichever control was used last sets tempo.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            float multiplier = 1f;
            if (checkedId == R.id.rb_01) {
                multiplier = 0.5f;
            } else if (checkedId == R.id.rb_02) {
                multiplier = 0.75f;
            } else if (checkedId == R.id.rb_03) {
                multiplier = 1.25f;
            } else if (checkedId == R.id.rb_04) {
                multiplier = 1.5f;
            } else if (checkedId == R.id.rb_05) {
                multiplier = 2.0f;
            }
            binding.tv01.setText(String.format("%sX", multiplier));
            tempo = multiplier * 100 - 100;
            if (player != null) {
                player.setTempoChange(tempo);
            }
        });
        // Speed slider from 0.5x to 2.0x in 10 sections of 0.15 each, with the thumb stepping
        // between section marks and starting at 1.0.
        binding.seekSpeed.getConfigBuilder()
                .min(0.5f)
                .max(2.0f)
                .progress(1.0f)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorMainTone))
                .showSectionMark()
                .seekStepSection()
                .build();
        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA", "onStopTrackingTouch  pitch" + progress + " , " + progressFloat);
                // Runs only when the thumb is released; for example 1.25 becomes tempo 25, which
                // replaces any value set by the radio group.
                tempo = progressFloat * 100 - 100;
                if (player != null) {
                    player.setTempoChange(tempo);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        // Tone slider from -12 to +12 semitones in 10 sections of 2.4 each, starting at 0.
        binding.seekBarTone.getConfigBuilder()
                .min(-12f)
                .max(12f)
                .progress(0f)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorMainTone))
                .showSectionMark()
                .seekStepSection()
                .build();
        binding.seekBarTone.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA", "onStopTrackingTouch  pitch" + progress + " , " + progressFloat);
                // The released value is used as the semitone shift directly, with no conversion.
                pitchSemi = progressFloat;
                if (player != null) {
                    player.setPitchSemi(pitchSemi);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // Opens the name dialog with the current name and format; on confirm, only the label
            // shown on screen changes here.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setItemClickListener(new BaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    binding.tvSaveName.setText(o.toString());
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // The popup lists the formats from EncodeOptions; picking one only updates the format
            // label.
            popwindow.showPopup(v, EncodeOptions.getFormats(mContext), null, new BaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    SelectItem item = (SelectItem) o;
                    binding.tvSeType.setText(item.getName());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // Both fields start at 0f, so export is refused with a toast until one of them has
            // been changed.
            if (tempo == 0f && pitchSemi == 0f) {
                ToastUtil.show(getString(R.string.vba_toast_12));
                return;
            }
            // Suggested export name: the cleaned title string followed by a yyMMddHHmmss stamp.
            // The export dialog passes back the chosen name and type to save.
            String tempName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_13)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            AudioExportDialog vtbExportDialog = new AudioExportDialog(this, tempName, new AudioExportDialog.ExportListener() {
                @Override
                public void onExport(String name, String type) {
                    save(name, type);
                }

            });
            vtbExportDialog.show();
        } else if (id == R.id.iv_play) {
            // The icon shows stop while playing and play while paused.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(isPlay ? R.mipmap.vba_icon_stop_big : R.mipmap.vba_icon_play_big);
            try {
                if (isPlay) {
                    // The player is created on the first play with the current tempo (as a ratio)
                    // and pitch; later changes reach it through setTempoChange and setPitchSemi.
                    if (player == null) {
                        player = new SoundStreamAudioPlayer(
                                0,
                                audioPath,
                                1 + tempo / 100, pitchSemi);
                        // The playback rate stays at 1, so only tempo and pitch change the sound.
                        player.setRate(1f);
                        player.setOnProgressChangedListener(new OnProgressChangedListener() {

                            @Override
                            public void onTrackEnd(int trackId) {
                                // At track end, play state and icon are reset. If the bar is
                                // within 1000 units of its maximum, it is set back to 0 so the
                                // next play starts over.
                                LogUtil.print("------------------------", "onTrackEnd" + player.getPlayedDuration());
                                isPlay = false;
                                binding.ivPlay.setImageResource(isPlay ? R.mipmap.vba_icon_stop_big : R.mipmap.vba_icon_play_big);
                                if (binding.seekBar.getMax() - binding.seekBar.getProgress() < 1000) {
                                    binding.seekBar.setProgress(0);
                                }
                            }

                            @Override
                            public void onExceptionThrown(String msg) {

                            }

                            @Override
                            public void onProgressChanged(int trackId, double progressSec, long lengthSec) {

                            }
                        });
                        // The player is a Runnable run on its own thread. start() is called after
                        // the thread starts, the same order used again when playback resumes.
                        Thread t = new Thread(player);
                        t.start();
                        player.start();
                    } else {
                        // Resuming at the bar's maximum restarts from the beginning; otherwise
                        // playback resumes from the bar's position scaled by 1000.
                        if (binding.seekBar.getProgress() == binding.seekBar.getMax()) {
                            binding.seekBar.setProgress(0);
                            player.seekTo(0);
                        } else {
                            player.seekTo(binding.seekBar.getProgress() * 1000);
                        }
                        player.start();
                    }
                } else {
                    // Pausing keeps the player and its position, so the next play press takes the
                    // resume branch above.
                    player.onPause();
                }
            } catch (Exception e) {
                // Any failure while creating, seeking, starting or pausing the player is shown to
                // the user as a toast with the exception message.
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_reset_speed) {
            // Resets the slider and tempo to normal speed. The radio group's checked button and
            // the tv01 label are left as they were.
            binding.seekSpeed.setProgress(1.0f);
            tempo = 0;
            if (player != null) {
                player.setTempoChange(tempo);
            }
        } else if (id == R.id.iv_reset_tone) {
            // Resets the tone slider and the pitch shift to zero.
            binding.seekBarTone.setProgress(0);
            pitchSemi = 0;
            if (player != null) {
                player.setPitchSemi(pitchSemi);
            }
        }
    }

    /**
     * Converts the writer's intermediate file at path into the chosen type with ffmpeg on an io
     * thread. Each outcome emits one string: the output path on success, or an empty string on any
     * failure.
     */
    private void startTransformation(String path, String name, String type) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Final name follows the same rule as the aac case in save: the user's
                            // name, or a timestamp if it is empty, with a second timestamp
                            // appended when the file already exists.
                            String defaultPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + "." + type;
                            if (FileUtils.isPathExist(defaultPath)) {
                                defaultPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + VTBTimeUtils.currentDateParserLong() + "." + type;
                            }
                            String cmd = "";
                            // One ffmpeg command template per supported type. The two %s slots are
                            // filled with the input path and the output path.
                            if (type.equals("wav")) {
                                cmd = "ffmpeg -i %s -f wav %s";
                            } else if (type.equals("mp3")) {
                                cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                            } else if (type.equals("aac")) {
                                cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                            } else if (type.equals("m4a")) {
                                cmd = "ffmpeg -i %s %s";
                            } else if (type.equals("flac")) {
                                cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                            }
                            // A type with no template emits an empty string, which the subscriber
                            // reports as a failed save.
                            if (StringUtils.isEmpty(cmd)) {
                                emitter.onNext("");
                                return;
                            }
                            // executeSync blocks this io thread, so the output path is emitted
                            // only after ffmpeg returns, and only when it succeeded.
                            final int[] code = {-1};
                            // executeSync blocks this io thread, so the result is known before the
                            // next line runs.
                            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, defaultPath), new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int current, int total) {
                                    LogUtil.print("--------------------", current + "onProgress" + total);
                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    code[0] = result;
                                }

                                @Override
                                public void onMsg(@NonNull String message) {
                                }
                            });
                            // code stays -1 if onEnd is never called, so only an explicit result
                            // of 0 counts as success.
                            emitter.onNext(code[0] == 0 ? defaultPath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception anywhere in the conversion also emits an empty string,
                            // so the loading dialog is still hidden and the failure toast is
                            // shown.
                            emitter.onNext("");
                        }
                    }
                })
                //在子线程中执行工作
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Runs on the main thread; a non-empty path is recorded and opened through
                        // insert, and an empty one shows the save error.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.print("------------------", path);
                            insert(path);
                        } else {
                            ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached through data binding here, which fills the binding field used by
        // initView and bindEvent.
        setDataBindingLayout(R.layout.vba_activity_variable_speed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress timer before the player is released, so no tick reads the player once
        // it is set to null.
        if (observable != null) {
            observable.dispose();
        }
        try {
            if (player != null) {
                // The player is stopped and its reference dropped; any exception from stop() is
                // only printed.
                player.stop();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed by returning true, so this screen can only be left
        // through iv_back or by finishing after a save. Other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return false;
    }
}
