/*
 * Runs FFmpeg noise reduction on the audio file named by the "path" intent extra, then lets the
 * user play the result, compare it with the source and export it. initView starts the denoise pass
 * on an IO thread through getAudio and, if the source file exists, draws its waveform with load02.
 * When the denoised wav is ready, audioPath is set and load draws the second waveform. Playback,
 * the seek bar and a 100 ms poll share playerUtil, isPlay and widthB, and the seek position
 * scrolls both waveform rows together. Saving either copies the wav or re-encodes it through
 * startTransformation, then records the file and closes the screen.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioNoiseBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.utils.DensityUtil;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.v0321.edit0321.widget.view.wave02.SoundFile;
import com.viterbi.common.entity.TypeOption;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.widget.popup.PopupMenu;
import com.viterbi.common.utils.FileCopyUtils;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class AudioNoiseActivity extends BaseActivity<VbaActivityAudioNoiseBinding, BasePresenter> {

    /**
     * Format picker built from EncodeOptions.getFormats; the chosen name is written into tvSeType.
     */
    private PopupMenu popwindow;
    /**
     * Screen width in pixels, read once in initView and used to pad both waveform rows.
     */
    private int width;

    /**
     * Play state flipped by the play button before the icon is chosen: true shows the stop icon.
     * The completion listener sets it back to false.
     */
    private boolean isPlay;
    /**
     * Created without a file in initView. It gets audioPath on the first play press and is
     * released in onDestroy.
     */
    private MediaPlayerUtil playerUtil;
    /**
     * Path of the denoised wav. It is set only after FFmpeg reports success, and the play and save
     * buttons show a toast and do nothing while it is empty.
     */
    private String audioPath;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Builder and dialog are created once in initView and reused on every rename press.
     */
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    /**
     * Each holds getDuration() / 1000 of one waveform view, truncated. That count sets how many
     * 60dp cells the row gets.
     */
    private int totalTime, totalTime02;

    /**
     * Width in pixels of waveview02, cached on the first seek-bar change or the first poll tick
     * during playback. Later changes in that view's width are not picked up.
     */
    private BigDecimal widthB;
    /**
     * Handle of the 100 ms interval, kept so onDestroy can dispose it.
     */
    Disposable observableScl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_noise);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the poll is disposed here, so no further ticks reach
        // playerUtil or the views after the activity is gone.
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observableScl != null) {
            observableScl.dispose();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek fraction is mapped to a scroll offset. For example, progress 15000 of
                // max 60000 gives 0.25000, and with widthB 1200 the offset is x 300. CEILING
                // rounding at five decimals turns 1/3 into 0.33334, which gives 400.008 and then
                // 400 after intValue.
                if (widthB == null) widthB = new BigDecimal(binding.waveview02.getWidth());
                BigDecimal currentB = new BigDecimal(seekBar.getProgress());
                BigDecimal totalB = new BigDecimal(seekBar.getMax());
                int x = currentB.divide(totalB, 5, BigDecimal.ROUND_CEILING).multiply(widthB).intValue();
                // Both scroll views get the same x, so the source row and the denoised row keep
                // the same horizontal offset.
                binding.hlvScroll.scrollTo(x, 0);
                binding.hlvScroll02.scrollTo(x, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The dragged position is sent to the player once it exists, so a drag made while
                // paused is where playback resumes.
                if (!playerUtil.meaIsNull()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new PopupMenu(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only widthPixels is used from the metrics.
        width = dm.widthPixels;
        // Handler and player are created here with null arguments; the player is given its file
        // later, on the first play.
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        String path = getIntent().getStringExtra("path");
        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview.setPlaying(false);
            }
        });
        // Each side is padded by half the screen width minus 5dp. At scroll 0 the wave starts just
        // left of the screen middle. For example, 1080px at density 3 gives 540 - 15 = 525px on
        // each side.
        binding.llWaveContent.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        binding.waveview.setLine_offset(42);
        binding.waveview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview02.setPlaying(false);
            }
        });
        binding.llWaveContent02.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        binding.waveview02.setLine_offset(42);

        // Name and duration of the source are shown straight away; the denoised row fills in later
        // through getAudio's subscriber.
        binding.tvName03.setText(new File(path).getName());
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));
        // The denoise pass is started here. The source waveform is drawn only when the path names
        // an existing file; otherwise a toast is shown instead.
        getAudio(path);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            load02(path);
        } else {
            ToastUtil.show(getString(R.string.vba_toast_03));
        }

        // Starts the playback poll; setObservableScl creates it only once.
        setObservableScl();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            // The dialog is seeded with the current name and format. On confirm, the returned data
            // replaces the name shown in tvSaveName.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object data) {
                            binding.tvSaveName.setText(data.toString());
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            popwindow.showPop(view, EncodeOptions.getFormats(mContext), null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    TypeOption typeOption = (TypeOption) data;
                    binding.tvSeType.setText(typeOption.getName());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // Saving is refused until the denoised file exists.
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_06));
                return;
            }
            // Default export name is the saved-file prefix followed by a 12-digit timestamp,
            // two-digit year through seconds.
            String fileName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_07)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The export dialog hands back the chosen name and format to save.
            new AudioExportDialog(this, fileName, (name, type) -> save(name, type)).show();
        } else if (id == R.id.iv_play) {
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_06));
                return;
            }
            // The state is flipped first, so the icon and the branch below reflect the new state.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
            if (isPlay) {
                // The first press creates the player on audioPath; later presses only resume.
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath,
                            new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    // Playback starts once the file is prepared. The seek bar max
                                    // is then set to getDuring, so the bar's progress and seekTo
                                    // use the same units as getcurrentduring.
                                    playerUtil.rePlayMusic();
                                    int during = playerUtil.getDuring();
                                    binding.seekBar.setMax(during);
                                    binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                                }
                            }
                            , new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    // At the end of the file, the icon, the bar and the clock are
                                    // reset. The next press resumes through rePlayMusic, because
                                    // the player already exists.
                                    isPlay = false;
                                    binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
                                    binding.seekBar.setProgress(0);
                                    binding.tvCurrentTotal.setText("00:00");
                                }
                            });
                } else {
                    playerUtil.rePlayMusic();
                }
            } else {
                playerUtil.pauseMusic();
            }
        }
    }

    /**
     * Runs the afftdn filter into a new wav in the save folder, named from
     * VTBTimeUtils.currentDateParserLong. executeSync blocks the IO thread until FFmpeg finishes.
     * The resulting path is then handled on the main thread, where the loading dialog shown here
     * is hidden.
     */
    private void getAudio(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String savePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                        // A one-slot array lets the anonymous listener write the result code.
                        // Starting at -1 means the run counts as failed if onEnd never reports 0.
                        int[] code = {-1};
                        ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -af afftdn=nr=0.01:nt=w %s", path, savePath), new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int duration) {

                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String message) {
                                code[0] = resultCode;
                            }

                            @Override
                            public void onMsg(@NonNull String message) {

                            }
                        });
                        // The path is emitted once executeSync returns, and only when FFmpeg
                        // succeeded; a failure emits an empty string.
                        emitter.onNext(code[0] == 0 ? savePath : "");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            // This is the only place audioPath is set; from here on, play and save
                            // are allowed.
                            audioPath = s;
                            LogUtil.d("------------------------", s);
                            binding.tvName02.setText(new File(s).getName());
                            binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(s)));
                            // The total label is filled from the file's duration until onPrepared
                            // replaces it with the player's own value.
                            binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
                            load(s);
                        } else {
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_07)));
                        }
                    }
                });
    }

    /**
     * The file name is the user's name after getSaveFileName, or a timestamp if the name is empty.
     * If that file already exists, a second timestamp is appended before the extension, so "a.mp3"
     * becomes "a" plus the timestamp plus ".mp3".
     */
    private void save(String filename, String suffix) {
        String audioFile = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(filename) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(filename)) + "." + suffix;
        if (FileUtils.isPathExist(audioFile)) {//文件已存在
            audioFile = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(filename) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(filename)) + VTBTimeUtils.currentDateParserLong() + "." + suffix;
        }
        // The denoised file is already a wav, so this format is a plain copy followed by insert
        // with no re-encoding.
        if (suffix.equals("wav")) {//保存 wav格式
            FileCopyUtils.copyFile(audioPath, audioFile);
            insert(audioFile);
        } else {
            // Every other format is re-encoded from audioPath.
            startTransformation(audioPath, audioFile, suffix);
        }
    }

    /**
     * Shows the success toast, records the path under the "type_noise" tag and closes the screen.
     * Both save routes call this on the main thread.
     */
    private void insert(String path) {
        ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_noise");
        finish();
    }

    /**
     * Decodes the denoised file into a SoundFile on an IO thread. It then draws the upper waveform
     * row and sizes its time strip on the main thread.
     */
    private void load(String path) {
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
                    @Override
                    public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                        emitter.onNext(SoundFile.create(path, null));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
                    @Override
                    public void accept(SoundFile soundFile) throws Exception {
                        if (soundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview.setSoundFile(soundFile);
                            float density = dm.density;
                            binding.waveview.setDensity(density);
                            // getDuration() is divided by 1000 and truncated. For example, 12800
                            // gives 12, which makes a 12 × 60dp strip with 12 cells.
                            totalTime = binding.waveview.getDuration() / 1000;
                            binding.llTimeCounter1.removeAllViews();
                            // The content width follows the duration at 60dp per unit, plus the
                            // side padding set in initView.
                            binding.llWaveContent.setLayoutParams(new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
                            // Each unit gets one empty TextView, 2px narrower than its 60dp cell.
                            for (int i = 0; i < totalTime; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px(60) - 2);
                                binding.llTimeCounter1.addView(textView);
                            }
                        }
                    }
                });
    }

    /**
     * Same decoding and layout as load, but for the source file and the second row. Errors from
     * decoding are only printed.
     */
    private void load02(String path) {
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
                    @Override
                    public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                        emitter.onNext(SoundFile.create(path, null));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
                    @Override
                    public void accept(SoundFile soundFile) throws Exception {
                        if (soundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview02.setSoundFile(soundFile);
                            float density = dm.density;
                            binding.waveview02.setDensity(density);
                            totalTime02 = binding.waveview02.getDuration() / 1000;
                            binding.llTimeCounter02.removeAllViews();
                            binding.llWaveContent02.setLayoutParams(new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
                            for (int i = 0; i < totalTime02; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px(60) - 2);
                                binding.llTimeCounter02.addView(textView);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The null check keeps a second call from starting another interval.
     */
    private void setObservableScl() {
        if (observableScl == null) {
            // The poll runs on the main thread every 100 ms. It only updates the bar, clock and
            // cached width while the player is playing.
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Nothing is updated while paused or stopped, so the bar keeps any
                            // position the user dragged to.
                            if (playerUtil.isPlaying()) {
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                // The width is cached here as well, so scrolling works even if the
                                // first seek-bar change came from this poll.
                                if (widthB == null) widthB = new BigDecimal(binding.waveview02.getWidth());
                            }
                        }
                    });
        }
    }

    /**
     * Re-encodes filePath into saveFilePath with an FFmpeg command chosen by suffix, on an IO
     * thread behind the loading dialog. A non-empty result path is recorded through insert; an
     * empty one shows the save-error toast.
     */
    private void startTransformation(String filePath, String saveFilePath, String suffix) {
        // Conversion is refused when the source already has the target extension. For example, a
        // ".wav" source with suffix "wav" gets the error_08 toast and no loading dialog.
        if (filePath.endsWith(suffix)) {
            ToastUtil.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // An unknown suffix leaves cmd empty. That emits "" and ends in the
                        // save-error toast.
                        String cmd = "";
                        try {
                            if (suffix.equals("wav")) {
                                cmd = "ffmpeg -i %s -f wav %s";
                            } else if (suffix.equals("mp3")) {
                                cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                            } else if (suffix.equals("aac")) {
                                // The -y flag lets FFmpeg overwrite an existing output file.
                                cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                            } else if (suffix.equals("m4a")) {
                                // No codec is named, so FFmpeg picks one from the output
                                // extension.
                                cmd = "ffmpeg -i %s %s";
                            } else if (suffix.equals("flac")) {
                                cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                            }
                            if (StringUtils.isEmpty(cmd)) {
                                emitter.onNext("");
                                return;
                            }
                            //格式转换
                            int[] code = {-1};
                            // A fresh handler is made for each conversion instead of the
                            // ffmpegHandler field.
                            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd, filePath, saveFilePath),
                                    new OnHandleListener() {
                                        @Override
                                        public void onBegin() {
                                        }

                                        @Override
                                        public void onProgress(int progress, int max) {
                                            LogUtil.d("--------------------", progress + "onProgress" + max);
                                        }

                                        @Override
                                        public void onEnd(int result, @NonNull String message) {
                                            code[0] = result;
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {
                                        }
                                    });
                            // As in getAudio, only a result code of 0 counts as success.
                            emitter.onNext(code[0] == 0 ? saveFilePath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.d("------------------", path);
                            insert(path);
                        } else {
                            ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key; every other key is reported as not handled
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
