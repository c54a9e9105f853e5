/*
 * Stacks up to five audio tracks on a shared seconds timeline, lets the user slide each track's
 * start, set its volume and preview it, then mixes them into one file with ffmpeg. pathList,
 * volumeList, viewList and hsList are kept index-aligned, and showView rebuilds every row from
 * pathList after each add or delete. merge runs on an io thread: it builds a silent wav as long as
 * the latest track end, delays and scales each track in a filter graph, mixes them with amix, and
 * records the output path on the main thread.
 */
package com.v0321.edit0321.ui.mime.blend;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityBlendBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.SilenceAudioUtils;
import com.v0321.edit0321.utils.TypeValueUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.v0321.edit0321.widget.view.AudioRangeSeekBar;
import com.v0321.edit0321.widget.view.RulerTwoView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.entity.SelectItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.popup.BasePopup;
import com.viterbi.common.widget.popup.SelectListPopup;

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

/**
 * 主要是添加多个音频文件后生成一个新的音频文件
 */
public class BlendActivity extends BaseActivity<VbaActivityBlendBinding, BasePresenter> {

    /**
     * Popup opened from a row's settings icon; it hands back the chosen volume, which is cast to
     * Float and stored in volumeList.
     */
    private ActivityHelper volumePopup;
    private MediaPlayerUtil playerUtil;
    /**
     * One-second progress ticker; created once by startProgressTimer and disposed in onDestroy.
     */
    Disposable progressDisposable = null;
    /**
     * Whole seconds, each track's length truncated before summing; it sets every row's bar scale
     * and width and the ruler length.
     */
    private int durationTotal; //所有音频时长和
    /**
     * Index i of viewList, pathList, volumeList and hsList always refers to the same track, so
     * each add or delete must touch all four.
     */
    private List<View> viewList; //添加的所有视图
    private List<String> pathList; //音频文件路径
    private List<Float> volumeList; //每段音频的音量
    private List<ViewGroup> hsList; //添加水平滚动视图
    /**
     * Used only in merge, where executeSync runs the ffmpeg command on the io thread.
     */
    private FFmpegHandler ffmpegHandler = null;
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;
    /**
     * Inflated once in initView and re-appended after the track rows on every showView, so it
     * stays at the end of the list.
     */
    private View addView; //添加按钮
    private SelectListPopup popwindow;

    /**
     * Result from the audio picker: a Serializable "audio" entry adds one path and a matching
     * volume of 1 before the rows are rebuilt; a cancel or missing entry changes nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new
            ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                AudioEntity audioEntity = (AudioEntity) intent.getSerializableExtra("audio");
                if (audioEntity != null) {
                    pathList.add(audioEntity.getPath());
                    volumeList.add(1f);
                    showView();
                }
            }
        }
    });

    /**
     * 点击添加音频
     */
    private void addAudioClick() {
        // viewList holds only track rows, not the add button, so a sixth track is refused.
        if (viewList.size() >= 5) {
            ToastUtil.show(getString(R.string.vba_toast_15));
            return;
        }

        // The picker opens only when both storage permissions are granted; a denial does nothing
        // here.
        PermissionUtil.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onResult(boolean isAllGranted) {
                if (isAllGranted) {
                    Intent intent = new Intent(mContext, AudioListActivity.class);
                    launcher.launch(intent);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 获取添加按钮
     */
    private View getAddView() {
        // Tapping this row goes through addAudioClick, so the five-track limit and the permission
        // check apply.
        View view = mContext.getLayoutInflater().inflate(R.layout.vba_layout_add_audio, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAudioClick();
            }
        });
        return view;
    }

    /**
     * 获取音频设置视图
     */
    private View getView(String path, int durationTotal, int position) {
        // position is the 1-based index of path in pathList when showView builds the row; every
        // closure below captures it, which stays correct because every add or delete rebuilds all
        // rows.
        View view = mContext.getLayoutInflater().inflate(R.layout.vba_view_blend_audio, null);
        AudioRangeSeekBar audioRangeSeekBar = view.findViewById(R.id.r_seekbar);
        ImageView ivSet = view.findViewById(R.id.iv_set);
        ImageView ivPlay = view.findViewById(R.id.iv_play);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        TextView tvItemName = view.findViewById(R.id.tv_item_name);
        HorizontalScrollView hsView = view.findViewById(R.id.hs);
        // Registered so the time ruler's scroll listener in bindEvent can move this row with it.
        hsList.add(hsView);
        // Returning true swallows every touch, so a row never scrolls on its own and only follows
        // the ruler.
        hsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费掉
                return true;
            }
        });
        tvItemName.setText(new File(path).getName());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) audioRangeSeekBar.getLayoutParams();
        // The width comes from the total seconds of all tracks, so every row gets the same width.
        params.width = (int) TypeValueUtil.getPxByMmX(durationTotal, mContext);
        audioRangeSeekBar.setLayoutParams(params);
        // Truncated to whole seconds, e.g. 7800 becomes 7.
        int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;
        // The scale spans the whole timeline and the track's own length is the between value;
        // merge reads the selected min as the track's start and the selected max as its end.
        audioRangeSeekBar.setAbsoluteMaxValue(durationTotal);
        audioRangeSeekBar.setMBetweenAbsoluteValue(duration);
        // The first track can't be removed, so pathList never drops below the track opened with
        // the screen.
        if (position == 1) {
            ivDelete.setVisibility(View.GONE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing from viewList before showView matters: showView reads the remaining
                // rows' starts from viewList, so they still line up with the remaining paths.
                pathList.remove(position - 1);
                viewList.remove(position - 1);
                hsList.remove(position - 1);
                volumeList.remove(position - 1);
                showView();
            }
        });

        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected volume goes into this track's slot and is read by merge when it
                // builds the filter.
                volumePopup.show(v, new BasePopup.OnSelectListener() {
                    @Override
                    public void onSelect(Object any) {
                        volumeList.set(position - 1, (Float) any);
                    }
                });
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows this track's truncated length, converted back to milliseconds for
                // formatting.
                binding.tvDuration.setText(VTBStringUtils.durationToString(duration * 1000));
                play(path);
            }
        });
        return view;
    }

    /**
     * 音频合并混合
     *
     * @param fileType  文件类型
     * @param isMessage 是否提示消息，否则保存到临时路径
     */
    @SuppressLint("CheckResult")
    private void merge(String fileName, String fileType, boolean isMessage) {
        // The dialog is hidden only in the subscriber, which also gets an empty string on failure,
        // so it is always dismissed.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    /*1、创建临时文件夹*/
                    String fileDir = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                    File dir = new File(fileDir);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    String cacheFileDir = fileDir + File.separator;
                    /*2、获得保存文件路径*/
                    String finishName = fileName;
                    // Kept non-final so the branches below can replace it with a deduplicated name
                    // or the temp path.
                    String savePath = "";
                    //如果用户未设置名字，则用时间做名字
                    if (StringUtils.isEmpty(finishName)) {
                        finishName = String.valueOf(VTBTimeUtils.currentDateParserLong());
                    } else {
                        // A null or empty name falls back to a timestamp; otherwise the name goes
                        // through getSaveFileName.
                        finishName = VTBStringUtils.getSaveFileName(fileName);
                    }
                    savePath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + finishName + "." + fileType;
                    // On a clash the timestamp is appended before the extension, so an existing
                    // file is not overwritten.
                    if (com.v0321.edit0321.utils.FileUtils.isPathExist(savePath)) {
                        savePath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + finishName + VTBTimeUtils.currentDateParserLong() + "." + fileType;
                    }
                    /*上面步骤是为了保证保存的文件名不会重复*/
                    //空白音频时长（所有音频的最大结束时间）
                    float maxDuration = 0f;
                    //所有音频的最小起始时间
                    float silenceDuration = 0f;
                    // Finds the latest selected end over all tracks; e.g. tracks spanning 0–7 and
                    // 5–12 give maxDuration 12.
                    for (int i = 0; i < viewList.size(); i++) {
                        View v = viewList.get(i);
                        AudioRangeSeekBar audioRangeSeekBar = v.findViewById(R.id.r_seekbar);
                        LogUtil.d("----------------", audioRangeSeekBar.getSelectedAbsoluteMinValue() + "==" + audioRangeSeekBar.getSelectedAbsoluteMaxValue());
                        //以第一段音频的起始时间为初始值
                        if (i == 0) {
                            silenceDuration = audioRangeSeekBar.getSelectedAbsoluteMinValue();
                        }
                        //获取最小值
                        if (silenceDuration > audioRangeSeekBar.getSelectedAbsoluteMinValue()) {
                            silenceDuration = audioRangeSeekBar.getSelectedAbsoluteMinValue();
                        }
                        //获取最大结束时间
                        if (maxDuration < audioRangeSeekBar.getSelectedAbsoluteMaxValue()) {
                            maxDuration = audioRangeSeekBar.getSelectedAbsoluteMaxValue();
                        }
                    }

                    //生成一个空的音频文件
                    String silenceAudioPath = cacheFileDir + VTBTimeUtils.currentDateParserLong() + ".wav";
                    // The cast binds to maxDuration before the multiply, so 12.6 s becomes 12000
                    // ms. As input 0, this silence makes the mix cover the latest end.
                    SilenceAudioUtils.makeSilenceWav(silenceAudioPath, (int) maxDuration * 1000L);
                    LogUtil.d("------------------", "空白音频路径" + silenceAudioPath);

                    // ARG_MARKER separates argument tokens; the silent wav is the first -i, and
                    // each track's -i follows in list order.
                    StringBuffer inputSB = new StringBuffer();
                    StringBuffer filterSB = new StringBuffer();
                    //默认第一导轨
                    StringBuffer allList = new StringBuffer("[0]");
                    inputSB.append("-i");
                    inputSB.append(VTBStringUtils.ARG_MARKER);
                    inputSB.append(silenceAudioPath);
                    // Track i is ffmpeg input i+1 because input 0 is the silence.
                    for (int i = 0; i < viewList.size(); i++) {
                        View v = viewList.get(i);
                        AudioRangeSeekBar audioRangeSeekBar = v.findViewById(R.id.r_seekbar);
                        filterSB.append("[");
                        filterSB.append(i + 1);
                        filterSB.append("]");
                        //延迟选择最小值
                        filterSB.append("adelay=");
                        // The start is truncated to whole seconds and sent with the "s" unit, so a
                        // start of 3.8 becomes a 3 s delay, on all the track's channels.
                        filterSB.append((int) audioRangeSeekBar.getSelectedAbsoluteMinValue());
                        filterSB.append("s:all=1");
                        //音量
                        if (volumeList.get(i) != 1) {
                            filterSB.append(",volume=" + volumeList.get(i));
                        }
                        filterSB.append(":[aud");
                        filterSB.append(i + 1);
                        filterSB.append("];");
                        allList.append("[aud");
                        allList.append(i + 1);
                        allList.append("]");
                        inputSB.append(VTBStringUtils.ARG_MARKER);
                        inputSB.append("-i");
                        inputSB.append(VTBStringUtils.ARG_MARKER);
                        inputSB.append(pathList.get(i));
                    }
                    //最后加上混合结尾
                    filterSB.append(allList.append("amix=inputs=").append(pathList.size() + 1));

                    // With two tracks, the second starting at 5 s at half volume, the filter built
                    // below reads
                    // "[1]adelay=0s:all=1:[aud1];[2]adelay=5s:all=1,volume=0.5:[aud2];[0][aud1][aud2]amix=inputs=3".
                    String cmdFFmpeg = "ffmpeg %s -filter_complex %s -vsync 2 -y %s";
                    String concatTempPath = com.v0321.edit0321.utils.FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                    // When no message is wanted, output goes to a timestamped wav in the save
                    // folder instead of the named file.
                    if (!isMessage) {
                        savePath = concatTempPath;
                    }
                    // One-element array so the listener can write the exit code; it is read after
                    // executeSync, which returns only once the command has ended.
                    int[] code = {-1};
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmdFFmpeg, inputSB.toString(), filterSB.toString(), savePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            LogUtil.d("--------------------", "onEnd");
                            code[0] = result;
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.d("--------------------", progress + "onProgress" + duration);
                        }
                    });
                    com.v0321.edit0321.utils.FileUtils.delete(cacheFileDir);
                    // The path is emitted only when ffmpeg succeeded; a failure is reported as an
                    // empty path, like an exception.
                    emitter.onNext(code[0] == 0 ? savePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception is reported to the subscriber as an empty path, the same as an
                    // ffmpeg failure.
                    emitter.onNext("");
                    LogUtil.d("-------------", "Exception" + e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Runs on the main thread, so the toasts and dialog are touched safely
                        // here.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            if (isMessage) {
                                String success = String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_title_15));
                                ToastUtil.show(success + s);
                            }
                            //文件未生成时，复制第一个文件作为结果
                            if (!new File(s).exists()) {
                                FileUtils.copy(pathList.get(0), s);
                            }
                            //保存到数据库
                            VTBStringUtils.insert(mContext, s, "type_blend");
                        } else {
                            String warnError = String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_15));
                            ToastUtil.show(warnError);
                        }


                    }
                });
    }


    /**
     * 播放
     */
    private void play(String path) {
        // Without a player yet, startMusic prepares one with listeners; otherwise next switches
        // the existing player to this path.
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts only once prepared, so the seek bar max uses the
                            // real duration.
                            playerUtil.rePlayMusic();
                            int max = playerUtil.getDuring();
                            LogUtil.d("------------", max + "最大");
                            binding.seekBar.setMax(max);
                            if (binding.ivPlay != null)
                                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
                        }
                    },
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            //播放完成监听
                            binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
                            //设置为最大
                            if (binding.seekBar != null) {
                                // On completion the bar is pinned to its max, since the one-second
                                // ticker may have stopped short of the end.
                                binding.seekBar.setProgress(binding.seekBar.getMax());
                            }
                        }
                    });
        } else {
            playerUtil.next(path);
        }
    }

    /**
     * 执行这个语句:循环执行更新进度条CurrentPosition
     */
    private void startProgressTimer() {
        // The null check keeps a second call from starting another ticker.
        if (progressDisposable == null) {
            progressDisposable = Observable.interval(1, TimeUnit.SECONDS).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            //当播放时
                            if (playerUtil.isPlaying()) {
                                if (binding.seekBar != null) {
                                    binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 显示所有添加的视图
     */
    private void showView() {
        // The start chosen on each row is kept for its track, as viewList is still in pathList's
        // order here.
        List<Float> starts = new ArrayList<>();
        for (int i = 0; i < viewList.size(); i++) {
            starts.add(((AudioRangeSeekBar) viewList.get(i).findViewById(R.id.r_seekbar)).getSelectedAbsoluteMinValue());
        }
        // Every row is discarded and rebuilt, renumbering positions after a delete.
        binding.llView.removeAllViews();
        viewList.clear();
        hsList.clear();
        // Reset before summing; e.g. tracks of 7.8 s and 12.3 s give 7 + 12 = 19.
        durationTotal = 0;
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);

            int duration = VTBStringUtils.getLocalVideoDuration(path) / 1000;
            durationTotal += duration;
        }

        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            // viewList.size() + 1 equals i + 1 here, giving each row its 1-based position.
            View view = getView(path, durationTotal, viewList.size() + 1);
            // Rows beyond the saved starts, such as a newly added track, keep the bar's default
            // start.
            if (i < starts.size()) ((AudioRangeSeekBar) view.findViewById(R.id.r_seekbar)).setSelectedMin(starts.get(i));
            binding.llView.addView(view);
            viewList.add(view);
        }

        // The add button goes back after the tracks, so it is always the last row.
        binding.llView.addView(addView);

        LogUtil.i("----------------------", durationTotal);
        // The ruler is rebuilt so its length matches the new durationTotal.
        View view = mContext.getLayoutInflater().inflate(R.layout.vba_view_rt, null);
        RulerTwoView rulerTwoView = view.findViewById(R.id.ruler_time);
        rulerTwoView.setLengthOfRuler(durationTotal);
        binding.llRt.removeAllViews();
        binding.llRt.addView(view);


    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Scrolling the time ruler copies its x offset to every row, keeping all tracks aligned to
        // the same seconds.
        binding.hsTime.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.d("-------------------", scrollX + "==" + scrollY);
                for (int i = 0; i < hsList.size(); i++) {
                    if (hsList.get(i) != null)
                        hsList.get(i).setScrollX(scrollX);
                }
            }
        });
    }

    @Override
    public void initView() {
        //初始化变量
        volumePopup = new ActivityHelper(mContext);
        // Player and ffmpeg helpers are built without listeners; play and merge pass their own
        // callbacks per call.
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new SelectListPopup(mContext);
        // The track passed in as "path" becomes the first, undeletable row.
        String path = getIntent().getStringExtra("path");
        //初始化列表
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        hsList = new ArrayList<>();
        volumeList = new ArrayList<>();
        // The first volume is added alongside the first path so both lists start aligned before
        // showView.
        volumeList.add(1f);
        // Created before showView, which appends it after the rows.
        addView = getAddView();
        //1、显示第一段音频
        pathList.add(path);
        showView();
        startProgressTimer();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // The dialog opens with the current name and format; the chosen name is written back
            // to tvName.
            nameBuilder.setFileName(binding.tvName.getText().toString(), binding.tvSeType.getText().toString()).setItemClickListener(new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object any) {
                    binding.tvName.setText(any.toString());
                    String success = String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12));
                    ToastUtil.show(success);
                }
            });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // The chosen format's name is shown in tvSeType.
            List<? extends SelectItem> list = EncodeOptions.getFormats(mContext);
            popwindow.showList(view, list, null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object any) {
                    SelectItem selectItem = (SelectItem) any;
                    binding.tvSeType.setText(selectItem.getName());
                }
            });
        } else if (id == R.id.tv_save) {
            // Mixing needs at least two tracks; with only the first, the user is told to add more.
            if (pathList.size() <= 1) {
                ToastUtil.show(getString(R.string.vba_toast_14));
                return;
            }
            //默认音频名称
            String defaultName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_15)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The dialog supplies the name and file type, and merge runs with a success message.
            new AudioExportDialog(this, defaultName,
                    (name, type) -> merge(name, type, true))
                    .show();
        } else if (id == R.id.iv_play) {
            // Toggles pause and resume; with no player created yet, the tap does nothing.
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
            } else if (!playerUtil.meaIsNull()) {
                playerUtil.rePlayMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout that the binding fields used throughout the screen come from.
        setDataBindingLayout(R.layout.vba_activity_blend);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the media player and stops the ticker so neither outlives the screen.
        if (playerUtil != null) {
            playerUtil.release();
        }

        if (progressDisposable != null) {
            progressDisposable.dispose();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so the back icon is the way to leave; other keys return
            // false without reaching the base class.
            return true;
        }
        return false;
    }
}
