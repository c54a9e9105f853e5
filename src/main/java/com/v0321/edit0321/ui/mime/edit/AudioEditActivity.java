/*
 * Edits a set of audio tracks on one screen and renders them into one file with ffmpeg. Main
 * tracks (pathList with volumeList01) sit end to end on a timeline at 60 dp per second. Mix tracks
 * (aMixPathList with volumeList02) appear as range bars whose chosen start delays them over the
 * main audio. After a list changes, showView rebuilds all track views off the main thread and
 * clears the selection; tapping a view then makes it typeView, the track that the crop, replace,
 * volume, effect, remove and play actions work on, and previews it through MediaPlayerUtil. Saving
 * runs start on an io thread: each track is faded or re-volumed into a cache file, the main tracks
 * are concatenated, the mix tracks are delayed and mixed in, and any non-zero ffmpeg exit code
 * recorded in ffmpegResult makes the save report failure.
 */
package com.v0321.edit0321.ui.mime.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.databinding.VbaActivityAudioEditBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.entitys.AudioEditVolumeEntity;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.utils.DensityUtil;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioCropDialog;
import com.v0321.edit0321.widget.dialog.effect.AudioEffectDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.v0321.edit0321.widget.view.AudioRangeSeekBar;
import com.v0321.edit0321.widget.view.wave02.SoundFile;
import com.v0321.edit0321.widget.view.wave02.WaveformView_1;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.entity.AudioBean;
import com.viterbi.common.entity.ItemBean;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnBaseClickListener;
import com.viterbi.common.popup.select.SelectPopup;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnBaseClickListener so that this activity can be the effect dialog's listener, while
 * the data-bound views go to onClickCallback.
 */
public class AudioEditActivity extends BaseActivity<VbaActivityAudioEditBinding, BasePresenter> implements OnBaseClickListener {

    /**
     * Created in initView with a null argument and shared by getFade and start for every
     * executeSync run made during a save.
     */
    private FFmpegHandler ffmpegHandler = null;
    // The exit code of the last failed ffmpeg run of a save, 0 while all of them succeed.
    private int ffmpegResult;

    /**
     * Previews the selected track; built in initView with a ProgressHandler, then released and set
     * to null in onDestroy, which is why ProgressHandler checks it for null before reading
     * positions.
     */
    private MediaPlayerUtil playerUtil;
    /**
     * The selected track view: an entry of llWList for a main track, an entry of aMixViewList for
     * a mix track, or null when nothing is selected. Its index in whichever list holds it picks
     * the path and volume entry that the toolbar actions change, and showView sets it back to null
     * on every rebuild.
     */
    private View typeView;


    /**
     * Moves the playback seek bar and the elapsed time label to the player's current position each
     * time a message with what 0 arrives; initView hands an instance to MediaPlayerUtil.
     */
    private class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (playerUtil != null && !playerUtil.meaIsNull()) {
                        binding.mediaSeekbar.setProgress(playerUtil.getcurrentduring());
                        binding.timeStart.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                    }
                    break;
                }
            }
        }
    }
    /**
     * Main track paths in timeline order, kept the same length as volumeList01, whose entry at the
     * same index holds that track's volume, tone and fade settings.
     */
    private List<String> pathList;
    private List<View> viewList;
    /**
     * Clickable waveform container of each main track in pathList order, rebuilt by showView, so
     * an index found here is also the index into pathList and volumeList01.
     */
    private List<View> llWList;
    private List<AudioEditVolumeEntity> volumeList01;
    /**
     * Range bar of each mix track in aMixPathList order; besides marking the selection, it carries
     * each mix track's chosen start, which start reads for the delay and showView carries over
     * across rebuilds.
     */
    private List<View> aMixViewList;
    private List<AudioEditVolumeEntity> volumeList02;
    /**
     * Mix track paths, index-aligned with volumeList02 and, after each showView, with
     * aMixViewList.
     */
    private List<String> aMixPathList;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    private AudioEffectDialog.Builder effectBuilder;
    private AudioEffectDialog effectDialog;
    private SelectPopup popwindow;
    private AudioCropDialog.Builder croppingBuilder;
    private AudioCropDialog croppingDialog;
    /**
     * Shows the volume popup and the track picker popup.
     */
    private ActivityHelper popupHelper;
    //多音轨的总时长
    private int durationTotal;
    /**
     * Result of picking a main track in AudioListActivity: the chosen AudioBean comes back in the
     * "audio" extra, is appended as the last main track with a fresh AudioEditVolumeEntity(100, 0,
     * 0, 0), and the views are rebuilt. A cancelled pick or a missing extra changes nothing.
     */
    private ActivityResultLauncher addMainTrackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            AudioBean audio = (AudioBean) result.getData().getSerializableExtra("audio");
                            if (audio != null) {
                                LogUtil.log("----------------", audio.getPath());
                                pathList.add(audio.getPath());
                                volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                                showView();

                            }
                        }
                    }
                }
            });
    /**
     * Works like the main track launcher but appends to the mix lists, so the new track becomes
     * the last range bar and starts at the bar's default position.
     */
    private ActivityResultLauncher addMixTrackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            AudioBean audio = (AudioBean) result.getData().getSerializableExtra("audio");
                            if (audio != null) {
                                LogUtil.log("----------------", audio.getPath());
                                aMixPathList.add(audio.getPath());
                                volumeList02.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                                showView();

                            }
                        }
                    }
                }
            });
    /**
     * Swaps the selected track's file for the picked one. If typeView is a main waveform, the path
     * at its llWList index is replaced in pathList; if it is a mix bar, the path at its
     * aMixViewList index is replaced in aMixPathList. The volume entry at that index is reset as
     * well, and if typeView is in neither list nothing changes.
     */
    private ActivityResultLauncher replaceTrackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            AudioBean audio = (AudioBean) result.getData().getSerializableExtra("audio");
                            if (audio != null) {
                                LogUtil.log("----------------", audio.getPath());
                                if (llWList.indexOf(typeView) != -1) {
                                    int index = llWList.indexOf(typeView);
                                    // Removing and then inserting at the same index keeps every
                                    // other track in its place on the timeline.
                                    pathList.remove(index);
                                    pathList.add(index, audio.getPath());
                                    volumeList01.remove(index);
                                    volumeList01.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
                                    showView();
                                } else if (aMixViewList.indexOf(typeView) != -1) {
                                    int index = aMixViewList.indexOf(typeView);
                                    aMixPathList.remove(index);
                                    aMixPathList.add(index, audio.getPath());
                                    volumeList02.remove(index);
                                    volumeList02.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
                                    showView();
                                }

                            }
                        }
                    }
                }
            });


    /**
     * Applies fade in, fade out and volume to one track and returns the file to use for it.
     * Durations are in whole seconds, using integer division of milliseconds. If the fades are zero
     * and the volume is 100, the source path comes back unchanged and ffmpeg is not run.
     */
    private String getFade(AudioEditVolumeEntity audioEditVolumeEntity, String path, String out) {
        if (audioEditVolumeEntity.getFadeIn() <= 0 && audioEditVolumeEntity.getFadeOut() <= 0 && audioEditVolumeEntity.getVolumeProgress() == 100)
            return path;
        String command;
        // Whole seconds by integer division, so a 9,800 ms file counts as 9 s; the fades below are
        // clamped to this value.
        int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;
        int fadeOutTime = 0;
        if (audioEditVolumeEntity.getFadeOut() > 0) {
            fadeOutTime = audioEditVolumeEntity.getFadeOut();
            // A fade longer than the file is cut to the file's length: a 12 s fade out on a 9 s
            // file becomes 9 s starting at 0.
            fadeOutTime = duration < fadeOutTime ? duration : fadeOutTime;
        }
        int fadeInTime = 0;
        if (audioEditVolumeEntity.getFadeIn() > 0) {
            fadeInTime = audioEditVolumeEntity.getFadeIn();
            fadeInTime = duration < fadeInTime ? duration : fadeInTime;
        }

        String fadeIn = "";
        String fadeOut = "";

        if (fadeInTime != 0)
            fadeIn = "afade=t=in:st=0:d=" + fadeInTime;
        if (fadeOutTime != 0) {
            // The fade out starts fadeOutTime seconds before the end. For a 10 s file with fade in
            // 2 and fade out 3 the chain so far reads "afade=t=in:st=0:d=2,afade=t=out:st=7:d=3";
            // the comma is added only when a fade in comes before it.
            fadeOut = (StringUtils.isEmpty(fadeIn) ? "" : ",") + "afade=t=out:st=" + (duration - fadeOutTime) + ":d=" + fadeOutTime;
        }
        // The volume is a percent, so 50 gives "volume=0.5" after the fades.
        String volume = audioEditVolumeEntity.getVolumeProgress() == 100 ? "" : (StringUtils.isEmpty(fadeIn + fadeOut) ? "" : ",") + "volume=" + audioEditVolumeEntity.getVolumeProgress() / 100f;
        // The filter chain is written straight into the template, while its two %s are left for
        // getFFmpegCmd, which is given the source path and the output path.
        command = "ffmpeg -i %s -filter_complex " + fadeIn + fadeOut + volume + " " + "%s";

        // onEnd only records a non-zero exit code in ffmpegResult, so getFade returns out even
        // when the run fails, and start decides success by reading ffmpegResult after its last
        // run.
        ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, path, out), new OnHandleListener() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onProgress(int progress, int duration) {
                LogUtil.log("--------------------", progress + "onProgress" + duration);
            }

            @Override
            public void onMsg(@NonNull String message) {

            }

            @Override
            public void onEnd(int result, @NonNull String message) {
                LogUtil.log("--------------------", "onEnd");
                if (result != 0) ffmpegResult = result;
            }
        });


        return out;
    }


    /**
     * 获取轨道之间的分隔view
     *
     * @return
     */
    private View getPartitionView() {
        // A blank 10 x 40 px spacer, placed after the time ruler and before each mix track row.
        View v_line = new View(mContext);
        v_line.setLayoutParams(new LinearLayout.LayoutParams(10, 40));

        return v_line;
    }


    /**
     * 播放选中的音频
     *
     * @param path
     */
    private void setPlayMusic(String path) {
        // The loading dialog stays up until the new file is prepared, and onPrepared hides it.
        showLoadingDialog();
        // Anything still playing is paused first and the icon reset, since the play button chooses
        // between pause and resume from isPlaying.
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            binding.play.setImageResource(R.mipmap.vba_ic_play);
        }
        playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.mediaSeekbar.setProgress(0);
                // The seek bar runs in milliseconds, the same unit that bindEvent later passes to
                // seekTo.
                binding.mediaSeekbar.setMax(mp.getDuration());
                binding.timeEnd.setText(VTBStringUtils.durationToString(mp.getDuration()));
                binding.timeStart.setText("00:00");
                hideLoadingDialog();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.mediaSeekbar.setProgress(0);
                binding.play.setImageResource(R.mipmap.vba_ic_play);
            }
        });
    }


    @Override
    public void baseOnClick(View view, int position, Object data) {
        // Handles the effect dialog's result, since initView sets this activity as that dialog's
        // listener. On the ok view, data is the path of the processed file, which replaces the
        // selected track's file exactly as replaceTrackLauncher does, volume entry reset included;
        // an empty path leaves the tracks unchanged.
        if (view.getId() == R.id.ok) {
            Log.d("--------------------------------", data.toString());
            String path = (String) data;
            if (!StringUtils.isEmpty(path)) {
                LogUtil.log("----------------", path);
                if (llWList.indexOf(typeView) != -1) {
                    int index = llWList.indexOf(typeView);
                    pathList.remove(index);
                    pathList.add(index, path);
                    volumeList01.remove(index);
                    volumeList01.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
                    showView();
                } else if (aMixViewList.indexOf(typeView) != -1) {
                    int index = aMixViewList.indexOf(typeView);
                    aMixPathList.remove(index);
                    aMixPathList.add(index, path);
                    volumeList02.remove(index);
                    volumeList02.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
                    showView();
                }
            }
        }

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.mediaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the user lets go of the thumb, so a drag does not seek at every
            // step; the progress is in milliseconds because the max was set from the player's
            // duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerUtil.seekTo(seekBar.getProgress());
                binding.timeStart.setText(VTBStringUtils.durationToString(seekBar.getProgress()));
            }
        });
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        //输入名字
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();

        //设置音轨类型
        effectBuilder = new AudioEffectDialog.Builder(mContext);
        effectDialog = effectBuilder.create();
        // Results from the effect dialog come back through this activity's baseOnClick.
        effectBuilder.setListener(this);

        //剪切音频文件
        croppingBuilder = new AudioCropDialog.Builder(mContext);
        croppingDialog = croppingBuilder.create();


        popwindow = new SelectPopup(mContext);
        popupHelper = new ActivityHelper(mContext);


        // The file the caller opened; it becomes the first main track and is also loaded into the
        // player so that the seek bar starts with its length.
        String path = getIntent().getStringExtra("path");


        playerUtil = new MediaPlayerUtil(new ProgressHandler());
        playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.mediaSeekbar.setMax(playerUtil.getDuring());
                binding.timeEnd.setText(VTBStringUtils.durationToString(playerUtil.getDuring()));
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });


        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        llWList = new ArrayList<>();
        aMixPathList = new ArrayList<>();
        aMixViewList = new ArrayList<>();
        volumeList01 = new ArrayList<>();
        volumeList02 = new ArrayList<>();

        //初始化的值
        pathList.add(path);
        volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));

        //生成内嵌的波形 多音轨
        showView();

        // Registers this activity with BaseCoreManager, whose check must pass before a save
        // starts.
        BaseCoreManager.getInstance().attach(this);

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {//返回
            finish();
        } else if (v.getId() == R.id.tv_save_name) {//设置名字
            // The dialog is given the current name and format; on confirm the chosen name replaces
            // the tvSaveName text, which start later turns into the output file name.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setItemClickListener(new OnBaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    binding.tvSaveName.setText(data.toString());
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });

            nameDialog.show();
        } else if (v.getId() == R.id.con_se_type) {//文件格式
            // The chosen format's name becomes the tvSeType text, which start uses as the output
            // file's extension.
            popwindow.show(v, EncodeOptions.getFormats(mContext), null, new OnBaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    ItemBean encodeOptions = (ItemBean) data;
                    binding.tvSeType.setText(encodeOptions.getName());

                }
            });
        } else if (v.getId() == R.id.tv_save) {//保存
            // Saving needs at least two tracks in all, either several main tracks or a main track
            // with at least one mix track. After the confirm dialog, BaseCoreManager's check runs,
            // and start is called only from its onPass.
            if (pathList.size() > 1 || aMixPathList.size() != 0) {
                if (pathList.size()+aMixPathList.size() > 1) {
                    com.viterbi.common.widget.dialog.DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_toast_warn_01), new com.viterbi.common.widget.dialog.ConfirmDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            BaseCoreManager.getInstance().check(AudioEditActivity.this, new BaseCoreManager.CheckCallback() {
                                @Override
                                public void onPass() {
                                    start();
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_title_19)));
                }

            } else {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_title_19)));
            }

        } else if (v.getId() == R.id.tv_add_01) {//添加音轨 01
            // Adds a mix track: at most five mix tracks, and AudioListActivity is given a
            // "maxtime" extra of 60,000 ms for the clip.
            if (aMixPathList.size() >= 5) {
                ToastUtil.show(getString(R.string.vba_toast_21));
                return;
            }
            // AudioListActivity opens only when the callback reports all the requested storage
            // permissions granted; otherwise nothing happens.
            PermissionUtil.requestPermissions(mContext, true, true, "", "\u5f53\u524d\u529f\u80fd\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650,\u70b9\u51fb\u786e\u5b9a\u83b7\u53d6", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", 60*1000);

                        addMixTrackLauncher.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.tv_add_02) {//添加音轨 02
            // Adds a main track: at most five main tracks, with a "maxtime" of ten minutes
            // (600,000 ms) passed to AudioListActivity.
            if (pathList.size() >= 5) {
                ToastUtil.show(getString(R.string.vba_toast_22));
                return;
            }
            PermissionUtil.requestPermissions(mContext, true, true, "", "\u5f53\u524d\u529f\u80fd\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650,\u70b9\u51fb\u786e\u5b9a\u83b7\u53d6", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", 10*60*1000);
                        addMainTrackLauncher.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.tv_b_01) {//剪切音频
            // Actions on one track need a selection, and since showView clears it, a track must be
            // tapped again after any rebuild.
            if (typeView == null) {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_title_18)));
                return;
            }
            // The crop dialog starts from the selected track's file, looked up by typeView's index
            // in whichever view list holds it.
            croppingBuilder.setAudioPath(llWList.indexOf(typeView) != -1 ? (pathList.get(llWList.indexOf(typeView))) : (aMixPathList.get(aMixViewList.indexOf(typeView)))).setListener(new OnBaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    LogUtil.log("-------------------", position + " " + data.toString());
                    // position tells what to do with the cropped file in data: 1 replaces the
                    // selected track's file and keeps its volume entry, 2 appends it as a new main
                    // track and 3 as a new mix track, the last two with a fresh volume entry.
                    if (position == 1) {
                        if (llWList.indexOf(typeView) != -1) {
                            int index = llWList.indexOf(typeView);
                            pathList.remove(index);
                            pathList.add(index, data.toString());
                            showView();
                        } else if (aMixViewList.indexOf(typeView) != -1) {
                            int index = aMixViewList.indexOf(typeView);
                            aMixPathList.remove(index);
                            aMixPathList.add(index, data.toString());
                            showView();
                        }
                    } else if (position == 2) {//添加到音轨01
                        pathList.add(data.toString());
                        volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                        showView();
                    } else if (position == 3) {//添加到音轨02
                        aMixPathList.add(data.toString());
                        volumeList02.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                        showView();
                    }
                }
            });
            croppingDialog.show();

        } else if (v.getId() == R.id.tv_b_02) {//替换音频
            if (typeView == null) {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_menu_20)));
                return;
            }
            PermissionUtil.requestPermissions(mContext, true, true, "", "\u5f53\u524d\u529f\u80fd\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650,\u70b9\u51fb\u786e\u5b9a\u83b7\u53d6", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", 10*60*1000);
                        replaceTrackLauncher.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.tv_b_03) {//删除音轨


        } else if (v.getId() == R.id.tv_b_04) {//音量
            if (typeView == null) {
                ToastUtil.show(getString(R.string.vba_toast_23));
                return;
            }
            // The popup starts from the selected track's volume entry, but its result is copied
            // into every entry of both lists, so volume, tone and fades end up the same on all
            // tracks. No rebuild follows, since these entries are only read again by this popup
            // and by start.
            popupHelper.showVolumePop(v, llWList.indexOf(typeView) != -1 ? volumeList01.get(llWList.indexOf(typeView)) : (volumeList02.get(aMixViewList.indexOf(typeView))), new OnBaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    AudioEditVolumeEntity volumeEntity = (AudioEditVolumeEntity) data;
                    for (int i = 0; i < volumeList01.size(); i++) {
                        volumeList01.get(i).setVolumeProgress(volumeEntity.getVolumeProgress());
                        volumeList01.get(i).setToneProgress(volumeEntity.getToneProgress());
                        volumeList01.get(i).setFadeIn(volumeEntity.getFadeIn());
                        volumeList01.get(i).setFadeOut(volumeEntity.getFadeOut());
                    }
                    for (int i = 0; i < volumeList02.size(); i++) {
                        volumeList02.get(i).setVolumeProgress(volumeEntity.getVolumeProgress());
                        volumeList02.get(i).setToneProgress(volumeEntity.getToneProgress());
                        volumeList02.get(i).setFadeIn(volumeEntity.getFadeIn());
                        volumeList02.get(i).setFadeOut(volumeEntity.getFadeOut());
                    }

                }
            });

        } else if (v.getId() == R.id.tv_b_05) {//设置音轨类型
            if (typeView == null) {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_menu_21)));
                return;
            }
            // The effect dialog is given the selected track's file, and its result returns through
            // baseOnClick.
            effectBuilder.setAudioPath(llWList.indexOf(typeView) != -1 ? (pathList.get(llWList.indexOf(typeView))) : (aMixPathList.get(aMixViewList.indexOf(typeView))));
            effectDialog.show();
        } else if (v.getId() == R.id.tv_b_06) {//移除音轨
            if (typeView == null) {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_hint_23)));
                return;
            }

            com.viterbi.common.widget.dialog.DialogUtil.showConfirmDialog(mContext, "", String.format(getString(R.string.vba_hint_10), getString(R.string.vba_hint_23)), new com.viterbi.common.widget.dialog.ConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    if (llWList.indexOf(typeView) != -1) {
                        // A main track is always kept: trying to remove the only one shows a toast
                        // and leaves the lists as they are.
                        if (pathList.size() == 1) {
                            ToastUtil.show(getString(R.string.vba_toast_24));
                            return;
                        }
                        int index = llWList.indexOf(typeView);
                        pathList.remove(index);
                        volumeList01.remove(index);
                        showView();
                    } else if (aMixViewList.indexOf(typeView) != -1) {
                        int index = aMixViewList.indexOf(typeView);
                        aMixPathList.remove(index);
                        // The bar is removed here too, because showView reads the saved starts
                        // from aMixViewList by index; without this, every mix track after the
                        // removed one would take the start of the track before it.
                        aMixViewList.remove(index);
                        volumeList02.remove(index);
                        showView();

                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else if (v.getId() == R.id.tv_select_name) {//选择音轨
            // The picker lists both path lists. Data "1" means position indexes the main tracks
            // and "2" the mix tracks, and the match is selected, played and named as if it had
            // been tapped; a negative position does nothing.
            popupHelper.showTrackPop(v, pathList, aMixPathList, new OnBaseClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    if (position >= 0) {
                        if ("1".equals(data.toString())) {
                            setStatus(llWList.get(position));
                            setPlayMusic(pathList.get(position));
                            setSeText(pathList.get(position));
                        } else if ("2".equals(data.toString())) {
                            setStatus(aMixViewList.get(position));
                            setPlayMusic(aMixPathList.get(position));
                            setSeText(aMixPathList.get(position));
                        }
                    }
                }
            });
        } else if (v.getId() == R.id.iv_left) {
            // Jumps the timeline to its start; iv_right below jumps to its end, at durationTotal
            // times 60 dp.
            binding.hsTime.setScrollX(0);
        } else if (v.getId() == R.id.iv_right) {
            binding.hsTime.setScrollX(durationTotal * DensityUtil.dip2px(60));
        } else if (v.getId() == R.id.play) {
            // Play needs a selected track; it then pauses or resumes the player, swapping the icon
            // to match.
            if (typeView == null) {
                ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_09), getString(R.string.vba_menu_22)));
                return;

            }
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
                binding.play.setImageResource(R.mipmap.vba_ic_play);
            } else {
                playerUtil.rePlayMusic();
                binding.play.setImageResource(R.mipmap.vba_ic_stop);
            }


        }
    }

    /**
     * 显示选中音轨的名字
     *
     * @param path
     */
    private void setSeText(String path) {
        // Shows only the part after the last slash, so "/music/a.mp3" shows "a.mp3"; an empty path
        // shows the placeholder text, as when showView clears the selection.
        if (StringUtils.isEmpty(path)) {
            binding.tvSelectName.setText(getString(R.string.vba_menu_23));
        } else {
            if (path.lastIndexOf("/") != -1) {
                binding.tvSelectName.setText(path.substring(path.lastIndexOf("/") + 1));
            } else {
                binding.tvSelectName.setText(path);
            }
        }

    }


    /**
     * 设置点击选中
     *
     * @param view
     */
    private void setStatus(View view) {
        // Every highlight is cleared first: waveforms go back to the grey outline and mix bars to
        // no background. A mix bar's null background therefore means unselected, which the thumb
        // listener built in showView relies on.
        if (llWList.size() > 0) {
            for (int i = 0; i < llWList.size(); i++) {
                llWList.get(i).setBackgroundResource(R.drawable.vba_shape_bg_grey_line_02);
            }
        }
        if (aMixViewList.size() > 0) {
            for (int i = 0; i < aMixViewList.size(); i++) {
                aMixViewList.get(i).setBackground(null);
            }
        }
        this.typeView = view;
        typeView.setBackgroundResource(R.drawable.vba_shape_bg_green_line_02);
    }


    /**
     * 显示波形图
     */
    private void showView() {
        // Rebuilds the whole track area from the lists: decoding runs on an io thread, the views
        // are built on the main thread, and the loading dialog hides on success or error.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<Map<String, SoundFile>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, SoundFile>> emitter) throws Exception {
                        // Keyed by path, so main tracks that share a file share one decoded entry;
                        // a file that fails to decode gets no entry, and its waveform is later
                        // given the null that map.get returns. Only main tracks are decoded, as
                        // mix tracks show a range bar and no waveform.
                        Map<String, SoundFile> soundFileMap = new HashMap<>();
                        //生成各路波形图
                        for (int i = 0; i < pathList.size(); i++) {
                            try {
                                SoundFile mSoundFile = SoundFile.create(pathList.get(i), null);
                                soundFileMap.put(pathList.get(i), mSoundFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (SoundFile.UnsupportedFileException exception) {
                                exception.printStackTrace();
                            }
                        }
                        emitter.onNext(soundFileMap);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, SoundFile>>() {
                    @Override
                    public void accept(Map<String, SoundFile> map) throws Exception {
                        viewList.clear();
                        llWList.clear();
                        binding.llRt.removeAllViews();
                        // The start chosen on each mix bar is kept for its track, as aMixViewList
                        // is still in aMixPathList's order here.
                        List<Float> starts = new ArrayList<>();
                        for (int i = 0; i < aMixViewList.size(); i++) {
                            starts.add(((AudioRangeSeekBar) aMixViewList.get(i)).getSelectedAbsoluteMinValue());
                        }
                        aMixViewList.clear();
                        // Any rebuild stops playback and clears the selection, because the views
                        // that typeView could point to are removed here.
                        setSeText("");
                        playerUtil.pauseMusic();
                        binding.mediaSeekbar.setProgress(0);
                        binding.timeStart.setText("00:00");
                        binding.timeEnd.setText("00:00");
                        binding.play.setImageResource(R.mipmap.vba_ic_play);
                        typeView = null;
                        // The main tracks' lengths added up in whole seconds; mix tracks do not
                        // count. Tracks of 12.5 s and 8 s give 12 + 8 = 20, so a 20-cell ruler and
                        // a timeline 20 x 60 dp wide.
                        durationTotal = 0;
                        for (int j = 0; j < pathList.size(); j++) {
                            int duration = VTBStringUtils.getLocalVideoDuration(pathList.get(j)) / 1000;
                            durationTotal += duration;

                        }
                        LayoutInflater mInflater = mContext.getLayoutInflater();
                        //添加 标线
                        View v_line = new View(mContext);
                        v_line.setBackgroundColor(Color.rgb(204, 204, 204));
                        v_line.setLayoutParams(new LinearLayout.LayoutParams(durationTotal * DensityUtil.dip2px(60), 1));
                        binding.llRt.addView(v_line);


                        //显示时间轴
                        LinearLayout llTimes = new LinearLayout(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 50);
                        llTimes.setOrientation(LinearLayout.HORIZONTAL);
                        llTimes.setLayoutParams(layoutParams);
                        // One 60 dp cell per second, labelled with VTBStringUtils.formatTime(p +
                        // 1), so the labels count from 1 rather than 0.
                        for (int p = 0; p < durationTotal; p++) {
                            LinearLayout llTime = new LinearLayout(mContext);
                            llTime.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT);
                            llTime.setLayoutParams(layoutParams2);
                            TextView tvTime = new TextView(mContext);

                            tvTime.setText(VTBStringUtils.formatTime(p + 1));
                            tvTime.setWidth(DensityUtil.dip2px(60) - 2);
                            tvTime.setGravity(Gravity.CENTER_HORIZONTAL);
                            tvTime.getPaint().setFakeBoldText(true);
                            tvTime.setTextColor(Color.rgb(204, 204, 204));
                            tvTime.setTextSize(11);

                            View vLine = new View(mContext);
                            vLine.setBackgroundColor(Color.rgb(204, 204, 204));
                            vLine.setPadding(0, 10, 0, 0);

                            llTime.addView(tvTime);
                            llTime.addView(vLine);
                            llTimes.addView(llTime);
                        }
                        binding.llRt.addView(llTimes);

                        //添加分隔
                        binding.llRt.addView(getPartitionView());

                        //单音轨的容器
                        LinearLayout llWaves = new LinearLayout(mContext);
                        llWaves.setOrientation(LinearLayout.HORIZONTAL);
                        llWaves.setLayoutParams(new LinearLayout.LayoutParams(durationTotal * DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT));


                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        float mDensity = metrics.density;
                        //单轨道
                        for (int i = 0; i < pathList.size(); i++) {

                            String path = pathList.get(i);
                            View view = mInflater.inflate(R.layout.vba_view_wave, null);
                            //时长
                            int duration = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
                            LinearLayout llWaveform = view.findViewById(R.id.ll_waveview);
                            // Each main waveform is as wide as its own length at 60 dp per second,
                            // so side by side they fill the width set on llWaves.
                            llWaveform.setLayoutParams(new LinearLayout.LayoutParams(duration * DensityUtil.dip2px(60), ViewGroup.LayoutParams.WRAP_CONTENT));
                            WaveformView_1 mWaveformView = view.findViewById(R.id.waveview);
                            mWaveformView.setLine_offset(42);
                            mWaveformView.setSoundFile(map.get(path));
                            mWaveformView.setDensity(mDensity);


                            // Captured per track, so each click listener plays its own file and
                            // not the last one in the loop.
                            String iPath = pathList.get(i);
                            llWaveform.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setStatus(v);
                                    setPlayMusic(iPath);
                                    setSeText(iPath);
                                }
                            });

                            llWList.add(llWaveform);
                            llWaves.addView(view);
                            viewList.add(view);
                        }
                        binding.llRt.addView(llWaves);

                        //多轨道
                        if (aMixPathList.size() > 0) {
                            for (int i = 0; i < aMixPathList.size(); i++) {
                                View vMix = mInflater.inflate(R.layout.vba_view_amix, null);
                                AudioRangeSeekBar seekBar = vMix.findViewById(R.id.r_seekbar);
                                //动态更改宽度
                                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
                                layoutParams1.width = durationTotal * DensityUtil.dip2px(60);
                                seekBar.setLayoutParams(layoutParams1);
                                //获取时长
                                int duration = VTBStringUtils.getLocalVideoDuration(aMixPathList.get(i)) / 1000;
                                // Each bar spans the whole timeline on a scale of 0 to
                                // durationTotal seconds, and the range it covers is the mix
                                // track's length cut to durationTotal: a 30 s mix track over a 20
                                // s timeline gets a 20 s range.
                                seekBar.setAbsoluteMaxValue(durationTotal);
                                if (duration > durationTotal) {
                                    seekBar.setMBetweenAbsoluteValue(durationTotal);
                                } else {
                                    seekBar.setMBetweenAbsoluteValue(duration);
                                }
                                if (i < starts.size()) seekBar.setSelectedMin(starts.get(i));
                                String iPath = aMixPathList.get(i);

                                seekBar.setThumbListener(new AudioRangeSeekBar.ThumbListener() {
                                    @Override
                                    public void onThumbTouched() {
                                        // Touching an unselected bar, one with a null background,
                                        // selects and plays it; touching the one already selected
                                        // leaves playback alone.
                                        if (seekBar.getBackground() == null) {
                                            setStatus(seekBar);
                                            setSeText(iPath);
                                            setPlayMusic(iPath);
                                        }
                                    }
                                });
                                // Added in aMixPathList order, which keeps aMixViewList
                                // index-aligned with the mix path and volume lists.
                                aMixViewList.add(seekBar);
                                binding.llRt.addView(getPartitionView());
                                binding.llRt.addView(vMix);
                            }
                        }

                        LogUtil.logValue("----------------------", durationTotal);

                        hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Only the dialog is hidden on error; the lists stay as they were.
                        hideLoadingDialog();
                    }
                });
    }


    /**
     * 开始创建
     */
    private void start() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Reset for each save so that a failure from an earlier attempt does
                            // not carry over.
                            ffmpegResult = 0;
                            //1.文件名和路径

                            String cache = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                            File f = new File(cache);
                            if (!f.exists()) {
                                f.mkdir();
                            }
                            String cachePre = cache + File.separator;

                            // The output is the save folder, then the tvSaveName text passed
                            // through getSaveFileName (or the current time when that text is
                            // empty), then a dot and the tvSeType text.
                            String saveName = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? (VTBTimeUtils.currentDateParserLong()) : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + "." + binding.tvSeType.getText().toString();
                            // If that file already exists, a new name is used instead: the current
                            // time is appended to the name before the extension.
                            if (FileUtils.isPathExist(saveName)) {
                                saveName = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? (VTBTimeUtils.currentDateParserLong()) : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                            }


                            StringBuffer stringBuffer = new StringBuffer();
                            //2.单音轨处理 音量淡入淡出处理 拼接
                            int index = 0;
                            for (int i = 0; i < pathList.size(); i++) {
                                String singlePath = cachePre + index++ + ".wav";
                                // getFade returns the source path itself when nothing needs
                                // changing, so untouched tracks are read straight from their
                                // original files.
                                String c = getFade(volumeList01.get(i), pathList.get(i), singlePath);
                                // The first file follows the template's own -i, and each later one
                                // is preceded by ARG_MARKER, "-i" and ARG_MARKER, so that every
                                // track comes after its own -i.
                                if (stringBuffer.length() == 0) {
                                    stringBuffer.append(c);
                                } else {
                                    stringBuffer.append(VTBStringUtils.ARG_MARKER);
                                    stringBuffer.append("-i");
                                    stringBuffer.append(VTBStringUtils.ARG_MARKER);

                                    stringBuffer.append(c);
                                }

                            }
                            String multiAudios = "";
                            //3.拼接
                            if (pathList.size() > 1) {
                                multiAudios = cachePre + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_splicing)) + "_" + VTBTimeUtils.currentDateParserLong() + ".wav";
                                // With no mix tracks, the concatenated file is the final output,
                                // so it is written straight to saveName.
                                if(aMixPathList.size()==0)
                                    multiAudios = saveName;
                                // Concatenates the main tracks with n set to the number of main
                                // tracks, audio only (v=0:a=1), and maps the [out] stream to the
                                // output file.
                                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s", stringBuffer.toString(), pathList.size() + "", multiAudios), new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {
                                        LogUtil.log("--------------------", progress + "onProgress" + duration);
                                    }

                                    @Override
                                    public void onMsg(@NonNull String message) {

                                    }

                                    @Override
                                    public void onEnd(int result, @NonNull String message) {
                                        LogUtil.log("--------------------", "onEnd");
                                        if (result != 0) ffmpegResult = result;
                                    }
                                });
                            } else {
                                // One main track needs no concat: it goes on to the mix step as
                                // it is, faded if a fade was set.
                                multiAudios = stringBuffer.toString();
                            }


                            //4.多轨
                            if (aMixPathList.size() > 0) {//多轨
                                StringBuffer stringBufferInput = new StringBuffer();
                                StringBuffer audioInputFilters = new StringBuffer();
                                // Input 0 is the main track, joined if there are several, so mix inputs are
                                // numbered from 1 and amix gets one more input than there are mix
                                // tracks.
                                StringBuffer audioInputTagsAll = new StringBuffer("[0]");
                                int mixsize = 0;
                                // The main audio goes in first, so it is input 0, which the "[0]"
                                // label above refers to.
                                stringBufferInput.append("-i");
                                stringBufferInput.append(VTBStringUtils.ARG_MARKER);
                                stringBufferInput.append(multiAudios);
                                for (int j = 0; j < aMixPathList.size(); j++) {
                                    String singlePath = cachePre + index++ + ".wav";
                                    String c = getFade(volumeList02.get(j), aMixPathList.get(j), singlePath);
                                    AudioRangeSeekBar seekBar = (AudioRangeSeekBar) aMixViewList.get(j);

                                    // Each mix track is delayed by the start of its selected
                                    // range, in whole seconds, on all its channels. For two mix
                                    // tracks starting at 3 s and 7 s this builds
                                    // "[1]adelay=3s:all=1:[aud1];[2]adelay=7s:all=1:[aud2];" and then
                                    // "[0][aud1][aud2]amix=inputs=3".
                                    audioInputFilters.append("[");
                                    audioInputFilters.append(++mixsize);
                                    audioInputFilters.append("]");
                                    audioInputFilters.append("adelay=");
                                    // The start is cut to whole seconds by the int cast: a start
                                    // of 3.8 on the bar delays that track by 3 s.
                                    audioInputFilters.append((int) seekBar.getSelectedAbsoluteMinValue());
                                    audioInputFilters.append("s:all=1");
                                    audioInputFilters.append(":[aud");
                                    audioInputFilters.append(mixsize);
                                    audioInputFilters.append("];");

                                    audioInputTagsAll.append("[aud");
                                    audioInputTagsAll.append(mixsize);
                                    audioInputTagsAll.append("]");


                                    stringBufferInput.append(VTBStringUtils.ARG_MARKER);

                                    stringBufferInput.append("-i");
                                    stringBufferInput.append(VTBStringUtils.ARG_MARKER);

                                    stringBufferInput.append(c);
                                }
                                // The input labels and the amix are appended after the delay
                                // filters to form one filter graph string, and -y in the command
                                // lets ffmpeg overwrite saveName.
                                StringBuffer cmdBuffer = audioInputFilters.append(audioInputTagsAll.append("amix=inputs=" + (aMixPathList.size() + 1)));
                                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -vsync 2 -y %s", stringBufferInput.toString(), cmdBuffer.toString(), saveName), new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {
                                        LogUtil.log("--------------------", progress + "onProgress" + duration);
                                    }

                                    @Override
                                    public void onMsg(@NonNull String message) {

                                    }

                                    @Override
                                    public void onEnd(int result, @NonNull String message) {
                                        if (result != 0) ffmpegResult = result;
                                    }
                                });

                            }

                            // Clears the cache folder made above once all the ffmpeg runs are
                            // done.
                            FileUtils.delete(cachePre);
                            // An empty string tells the subscriber the save failed, whether from a
                            // non-zero exit code or from the exception caught below.
                            emitter.onNext(ffmpegResult == 0 ? saveName : "");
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
                        // On success the path is shown, recorded through VTBStringUtils.insert
                        // under "type_audio_edit", and the screen closes; on failure a toast shows
                        // and the tracks stay for another try.
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_title_24)) + path);
                            LogUtil.log("------------------", path);
                            VTBStringUtils.insert(mContext, path, "type_audio_edit");
                            finish();
                        } else {
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_24)));
                        }

                    }
                });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here so it does not close the editor, which leaves
        // iv_back as the way out; other keys return false, reporting them unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_edit);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback pauses whenever the screen stops, and the icon is reset to match.
        playerUtil.pauseMusic();
        binding.play.setImageResource(R.mipmap.vba_ic_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null) {
            // Stopped, released and set to null, which also makes ProgressHandler skip any late
            // position messages.
            playerUtil.stopMusic();
            playerUtil.release();
            playerUtil = null;
        }
    }
}
