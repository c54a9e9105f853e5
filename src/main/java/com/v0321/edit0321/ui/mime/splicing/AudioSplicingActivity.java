/*
 * Screen that joins several audio clips into one file with ffmpeg, starting from a clip passed in
 * the launching intent. Each clip gets a row built by getView, and rows are tracked in two
 * parallel lists: viewList holds the row views and pathList the source paths. A trailing add
 * button lets the user pick up to five clips in all. One shared player, plus a one-second timer,
 * previews whichever row was tapped last. Export first checks the clips, then asks for a name and
 * format, then runs start, which concatenates the clips on an io thread, records the result and
 * closes the screen.
 */
package com.v0321.edit0321.ui.mime.splicing;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioSplicingBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.ConfirmDeleteDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.basecore.ActivityHelper;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.entity.TypeOption;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.widget.popup.PopupMenu;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//音频拼接
public class AudioSplicingActivity extends BaseActivity<VbaActivityAudioSplicingBinding, BasePresenter> {


    /**
     * Created in initView; it converts .mp3 rows to .wav while they are built, and start runs the
     * concat with it.
     */
    private FFmpegHandler ffmpegHandler = null;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    private PopupMenu popwindow;
    /**
     * One player is shared by every row, so playing a row replaces whatever another row was
     * playing.
     */
    private MediaPlayerUtil playerUtil;
    /**
     * Play/stop icon of the row currently loaded in the player, so play() can reset it when
     * another row takes over.
     */
    private ImageView mIv_play;
    /**
     * Position of the row loaded in the player. It starts at 0 and positions start at 1, so the
     * first tap on any row always goes through play().
     */
    private int playIndex;
    // positions given so far
    private int clipCount;
    /**
     * Seek bar of the loaded row; the progress timer and the completion listener write to it.
     */
    private SeekBar playseekBar;
    /**
     * Add button inflated once in initView and moved so it always stays the last child of llView.
     */
    private View ivAdd;
    /**
     * viewList and pathList hold the same rows in the same order, so index i in one matches index
     * i in the other; start and deleteView rely on this.
     */
    private List<View> viewList;
    private List<String> pathList;
    /**
     * Receives the clip picked in AudioListActivity under the "audio" extra and appends it as a
     * new row. A cancelled pick or a missing extra adds nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                AudioInfo audio = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (audio != null) {
                    // 移除和重新添加加号按钮
                    binding.llView.removeView(ivAdd);
                    // Positions are 1-based, counted on from the first row and fixed when the row
                    // is built. They are never reused or renumbered after a delete, so they only
                    // identify a row for playback and do not index viewList.
                    View view = getView(audio.getPath(), audio.getDuration(), ++clipCount);
                    // Appending to both lists together keeps them aligned for export.
                    viewList.add(view);
                    pathList.add(audio.getPath());
                    // Adding the row before re-adding ivAdd keeps the add button below the last
                    // clip.
                    binding.llView.addView(view, getViewParams());
                    binding.llView.addView(ivAdd, getViewParams());
                }
            }
        }
    });
    /**
     * Title from the intent; when non-empty it is shown as the save name and becomes the base of
     * the default export name.
     */
    String title;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With five rows the picker is not opened, which caps a splice at five clips.
                if (viewList.size() >= 5) {
                    ToastUtil.show(getString(R.string.vba_toast_15));
                    return;
                }
                // The picker opens only after the storage permissions are granted; a refusal
                // leaves the list unchanged.
                PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            launcher.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

    }


    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new PopupMenu(mContext);

        // The path extra must be present, because getView calls path.endsWith and new File(path)
        // on it. The duration extra is only displayed as text.
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.tvSaveName.setText(title);
        }
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();

        // Inflated once without a parent; getViewParams supplies its layout params each time it is
        // added.
        ivAdd = LayoutInflater.from(this).inflate(R.layout.vba_layout_add_audio, null, false);
        ivAdd.setPadding(0, 15, 0, 8);

        // The first row takes position 1, and clipCount starts counting from here.
        View view = getView(path, duration, ++clipCount);
        binding.llView.addView(view, getViewParams());
        viewList.add(view);
        pathList.add(path);
        // The add button goes after the first row, so the layout starts as one clip followed by
        // the button.
        binding.llView.addView(ivAdd, getViewParams());

        ActivityHelper.getInstance().attach(this);

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            // The name dialog is seeded with the current name and format; on confirm it only
            // updates the displayed name.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setItemClickListener(new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object itemData) {
                    binding.tvSaveName.setText(itemData.toString());
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // Picking an option only changes the format label; the export dialog asks for the
            // format again.
            popwindow.show(v, EncodeOptions.getFormats(mContext), null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object itemData) {
                    TypeOption type = (TypeOption) itemData;
                    binding.tvSeType.setText(type.getName());
                }
            });
        } else if (id == R.id.tv_bt || id == R.id.tv_save) {
            // A splice needs at least two rows.
            if (viewList.size() < 2) {
                ToastUtil.show(getString(R.string.vba_toast_44));
                return;
            }
            boolean isAllow = true;
            // Every row is checked, so a single short selection blocks the export. Example: min
            // 1200 and max 1600 give a span of 400, below 500, so the export is refused.
            for (int i = 0; i < viewList.size(); i++) {
                AudioWaveView av = viewList.get(i).findViewById(R.id.audioView);
                LogUtil.log("---------------", av.getMinProgress() + "==" + av.getMaxProgress());
                if (av.getMaxProgress() - av.getMinProgress() < 500) {
                    isAllow = false;
                }
            }
            if (!isAllow) {
                ToastUtil.show(getString(R.string.vba_toast_45));
                return;
            }
            // The default name is the intent title, or the vba_hint_24 string when the title is
            // empty, followed by a twelve-digit timestamp running from two-digit year to seconds.
            String name = VTBStringUtils.getSaveFileName(!TextUtils.isEmpty(title) ? title
                    : getString(R.string.vba_hint_24)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The dialog passes back the chosen name and format, and start runs from
            // ActivityHelper's onStart callback with exactly those values.
            AudioExportDialog mAudioExportDialog = new AudioExportDialog(this, name, (name1, format1) -> {
                ActivityHelper.getInstance().runAction(this, new ActivityHelper.StartCallback() {
                    @Override
                    public void onStart() {
                        start(name1, format1);
                    }
                });
            });
            mAudioExportDialog.show();
        }

    }

    /**
     * Returns fresh params on each call: full width, content height and a 12dp bottom gap between
     * rows.
     */
    private ViewGroup.LayoutParams getViewParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(12));
        return params;
    }

    /**
     * Removes a row only after the user confirms in the dialog.
     */
    private void deleteView(View view, int position) {
        new ConfirmDeleteDialog(this, () -> {
            // The index must be read before viewList.remove; otherwise the row is already gone,
            // indexOf returns -1 and the matching path would not be removed.
            int index = viewList.indexOf(view);
            binding.llView.removeView(view);
            viewList.remove(view);
            pathList.remove(index);
        }).show();
    }

    /**
     * Builds one clip row showing the file name, the given duration, the modification time and the
     * size. The row's delete and play buttons are bound to this path and position.
     */
    private View getView(String path, String duration, int position) {
        View view = mContext.getLayoutInflater().inflate(R.layout.vba_view_audio_list, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ImageView ivPlay = view.findViewById(R.id.iv_play);
        TextView tvCurrent = view.findViewById(R.id.tv_current);
        TextView tvDuration = view.findViewById(R.id.tv_duration);
        SeekBar seekBar = view.findViewById(R.id.seekBar);

        TextView tvAudioName = view.findViewById(R.id.tv_audio_name);
        TextView tvAudioTime = view.findViewById(R.id.tv_audio_time);
        TextView tvSize = view.findViewById(R.id.tv_size);

        tvName.setText(new File(path).getName());
        tvDuration.setText(duration);
        tvAudioName.setText(new File(path).getName());
        // The time shown is the file's last-modified time, not a recording date.
        tvAudioTime.setText(TimeUtils.millis2String(new File(path).lastModified(), "yyyy.MM.dd HH:mm"));
        tvSize.setText(FileUtils.getSize(path));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteView(view, position);
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the loaded row toggles pause and resume; a tap on any other row starts
                // that row from the beginning through play().
                if (playIndex == position) {
                    if (playerUtil.isPlaying()) {
                        playerUtil.pauseMusic();
                        LogUtil.logObject("-------------------", ivPlay.getTag());
                        ivPlay.setImageResource(R.mipmap.vba_ic_play);
                    } else {
                        int duration = seekBar.getProgress();
                        // onCompletion sets the bar to its max, so no seek is made in that case;
                        // otherwise playback resumes from where the bar was left.
                        if (duration != seekBar.getMax()) {
                            playerUtil.seekTo(duration);
                        }
                        playerUtil.rePlayMusic();
                        LogUtil.logObject("-------------------", ivPlay.getTag());
                        ivPlay.setImageResource(R.mipmap.vba_ic_stop);
                    }
                } else {
                    LogUtil.logObject("-------------------", ivPlay.getTag());
                    ivPlay.setImageResource(R.mipmap.vba_ic_stop);
                    play(path, position, seekBar, 0, ivPlay);
                }
            }
        });
        // For .mp3 inputs ffmpeg writes a .wav copy into the save directory, named by the current
        // time. executeSync is called while the row is being built, on the main thread here.
        if (path.endsWith(".mp3")) {
            String wavPath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            String[] commandWav = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", path, wavPath);
            ffmpegHandler.executeSync(commandWav, new OnHandleListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int progress, int max) {
                    LogUtil.log("--------------------", progress + "onProgress" + max);
                }

                @Override
                public void onMsg(@NonNull String info) {

                }

                @Override
                public void onEnd(int result, @NonNull String msg) {

                }
            });
        }

        ((AudioWaveView) view.findViewById(R.id.audioView)).setAudioPath(path);
        // The returned row is not yet attached; callers add it to llView and to viewList.
        return view;
    }

    /**
     * Makes this row the loaded one: it resets the previous row's icon, stores this row's
     * position, seek bar and icon, then starts or switches the player and the timer.
     */
    private void play(final String path, final int position, final SeekBar seekBar, final int duration, ImageView iv_play) {
        if (mIv_play != null) {
            mIv_play.setImageResource(R.mipmap.vba_ic_play);
        }
        this.playIndex = position;
        this.playseekBar = seekBar;
        this.mIv_play = iv_play;
        // The first play creates the player with prepared and completion listeners; later plays
        // only hand the new path to next().
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    playerUtil.rePlayMusic();
                    playerUtil.seekTo(position);
                    if (mIv_play != null) {
                        mIv_play.setImageResource(R.mipmap.vba_ic_stop);
                    }
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // On completion the icon returns to play and the bar jumps to max; the play
                    // handler in getView reads that max to skip seeking on the next resume.
                    if (mIv_play != null) {
                        mIv_play.setImageResource(R.mipmap.vba_ic_play);
                    }
                    if (playseekBar != null) {
                        playseekBar.setProgress(playseekBar.getMax());
                    }
                }
            });
        } else {
            playerUtil.next(path);
        }
        // Safe to call on every play because the timer is created only once.
        startProgressTimer();
    }

    /**
     * Single interval subscription shared by all rows; it is disposed in onDestroy.
     */
    Disposable progressDisposable = null;

    private void startProgressTimer() {
        // The null check keeps one timer alive for the whole screen instead of one per play.
        if (progressDisposable == null) {
            progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long along) throws Throwable {
                            // Ticks arrive on the main thread once per second. While the player is
                            // playing, they copy its current position into the loaded row's seek
                            // bar.
                            if (playerUtil.isPlaying() && playseekBar != null) {
                                LogUtil.log("-------------------", "定时器" + playerUtil.getcurrentduring());
                                playseekBar.setProgress(playerUtil.getcurrentduring());
                            }
                        }
                    });
        }
    }

    /**
     * Runs the splice on an io thread. The subscriber gets the output path, or an empty string
     * when ffmpeg failed or another exception was caught; the empty string makes it show the
     * failure toast.
     */
    private void start(String savename, String format) {
        // Hidden again in the subscriber, on success and on failure alike.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {

                    // 临时目录，用于存放复制的音频
                    String tempPath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                    // mkdir creates only the last level, so the save directory must already exist
                    // for the copies below to land.
                    File tempPathDir = new File(tempPath);
                    if (!tempPathDir.exists()) {
                        tempPathDir.mkdir();
                    }
                    // The trailing separator lets copy names be appended directly to tempPath.
                    tempPath = tempPath + File.separator;
                    //保存的文件目录
                    String targetPath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(savename) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(savename)) + "." + format;
                    // If that file exists, a second timestamp is added before the extension, so
                    // "mix.mp3" becomes "mix" plus a timestamp plus ".mp3".
                    if (com.v0321.edit0321.utils.FileUtils.isPathExist(targetPath)) {
                        targetPath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(savename) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(savename)) + VTBTimeUtils.currentDateParserLong() + "." + format;
                    }

                    StringBuffer command = new StringBuffer();
                    int index = 0;
                    // index advances three times per row, and the copy and the ffmpeg input use
                    // the same middle value. Row 0 is copied to 2.<ext> and row 1 to 5.<ext>,
                    // where ext is taken from the last dot of the source path. A path with no dot
                    // makes substring(-1) throw, which ends in the empty result.
                    for (int i = 0; i < viewList.size(); i++) {
                        View childView = viewList.get(i);
                        String sourcePath = tempPath + (index++) + ".wav";
                        index++;
                        com.v0321.edit0321.utils.FileUtils.copyFile(pathList.get(i), tempPath + index + pathList.get(i).substring(pathList.get(i).lastIndexOf(".")));
                        String text = tempPath + (index++) + pathList.get(i).substring(pathList.get(i).lastIndexOf("."));
                        // The first path goes in bare. Each later one is preceded by an "-i" token
                        // framed by ARG_MARKER, so the template's single "-i %s" slot
                        // receives every input.
                        if (command.length() == 0) {
                            command.append(text);
                        } else {
                            command.append(VTBStringUtils.ARG_MARKER);
                            command.append("-i");
                            command.append(VTBStringUtils.ARG_MARKER);
                            command.append(text);
                        }
                    }
                    //生成有声音片段
                    String[] commandAudio = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s", command.toString(), pathList.size() + "", targetPath);
                    ffmpegHandler.executeSync(commandAudio, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.log("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onMsg(@NonNull String info) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            LogUtil.log("--------------------", "onEnd");
                            // A non-zero result is turned into an exception so that it reaches the
                            // catch below. The temp directory is then left in place, because the
                            // delete is skipped.
                            if (result != 0) throw new IllegalStateException(msg);
                        }
                    });
                    // Temp copies are deleted only after the concat returns without throwing.
                    com.v0321.edit0321.utils.FileUtils.delete(tempPath);
                    emitter.onNext(targetPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure is reported as an empty string rather than an error, so the
                    // single subscriber handles both outcomes.
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                hideLoadingDialog();
                // On success the path is shown, recorded under "type_splicing" and the screen
                // closes. On failure a toast appears and the clips stay, so the user can retry.
                if (!StringUtils.isEmpty(path)) {
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_24)) + path);
                    LogUtil.log("------------------", path);
                    VTBStringUtils.insert(mContext, path, "type_splicing");
                    finish();
                } else {
                    ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_hint_24)));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the data-binding layout whose views the binding field exposes to the other methods.
        setDataBindingLayout(R.layout.vba_activity_audio_splicing);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the ticks, which would otherwise keep writing to a seek bar on a
        // destroyed screen.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (playerUtil != null) {
            playerUtil.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so only the back icon or a successful export closes this
        // screen; other keys are reported unhandled without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
