/*
 * Builds a two-channel copy of the audio file passed in the "path" extra, then lets the user
 * preview and export it. initView runs an FFmpeg amerge on a background thread. On success, the
 * new WAV path becomes audioPath, its waveform is drawn in waveview, and the source's waveform
 * goes to waveview02. While the player runs, a 100 ms ticker moves the seek bar, and each progress
 * change scrolls both waveform strips to the same offset. Saving either copies the WAV or
 * re-encodes it with FFmpeg, then records the result and closes the screen.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityStereoBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.utils.DensityUtil;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.v0321.edit0321.widget.view.wave02.SoundFile;
import com.viterbi.common.entity.SelectItem;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.popup.SelectPopupWindow;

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

/**
 * 立体声
 */
public class StereoActivity extends BaseActivity<VbaActivityStereoBinding, BasePresenter> {

    /**
     * Screen width in pixels, read once in initView and used only to pad the two waveform rows.
     */
    private int width;
    /**
     * Runs the amerge conversion in getAudio; startTransformation makes its own handler instead of
     * using this one.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Path of the converted WAV, set only when getAudio succeeds; play and save both refuse to
     * start while it is empty.
     */
    private String audioPath;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    private SelectPopupWindow popwindow;

    private MediaPlayerUtil playerUtil;
    /**
     * Play state, flipped before the player is touched and cleared again by the completion
     * listener.
     */
    private boolean isPlay;
    /**
     * Whole seconds of the converted audio, one ruler cell per second in llTimeCounter1;
     * totalTime02 does the same for the source in llTimeCounter02.
     */
    private int totalTime;
    private int totalTime02;
    /**
     * The single 100 ms ticker that mirrors playback position; created once in setObservableScl
     * and disposed in onDestroy.
     */
    Disposable observableScl;
    /**
     * Pixel width of waveview02, cached as a BigDecimal the first time it is needed, so it is read
     * after layout rather than in initView; both scroll views use this one width.
     */
    private BigDecimal widthB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_stereo);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Cached here as well, because progress can change before the polling ticker has
                // filled it.
                if(widthB==null){
                    widthB = new BigDecimal(binding.waveview02.getWidth());
                }
                // Maps progress to a scroll offset: progress/max is rounded up to five decimals
                // and scaled by the wave width. For example, progress 3000 of max 12000 gives
                // 0.25000, and with a 2000 px wave both strips scroll to x = 500.
                int x = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()),5, BigDecimal.ROUND_CEILING).multiply(widthB).intValue();
                // Both rows scroll to the same x so the converted and original waveforms stay
                // aligned.
                binding.hlvScroll.scrollTo(x, 0);
                binding.hlvScroll02.scrollTo(x, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens once the player exists, so a drag made while paused is where
                // playback resumes.
                if(!playerUtil.meaIsNull()){
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {

        // The dialog and the popup are built once here and reused on every click.
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SelectPopupWindow(mContext);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        width = dm.widthPixels;

        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);

        // 视频信息
        String audioPath = getIntent().getStringExtra("path");

        // Tapping a waveform only calls setPlayback(false) on that view; the MediaPlayer is
        // untouched.
        binding.waveview.setOnClickListener(view -> {
            binding.waveview.setPlayback(false);
        });
        // Half the screen width minus 5 dp on each side lets the first and last samples scroll to
        // the screen centre; with a 1080 px screen and a 15 px offset, each side gets 525 px.
        binding.llWaveContent.setPadding(width / 2 - DensityUtil.dip2px(5f), 0, width / 2 - DensityUtil.dip2px(5f), 0);
        binding.waveview.setLine_offset(42);

        binding.waveview02.setOnClickListener(view -> {
            binding.waveview02.setPlayback(false);
        });
        binding.llWaveContent02.setPadding(width / 2 - DensityUtil.dip2px(5f), 0, width / 2 - DensityUtil.dip2px(5f), 0);
        binding.waveview02.setLine_offset(42);

        // audioPath here is the local source path from the intent, not the field, which stays
        // empty until getAudio succeeds.
        binding.tvName03.setText(new File(audioPath).getName());
        // This duration is the source's; the converted file's duration fills tvDuration later, in
        // getAudio.
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(audioPath)));

        // 声音转换
        getAudio(audioPath);

        // 详情
        load02(audioPath);

        // Started after both loaders are requested, the ticker runs for the whole life of the
        // screen whether or not anything plays.
        setObservableScl();
    }

    /**
     * Writes a WAV named after the current time into the save folder. Back on the main thread, it
     * either adopts that file as audioPath and loads its waveform, or shows the conversion error
     * toast; the loading dialog stays up until this result arrives.
     */
    private void getAudio(String sourcePath) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String wavPath = FileUtils.getSavePath(mContext)+File.separator+ VTBTimeUtils.currentDateParserLong() + ".wav";

                // Feeding the same audio stream twice into amerge with inputs=2 yields one stream
                // carrying both copies' channels, so a mono source comes out with two; -map [a]
                // keeps only that merged stream.
                String cmd = "ffmpeg -i %s -filter_complex [0:a][0:a]amerge=inputs=2[a] -map [a] %s";
                LogUtil.log("---------------",cmd);
                // The two %s slots are filled in order with the source path and the WAV path.
                String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd(cmd,sourcePath, wavPath);
                // The path is emitted after this call, and only when onEnd reports resultCode 0.
                int[] code = {-1};
                // A one-element array lets the anonymous listener store the result code, since
                // captured locals must be effectively final; -1 remains if onEnd never fires.
                ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int percent, int duration) {
                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String errorMsg) {
                        code[0] = resultCode;
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {
                    }
                });
                // The empty string is the failure signal that the subscriber tests with isEmpty.
                emitter.onNext(code[0] == 0 ? wavPath : "");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Dismissed before branching so the dialog closes on both success and
                        // failure.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            audioPath = path;
                            LogUtil.log("------------------------",path);
                            binding.tvName02.setText(new File(path).getName());
                            binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));
                            // The total starts as the file's own duration and is replaced by the
                            // player's duration once playback is prepared.
                            binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
                            // Only the converted waveform waits for the conversion; the source
                            // waveform was requested in initView at the same time.
                            load(path);
                        } else {
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_toast_11)));
                        }

                    }
                });

    }

    /**
     * Decodes the file into a SoundFile off the main thread, then on the main thread draws it in
     * waveview and rebuilds the one-second ruler. A null SoundFile leaves the view unchanged, and
     * errors are only printed.
     */
    private void load(String outPath) {
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                emitter.onNext(SoundFile.create(outPath, null));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
                    @Override
                    public void accept(SoundFile soundFile) throws Exception {
                        if (soundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview.setSoundFile(soundFile);
                            float density = dm.density;
                            binding.waveview.setDensity(density);
                            // 刻度
                            totalTime = binding.waveview.getDurationMillis() / 1000;
                            // Cleared first so a repeated load doesn't stack a second set of
                            // cells.
                            binding.llTimeCounter1.removeAllViews();
                            // Content width is 60 dp per whole second, so a 12 s file gets twelve
                            // 60 dp slots.
                            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60f), ViewGroup.LayoutParams.MATCH_PARENT);
                            binding.llWaveContent.setLayoutParams(layoutParams);
                            for (int i = 0; i < totalTime; i++) {
                                TextView textView = new TextView(mContext);
                                // Each cell is 2 px narrower than its 60 dp slot.
                                textView.setWidth(DensityUtil.dip2px(60f) - 2);
                                binding.llTimeCounter1.addView(textView);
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
     * Same steps as load, but for the source file: it fills waveview02, llWaveContent02 and
     * llTimeCounter02, and stores the seconds in totalTime02.
     */
    private void load02(String outPath) {
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                emitter.onNext(SoundFile.create(outPath, null));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
                    @Override
                    public void accept(SoundFile soundFile) throws Exception {
                        if (soundFile != null) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview02.setSoundFile(soundFile);
                            float density = dm.density;
                            binding.waveview02.setDensity(density);
                            // 刻度
                            totalTime02 = binding.waveview02.getDurationMillis() / 1000;
                            binding.llTimeCounter02.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60f), ViewGroup.LayoutParams.MATCH_PARENT);
                            binding.llWaveContent02.setLayoutParams(layoutParams);
                            for (int i = 0; i < totalTime02; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px(60f) - 2);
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

    private void startTransformation(String sourcePath, String outPath, String type) {
        // A source that already ends with the chosen type is rejected before any work; this is a
        // raw suffix test, so "mp3" matches any path ending in "mp3".
        if (sourcePath.endsWith(type)) {
            ToastUtil.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String cmd = "";
                    // Each supported format has its own command. Only aac passes -y to overwrite,
                    // and m4a leaves FFmpeg to pick the encoder from the output extension.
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
                    // An unrecognised format leaves cmd empty and is reported as a failed save
                    // without running FFmpeg.
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    // A fresh handler for each export, separate from the field used by getAudio.
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd(cmd, sourcePath, outPath);
                    int[] code = {-1};
                    ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.log("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String errorMsg) {
                            code[0] = resultCode;
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }
                    });
                    // The output path comes back only on result code 0; any other code, or an
                    // exception caught below, emits an empty string.
                    emitter.onNext(code[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        // On success, insert records the file and closes the screen; on failure
                        // the screen stays open with a save-error toast.
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.log("------------------",path);
                            insert(path);
                        } else {
                            ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                        }
                    }
                });
    }

    /**
     * Shared by both save paths: shows the success toast, registers the file under the
     * "type_stereo" tag and finishes the activity, so every successful export ends this screen.
     */
    private void insert(String outPath){
        ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
        VTBStringUtils.insert(mContext, outPath, "type_stereo");
        finish();
    }

    @Override
    public void onClickCallback(View view) {

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {

            // 名称
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(),binding.tvSeType.getText().toString()).setItemClickListener(new BaseOnClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    // The name picked in the dialog is written back to tvSaveName; the builder
                    // gets this listener again on every click before the dialog built in initView
                    // is shown.
                    binding.tvSaveName.setText(o.toString());
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();

        } else if (id == R.id.con_se_type) {
            popwindow.showPopup(view, EncodeOptions.getFormats(mContext), null, new BaseOnClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    SelectItem soundVo = (SelectItem) o;
                    // Only the label changes here; the export format passed to save comes from
                    // AudioExportDialog.
                    binding.tvSeType.setText(soundVo.getName());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {

            // Blocks saving until the converted WAV exists, both while getAudio is still running
            // and after it failed.
            if(StringUtils.isEmpty(audioPath)){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_06));
                return;
            }

            // The suggested name is getSaveFileName applied to the title string, followed by a
            // yyMMddHHmmss stamp, so suggestions differ from second to second.
            String defaultName = ( VTBStringUtils.getSaveFileName(getString(R.string.vba_title_12)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss")));

            new AudioExportDialog(this,defaultName ,(fileName, format) -> {
                save(fileName,format);
            }
            ).show();

        }else if (id == R.id.iv_play) {

            if(StringUtils.isEmpty(audioPath)){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_06));
                return;
            }

            // The flag flips first, and the icon then shows the next action: play when stopped,
            // stop while playing.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
            if(isPlay){
                // The player is built lazily on the first press; later presses only resume or
                // pause it.
                if(playerUtil.meaIsNull()){
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // Playback starts only once preparation finishes. The seek bar max
                            // becomes the duration the player reports, so progress values and
                            // seekTo share the player's units.
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                            binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                        }
                    },new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Resets the UI to the start; setProgress(0) also scrolls both
                            // waveforms back to x = 0 through onProgressChanged.
                            isPlay = false;
                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
                            binding.seekBar.setProgress(0);
                            binding.tvCurrentTotal.setText("00:00");
                        }
                    });
                }else {
                    playerUtil.rePlayMusic();
                }
            }else {
                playerUtil.pauseMusic();
            }

        }
    }

    /**
     * Builds folder + name + "." + format, using a timestamp when the name is empty. If that path
     * exists, another timestamp goes before the dot; an existing "song.mp3" leads to "song", the
     * stamp, then ".mp3".
     */
    private void save(String fileName,String format){
        String folder = FileUtils.getSavePath(mContext)+File.separator;
        String saveName = (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + "." + format;
        String outPath = folder + saveName;
        if(FileUtils.isPathExist(outPath)){// 有重复文件名
            String saveName2 = (StringUtils.isEmpty(fileName) ? "" + VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + VTBTimeUtils.currentDateParserLong() + "." + format;
            outPath = folder + saveName2;
        }
        // audioPath is already a WAV, so a wav export is a plain file copy and skips FFmpeg.
        if(format.equals("wav")){
            FileUtil.copyFile(audioPath, outPath);
            insert(outPath);
        }else {
            startTransformation(audioPath, outPath,format);
        }
    }

    /**
     * The null guard keeps a single ticker even if this is called again.
     */
    private void setObservableScl() {
        if (observableScl == null) {
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        public void accept(Long l) throws Throwable {
                            // Progress and time text change only while the player reports playing,
                            // so a paused track leaves the seek bar where it was; each setProgress
                            // also drives the scroll in onProgressChanged.
                            if (playerUtil.isPlaying()) {
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                if(widthB==null){
                                    // Cached here too, because onProgressChanged reads this width
                                    // on the same ticks.
                                    widthB = new BigDecimal(binding.waveview02.getWidth());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops the ticker, so no further tick reaches the binding after
        // destruction.
        if(playerUtil!=null){
            playerUtil.release();
        }
        if (observableScl != null) {
            observableScl.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled and super is never called; the iv_back button is what calls
        // finish(). Every other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
