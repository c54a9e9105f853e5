/*
 * Replaces or mixes the soundtrack of a video with an audio file picked from AudioListActivity.
 * The path and record type arrive as extras written by startActivity and read back in initView. A
 * silent ExoPlayer-style preview plays the video, and a toggle chooses between replacing and
 * mixing. Saving runs one blocking ffmpeg command on an io thread. It then records the MP4 under
 * the caller's type and opens VideoShowActivity with that type.
 */
package com.v0321.edit0321.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.ActivityVideoAudioSynthesisBinding;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.utils.VideoPlayer;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Puts a picked audio under a video: the video's own sound is replaced, or mixed with the new one while
 * the original-sound switch is on. The result is recorded under the caller's type and shown.
 */
public class VideoAudioSynthesisActivity extends WrapperBaseActivity<ActivityVideoAudioSynthesisBinding, BasePresenter> {
    private String videoPath;
    private String type;
    private String audioPath;
    /**
     * Starts false, so by default the video's own sound is dropped and only the picked audio is
     * kept.
     */
    private boolean keepOriginal;
    private VideoPlayer mVideoPlayer;
    private ActivityResultLauncher<Intent> audioLauncher;

    /**
     * The extra keys "videoPath" and "type" must stay in step with the reads in initView.
     */
    public static void startActivity(Context context, String path, String type) {
        Intent intent = new Intent(context, VideoAudioSynthesisActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_audio_synthesis);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vba_bindb_soundtrack));
        videoPath = getIntent().getStringExtra("videoPath");
        type = getIntent().getStringExtra("type");
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        // Controls are hidden; play and pause go only through iv_play.
        binding.playerView.setUseController(false);
        // The picker returns an AudioEntity under "audio". A cancelled pick, or one with no data,
        // leaves any earlier choice in place.
        audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                audioPath = ((AudioEntity) result.getData().getSerializableExtra("audio")).getPath();
                binding.tvAddAudio.setText(new File(audioPath).getName());
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_play) {
            // The icon is chosen from isPlaying() after the toggle, so it shows what a press would
            // do next.
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(mVideoPlayer.isPlaying() ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
        } else if (id == R.id.iv_switch) {
            keepOriginal = !keepOriginal;
            // The switch has no checked state of its own; its alpha of 1 for on and 0.4 for off is
            // the only visible sign of keepOriginal.
            binding.ivSwitch.setAlpha(keepOriginal ? 1f : 0.4f);
        } else if (id == R.id.tv_add_audio) {
            audioLauncher.launch(new Intent(mContext, AudioListActivity.class));
        } else if (id == R.id.btn_save) {
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtil.show(getString(R.string.vba_bindb_add_audio));
            } else {
                save();
            }
        }
    }

    private void save() {
        // The preview is paused so that it does not keep playing behind the loading dialog during
        // the encode.
        mVideoPlayer.play(false);
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The name is timestamped, so each save makes a new file; -y only matters if the name
            // already exists.
            String savePath = FileUtil.getBaseFilePath(mContext, getString(R.string.vba_file_name)) + File.separator
                    + VTBStringUtils.getSaveFileName(getString(R.string.vba_bindb_soundtrack)) + VTBTimeUtils.currentDateParserLong() + ".mp4";
            // Mixing joins both audio streams with amix ending at the shorter one. Replacing maps
            // video from input 0 and audio from input 1. Both copy the video stream without
            // re-encoding, and -shortest trims the output to the shorter stream.
            String cmd = keepOriginal
                    ? "ffmpeg -y -i %s -i %s -filter_complex [0:a][1:a]amix=inputs=2:duration=shortest[a] -map 0:v -map [a] -c:v copy -shortest %s"
                    : "ffmpeg -y -i %s -i %s -map 0:v -map 1:a -c:v copy -shortest %s";
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd, videoPath, audioPath, savePath), new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onMsg(String message) {
                }

                @Override
                public void onProgress(int progress, int duration) {
                }

                @Override
                public void onEnd(int resultCode, String resultMsg) {
                }
            });
            // Success is judged only by whether the output file exists; an empty string carries
            // failure to the subscriber.
            emitter.onNext(new File(savePath).exists() ? savePath : "");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            hideLoadingDialog();
            if (StringUtils.isEmpty(path)) {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_bindb_soundtrack)));
                return;
            }
            // The same type is used to record the file and to open the preview, so the work
            // appears under the caller's category.
            VTBStringUtils.insert(mContext, path, type);
            ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
            VideoShowActivity.startActivity(mContext, path, type);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
