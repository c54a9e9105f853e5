/*
 * Runs a recording screen. A record button starts, pauses and resumes an AudioRecorder session
 * that writes an .m4a file, while a MediaPlayerUtil plays an optional track picked through
 * AudioListActivity during recording, or plays back the finished file. Two flags follow the
 * session: isStart marks that a file has been opened, and isRecording marks that a session exists
 * until it is saved or deleted. Recorder callbacks feed elapsed time and amplitude into a live
 * waveform, and on stop those amplitudes are copied into a static waveform that a 100 ms timer
 * scrolls during playback. The path reported by the stop callback, savePath, is what playback,
 * text conversion and cropping use.
 */
package com.v0321.edit0321.ui.mime.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityRecorderBinding;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.text.AudioToTextActivity;
import com.v0321.edit0321.utils.AppException;
import com.v0321.edit0321.utils.AudioRecorder;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.RecorderContract;
import com.v0321.edit0321.utils.TimeUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.v0321.edit0321.widget.view.recorderWave.RecordingWaveformView;
import com.v0321.edit0321.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.PathUtil;
import com.viterbi.common.utils.TimeFormatUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 录音机
 */
public class RecorderActivity extends BaseActivity<VbaActivityRecorderBinding, BasePresenter> {
    /**
     * Shared recorder from AudioRecorder.getInstance(); its own isPaused and isRecording answers
     * decide whether a record tap pauses or resumes.
     */
    private AudioRecorder audioRecorder;

    /**
     * Static waveform of the last finished recording, filled in showRecordingStop and scrolled by
     * the playback timer.
     */
    private WaveformRecorderView waveformView;
    /**
     * Live waveform that collects amplitudes while recording; it is hidden and reset after a stop
     * or a delete.
     */
    private RecordingWaveformView recordingWaveformView;
    private TextView txtProgress;
    private ImageButton btnRecord;
    private ImageButton btnDelete;
    /**
     * True from the tap that opens a file until save or delete; while it is set, record taps only
     * toggle pause and resume.
     */
    boolean isStart = false;
    /**
     * Gates save, text conversion, cropping and track picking; it is set only after the start
     * branch runs, so the first tap never reaches the pause branch.
     */
    boolean isRecording = false;
    private TextView txtName;


    /**
     * Path of the last stopped recording, assigned in onStopRecord and cleared to empty when a new
     * recording starts.
     */
    private String savePath;

    private ActivityHelper popWin;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;

    /**
     * Kept as decimal strings because startRecording parses them with Integer.valueOf; 256 * 1000
     * gives "256000".
     */
    private String   mBitRate     = String.valueOf(256 * 1000);//256kb/s
    private String   mSamplingRate = String.valueOf(44100); //44100hz
    /**
     * True records 2 channels and false records 1; the value is read only when a recording starts.
     */
    private boolean isBinaural = true;
    private boolean isNoiseReduction;

    /**
     * Path of the track picked from AudioListActivity; an empty or null value makes setPlayMusic
     * return without playing.
     */
    private String banzouPath;

    /**
     * Playback timer subscription, created on the first playback and disposed only in onDestroy.
     */
    private Disposable observableScl;
    private MediaPlayerUtil playerUtil;

    /**
     * True while playback of savePath is requested; btn_audition toggles it and playback
     * completion clears it.
     */
    private boolean isAudition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_recorder);
    }




    /**
     * Creates the helpers once, so the same nameDialog instance is reused for every rename, and
     * hides and disables delete until a recording starts.
     */
    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        popWin = new ActivityHelper(mContext);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
         waveformView = findViewById(R.id.record);
         recordingWaveformView = findViewById(R.id.recording_view);




        audioRecorder = AudioRecorder.getInstance();
         txtProgress = findViewById(R.id.txt_progress);
         txtName = findViewById(R.id.txt_name);
         btnRecord = findViewById(R.id.btn_record);
         btnDelete = findViewById(R.id.btn_record_delete);

        // The clock starts at zero; updateRecordProgress overwrites it on each recorder progress
        // callback.
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);

        btnRecord.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {
        // Routes bound-view clicks to onClickCallback, the single dispatcher for every button on
        // the screen.
        binding.setOnClickListener(this::onClickCallback);


        //伴奏 音量大小拖动
        binding.seekBar01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Volume changes are applied live only while the player is playing; otherwise the
                // seek bar keeps the value and setPlayMusic reads it when the track is prepared.
                // For example, progress 60 becomes 60 / 100f = 0.6f.
                if(playerUtil.isPlaying()){
                    float v = binding.seekBar01.getProgress() / 100f;
                    playerUtil.setVolume(v);
                }
                // The label is refreshed even when nothing is playing, so it always matches the
                // slider.
                binding.tvBanzouVolume.setText(getString(R.string.vba_menu_30) + " "+binding.seekBar01.getProgress()+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public static File createDir(File parent) {
        // Returns parent when it already exists or mkdirs creates it; returns null for a null
        // parent, a failed mkdirs, or an exception, which is logged.
        if (parent != null) {
            if (parent.exists()) {
                return parent;
            }
            try {
                if (parent.mkdirs())
                    return parent;
            } catch (Exception e) {
                errorlog.core.ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * 如果未存在，则创建文件
     */
    public static File createFile(File dir, String name) {
        if (dir != null) {
            //创建文件夹
            createDir(dir);
            //创建文件
            File file = new File(dir, name);
            // A free name is created and returned. A taken name is retried with "1" prepended,
            // recursing until a free name is found: if "Record-5.m4a" exists it tries
            // "1Record-5.m4a", then "11Record-5.m4a". An IOException from createNewFile returns
            // null.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return null;
                }
                return file;
            }
            return createFile(dir, "1" + name);
        }
        return null;
    }


    @Override
    public void onClickCallback(View view) {
        // Dispatches on the clicked view id; each branch below is one screen action.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            // Opens the name dialog prefilled with the shown name and the "m4a" extension; the
            // listener copies the chosen value into tvSaveName and shows a success toast.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), "m4a").setItemClickListener(new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object itemData) {
                    binding.tvSaveName.setText(itemData.toString());
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();
        } else if (id == R.id.btn_record) {
                // The toggle runs only when every requested permission (storage read/write and
                // record audio) is granted; a denial leaves all state unchanged.
                PermissionUtil.requestPermissions(mContext, true, true,  "", "当前功能需要使用存储权限和录音权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllPersmissions) {
                        if (isAllPersmissions) {
                            // Trace of taps: the first tap skips this block (isRecording false)
                            // and runs the start branch; the second tap pauses; the third tap
                            // resumes, because isPaused is then true.
                            if (isRecording) {
                                if (audioRecorder.isPaused()) {
                                    audioRecorder.resumeRecording();
                                    showRecordingResume();
                                } else {
                                    if (audioRecorder.isRecording()) {
                                        audioRecorder.pauseRecording();
                                        showRecordingPause();
                                    }
                                }
                            }
                            // Opens a new file only once per session; isStart stays true until
                            // save or delete resets it.
                            if (!isStart) {
                                isStart = true;
                                // Recordings go into a "record" folder under the base path from
                                // PathUtil, which is created if it is missing.
                                String basePath = PathUtil.getBasePath(mContext, "dearxy");
                                File dir = new File(basePath + "/record");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                // The name is stamped with the current epoch milliseconds, for
                                // example "Record-1700000000000.m4a".
                                String fileName = "Record-" + System.currentTimeMillis() + ".m4a";
                                createFile(dir, fileName);
                                // The recorder is given dir + "/" + fileName, the same name passed
                                // to createFile.
                                startRecording(dir + "/" + fileName);
                                showRecordingStart();
                                isRecording = true;
                            }
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // Saving before any session exists only shows a toast.
            if (!isRecording) {
                ToastUtil.show(getString(R.string.vba_toast_32));
                return;
            }
            //结束录制并保存文件
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_hint_30), new ConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // Stopping and the flag reset happen only when the recorder reports
                    // isRecording(); otherwise confirming leaves the session as it was.
                    if (audioRecorder.isRecording()) {
                        isStart = false;
                        isRecording = false;
                        audioRecorder.stopRecording();
                        showRecordingStop();
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.btn_record_delete) {
            // Deletion is confirmed first; confirm stops the recorder and clears both flags
            // whatever its state.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_hint_31), new ConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // The session is stopped, paused or running, and both flags reset so the
                    // next record tap starts a new file.
                    audioRecorder.stopRecording();
                    isStart = false;
                    isRecording = false;
                    showRecordingDelete();
                }

                @Override
                public void cancel() {
                }
            });
        }else if (id == R.id.iv_warn){
            popWin.showWarnPop();
        }else if (id == R.id.ll_parameter){
            // New parameters are stored for the next startRecording call; a session already
            // running keeps its settings.
            popWin.showParameterPop(mBitRate, mSamplingRate, isBinaural, isNoiseReduction, new ActivityHelper.ParameterListener() {
                @Override
                public void onParameterChanged(String mBitRate, String mSamplingRate, boolean isBinaural, boolean isNoiseReduction) {
                    RecorderActivity.this.mBitRate= mBitRate;
                    RecorderActivity.this.mSamplingRate= mSamplingRate;
                    RecorderActivity.this.isBinaural= isBinaural;
                    RecorderActivity.this.isNoiseReduction= isNoiseReduction;
                    binding.tvHz.setText(mSamplingRate+"Hz");
                    // The bit rate label strips every "0" character, so "256000" is shown as
                    // "256kbs".
                    binding.tvKbs.setText(mBitRate.replaceAll("0","")+"kbs");
                    binding.tvVocalTract.setText(isBinaural? getString(R.string.vba_menu_33):getString(R.string.vba_menu_34));
                    binding.tvNoise.setText(isNoiseReduction? getString(R.string.vba_menu_35):getString(R.string.vba_menu_36));
                }
            });
        }else if (id == R.id.tv_totext) {
            // Text conversion needs a stopped session and a saved path; the next activity gets the
            // path and a formatted duration in the bundle.
            if (isRecording) {
                ToastUtil.show(getString(R.string.vba_toast_33));
                return;
            }
            if (StringUtils.isEmpty(savePath)) {
                ToastUtil.show(getString(R.string.vba_toast_34));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", savePath);
            bundle.putString("duration", TimeFormatUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(savePath)));
            skipAct(AudioToTextActivity.class, bundle);
        } else if (id == R.id.tv_cropping) {
            // Same guards and bundle as text conversion, but the bundle is sent to
            // CroppingActivity.
            if (isRecording) {
                ToastUtil.show(getString(R.string.vba_toast_33));
                return;
            }
            if (StringUtils.isEmpty(savePath)) {
                ToastUtil.show(getString(R.string.vba_toast_34));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", savePath);
            bundle.putString("duration", TimeFormatUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(savePath)));
            skipAct(CroppingActivity.class, bundle);
        }else if (id == R.id.tv_banzou || id == R.id.con_banzou_add) {
            //伴奏选择
            if (isRecording) {
                //录制中，伴奏不能用
                ToastUtil.show(getString(R.string.vba_toast_35));
                return;
            }
            // Opens the audio list only after storage permission is granted; the result comes back
            // through launcher.
            PermissionUtil.requestPermissions(mContext, true, true,  "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean isAllPersmissions) {
                    if (isAllPersmissions) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        launcher.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }  else if (id == R.id.iv_banzou_delete) {
            //取消选择音乐
            binding.conBanzou.setVisibility(View.INVISIBLE);
            banzouPath = "";//伴奏路径
            //暂停播放 伴奏
            if(playerUtil.isPlaying()){
                playerUtil.pauseMusic();
            }
        } else if (id == R.id.btn_audition){
            // The playback toggle reuses the player that the track uses; the scroll timer is
            // created only on the first toggle and stays alive afterwards.
            if(!isAudition){
                setPlayMusic(savePath,true);
                setObservableScl();
                binding.btnAudition.setImageResource(R.mipmap.vba_ic_stop);
                isAudition = true;
            }else {
                binding.btnAudition.setImageResource(R.mipmap.vba_ic_play);
                isAudition = false;
            //暂停播放
                if(playerUtil.isPlaying()){
                        playerUtil.pauseMusic();
                    }
                }
        }
    }


    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // An OK result carrying a Serializable "audio" entity shows the track panel, resets
            // volume to 60 percent with the loop switch off, and stores its path for the next
            // start or resume.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if(result.getData() != null){
                    AudioEntity audioEntity = (AudioEntity)result.getData().getSerializableExtra("audio");
                    if(audioEntity != null){
                        binding.conBanzou.setVisibility(View.VISIBLE);
                        binding.tvBanzouName.setText(audioEntity.getName());
                        binding.tvBanzouVolume.setText(getString(R.string.vba_menu_30) +" "+"60%");
                        // switchBanzou is read in setPlayMusic's completion listener to decide
                        // whether the track replays.
                        binding.switchBanzou.setChecked(false);
                        binding.seekBar01.setProgress(60);
                        banzouPath = audioEntity.getPath();
                    }
                }
            }
        }
    });







    /**
     * Every 100 ms on the main thread, while isAudition is set and the player is playing, converts
     * the player position in milliseconds to pixels and seeks the static waveform there;
     * exceptions are printed and the tick goes on.
     */
    private void setObservableScl() {
        if (observableScl == null) {
            // The interval is subscribed on the io scheduler but observed on the main thread,
            // because the waveform view is touched in accept.
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isAudition && playerUtil.isPlaying()) {
                                try {
                                    int px = (int) waveformView.millsToPx(playerUtil.getcurrentduring());
                                    waveformView.seekPx(px);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shared by track playback (audition false) and recording playback (audition true); an empty
     * or null path returns at once.
     */
    private void setPlayMusic(String audioPath, boolean audition) {
        if (StringUtils.isEmpty(audioPath)) return;
        // A playing sound is paused first, so only one source plays through the single player.
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
        playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback begins once the file is prepared; only the track gets the seek
                        // bar volume, so a recording plays at the player's own level.
                        playerUtil.rePlayMusic();
                        if (!audition) {
                            //伴奏音量
                            float v = binding.seekBar01.getProgress() / 100f;
                            playerUtil.setVolume(v);
                        }
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion the track replays if the loop switch is on, while a
                        // recording resets the playback flag and icon.
                        if (!audition) {
                            if (binding.switchBanzou.isChecked()) {
                                playerUtil.rePlayMusic();
                            }
                        } else {
                            isAudition = false;
                            binding.btnAudition.setImageResource(R.mipmap.vba_ic_play);
                        }
                    }
                });

    }

    /**
     * Starts only if the recorder is idle, with 2 channels when isBinaural is set (1 otherwise),
     * then the parsed bit rate and sampling rate, for example 256000 and 44100.
     */
    private void startRecording(String fullpath) {
        try {
            if (!audioRecorder.isRecording()) {
                audioRecorder.startRecording(fullpath, isBinaural ? 2 : 1, Integer.valueOf(mBitRate), Integer.valueOf(mSamplingRate));
                // The callback is attached right after start; onStopRecord is what supplies
                // savePath for the later actions.
                audioRecorder.setRecorderCallback(new RecorderContract.RecorderCallback() {
                    @Override
                    public void onStartRecord(File outputFile) {
                        LogUtil.log("-------------------", "onStartRecord" + outputFile.getPath());
                    }

                    @Override
                    public void onPauseRecord() {

                    }

                    @Override
                    public void onResumeRecord() {

                    }

                    @Override
                    public void onStopRecord(File outputFile) {
                        LogUtil.log("-------------------", "onStopRecord" + outputFile.getPath());
                        savePath = outputFile.getPath();
                    }

                    @Override
                    public void onError(AppException e) {
                        LogUtil.log("-------------------", "onError");
                    }

                    @Override
                    public void onRecordProgress(long mills, int amplitude) {
                        // Progress is handed to runOnUiThread because the handler updates views.
                        runOnUiThread(() -> updateRecordProgress(mills, amplitude));
                    }

                    // Each callback sets the clock to the elapsed milliseconds and appends one
                    // amplitude sample to the live waveform.
                    private void updateRecordProgress(long mills, int amplitude) {
                        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(mills));
                        // 波形图
                        recordingWaveformView.addRecordAmp(amplitude, mills);
                    }
                });
            }
        } catch (IllegalArgumentException e) {
            ToastUtil.showRes(R.string.vba_error_failed_access_to_storage);
        }
    }

    /**
     * Stops any recording, stops and releases the player, and disposes the timer so no tick
     * touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
        if (playerUtil != null) {
            playerUtil.stopMusic();
            playerUtil.release();
        }
        if (observableScl != null) {
            observableScl.dispose();
        }
    }

    /**
     * Returns the controls to idle and clears the live waveform and clock without building a
     * static waveform.
     */
    public void showRecordingDelete() {
        btnRecord.setImageResource(R.drawable.vba_icon_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText(getString(R.string.vba_hint_32));
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.reset();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));

        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
    }

    /**
     * The record icon turns back into the record image while paused, and the track pauses along
     * with the recording.
     */
    public void showRecordingPause() {
        txtName.setText(R.string.vba_recording_paused);
        txtName.setVisibility(View.VISIBLE);
        btnRecord.setImageResource(R.drawable.vba_ic_record_rec);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        recordingWaveformView.setVisibility(View.VISIBLE);

        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
    }


    /**
     * Resuming restarts the track through setPlayMusic, which does nothing if no track is
     * selected.
     */
    public void showRecordingResume() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.vba_recording_progress);
        btnRecord.setImageResource(R.drawable.vba_icon_pause_record);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        setPlayMusic(banzouPath,false);
    }


    /**
     * Hides the old static waveform and the playback button, and clears savePath so the actions
     * that need a file refuse to run until this recording stops.
     */
    public void showRecordingStart() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.vba_recording_progress);
        btnRecord.setImageResource(R.drawable.vba_icon_pause_record);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        waveformView.setVisibility(View.GONE);
        recordingWaveformView.setVisibility(View.VISIBLE);
        binding.btnAudition.setVisibility(View.INVISIBLE);
        savePath = "";
        setPlayMusic(banzouPath,false);
    }

    /**
     * Swaps the live waveform for the static one and shows the playback button.
     */
    public void showRecordingStop() {
        btnRecord.setImageResource(R.drawable.vba_icon_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText(getText(R.string.vba_hint_32));
        waveformView.setVisibility(View.VISIBLE);

        // Copies the boxed amplitude list into an int array in order; a list of 3, 8 and 5 becomes
        // {3, 8, 5}, drawn across the recorded duration starting at offset 0.
        List<Integer> list = recordingWaveformView.getRecordingData();

        int[] data = new int[list.size()];
        int i = 0;
        for (Integer integer : list) {
            data[i] = integer.intValue();
            i++;
        }
        waveformView.setWaveform(data, recordingWaveformView.getDurationMills(), 0);
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.reset();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));

        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }

        binding.btnAudition.setVisibility(View.VISIBLE);

        // Records the current savePath under the "type_establish" type through
        // VTBStringUtils.insert.
        VTBStringUtils.insert(mContext, savePath, "type_establish");
    }


}
