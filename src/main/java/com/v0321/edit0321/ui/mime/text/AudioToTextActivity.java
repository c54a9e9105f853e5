/*
 * Plays an audio file given by path and turns its speech into editable text, which can then be
 * saved, copied or shared as a .txt file. initView starts playback and a one-second progress
 * timer, then asks the presenter for key entries. queryBaiduKeySuccess asks for a token, and
 * getTokenSuccess stores it and calls request. request converts the audio with FFmpeg on an I/O
 * thread and hands the result to presenter.recognizeSpeech on the main thread; the text then
 * arrives in getTextSuccess. savePath links Save and Share: it holds the last written file and is
 * cleared on every edit, so Share writes the current text again.
 */
package com.v0321.edit0321.ui.mime.text;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioToTextBinding;
import com.v0321.edit0321.entitys.BaiDuKeyEntity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ShareUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 音频转文字
 */
public class AudioToTextActivity extends BaseActivity<VbaActivityAudioToTextBinding, AudioToTextPresenter> implements AudioToTextView {
    private MediaPlayerUtil playerUtil;
    /**
     * True while playback is wanted; play() flips it, and the timer moves the seek bar only while
     * it is set.
     */
    private boolean isPlay;
    /**
     * The one-second progress timer; a non-null value means it is already running, so
     * setObservable creates it at most once.
     */
    Disposable observable = null;
    /**
     * The PCM conversion subscription, kept so onDestroy can dispose it before its main-thread
     * callback touches the binding.
     */
    private Disposable conversion;
    private String audioPath;
    /**
     * Not used by this screen; it is only passed on to CroppingActivity together with the path.
     */
    private String duration;
    private File mFile;
    /**
     * Set by getTokenSuccess just before request runs, so recognizeSpeech never gets a token older
     * than the current one.
     */
    private String token;
    /**
     * Empty means the current text has no file yet, so Share must write one; set by Save and by
     * Share.
     */
    private String savePath;//保存路径
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;
    /**
     * Toggles between play and pause. The first play loads the file, and later plays resume from
     * the paused position.
     */
    private void play() {
        isPlay = !isPlay;
        binding.ivPlay.setImageResource(isPlay ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
        if (isPlay) {
            // No player loaded yet: the first callback runs when the file is ready and sizes the
            // seek bar to its duration. The second runs at completion and resets the UI, so the
            // next play() reloads the file.
            if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(audioPath, mediaPlayer -> {
                    playerUtil.rePlayMusic();
                    int during = playerUtil.getDuring();
                    binding.seekBar.setMax(during);
                    binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                }, mediaPlayer -> {
                    isPlay = false;
                    // isPlay was just set to false, so this always shows the play icon.
                    binding.ivPlay.setImageResource(isPlay ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
                    binding.seekBar.setProgress(0);
                    binding.tvCurrentTotal.setText("00:00");
                });
            } else {
                playerUtil.rePlayMusic();
            }
        } else {
            playerUtil.pauseMusic();
        }
    }

    /**
     * Converts the audio at inputPath to raw PCM and passes that file on for recognition. The
     * loading dialog stays up until the conversion result arrives.
     */
    private void request(String inputPath) {
        showLoadingDialog();
        conversion = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Output goes to the app save folder under a name made from the
                            // current time, so each run writes a new .pcm file.
                            String path = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".pcm";
                            //转换为16k单声道PCM
                            FFmpegHandler handler = new FFmpegHandler(null);
                            // The -y flag overwrites the output, -f s16le writes headerless 16-bit
                            // little-endian samples, -ac 1 makes it mono and -ar 16000 resamples
                            // to 16 kHz.
                            String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s", inputPath, path);
                            // A one-element array lets the anonymous listener store the result; it
                            // stays -1 unless onEnd runs, so a missing callback counts as failure.
                            int[] code = {-1};
                            handler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    LogUtil.log("--------------------", progress + "onProgress" + duration);
                                }

                                @Override
                                public void onEnd(int result, @NonNull String msg) {
                                    code[0] = result;
                                }
                            });
                            // The path is emitted only when onEnd reports success. A failure or
                            // an exception sends the empty string.
                            emitter.onNext(code[0] == 0 ? path : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Hidden here whether or not conversion worked; recognition then runs
                        // without this dialog, and its end is reported through hideLoading.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            LogUtil.log("------------------", s);
                            presenter.recognizeSpeech(mContext, token, s);
                        } else {
                            // An empty result means FFmpeg failed or threw, so no recognition is
                            // attempted and the format-conversion error toast is shown instead.
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_format_conversion)));
                        }
                    }
                });

    }

    /**
     * Every second, copies the player position into the seek bar and the current-time label, but
     * only while playback is both wanted and actually running.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isPlay) {
                                if (playerUtil.isPlaying()) {
                                    LogUtil.log("-------------------", "定时器" + playerUtil.getcurrentduring());
                                    binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                    binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                }
                            }
                        }
                    });
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_to_text);
    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        // The player is created before play() at the end of this method, which depends on it.
        playerUtil = new MediaPlayerUtil(null);
        audioPath = getIntent().getStringExtra("path");
        duration = getIntent().getStringExtra("duration");
        // Assumes the starting intent carried a "path" extra; new File throws on a null path.
        mFile = new File(audioPath);
        binding.tvAudio.setText(mFile.getName());
        createPresenter(new BaiduVoicePresenter(this));
        //初始化完毕 获取百度key , secret
        presenter.queryBaiduKey("vtb_baidu_type_audio_identify_short");
        play();
        setObservable();
        // Registered after the presenter exists; the Save flow later calls runWithCheck on the
        // same CoreManager instance.
        CoreManager.getInstance().attach(this);
    }



    /**
     * Releases the player and disposes both subscriptions, so neither the timer nor the conversion
     * result can update views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
        if (conversion != null) {
            conversion.dispose();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the character count; this also runs when getTextSuccess fills the field or
                // the clear button empties it.
                binding.tvSize.setText(String.valueOf(editable.length()));
                // Any edit makes the saved file stale, so the path is dropped and the next Share
                // writes the current text to a new file.
                if(!StringUtils.isEmpty(savePath)){
                    savePath = "";
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_save_name) {
            // The dialog is built once in initView and reused; each open preloads it with the
            // shown name and type, and the chosen name goes back into tvSaveName.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setItemClickListener(new BaseOnClickListener() {
                        @Override
                        public void baseOnClick(View view, int i, Object o) {
                            binding.tvSaveName.setText(o.toString());
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (view.getId() == R.id.tv_save) {
            // Saving needs non-blank text; checking trimmed text means whitespace-only content is
            // refused, though the full untrimmed text is what gets written.
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.vba_toast_36));
                return;
            }
            //存储权限
            PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,VTBStringUtils.getPersmissionsPrompt(mContext),new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                CoreManager.getInstance().runWithCheck(AudioToTextActivity.this, new CoreManager.OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        // Uses the chosen name, or the current time when none is
                                        // set, plus ".txt". For example, with the name "note" this
                                        // gives "note.txt".
                                        String fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + ".txt";
                                        // If that file already exists, a time stamp is appended,
                                        // so "note.txt" becomes "note" followed by the time and
                                        // ".txt", and no existing file is overwritten.
                                        if (FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + fileName)) {
                                            fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? "" + VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + VTBTimeUtils.currentDateParserLong() + ".txt";
                                        }
                                        String saveTxtPath=FileUtils.getSavePath( mContext);
                                        FileUtils.writeTxtToFile(binding.etContext.getText().toString(), saveTxtPath, fileName);
                                        // Remembered so a later Share sends this file instead of
                                        // writing it again, until the text is next edited.
                                        savePath=saveTxtPath+File.separator+fileName;
                                        ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

        } else if (view.getId() == R.id.iv_play) {
            play();
        } else if (view.getId() == R.id.iv_clear) {
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_hint_35), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    binding.etContext.setText("");
                }

                @Override
                public void cancel() {

                }
            });
        } else if (view.getId() == R.id.tv_cropping) {
            // Passes the same two extras this screen was started with, so CroppingActivity
            // receives the original audio path and duration.
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            bundle.putString("duration", duration);
            skipAct(CroppingActivity.class, bundle);
        } else if (view.getId() == R.id.tv_dubbing) {

        } else if (view.getId() == R.id.tv_copy) {
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.vba_toast_36));
                return;
            }
            // Copies the trimmed text, unlike Save and Share, which keep the leading and trailing
            // whitespace.
            VTBStringUtils.copyText(mContext, binding.etContext.getText().toString().trim());
        } else if (view.getId() == R.id.tv_share) {
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.vba_toast_36));
                return;
            }

            PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        // No file for the current text yet: it is written with the same naming
                        // rules as Save, but without the confirm dialog or the CoreManager check,
                        // then shared.
                        if (StringUtils.isEmpty(savePath)) {
                            String fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + ".txt";
                            if (FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + fileName)) {
                                fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? "" + VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + VTBTimeUtils.currentDateParserLong() + ".txt";
                            }
                            String saveTxtPath=FileUtils.getSavePath( mContext);
                            FileUtils.writeTxtToFile(binding.etContext.getText().toString(), saveTxtPath, fileName);
                            savePath=saveTxtPath+File.separator+fileName;
                            // The authority is the package name plus ".fileProvider", which must
                            // match a FileProvider declared for the app for the share to resolve.
                            ShareUtil.shareFile(mContext, VTBStringUtils.getCurrentPkgName(mContext)+".fileProvider",savePath);
                        }else{
                            ShareUtil.shareFile(mContext, VTBStringUtils.getCurrentPkgName(mContext)+".fileProvider",savePath);
                        }
                    }
                }
            }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }

    }

    @Override
    public void getTextSuccess(List<String> results) {
        // A null result is ignored and leaves the text as it was. The pieces of a list are joined
        // with no separator, and an empty list clears the field.
        if (results != null) {
            StringBuffer buffer = new StringBuffer("");
            for (int i = 0; i < results.size(); i++) {
                buffer.append(results.get(i));
            }
            binding.etContext.setText(buffer.toString());
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiduKey) {
        //语音识别
        for (int i = 0; i < baiduKey.size(); i++) {
            if ("vtb_baidu_type_audio_identify_short".equals(baiduKey.get(i).getType())) {
                presenter.getToken(baiduKey.get(i).getKey(), baiduKey.get(i).getSecret());
            }
        }
    }

    @Override
    public void getTokenSuccess(String mToken) {
        token = mToken;
        request(audioPath);
    }

    @Override
    public void downloadAudioSuccess(String path, boolean save) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
