/*
 * An Android screen that turns typed text into speech through a presenter and lets the user play
 * it or save it under a chosen name and audio format. On startup it asks the presenter for key
 * entries, picks the one whose type matches, and exchanges it for a token that later synthesis
 * requests use. A synthesized file's path is cached along with the voice key and speed it was made
 * with. Play and save reuse that file only while both still match and the text is unchanged;
 * otherwise they request new audio first. Saving copies wav output as-is and converts every other
 * format with FFmpeg on an io thread before the result is recorded.
 */
package com.v0321.edit0321.ui.mime.text;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.databinding.VbaActivityTextAudioBinding;
import com.v0321.edit0321.entitys.AnchorEntity;
import com.v0321.edit0321.entitys.BaiDuKeyEntity;
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.ui.adapter.AnchorAdapter;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.OnBaseClickListener;
import com.viterbi.common.entity.PopupItem;
import com.viterbi.common.widget.popup.BasePopup;
import com.viterbi.common.widget.popup.SelectPopupWindow;
import com.viterbi.common.util.FileCopyUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter's callbacks (token, key list, download result) land in the AudioToTextView methods
 * below, which drive the rest of the flow.
 */
public class TextToAudioActivity extends BaseActivity<VbaActivityTextAudioBinding, AudioToTextPresenter> implements AudioToTextView {

    //选择窗口
    private ActivityHelper pop;
    /**
     * Holds the current name and format for the rename dialog; it is refreshed on each tap before
     * nameDialog is shown.
     */
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    private SelectPopupWindow popwindow;
    /**
     * Created once in initView and reused for every conversion; only its blocking executeSync is
     * used here.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Stays unset until getTokenSuccess runs; every synthesis request passes whatever value it
     * holds at that moment.
     */
    private String token;
    /**
     * Voice key sent with synthesis requests; "0" matches the first two list entries, so it is the
     * starting voice.
     */
    private String anchorKey = "0";
    /**
     * Cache of the last synthesized file plus the voice key and speed text it was made with. Play
     * and save compare these with the current selection to decide whether to request new audio.
     */
    private String playPath, playAnchor, playSpeed;
    /**
     * Created anew for each playback and released before the next one and in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_text_audio);
    }

    @Override
    public void initView() {
        pop = new ActivityHelper(mContext);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();

        popwindow = new SelectPopupWindow(mContext);

        //初始化音色
        initAudioTypeRv();

        // No handler is given because conversion runs through executeSync with a listener rather
        // than through posted messages.
        ffmpegHandler = new FFmpegHandler(null);

        createPresenter(new BaiduVoicePresenter(this));
        // The same type string is matched in queryBaiduKeySuccess to choose which key/secret pair
        // is turned into a token.
        presenter.queryBaiduKey("vtb_baidu_type_audio_identify_short");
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
                // Any text change drops the cached audio, so the next play or save synthesizes the
                // new text. The speed and voice checks cannot catch a text change, so this reset
                // is what keeps stale audio from being reused.
                if (!StringUtils.isEmpty(playPath)) {
                    playPath = "";
                    playAnchor = "";
                    playSpeed = "";
                }
                // Shows the current character count against 60, e.g. "12/60"; the count itself is
                // not enforced here.
                binding.tvSize.setText(editable.length() + "/60");
            }
        });

        // Speed runs from 1 to 15 and starts at 5. getProgress() returns this integer as the speed
        // sent to synthesis and as the value compared with playSpeed.
        binding.seekSpeed.getConfigBuilder()
                .min(1f)
                .max(15f)
                .progress(5f)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen40d))
                .trackColor(ContextCompat.getColor(mContext, R.color.colorGreyE1E))
                .build();
        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // The integer progress is shown with an "x" prefix, e.g. progress 7 shows "x7".
                binding.tvSpeed.setText("x" + i);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }
        });
    }

    private void initAudioTypeRv() {
        RecyclerView rvAudioType = binding.rvAudioType;
        List<AnchorEntity> anchorEntities = new ArrayList<>();

        // The first two entries both carry key "0", so picking either sends the same voice key;
        // only their label and list position differ.
        anchorEntities.add(new AnchorEntity("0", getString(R.string.vba_hint_20), R.mipmap.vba_icon_no));
        anchorEntities.add(new AnchorEntity("0", getString(R.string.vba_menu_37), R.mipmap.vba_icon_effect_girl));
        anchorEntities.add(new AnchorEntity("1", getString(R.string.vba_menu_38), R.mipmap.vba_icon_effect_man));
        anchorEntities.add(new AnchorEntity("3", getString(R.string.vba_menu_39), R.mipmap.vba_icon_effect_uncle));
        anchorEntities.add(new AnchorEntity("4", getString(R.string.vba_menu_40), R.mipmap.vba_icon_effect_loli));

        rvAudioType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvAudioType.addItemDecoration(new ItemDecorationPading(15));
        AnchorAdapter adapter = new AnchorAdapter(mContext, anchorEntities, R.layout.vba_item_anchor);
        adapter.setKey(anchorKey);
        rvAudioType.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The key drives the request and the position is passed as well, since a key alone
                // cannot tell the two "0" entries apart.
                AnchorEntity entity = (AnchorEntity) data;
                binding.tvAudio.setText(entity.getValue());
                anchorKey = entity.getKey();
                adapter.setKey(anchorKey);
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_name) {
            // The dialog is seeded with the current name and format. On confirm, the returned text
            // becomes the name used by save().
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setItemClickListener(new OnBaseClickListener() {
                @Override
                public void baseOnClick(View v, int type, Object obj) {
                    binding.tvSaveName.setText(obj.toString());
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();
        } else if (view.getId() == R.id.con_se_type) {
            // The chosen format name is stored as text in tvSeType; save() reads it back both as
            // the file extension and as the conversion target.
            popwindow.show(view, EncodeOptions.getFormats(mContext), null, new OnBaseClickListener() {
                @Override
                public void baseOnClick(View v, int type, Object obj) {
                    PopupItem item = (PopupItem) obj;
                    binding.tvSeType.setText(item.getName());
                }
            });
        } else if (view.getId() == R.id.tv_save || view.getId() == R.id.btn_save) { //保存
            // Whitespace-only text counts as empty, and the same trimmed text is what getAudio
            // sends.
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.vba_toast_36));
                return;
            }

            PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
                        @Override
                        public void onResult(boolean aBoolean) {
                            if (aBoolean) {
                                DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        // Reuse requires a cached path, the same voice key and the
                                        // same speed text. For example, audio made at speed 5 is
                                        // discarded once the bar reads 6, and getAudio(true)
                                        // synthesizes again and saves from downloadAudioSuccess.
                                        if (StringUtils.isEmpty(playPath) || !playAnchor.equals(anchorKey) || !playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))) {
                                            getAudio(true);
                                        } else {
                                            save(playPath);
                                        }
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else if (view.getId() == R.id.tv_play) {
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.vba_toast_36));
                return;
            }
            PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
                        @Override
                        public void onResult(boolean aBoolean) {
                            if (aBoolean) {
                                // Same reuse rule as saving, but a fresh synthesis is requested
                                // with download=false, so downloadAudioSuccess plays the result
                                // instead of saving it.
                                if (StringUtils.isEmpty(playPath) || !playAnchor.equals(anchorKey) || !playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))) {
                                    getAudio(false);
                                } else {
                                    playAudio(playPath);
                                }
                            }
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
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
        } else if (view.getId() == R.id.con_audio) {
            // This popup updates anchorKey and the label only; the list adapter's highlighted key
            // is not touched here.
            pop.show(view, anchorKey, new BasePopup.OnSelectListener() {
                @Override
                public void onSelect(Object obj) {
                    AnchorEntity entity = (AnchorEntity) obj;
                    binding.tvAudio.setText(entity.getValue());
                    anchorKey = entity.getKey();
                }
            });
        }
    }

    private void save(String cachePath) {
        // The name is the user's text passed through getSaveFileName, or a timestamp when empty,
        // plus the chosen extension. For example, "hello" and mp3 give <save dir>/hello.mp3.
        String targetPath = FileUtils.getSavePath(mContext) + File.separator +
                (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() :
                        VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + "." + binding.tvSeType.getText().toString();
        // avoid overwriting an existing file by appending a timestamp
        if (FileUtils.isPathExist(targetPath)) {
            // When that path exists, a timestamp is appended before the extension
            // (hello<timestamp>.mp3). The second path is not checked again.
            targetPath = FileUtils.getSavePath(mContext) + File.separator +
                    (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() :
                            VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
        }
        // wav output is copied byte for byte with no conversion and recorded at once; every other
        // format goes through FFmpeg.
        if (binding.tvSeType.getText().toString().equals("wav")) {
            FileCopyUtil.copyFile(cachePath, targetPath);
            insert(targetPath);
        } else {
            startTransformation(cachePath, targetPath, binding.tvSeType.getText().toString());
        }
    }

    private void startTransformation(String cPath, String savePath, String formats) {
        // A source whose name already ends in the target format is refused with an error toast,
        // and no loading dialog is shown.
        if (cPath.endsWith(formats)) {
            ToastUtil.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Each supported format maps to a template with two %s slots, filled with
                    // source and target by getFFmpegCmd. A format outside these five leaves cmd
                    // empty and ends in the error toast below.
                    String cmd = "";
                    if (formats.equals("wav")) {
                        cmd = "ffmpeg -i %s -f wav %s";
                    } else if (formats.equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (formats.equals("aac")) {
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (formats.equals("m4a")) {
                        cmd = "ffmpeg -i %s %s";
                    } else if (formats.equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    // Starts at -1, so only an explicit 0 from onEnd counts as success. An array
                    // is used because the anonymous listener cannot assign a local variable.
                    int[] code = {-1};
                    // executeSync blocks this io thread until ffmpeg returns. Success is judged
                    // by the result code passed to onEnd.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, cPath, savePath), new OnHandleListener() {

                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.d("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            code[0] = result;
                        }
                    });
                    // A single value is emitted either way: the saved path on success, or "" on
                    // failure, which the main-thread consumer turns into an error toast.
                    emitter.onNext(code[0] == 0 ? savePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions are turned into the same "" result, so the loading dialog is
                    // still hidden in accept.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mPath) throws Exception {
                        // Runs on the main thread via observeOn, after the blocking conversion has
                        // finished on io.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(mPath)) {
                            LogUtil.d("------------------", mPath);
                            insert(mPath);
                        } else {
                            ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                        }
                    }
                });
    }

    private void insert(String mPath) {
        ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
        // Shows success first, then records the saved file under the "type_text_to_audio" tag.
        VTBStringUtils.insert(mContext, mPath, "type_text_to_audio");
    }


    /**
     * Playback starts only after asynchronous preparation completes. Errors while setting the
     * source are only printed. The player of the previous play is released first.
     */
    private void playAudio(String path) {
        // Releasing before replacing stops any audio still playing from an earlier tap.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        //设置音频流的类型
        mediaPlayer.setAudioAttributes(new AudioAttributes
                .Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA) // 播放音乐的usage是USAGE_MEDIA
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 播放音乐的类型是CONTENT_TYPE_MUSIC
                .build());
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mContext, Uri.parse(path));
            mediaPlayer.prepareAsync();
            // Starts playback once asynchronous preparation completes, so the UI thread does not
            // block while the file loads.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAudio(boolean download) {
        // The flag comes back unchanged as the save argument of downloadAudioSuccess and decides
        // whether the result is saved or played.
        presenter.downloadAudio(mContext, token, binding.etContext.getText().toString().trim(), binding.seekSpeed.getProgress(), anchorKey, download);
    }

    @Override
    public void getTokenSuccess(String token) {
        this.token = token;
    }

    @Override
    public void getTextSuccess(List<String> list) {

    }

    /**
     * Receives the synthesized file. The save flag is the download argument that getAudio passed.
     */
    @Override
    public void downloadAudioSuccess(String path, boolean save) {
        if (!StringUtils.isEmpty(path)) {
            // The cache keys are taken from the selection at the moment the result arrives, and
            // are compared with the selection on the next play or save.
            playPath = path;
            playAnchor = anchorKey;
            playSpeed = String.valueOf(binding.seekSpeed.getProgress());
            if (save) {
                save(playPath);
            } else {
                playAudio(path);
            }
        } else {
            // An empty path means synthesis failed; nothing is cached and the earlier cache values
            // stay as they were.
            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_48)));
        }
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> list) {
        // Every entry with the matching type triggers a token request. With several matches,
        // whichever token arrives last is kept by getTokenSuccess.
        for (int i = 0; i < list.size(); i++) {
            if ("vtb_baidu_type_audio_identify_short".equals(list.get(i).getType())) {
                presenter.getToken(list.get(i).getKey(), list.get(i).getSecret());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the superclass teardown; with no playback ever started
        // there is nothing to release.
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
