/*
 * Extracts two derived tracks from one audio file with FFmpeg and plays them beside the source in
 * three player views. initView reads the path and a title selector from the intent, builds the
 * source player and two PlayerPresenter instances, then calls getAccompaniment. Its result handler
 * starts getHumanVoice, so the two FFmpeg jobs run one after another on the io scheduler while one
 * shared WaveLoadingDialog shows their progress. Each job writes a WAV into the temp folder and
 * hands its path back on the main thread, where it is loaded into the matching player, or a toast
 * is shown on failure. onDestroy disposes the current job and releases all three players.
 */
package com.v0321.edit0321.ui.mime.extract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.audio.player.AudioPlayerController;
import com.v0321.edit0321.media.audio.player.presenter.PlayerPresenter;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioExtract2Binding;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.widget.dialog.WaveLoadingDialog;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 伴奏与人声提取
 */
public class AudioExtract2Activity extends WrapperBaseActivity<VbaActivityAudioExtract2Binding, BasePresenter> {

    /**
     * Plays the first FFmpeg output; it is created in initView with index 0 and bound to
     * binding.include2, so it stays null until initView has run.
     */
    PlayerPresenter accompanimentPlayer;
    /**
     * Plays the second FFmpeg output; it is bound to binding.include3 with index 1.
     */
    PlayerPresenter vocalPlayer;
    /**
     * Plays the unchanged input file in binding.layoutPlayer.
     */
    AudioPlayerController sourcePlayer;
    private String audioPath;
    private boolean isPlay;
    private int audioDu;

    private FFmpegHandler ffmpegHandler = null;
    WaveLoadingDialog mWaveLoadingDialog;
    /**
     * Holds the current extraction subscription: getAccompaniment sets it and getHumanVoice then
     * overwrites it, so onDestroy disposes only the job still running.
     */
    private Disposable extraction;
    /**
     * 0 selects vba_title_06 for the toolbar; any other value selects vba_title_26.
     */
    private int type;//决定标题

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightTitleOnClickListener();
    }

    @Override
    public void initView() {
        audioPath = getIntent().getStringExtra("path");
        // A missing "type" extra defaults to 0.
        type = getIntent().getIntExtra("type",0);
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar(getString(type==0?R.string.vba_title_06:R.string.vba_title_26));
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);

        // This listener reads accompanimentPlayer and vocalPlayer, which are assigned below, so
        // both fields must be set before any onPlay callback fires.
        sourcePlayer = new AudioPlayerController(this, binding.layoutPlayer, new PlayerPresenter.PlayListener() {
            @Override
            public void onPlay() {
                if (accompanimentPlayer.isPlaying()){
                    accompanimentPlayer.play();
                }
                if (vocalPlayer.isPlaying()){
                    vocalPlayer.play();
                }
            }
        });
        sourcePlayer.loadAudio(audioPath, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(audioPath)));


        // When this player starts, the source player is paused if it is playing.
        accompanimentPlayer = new PlayerPresenter(this, binding.include2,0, new PlayerPresenter.PlayListener() {
            @Override
            public void onPlay() {
                if (sourcePlayer.isPlaying()){
                    sourcePlayer.pause();
                }
                if (vocalPlayer.isPlaying()){
                    vocalPlayer.play();
                }
            }
        });

        vocalPlayer = new PlayerPresenter(this, binding.include3,1, new PlayerPresenter.PlayListener() {
            @Override
            public void onPlay() {
                if (sourcePlayer.isPlaying()){
                    sourcePlayer.pause();
                }
                if (accompanimentPlayer.isPlaying()){
                    accompanimentPlayer.play();
                }
            }
        });
       // Called after all three players exist, because the result handlers call loadAudio on the
       // extracted-track players.
       getAccompaniment(audioPath);

        BaseCoreManager.getInstance().init(this);

    }

    @Override
    public void onClickCallback(View view) {
        // Only btn_save is handled; other view ids do nothing.
        if (view.getId() == R.id.btn_save) {
            BaseCoreManager.getInstance().runWithCallback(this, new BaseCoreManager.Callback() {
                @Override
                public void onFinish() {
                    // When BaseCoreManager reports finish, both extracted tracks are paused and
                    // the source player is left as it is.
                    accompanimentPlayer.pause();
                    vocalPlayer.pause();
                }
            });

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_extract2);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        dismissWaveLoadingDialog();
        // Each field is null-checked, so teardown also works if the activity is destroyed before
        // initView assigned everything.
        if (extraction != null) extraction.dispose();
        if (sourcePlayer != null) sourcePlayer.release();
        if (accompanimentPlayer != null) accompanimentPlayer.release();
        if (vocalPlayer != null) vocalPlayer.release();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden; it is called both at the
     * end of the second job and from onDestroy.
     */
    private void dismissWaveLoadingDialog() {
        if (mWaveLoadingDialog != null && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }

    /**
     * Runs the first job. The dialog shown here is not dismissed by this method and stays up until
     * getHumanVoice's result arrives.
     */
    private void getAccompaniment(String path) {
        showWaveLoadingDialog();
        setWaveLoadingDialogTips(getString(R.string.vba_toast_26));
        extraction = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output name is the input name without its extension, an underscore, and
                    // the getSaveFileName result, e.g. /x/song.mp3 gives song_<name>.wav in the
                    // temp folder.
                    String fileName = FileUtils.getFileNameNoExtension(path) + "_" + VTBStringUtils.getSaveFileName(getString(R.string.vba_menu_25));
                    String mOutputPath = com.v0321.edit0321.utils.FileUtils.getTempFilePath(mContext) + File.separator + fileName + ".wav";
                    // pan keeps the left channel as c0 and negates the right as c1, then -ac 1
                    // mixes down to mono, so sound that is equal in both channels cancels and what
                    // differs between them remains.
                    String command = "ffmpeg -i %s -af pan='stereo|c0=c0|c1=-1*c1' -ac 1 %s";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener write the exit code; it
                    // starts at -1, so if onEnd never fires the job counts as failed.
                    int[] code = {-1};

                    // Blocks the io thread until FFmpeg returns. The output path is emitted only
                    // after that, and only when FFmpeg succeeded.
                    ffmpegHandler.executeSync(
                            VTBStringUtils.getFFmpegCmd(command, path, mOutputPath),

                            new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                }

                                @Override
                                public void onProgress(int percent, int position) {
                                    LogUtil.e("--------------------", percent + "onProgress" + position);
                                    // Progress arrives on the FFmpeg thread, so the dialog update
                                    // is posted to the main thread.
                                    runOnUiThread(() -> updateProgress(percent));

                                }

                                @Override
                                public void onMsg(@NonNull String message) {
                                }

                                @Override
                                public void onEnd(int what, @NonNull String message) {
                                    LogUtil.e("--------------------", "onEnd");
                                    code[0] = what;
                                }

                                private void updateProgress(int progress) {
                                    setWaveLoadingDialogProgress(progress);
                                }
                            });

                    // Only exit code 0 yields the path; any other code, including an untouched -1,
                    // emits an empty string.
                    emitter.onNext(code[0] == 0 ? mOutputPath : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure becomes an empty string rather than an error signal, so accept
                    // still runs and the chain still reaches getHumanVoice.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String response) throws Exception {
                // An empty response means failure, so vba_toast_27 is shown instead of loading a
                // file.
                if (!StringUtils.isEmpty(response)) {
                    LogUtil.e("------------------", response);
                    accompanimentPlayer.loadAudio(response, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(response)));
                } else {
                    ToastUtil.show(getString(R.string.vba_toast_27));
                }
                // The second job starts whatever the first result was; a failed accompaniment
                // still leads to vocal extraction of the same input.
                getHumanVoice(path);
            }
        });
    }
    private void getHumanVoice(String path) {
        // Reuses the dialog still shown from getAccompaniment and only changes its tip text.
        setWaveLoadingDialogTips(getString(R.string.vba_toast_28));
        extraction = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String fileName = FileUtils.getFileNameNoExtension(path) + "_" + VTBStringUtils.getSaveFileName(getString(R.string.vba_menu_27));
                    String mOutputPath = com.v0321.edit0321.utils.FileUtils.getTempFilePath(mContext) + File.separator + fileName + ".wav";
                    // highpass cuts below 200 Hz and lowpass above 3000 Hz, leaving the 200–3000
                    // Hz band; afftdn then applies FFT denoising with white noise type and a -50
                    // dB noise floor.
                    String command = "ffmpeg -i %s -af highpass=f=200,lowpass=f=3000,afftdn=nt=w:nf=-50 %s";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    int[] code = {-1};

                    ffmpegHandler.executeSync(
                            VTBStringUtils.getFFmpegCmd(command, path, mOutputPath),

                            new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    LogUtil.d("--------------------", "onBegin");
                                }

                                @Override
                                public void onProgress(int percent, int position) {
                                    LogUtil.e("--------------------", percent + "onProgress" + position);
                                    runOnUiThread(() -> updateProgress(percent));

                                }

                                @Override
                                public void onMsg(@NonNull String message) {
                                    LogUtil.d("--------------------", "onMsg: " + message);

                                }

                                @Override
                                public void onEnd(int what, @NonNull String message) {
                                    LogUtil.e("--------------------", "onEnd: " + message);
                                    code[0] = what;
                                }

                                private void updateProgress(int progress) {
                                    setWaveLoadingDialogProgress(progress);
                                }
                            });

                    // The same rule as the first job: the path only on exit code 0, otherwise an
                    // empty string.
                    emitter.onNext(code[0] == 0 ? mOutputPath : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                    LogUtil.e("-------------", "Exception" + e.getMessage());

                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String response) throws Exception {
                // The dialog is dismissed before the result is checked, so it closes on success
                // and failure alike; this is the end of the chain.
                dismissWaveLoadingDialog();
                if (!StringUtils.isEmpty(response)) {
                    LogUtil.e("------------------", response);
                    vocalPlayer.loadAudio(response, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(response)));
                } else {
                    ToastUtil.show(getString(R.string.vba_toast_29));
                }
            }
        });
    }


    /**
     * These setters do nothing until showWaveLoadingDialog has created the dialog.
     */
    private void setWaveLoadingDialogProgress(int progress) {
        if (mWaveLoadingDialog != null)
            mWaveLoadingDialog.setProgress(progress);
    }

    private void setWaveLoadingDialogTips(String tips) {
        if (mWaveLoadingDialog != null)
            mWaveLoadingDialog.setTips(tips);
    }

    private void setWaveLoadingDialogResult(int resId) {
        if (mWaveLoadingDialog != null)
            mWaveLoadingDialog.setResult(resId);
    }
    private void showWaveLoadingDialog() {
        // The dialog is created once and reused; later calls only show it again.
        if (mWaveLoadingDialog == null)
            mWaveLoadingDialog = new WaveLoadingDialog(this);
        mWaveLoadingDialog.show();
    }
}
