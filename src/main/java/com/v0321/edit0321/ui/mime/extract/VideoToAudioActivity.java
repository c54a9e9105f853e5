/*
 * Lets the user preview a chosen video and extract its audio track with ffmpeg at a picked sample
 * rate, bitrate and container format. The video path arrives as an intent extra or from the album
 * picker, and each change of path rebuilds the preview player. The rate, bitrate and format
 * choices sit in three OptionItem fields that popups and the format radio group overwrite. On
 * confirmation, startFfmpeg reads those fields, runs the command off the main thread, and on
 * success records the file, opens AudioShowActivity on it and closes this screen.
 */
package com.v0321.edit0321.ui.mime.extract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbvActivityToAudioBinding;
import com.v0321.edit0321.ui.mime.banzou.AudioShowActivity;
import com.v0321.edit0321.utils.GlideEngine;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.utils.VideoPlayer;
import com.viterbi.common.entity.OptionItem;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.FileUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.view.popup.OptionPopup;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoToAudioActivity extends WrapperBaseActivity<VbvActivityToAudioBinding, BasePresenter> {

    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private String videoPath;
    private String mKey;

    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;
    private boolean isEdit;
    private int mode = 1;

    /**
     * Currently selected sample rate, bitrate in kbit/s and output format; each getValue() is
     * spliced straight into the ffmpeg command and the file extension.
     */
    private OptionItem rateEn, bitEn, formatEn;
    /**
     * Fixed option lists for the three popups, filled once in initView; formatL order (mp3, aac,
     * m4a, wav, flac) is what the radio group indexes into by position.
     */
    private List<OptionItem> rateL = new ArrayList<>();
    private List<OptionItem> bitL = new ArrayList<>();
    private List<OptionItem> formatL = new ArrayList<>();
    private OptionPopup pop;


    /**
     * Any earlier player is stopped and released before a new one is built, so picking another
     * video does not leave a second player holding the old source.
     */
    private void initVideo() {
        if (mVideoPlayer != null) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {

            }

            @Override
            public void onFirstTimeUpdate(long currentPosition, long duration) {

            }
        });
        // The built-in controller is hidden, so playback is driven only through iv_play and
        // playPause.
        binding.playerView.setUseController(false);

    }

    private void playPause() {
        // isVideoPlaying stores the state after the toggle, so it is true exactly when this call
        // starts playback.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
        } else {
            // Resuming first seeks to the current position, then starts playback and shows the
            // stop icon; the other branch pauses and shows the play icon.
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
        }
    }

    public static void startActivity(Context mContext, String videoPath, long duration) {
        Intent intent = new Intent(mContext, VideoToAudioActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("duration", duration);
        mContext.startActivity(intent);
    }

    /**
     * Same as the two-argument overload, plus isEdit, which initView uses to show the tv_bt button
     * that also starts extraction.
     */
    public static void startActivity(Context mContext, String videoPath, long duration,boolean isEdit) {
        Intent intent = new Intent(mContext, VideoToAudioActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("duration", duration);
        intent.putExtra("isEdit",isEdit);
        mContext.startActivity(intent);
    }

    /**
     * Extraction pauses the preview first, then runs ffmpeg on an io thread and delivers the saved
     * path, or "" on a failure, to the main thread.
     */
    private void startFfmpeg() {
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.vba_text_audio_extract));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Output name is the app's base folder, a generated name, a timestamp from
                    // currentDateParserLong, a dot and the format value, so the extension always
                    // matches the chosen format.
                    String savePath = FileUtil.getBaseFilePath(mContext, getString(R.string.vba_file_name)) +
                            File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_audio_extract)) + VTBTimeUtils.currentDateParserLong() + "." + formatEn.getValue();
                    // Each template keeps two %s slots for the input and output paths and appends
                    // rate and bitrate. For example 16000 Hz, 256 and wav gives "ffmpeg -i %s -ac
                    // 1 -ar 16000 -b:a 256k -f wav %s". A format matching none of the five
                    // branches would leave cmd empty.
                    String cmd = "";
                    if (formatEn.getValue().equals("wav")) {
                        cmd = "ffmpeg -i %s -ac 1 -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k -f wav %s";
                    } else if (formatEn.getValue().equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                    } else if (formatEn.getValue().equals("aac")) {
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k -y %s";
                    } else if (formatEn.getValue().equals("m4a")) {
                        cmd = "ffmpeg -i %s -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                    } else if (formatEn.getValue().equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 -ar " + rateEn.getValue() + " -b:a " + bitEn.getValue() + "k %s";
                    }
                    FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                    String[] ffmpegCmd = VTBStringUtils.getFFmpegCmd(cmd, videoPath, savePath);
                    // Single-element array so the anonymous listener can write the exit code; it
                    // stays -1 if onEnd never reports, which is then treated as failure.
                    int[] code = {-1};

                    // executeSync blocks this io thread until ffmpeg finishes, so onNext below
                    // runs only after the command ends, and gives the path only when it succeeded.
                    fFmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String resultMsg) {
                            LogUtil.log("--------------------", "onEnd");
                            code[0] = result;
                        }

                        @Override
                        public void onProgress(int progress, int progressTime) {
                            LogUtil.log("--------------------", progress + "onProgress" + progressTime);
                            // Progress arrives on the worker thread, so the dialog update is
                            // posted to the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }
                    });
                    // Only a zero result yields the path; any other code, and any exception below,
                    // emits "" so the subscriber shows the error toast instead.
                    emitter.onNext(code[0] == 0 ? savePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The progress dialog is closed in both outcomes, before the toast.
                dialog.dismiss();
                if (!StringUtils.isEmpty(s)) {
                    ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
                    LogUtil.log("------------------", s);
                    // On success the file is recorded under mKey, the result screen is opened and
                    // this activity finishes.
                    VTBStringUtils.insert(mContext, s, mKey);
                    AudioShowActivity.start(mContext, s);
                    finish();
                } else {
                    ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_text_audio_extract)));
                }
            }
        });
    }


    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
        // Maps each radio button to its entry in formatL by fixed index, so the list order set in
        // initView must not change.
        binding.rgType.setOnCheckedChangeListener((element, checkedId) -> {
            if (checkedId == R.id.rb_mp3) {
                formatEn = formatL.get(0);
            } else if (checkedId == R.id.rb_aac) {
                formatEn = formatL.get(1);
            } else if (checkedId == R.id.rb_m4a) {
                formatEn = formatL.get(2);
            } else if (checkedId == R.id.rb_wav) {
                formatEn = formatL.get(3);
            } else if (checkedId == R.id.rb_flac) {
                formatEn = formatL.get(4);
            }

        });
        // Checking rb_mp3 fires the listener, making mp3 the selected format.
        binding.rgType.check(R.id.rb_mp3);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and returns true, so the hardware back button does nothing on
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {

        initToolBar(getString(R.string.vba_text_audio_extract));
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
        binding.tvBt.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // One builder and its dialog are created once and reused; startFfmpeg sets the title and
        // progress through the builder.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initVideo();
        binding.tv01.setText(videoPath);
        pop = new OptionPopup(mContext);

        // Defaults are applied only when no value is set yet: 16000 Hz, 256 kbit/s and wav, each
        // shown in its label.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getValue())) {
            rateEn = new OptionItem("16000", "16000");
            binding.tv02.setText(rateEn.getValue());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getValue())) {
            bitEn = new OptionItem("256", "256");
            binding.tv03.setText(bitEn.getValue());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getValue())) {
            formatEn = new OptionItem("wav", "wav");
            binding.tv04.setText(formatEn.getValue());
        }
        rateL.add(new OptionItem("8000", "8000"));
        rateL.add(new OptionItem("11025", "11025"));
        rateL.add(new OptionItem("16000", "16000"));
        rateL.add(new OptionItem("22050", "22050"));
        rateL.add(new OptionItem("24000", "24000"));
        rateL.add(new OptionItem("44100", "44100"));
        rateL.add(new OptionItem("48000", "48000"));

        bitL.add(new OptionItem("32", "32"));
        bitL.add(new OptionItem("128", "128"));
        bitL.add(new OptionItem("192", "192"));
        bitL.add(new OptionItem("256", "256"));
        bitL.add(new OptionItem("320", "320"));

        formatL.add(new OptionItem("mp3", "mp3"));
        formatL.add(new OptionItem("aac", "aac"));
        formatL.add(new OptionItem("m4a", "m4a"));
        formatL.add(new OptionItem("wav", "wav"));
        formatL.add(new OptionItem("flac", "flac"));



    }

    @Override
    public void onClickCallback(View view) {
        // Both extract buttons go through a confirmation dialog; only confirm starts extraction.
        if (view.getId() == R.id.iv_play) {
            playPause();
        } else if (view.getId() == R.id.tv_extract_audio || view.getId() == R.id.tv_bt) {
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    startFfmpeg();
                }
            });
        } else if (view.getId() == R.id.con_01) {
            // Storage permissions are requested before the album opens; a denial leaves the
            // current video unchanged.
            PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
                @Override
                public void onResult(boolean flag) {
                    if (flag) {
                        // The picker allows exactly one video from 3 to 3600 seconds long, so the
                        // callback takes index 0.
                        EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                .setCount(1)
                                .setVideo(true)
                                .onlyVideo()
                                .setVideoMaxSecond(3600)
                                .setVideoMinSecond(3)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        String path = photos.get(0).path;
                                        LogUtil.log("---------------", path);
                                        // The new path replaces the old one in the label and
                                        // rebuilds the player, so the preview and the next
                                        // extraction use it.
                                        videoPath = path;
                                        binding.tv01.setText(videoPath);
                                        initVideo();

                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }
            }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else if (view.getId() == R.id.con_02) {
            // The popup marks the current rate, and the picked item replaces rateEn and its label;
            // the bitrate and format popups below do the same for their own field.
            pop.showOptionPopup(view, rateL, rateEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    rateEn = (OptionItem) data;
                    binding.tv02.setText(rateEn.getValue());
                }
            });
        } else if (view.getId() == R.id.con_03) {
            pop.showOptionPopup(view, bitL, bitEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    bitEn = (OptionItem) data;
                    binding.tv03.setText(bitEn.getValue());

                }
            });
        } else if (view.getId() == R.id.con_04) {
            pop.showOptionPopup(view, formatL, formatEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    formatEn = (OptionItem) data;
                    binding.tv04.setText(formatEn.getValue());
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set right after super.onCreate.
        setDataBindingLayout(R.layout.vbv_activity_to_audio);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released on teardown only if initVideo created one.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

}
