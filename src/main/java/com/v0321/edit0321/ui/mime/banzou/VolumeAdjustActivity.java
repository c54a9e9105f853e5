/*
 * Adjusts the loudness of one audio file, whose path arrives as the "path" intent extra, by a
 * whole number of decibels from -20 to +20, and exports the result with FFmpeg. initView builds
 * the FFmpeg handler, the player helper, the name dialog and the format popup, and starts a
 * one-second ticker. bindEvent sets up the gain slider and the position bar. The slider and the
 * plus and minus buttons change the live playback volume so the user can hear the gain before
 * exporting. Saving opens an export dialog, and getAudio then renders the file on an IO thread and
 * opens AudioShowActivity on success. The isPlay flag is shared by play, the click handler, the
 * completion listener and the ticker, and onDestroy releases the player and disposes the ticker.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityVolumeAdjustBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.common.entity.SelectItem;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.popup.SelectPopupWindow;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class VolumeAdjustActivity extends BaseActivity<VbaActivityVolumeAdjustBinding, BasePresenter> {
    /**
     * Created in initView; getAudio calls executeSync on it, so it must exist before any save.
     */
    private FFmpegHandler ffmpegHandler = null;
    private String audioPath;
    private MediaPlayerUtil playerUtil;
    /**
     * Tracks whether the UI is in the playing state, which is separate from what the player itself
     * reports. The ticker updates only when both this flag and playerUtil.isPlaying() are true.
     */
    private boolean isPlay;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    private SelectPopupWindow popwindow;
    /**
     * Holds the output path of the last successful render, whether it was a preview or a saved
     * file.
     */
    private String tempPath;

    /**
     * Renders sourcePath with the current slider gain applied. In preview mode the output is a
     * timestamp-named wav that is played straight away. Otherwise the file is named and encoded in
     * the chosen format. The emitter sends the output path on success and an empty string on
     * failure, so the subscriber only has to check for emptiness.
     */
    private void getAudio(String fileName, String format, String sourcePath, boolean isPreview) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                        // A preview is always wav, whatever format was passed in; for example,
                        // isPreview true with format "mp3" still gives ".wav".
                        String destFormat = isPreview ? "wav" : format;
                        String outPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + "." + destFormat;
                        if (!isPreview) {
                            // An empty name falls back to a timestamp. If the target already
                            // exists, a second timestamp is appended rather than overwriting. For
                            // example, "song" with "mp3" gives song.mp3, and if that exists, song
                            // followed by a timestamp and then .mp3.
                            outPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + "." + destFormat;
                            if (FileUtils.isPathExist(outPath)) {
                                outPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + VTBTimeUtils.currentDateParserLong() + "." + destFormat;
                            }
                        }
                        String cmd = "";
                        // Each template takes the source path, the integer dB gain and the output
                        // path, in the same order as the arguments given to getFFmpegCmd below.
                        if (destFormat.equals("wav")) {//.wav
                            cmd = "ffmpeg -i %s -filter:a volume=%ddB -f wav %s";
                        } else if (destFormat.equals("mp3")) {//.mp3
                            cmd = "ffmpeg -i %s -filter:a volume=%ddB -f mp3 -acodec libmp3lame %s";
                        } else if (destFormat.equals("aac")) {//.aac
                            // Only the aac template carries -y, which lets ffmpeg overwrite an
                            // existing output file without asking.
                            cmd = "ffmpeg -i %s -filter:a volume=%ddB -acodec aac -strict experimental -y %s";
                        } else if (destFormat.equals("m4a")) {//.m4a
                            cmd = "ffmpeg -i %s -filter:a volume=%ddB -vn %s";
                        } else if (destFormat.equals("flac")) {//.flac
                            cmd = "ffmpeg -i %s -filter:a volume=%ddB -acodec flac -compression_level 12 %s";
                        }
                        // The gain is the slider's integer progress, limited to -20..20 by
                        // bindEvent; a progress of 6 becomes volume=6dB.
                        String[] command = VTBStringUtils.getFFmpegCmd(cmd,
                                sourcePath, binding.seekVolume.getProgress(), outPath);
                        // A one-element array lets the anonymous listener write a result that this
                        // method can read. It starts at -1, so a run that never reaches onEnd
                        // counts as a failure.
                        final int[] code = {-1};
                        ffmpegHandler.executeSync(command, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                            }

                            @Override
                            public void onMsg(@NonNull String msg) {
                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                code[0] = resultCode;
                            }
                        });
                        // This line reads code[0] right after executeSync, so it relies on onEnd
                        // having been delivered by then. Only result code 0 produces a path.
                        emitter.onNext(code[0] == 0 ? outPath : "");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Throwable {
                        hideLoadingDialog();
                        // An empty path shows the error toast, and the loading dialog has already
                        // been hidden in either case.
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.d("------------------------", path);
                            // Records the file of the last rendered output.
                            tempPath = path;
                            if (isPreview) {
                                play(tempPath);
                            } else {
                                ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
                                // A saved file is recorded under "type_volume". Then
                                // AudioShowActivity opens with the path and this screen closes, so
                                // there is no second save from the same screen.
                                VTBStringUtils.insert(mContext, path, "type_volume");
                                Bundle bundle = new Bundle();
                                bundle.putString("path", path);
                                skipAct(AudioShowActivity.class, bundle);
                                finish();
                            }
                        } else {
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04),
                                    getString(R.string.vba_title_14)));
                        }
                    }
                });
    }

    /**
     * Toggles playback of the given file; the parameter hides the field of the same name. The
     * first start creates the player with its listeners. Later starts resume it. When the flag
     * says playing but the player is not, next(tempPath) loads the file again instead of pausing.
     */
    private void play(String tempPath) {
        if (!isPlay) {//播放
            isPlay = true;
            binding.ivPlay.setImageResource(R.mipmap.vba_icon_stop_big);
            // meaIsNull() decides whether a fresh player must be created with listeners or the
            // existing one just resumed.
            if (playerUtil.meaIsNull()) {
                //播放开始并设置监听
                playerUtil.startMusic(tempPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playerUtil.rePlayMusic();
                        int duration = playerUtil.getDuring();
                        LogUtil.d("--------------", "onPrepared" + mp.isPlaying());
                        binding.seekBar.setProgress(0);
                        // The bar's maximum is the player's duration, so the ticker's progress and
                        // seekTo in bindEvent use the same unit as getDuring.
                        binding.seekBar.setMax(duration);
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(duration));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogUtil.d("--------------", "onCompletion" + mp.isPlaying());
                        // On completion the flag, the icon, the bar and the time label all go back
                        // to the stopped state, so the next tap restarts through play.
                        isPlay = false;
                        binding.ivPlay.setImageResource(R.mipmap.vba_icon_play_big);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00:00");
                    }
                });
            } else {
                playerUtil.rePlayMusic();
            }
        } else {//暂停
            if (playerUtil.isPlaying()) {
                isPlay = false;
                playerUtil.pauseMusic();
            } else {
                isPlay = true;
                playerUtil.next(tempPath);
            }
        }
    }

    /**
     * Handle to the position ticker; it stays non-null after the first subscription and is
     * disposed in onDestroy.
     */
    Disposable observable = null;

    /**
     * The null check means repeated calls still leave only one ticker. Ticks are generated on an
     * IO scheduler and handled on the main thread, so the views can be updated directly.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            //每秒执行一次
                            if (isPlay && playerUtil.isPlaying()) {//是否正在播放
                                LogUtil.d("-------------------", "定时器" + playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    });
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The gain slider runs from -20 to +20 dB in ten sections of 4 dB each, starts at 0 and
        // steps by section.
        binding.seekVolume.getConfigBuilder()
                .min(-20)
                .max(20)
                .progress(0)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorMainTone))
                .showSectionMark()
                .seekStepSection()
                .build();
        binding.seekVolume.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA", "onStopTrackingTouch  pitch  " + progress + " , " + progressFloat);
                // Positive values get an explicit plus sign, while zero and negatives print as
                // they are, for example "+4", "0" or "-8", each followed by the unit string.
                if (binding.seekVolume.getProgress() > 0) {
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress() + getString(R.string.vba_menu_19));
                } else {
                    binding.tvSize.setText(binding.seekVolume.getProgress() + getString(R.string.vba_menu_19));
                }
                if (playerUtil != null) {
                    // Maps the dB slider value to a linear player volume as 10^(progress / 20).
                    // For example, -20 gives 0.1 and 0 gives 1.0; the player caps gains above 0 at 1.0.
                    float gain = progress;
                    // Example: a progress of 6 gives 10^(0.3), about 1.995, before it is passed to
                    // setVolume.
                    float volume = (float) Math.pow(10, gain / 20);
                    playerUtil.setVolume(volume);
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerUtil != null) {
                    // Seeking happens only when the finger lifts, not while dragging, so the
                    // player is not sought on every move.
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SelectPopupWindow(mContext);
        // The duration extra is shown as given until onPrepared replaces it with the player's own
        // value.
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvDurationTotal.setText(duration);
        binding.tvName02.setText(new File(audioPath).getName());
        // The ticker starts here and then runs for the whole life of the activity, doing nothing
        // while paused.
        setObservable();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // The dialog is preloaded with the current name and format labels. Confirming writes
            // the new name back to tvSaveName.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setItemClickListener(new BaseOnClickListener() {
                        @Override
                        public void baseOnClick(View view, int pos, Object o) {
                            binding.tvSaveName.setText(o.toString());
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // The chosen format's name is only written to tvSeType here; the export dialog
            // supplies its own format to getAudio.
            popwindow.showPopup(v, EncodeOptions.getFormats(mContext), null,
                    new BaseOnClickListener() {
                        @Override
                        public void baseOnClick(View view, int pos, Object o) {
                            SelectItem item = (SelectItem) o;
                            binding.tvSeType.setText(item.getName());
                        }
                    });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // A gain of 0 is refused because the output would match the input level.
            if (binding.seekVolume.getProgress() == 0) {
                ToastUtil.show(getString(R.string.vba_toast_13));
                return;
            }
            // The default name is the localized title plus a yyMMddHHmmss timestamp, so repeated
            // saves rarely collide.
            String saveName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_14)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            new AudioExportDialog(this, saveName, (fileName, format) -> {
                // Export always renders from the original audioPath, not from tempPath, so it does
                // not stack on an earlier render.
                getAudio(fileName, format, audioPath, false);
            }).show();
        } else if (id == R.id.iv_play) {
            if (playerUtil != null) {
                if (!isPlay) {//播放
                    // The original file is previewed, and the slider gain is heard through
                    // setVolume rather than through a render.
                    play(audioPath);
                } else {//暂停
                    playerUtil.pauseMusic();
                    binding.ivPlay.setImageResource(R.mipmap.vba_icon_play_big);// 结束状态
                    isPlay = false;
                }
            }
        } else if (id == R.id.iv_start_reduce) {
            // The minus button lowers the gain by 1 down to -20, and at the limit it only
            // refreshes the label. The volume is then recomputed; for example, 0 down to -1 gives
            // 10^(-0.05), about 0.891.
            if (binding.seekVolume.getProgress() <= -20) {
                binding.tvSize.setText("-20" + getString(R.string.vba_menu_19));
            } else {
                binding.seekVolume.setProgress(binding.seekVolume.getProgress() - 1);
                if (binding.seekVolume.getProgress() > 0) {
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress() + getString(R.string.vba_menu_19));
                } else {
                    binding.tvSize.setText(binding.seekVolume.getProgress() + getString(R.string.vba_menu_19));
                }
            }
            if (playerUtil != null) {
                float gain = binding.seekVolume.getProgress();
                float volume = (float) Math.pow(10, gain / 20);
                playerUtil.setVolume(volume);
            }
        } else if (id == R.id.iv_start_add) {
            // The plus button mirrors the minus button with an upper limit of +20; for example, 0
            // up to 1 gives 10^(0.05), about 1.122.
            if (binding.seekVolume.getProgress() >= 20) {
                binding.tvSize.setText("+20" + getString(R.string.vba_menu_19));
            } else {
                binding.seekVolume.setProgress(binding.seekVolume.getProgress() + 1);
                if (binding.seekVolume.getProgress() > 0) {
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress() + getString(R.string.vba_menu_19));
                } else {
                    binding.tvSize.setText(binding.seekVolume.getProgress() + getString(R.string.vba_menu_19));
                }
            }
            if (playerUtil != null) {
                float gain = binding.seekVolume.getProgress();
                float volume = (float) Math.pow(10, gain / 20);
                playerUtil.setVolume(volume);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_volume_adjust);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops any last ticker callback from touching the released player. The
        // player is released before the ticker is disposed.
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
    }

    /*重写 onKeyDown*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and does nothing, so the screen can be left only
        // through iv_back or a successful save. Every other key returns false without being passed
        // to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return false;
    }
}
