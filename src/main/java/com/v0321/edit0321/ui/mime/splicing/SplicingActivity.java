/*
 * Lets the user join several audio clips into one file with ffmpeg. getView builds a card for each
 * clip with a waveform, a trim range, fade steppers and a play button. The cards and their source
 * paths are kept in viewList and pathList in the same order, and the add card ivAdd is kept last
 * in the layout. Saving checks the clips, asks for a name and format, then start trims, fades or
 * copies each clip into a temp directory on an io thread and joins the pieces. One MediaPlayerUtil
 * serves all cards, and a one-second timer moves the playing card's bar.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivitySplicingBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.utils.FileUtils;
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
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplicingActivity extends BaseActivity<VbaActivitySplicingBinding,BasePresenter> {
    /**
     * Created in initView and used with executeSync for every ffmpeg step: the mp3-to-wav
     * conversion in getView and the trim, fade and join steps in start and getFade.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Built once in initView from nameBuilder. Each tap on tv_save_name sets the current name,
     * extension and click listener on the builder again before the same dialog is shown.
     */
    private FileNameInputDialog nameDialog;
    private FileNameInputDialog.Builder nameBuilder;
    /**
     * Format picker shown under con_se_type. The picked option's name goes into tvSeType, which
     * the name dialog then reads as the extension.
     */
    private PopupMenu popwindow;
    /**
     * Receives the clip picked in AudioListActivity as a serializable AudioInfo under the "audio"
     * extra. Cancelled results, missing data and a null AudioInfo add nothing. The callback runs
     * on the main thread, so the card, including its mp3 conversion in getView, is built there.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                AudioInfo info = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (info != null) {
                    binding.llView.removeView(ivAdd); // 每次要添加的时候，将这个添加符移除了
                    // A new clip takes the next play index, counting on from the first clip's 1
                    // in initView, so no two clips share one even after a delete.
                    View subView = getView(info.getPath(),info.getDuration(),++clipCount);
                    viewList.add(subView);
                    pathList.add(info.getPath());
                    binding.llView.addView(subView,getViewParams()); // 然后添加刚才获取到的View到LinearLayout中
                    binding.llView.addView(ivAdd); // 再把添加符放回LinearLayout中
                }
            }
        }
    });
    /**
     * Cards in screen order, without ivAdd. Position i here must match position i in pathList,
     * because start reads the card's trim range and fade tags from one list and the file path from
     * the other.
     */
    private List<View> viewList;
    /**
     * Source file path of each card, kept in step with viewList by every add and by the delete
     * dialog.
     */
    private List<String> pathList;
    /**
     * Title from the launching intent. When it is not empty it is shown in tvSaveName and used as
     * the base of the default export name.
     */
    String title;
    //播放的位置
    private int playIndex;
    // play indexes given so far
    private int clipCount;
    // 播放工具
    private MediaPlayerUtil playerUtil;
    // 当前播放的按钮
    private ImageView mIv_play;
    // 当前播放的进度条
    private SeekBar playseekBar;

    // 添加音频的view
    private View ivAdd;
    // 每次调整起止位置的步长
    private int stepMillis = 500;
    /**
     * Sets the data-binding layout before the base class uses binding in its own setup calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_splicing);
    }

    /**
     * Reads the first clip's path, duration text and title from the intent and builds its card.
     * The card is added to the layout and both lists before ivAdd, so the add card starts out
     * last.
     */
    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new PopupMenu(mContext);
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            binding.tvSaveName.setText(title);
        }
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        ivAdd = LayoutInflater.from(this).inflate(R.layout.vba_layout_add_audio,null,false);
        ivAdd.setPadding(0,15,0,8);
        // The first card takes play index 1 while playIndex is still 0, so the first tap on any
        // play button goes to play() and not to the pause/resume branch.
        View subView = getView(path,duration, ++clipCount);
        binding.llView.addView(subView,getViewParams()); // 然后添加刚才获取到的View到LinearLayout中
        viewList.add(subView);
        pathList.add(path);
        binding.llView.addView(ivAdd);
        ActivityHelper.getInstance().register(this);
    }

    /**
     * Routes the binding's clicks to onClickCallback and wires the add card. The add card is
     * inflated in initView, so this handler needs initView to have run first.
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At most five cards. With five present, a tap only shows a toast and opens no
                // picker.
                if (viewList.size() >= 5) {
                    ToastUtil.show(getString(R.string.vba_toast_15));
                    return;
                }
                // Asks for read and write storage permissions, with a prompt, before opening the
                // clip list. The picker is launched only when the callback reports the permissions
                // as granted.
                PermissionUtils.request(mContext, true,
                        true,  "", "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onResult(boolean isPass) {
                                if (isPass) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    launcher.launch(intent);
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Handles back, renaming, format choice and saving. tv_bt and tv_save both start the same save
     * path.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_save_name) {
            // The dialog is seeded with the shown name and the format text. Its click listener
            // copies the returned message into tvSaveName and confirms with a toast.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setItemClickListener(new OnItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object message) {
                            binding.tvSaveName.setText(message.toString());
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (view.getId() == R.id.con_se_type) {
            // Each option from EncodeOptions.getFormats is a TypeOption. Only its name is kept, as
            // the text of tvSeType.
            popwindow.show(view, EncodeOptions.getFormats(mContext), null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object message) {
                    TypeOption option = (TypeOption) message;
                    binding.tvSeType.setText(option.getName());
                }
            });
        } else if (view.getId() == R.id.tv_bt || view.getId() == R.id.tv_save) {
            // 音频数量不能少于2个
            if (viewList.size() < 2) {
                ToastUtil.show(getString(R.string.vba_toast_44));
                return;
            }
            // 每个音频选取的区间长度不能小于500
            boolean isCanSplicing = true;
            // Every card's trim range must span at least 500 ms. For example, min 1000 and max
            // 1400 give 400, which blocks saving and shows vba_toast_45. The loop checks all cards
            // before deciding.
            for (int i = 0; i < viewList.size(); i++) {
                View subView = viewList.get(i);
                AudioWaveView audioView = subView.findViewById(R.id.audioView);
                LogUtil.d("---------------", audioView.getMinProgress() + "==" + audioView.getMaxProgress());
                if (audioView.getMaxProgress() - audioView.getMinProgress() < 500) {
                    isCanSplicing = false;
                }
            }

            if (!isCanSplicing) {
                ToastUtil.show(getString(R.string.vba_toast_45));
                return;
            }

            // Default name: the title, or the vba_hint_24 text when there is no title, passed
            // through getSaveFileName, then a 12-digit year-month-day-hour-minute-second stamp.
            // AudioExportDialog returns the name and format the user settles on.
            String name = VTBStringUtils.getSaveFileName(TextUtils.isEmpty(title) ? getString(R.string.vba_hint_24) : title)
                    + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // ActivityHelper.checkStart decides whether the export goes ahead. Only its onStart
            // callback calls start with the dialog's chosen name and format.
            AudioExportDialog audioExportDialog = new AudioExportDialog(this, name, (name_l, format) -> {
                ActivityHelper.getInstance().checkStart(this, new ActivityHelper.StartCallback() {
                    @Override
                    public void onStart() {
                        start(name_l, format);
                    }
                });
            });
            audioExportDialog.show();
        }
    }

    /**
     * Removes a card only after the user confirms. The card is found by identity in viewList, so a
     * card's play index plays no part in the delete.
     */
    private void deleteView(View mView, int index) {
        //提示
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(this, () -> {
            // The position must be read before viewList.remove. Otherwise pathList could not be
            // trimmed at the same position, and the two lists would drift apart.
            int viewIndex = viewList.indexOf(mView);
            binding.llView.removeView(mView);
            viewList.remove(mView);
            pathList.remove(viewIndex);
        });
        dialog.show();
    }

    /** 音频子view的布局参数*/
    private ViewGroup.LayoutParams getViewParams(){
        // A new params object is built for each card, with wrap-content size and a 12 dp bottom
        // margin between cards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0, SizeUtils.dp2px(12));
        return params;
    }

    /**
     * 播放音乐
     */
    private void play(String path, int index, SeekBar seekBar,int during, ImageView iv_play) {
        // Restores the play icon on the previously playing card before the new card's icon, bar
        // and index become the shared state. The completion listener and the timer read that
        // shared state.
        if (mIv_play != null) {
            mIv_play.setImageResource(R.mipmap.vba_ic_play);
        }
        this.playIndex = index;
        this.playseekBar = seekBar;
        this.mIv_play = iv_play;
        // With no player yet, startMusic prepares the file and its prepared listener starts
        // playback and sets the stop icon. When playback ends, the completion listener restores
        // the play icon and pushes the shared bar to its max.
        if (playerUtil.meaIsNull()){
            // 默认开始播放
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    playerUtil.rePlayMusic();
                    playerUtil.seekTo(index);
                    if (mIv_play!=null){
                        mIv_play.setImageResource(R.mipmap.vba_ic_stop);
                    }
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mIv_play!=null){
                        mIv_play.setImageResource(R.mipmap.vba_ic_play);
                    }
                    if (playseekBar!=null){
                        playseekBar.setProgress(playseekBar.getMax());
                    }
                }
            });
        }else{
            // Once a player exists, a new card's file goes through next instead of a new prepare.
            playerUtil.next(path);
        }
        // Called on every play, but the timer is created only once and is then reused for all
        // cards.
        startProgressTimer();
    }
    /**
     * 定时获取当前播放时间
     */
    Disposable progressDisposable = null;
    /**
     * Each second, while the player is playing, copies the current position into the playing
     * card's bar. The bar's listener also moves that card's waveform cursor. The timer lives until
     * onDestroy disposes it.
     */
    private void startProgressTimer(){
        //  设置定时器
        if (progressDisposable == null){
            progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (playerUtil.isPlaying()){
                                if (playseekBar!=null){
                                    LogUtil.d("-------------------", "定时器"+playerUtil.getcurrentduring());
                                    playseekBar.setProgress(playerUtil.getcurrentduring());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 开始制作
     */
    private void start(String name, String format) {
        // Shows the loading dialog and builds the work as an Observable. The work runs on an io
        // thread and ends with exactly one emission on the main thread: the output path, or an
        // empty string.
        showLoadingDialog();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // 这个用来作为临时目录使用
                    String path = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                    // Temp directory named from VTBTimeUtils.currentDateParserLong() under the
                    // save path. Every intermediate file is written here, and the directory is
                    // deleted after a successful join.
                    File tempDir = new File(path);
                    if (!tempDir.exists()) {
                        tempDir.mkdir();
                    }
                    // From here on, path ends with a separator, so index numbers and extensions
                    // can be appended directly to make temp file names.
                    path = path + File.separator;
                    // 用来拼接命令的
                    StringBuffer stringBuffer = new StringBuffer();
                    // 最终保存的文件路径
                    String out = FileUtils.getSavePath(mContext) + File.separator +
                            (StringUtils.isEmpty(name)?VTBTimeUtils.currentDateParserLong():VTBStringUtils.getSaveFileName(name)) + "." + format;
                    // If the target file already exists, the value of currentDateParserLong() is
                    // added after the name. For example, an existing "Song.mp3" leads to Song
                    // followed by that value, then ".mp3".
                    if (FileUtils.isPathExist(out)) {
                        out = FileUtils.getSavePath(mContext) + File.separator +
                                (StringUtils.isEmpty(name)?VTBTimeUtils.currentDateParserLong():VTBStringUtils.getSaveFileName(name))
                                + VTBTimeUtils.currentDateParserLong() + "." + format;
                    }
                    // Counter shared by all temp files of the run. It only grows, so no two steps
                    // write the same temp name. For example, a trimmed and faded first clip uses
                    // 0.wav, then 1.wav.
                    int index = 0;
                    //拼装所有音频到字符串
                    for (int i = 0; i < viewList.size(); i++) {                   //used to loop the layouts
                        View subView = viewList.get(i);                                //identify one view from layouts
                        AudioWaveView audioView = subView.findViewById(R.id.audioView);
                        LogUtil.d("---------------", audioView.getMinProgress() + "==" + audioView.getMaxProgress());
                        // The fade steppers store whole seconds in the TextView tags. A tag that
                        // was never set counts as 0.
                        Object tag01 = subView.findViewById(R.id.tv_fade_in).getTag();
                        Object tag02 = subView.findViewById(R.id.tv_fade_out).getTag();
                        String midFilePath = "";
                        int fadeIn = tag01!=null?(int) tag01:0;
                        int fadeOut = tag02!=null?(int) tag02:0;
                        // Default target for a trim, or for a fade applied to the untouched
                        // source.
                        midFilePath = path + index + ".wav";
                        index++;
                        // 这个地方是用户的拉伸，
                        if (audioView.getMinProgress() != 0 || audioView.getMaxProgress() != audioView.getDuration()) {

                            // A clip counts as trimmed when its range does not start at 0 or does
                            // not end at the full duration. The range in milliseconds is turned
                            // into ffmpeg's -ss and -to times, and the cut is written to the temp
                            // wav.
                            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", pathList.get(i),
                                    VTBStringUtils.millisecondsConvertToHMSS((long) audioView.getMinProgress()),
                                    VTBStringUtils.millisecondsConvertToHMSS((long) audioView.getMaxProgress()), midFilePath), new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int total) {
                                    LogUtil.d("--------------------", progress + "onProgress" + total);
                                }

                                @Override
                                public void onMsg(@NonNull String mesaage) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    LogUtil.d("--------------------", "onEnd");
                                    // A nonzero result code is raised as an IllegalStateException
                                    // carrying ffmpeg's message.
                                    if (resultCode != 0) throw new IllegalStateException(resultMsg);
                                }
                            });
                            // 判断是否有渐入渐出的操作
                            if (fadeIn > 0 || fadeOut > 0) {
                                // The fade reads the trimmed file and writes a second temp wav.
                                // That second file becomes the clip's input to the join.
                                String midFilePathReal = path + index + ".wav";
                                index++;
                                getFade(subView,midFilePath,midFilePathReal,fadeIn,fadeOut);
                                midFilePath = midFilePathReal;
                            }
                        }else{
                            // 判断是否有渐入渐出的操作
                            if (fadeIn > 0 || fadeOut > 0) {
                                // An untrimmed clip with a fade is read straight from its source
                                // and written to the default temp wav.
                                getFade(subView,pathList.get(i),midFilePath,fadeIn,fadeOut);
                            }else{
                                // An untrimmed clip without a fade is copied under a new index
                                // with its own extension. For example, after 0.wav was reserved
                                // for a first clip from "a.mp3", the copy is named 1.mp3.
                                midFilePath = path + index + pathList.get(i).substring(pathList.get(i).lastIndexOf("."));
                                index++;
                                FileUtils.copyFile(pathList.get(i),midFilePath);
                            }
                        }
                        // 拼接输入文件
                        if (stringBuffer.length() == 0) {
                            // The first intermediate path starts the input string. Later clips
                            // append their own "-i" pieces after it.
                            stringBuffer.append(midFilePath);
                        } else {
                            // Each clip after the first adds "-i" and its path, with the
                            // VTBStringUtils.ARG_MARKER between the pieces. The first path alone fills
                            // the "-i %s" of the join command.
                            stringBuffer.append(VTBStringUtils.ARG_MARKER).append("-i").append(VTBStringUtils.ARG_MARKER).append(midFilePath);
                        }
                    }
                    // 拼接命令
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s", stringBuffer.toString(), "" + pathList.size(), out),
                            new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int total) {
                                    LogUtil.d("--------------------", progress + "onProgress" + total);
                                }

                                @Override
                                public void onMsg(@NonNull String mesaage) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    LogUtil.d("--------------------", "onEnd");
                                    if (resultCode != 0) throw new IllegalStateException(resultMsg);
                                }
                            });
                    // 删除临时目录的文件
                    FileUtils.delete(path);
                    // Reached only after every command call has returned with success and the temp
                    // directory has been deleted. The joined file path goes to the main-thread subscriber.
                    emitter.onNext(out);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, a failed ffmpeg run included, becomes an empty string, which
                    // the subscriber treats as failure. The temp directory is not deleted on this path.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Runs on the main thread. It hides the loading dialog before checking the result, so the
        // dialog closes on both success and failure.
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                hideLoadingDialog();
                // A non-empty string is the joined file. It is shown in a toast, recorded through
                // VTBStringUtils.insert under "type_splicing", and the screen closes.
                if (!StringUtils.isEmpty(s)) {
                    ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_24))+s);
                    LogUtil.d("------------------", s);
                    VTBStringUtils.insert(mContext, s,"type_splicing");
                    finish();
                } else {
                    ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04),getString(R.string.vba_hint_24)));
                }
            }
        });
    }
    //获取渐入渐出
    private void getFade(View view, String sourcePath, String targetPath, int fadeIn, int fadeOut){
        // 判断是否有渐入渐出的操作
        // Both lengths are whole seconds, each 0 to 6. The command runs only when at least
        // one is above 0.
        if (fadeIn > 0 || fadeOut > 0) {
            // Fades longer than the clip are cut down to its length in whole seconds, the duration
            // divided by 1000 with truncation. For example, a 4500 ms clip gives 4, so a 6-second
            // fade-in becomes 4.
            int totalSecond = VTBStringUtils.getLocalVideoDuration(sourcePath)/1000;
            if (fadeIn >totalSecond ){
                fadeIn = totalSecond;
            }
            if (fadeOut >totalSecond ){
                fadeOut = totalSecond;
            }
            String orderStr = "";
            // With fade-in 4 and fade-out 2 on a 4-second clip, the filter is
            // "afade=t=in:st=0:d=4,afade=t=out:st=2:d=2". The fade-out starts at the total length
            // minus its own length.
            if (fadeIn != 0) orderStr = "afade=t=in:st=0:d=" + fadeIn;
            if (fadeOut != 0) {
                if (!StringUtils.isEmpty(orderStr)) orderStr += ",";
                orderStr += "afade=t=out:st=" + (totalSecond - fadeOut) + ":d=" + fadeOut;
            }
            // Only the filter text is built here. The source and target paths fill the two %s
            // slots through getFFmpegCmd.
            String orderTwo = "ffmpeg -i %s -filter_complex " + orderStr + " %s";
            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(orderTwo, sourcePath, targetPath), new OnHandleListener() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int progress, int total) {
                    LogUtil.d("--------------------", progress + "onProgress" + total);
                }

                @Override
                public void onMsg(@NonNull String mesaage) {

                }

                @Override
                public void onEnd(int resultCode, @NonNull String resultMsg) {
                    LogUtil.d("--------------------", "onEnd");
                    if (resultCode != 0) throw new IllegalStateException(resultMsg);
                }
            });
        }
    }
    /**
     * Inflates one clip card and wires all its controls to the card's own waveform, bar and text
     * fields. The index parameter is the card's play index, compared with playIndex to tell a
     * pause or resume from a switch to another card. mp3 files are converted to wav before the
     * waveform loads.
     */
    private View getView(String path,String duration, int index) {
        View subView = mContext.getLayoutInflater().inflate(R.layout.vba_view_audio_wave, null);
        TextView tv_name = subView.findViewById(R.id.tv_name);
        ImageView iv_delete = subView.findViewById(R.id.iv_delete);
        AudioWaveView audioView = subView.findViewById(R.id.audioView);
        View con_menu_tv = subView.findViewById(R.id.tv_menu);
        ConstraintLayout con_menu = subView.findViewById(R.id.con_menu);
        ImageView iv_play = subView.findViewById(R.id.iv_play);
        TextView tv_current = subView.findViewById(R.id.tv_current);
        TextView tv_duration = subView.findViewById(R.id.tv_duration);
        SeekBar seekBar = subView.findViewById(R.id.seekBar);
        ImageView iv_start_reduce = subView.findViewById(R.id.iv_start_reduce);
        ImageView iv_start_add = subView.findViewById(R.id.iv_start_add);
        EditText starttext = subView.findViewById(R.id.starttext);
        ImageView iv_end_reduce = subView.findViewById(R.id.iv_end_reduce);
        ImageView iv_end_add = subView.findViewById(R.id.iv_end_add);
        EditText endtext = subView.findViewById(R.id.endtext);
        TextView tv_set_start = subView.findViewById(R.id.tv_set_start);
        TextView tv_set_end = subView.findViewById(R.id.tv_set_end);

        ImageView iv_fade_in_reduce = subView.findViewById(R.id.iv_fade_in_reduce);
        ImageView iv_fade_in_add = subView.findViewById(R.id.iv_fade_in_add);
        TextView tv_fade_in = subView.findViewById(R.id.tv_fade_in);
        ImageView iv_fade_out_reduce = subView.findViewById(R.id.iv_fade_out_reduce);
        ImageView iv_fade_out_add = subView.findViewById(R.id.iv_fade_out_add);
        TextView tv_fade_out = subView.findViewById(R.id.tv_fade_out);
        SeekBar seek_volume = subView.findViewById(R.id.seek_volume);
        TextView tv_volume_value = subView.findViewById(R.id.tv_volume_value);
        SeekBar seek_speed = subView.findViewById(R.id.seek_speed);
        TextView tv_speed_value = subView.findViewById(R.id.tv_speed_value);

        ImageView iv_pull_up = subView.findViewById(R.id.iv_pull_up);

        // The card shows the file name and the duration text exactly as received. The numeric
        // duration comes from the waveform once it has loaded.
        tv_name.setText(new File(path).getName());
        tv_duration.setText(duration);
        // The bar and the waveform use the same millisecond scale, so any bar change, from a drag
        // or from the timer, moves the waveform cursor.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioView.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Opens the confirm dialog for this card. The card object itself is what gets removed from
        // the layout and the lists.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteView(subView, index);
            }
        });
        // The menu icon toggles the settings panel, and the pull-up icon only hides it.
        con_menu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (con_menu.getVisibility() == View.VISIBLE) {
                    con_menu.setVisibility(View.GONE);
                } else {
                    con_menu.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_pull_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                con_menu.setVisibility(View.GONE);
            }
        });
        // Moves the range start to the cursor only when the cursor is before the range end. For
        // example, with the cursor at 3000 and the end at 2000, nothing changes.
        tv_set_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getProgress() < audioView.getMaxProgress()) {
                    audioView.setMinProgress(audioView.getProgress());
                    starttext.setText(audioView.getMinProgress() + "");
                }
            }
        });
        tv_set_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getProgress() > audioView.getMinProgress()) {
                    audioView.setMaxProgress(audioView.getProgress());
                    endtext.setText(audioView.getMaxProgress() + "");
                }
            }
        });
        // Steps the start back by stepMillis, or to 0 when it is 500 or less. For example, 1200
        // becomes 700, and 300 becomes 0.
        iv_start_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMinProgress() > stepMillis) {
                    audioView.setMinProgress(audioView.getMinProgress() - stepMillis);
                } else {
                    audioView.setMinProgress(0);
                }
                starttext.setText(audioView.getMinProgress() + "");
            }
        });
        // Steps the start forward only while it stays more than one step below the end. For
        // example, start 1000 with end 1400 stays at 1000, because 1000 is not below 900.
        iv_start_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMinProgress() < audioView.getMaxProgress() - stepMillis) {
                    audioView.setMinProgress(audioView.getMinProgress() + stepMillis);
                    starttext.setText(audioView.getMinProgress() + "");
                }
            }
        });
        // Steps the end back only while it stays more than one step above the start, so the end
        // never crosses the start.
        iv_end_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMaxProgress() > audioView.getMinProgress() + stepMillis) {
                    audioView.setMaxProgress(audioView.getMaxProgress() - stepMillis);
                    endtext.setText(audioView.getMaxProgress() + "");
                }
            }
        });
        // Steps the end forward, or sets it to the full duration when less than a step is left.
        // For example, with duration 10000, an end of 9700 becomes 10000.
        iv_end_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioView.getMaxProgress() < audioView.getDuration() - stepMillis) {
                    audioView.setMaxProgress(audioView.getMaxProgress() + stepMillis);
                } else {
                    audioView.setMaxProgress(audioView.getDuration());
                }
                endtext.setText(audioView.getMaxProgress() + "");
            }
        });
        // The fade-in tag holds whole seconds from 0 to 6. Below 1, or with no tag yet, the tap
        // does nothing. The single-digit label "00:0n" fits because the value never passes 6.
        iv_fade_in_reduce.setOnClickListener(view -> {
            if (tv_fade_in.getTag() != null) {
                int fade_in = (int) tv_fade_in.getTag();
                if (fade_in > 0) {
                    fade_in--;
                    tv_fade_in.setTag(fade_in);
                    tv_fade_in.setText(MessageFormat.format("00:0{0}", fade_in));
                }
            }
        });
        // A missing tag counts as 0, so the first tap sets 1. Taps at 6 are ignored.
        iv_fade_in_add.setOnClickListener(view -> {
            int fade_in = 0;
            if (tv_fade_in.getTag() != null) {
                fade_in = (int) tv_fade_in.getTag();
            }
            if (fade_in < 6) {
                fade_in++;
                tv_fade_in.setTag(fade_in);
                tv_fade_in.setText(MessageFormat.format("00:0{0}", fade_in));
            }
        });
        iv_fade_out_reduce.setOnClickListener(view -> {
            if (tv_fade_out.getTag() != null) {
                int fade_out = (int) tv_fade_out.getTag();
                if (fade_out > 0) {
                    fade_out--;
                    tv_fade_out.setTag(fade_out);
                    tv_fade_out.setText(MessageFormat.format("00:0{0}", fade_out));
                }
            }
        });
        iv_fade_out_add.setOnClickListener(view -> {
            int fade_out = 0;
            if (tv_fade_out.getTag() != null) {
                fade_out = (int) tv_fade_out.getTag();
            }
            if (fade_out < 6) {
                fade_out++;
                tv_fade_out.setTag(fade_out);
                tv_fade_out.setText(MessageFormat.format("00:0{0}", fade_out));
            }
        });

        // The label shows the bar's progress as a percent.
        seek_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_volume_value.setText(MessageFormat.format("{0}%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The progress is read in hundredths. For example, 150 is shown as "1.50X".
        seek_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress * 1.0F / 100;
                tv_speed_value.setText(MessageFormat.format("{0}X", String.format("%.2f", value)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A tap on the playing card pauses or resumes it, and a tap on any other card hands the
        // shared player to that card through play().
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playIndex == index) {
                    if (playerUtil.isPlaying()) {
                        playerUtil.pauseMusic();//暂停音乐播放
                        LogUtil.i("-------------------", iv_play.getTag());
                        iv_play.setImageResource(R.mipmap.vba_ic_play);
                    } else {
                        // Resuming first seeks to the bar position. When the bar sits at its max,
                        // as the completion listener leaves it, no seek is made.
                        if (seekBar.getProgress() != seekBar.getMax()){
                            playerUtil.seekTo(seekBar.getProgress());
                        }
                        playerUtil.rePlayMusic();//继续音乐播放
                        LogUtil.i("-------------------", iv_play.getTag());
                        iv_play.setImageResource(R.mipmap.vba_ic_stop);
                    }
                } else {
                    // The new card gets the stop icon before play() runs. play() then resets the
                    // icon of the card that was playing before.
                    LogUtil.i("-------------------", iv_play.getTag());
                    // 前一个切换成播放呢状态
                    iv_play.setImageResource(R.mipmap.vba_ic_stop);
                    play(path, index, seekBar,0,iv_play);
                }
            }
        });
        audioView.setAudioListener(new AudioWaveView.IAudioListener() {
            @Override
            public void onLoadingAudio(int decodedDurationMs, boolean isUnknownMaxDuration) {
                LogUtil.d("---------------------", "onLoadingAudio" + decodedDurationMs);
            }

            @Override
            public void onLoadingAudioComplete() {
                // Once the waveform has loaded, the bar's max becomes the rounded duration in
                // milliseconds, and the start and end fields show the loaded range.
                LogUtil.d("---------------------", audioView.getMinProgress() + "getMaxProgress" + audioView.getMaxProgress());
                // 如果设置进度条
                seekBar.setMax(Math.round(audioView.getDuration()));
                starttext.setText(audioView.getMinProgress() + "");
                endtext.setText(audioView.getMaxProgress() + "");
            }

            @Override
            public void onLoadingAudioError(Exception exception) {
                LogUtil.d("---------------------", "exceptionError" + exception.getMessage());
            }
        });
        audioView.setInteractedListener(new AudioWaveView.IInteractedListener() {
            @Override
            public void onTouchDownAudioBar(float initialProgressValue, boolean isTouchThumb) {

            }

            // A tap on the waveform moves the cursor and the bar together, but only in FLEXIBLE
            // thumb mode.
            @Override
            public void onClickAudioBar(float clickedProgressValue, boolean isClickThumb) {
                if (audioView.getThumbProgressMode() == AudioWaveView.ProgressMode.FLEXIBLE) {
                    audioView.setProgress(clickedProgressValue, true);
                    seekBar.setProgress(Math.round(clickedProgressValue));
                }
            }

            // After a drag on the waveform, the start and end fields are refreshed from the
            // waveform's range.
            @Override
            public void onTouchReleaseAudioBar(float initialProgressValue, boolean isTouchThumb) {
                starttext.setText(audioView.getMinProgress() + "");
                endtext.setText(audioView.getMaxProgress() + "");
            }

            @Override
            public void onStartFling() {
                LogUtil.d("-------------------------", "OnStart Fling");
            }

            @Override
            public void onStopFling(boolean byForce) {
                LogUtil.d("-------------------------", "Stop Fling - ByForce: " + byForce);
            }

            @Override
            public void onAudioBarScaling() {
            }


            @Override
            public void onProgressThumbChanging(float changingProgressValue, AudioWaveView.ProgressAdjustMode adjustMode) {
            }

            @Override
            public void onRangerChanging(float changedProgressValue, float oppositeValue, AudioWaveView.AdjustMode adjustMode) {

            }
        });
        // mp3先转换为wav再加载波形
        if (path.endsWith(".mp3")){
            // The wav copy gets a name from currentDateParserLong() in the save path. executeSync
            // is called before setAudioPath, so the waveform loads the converted file, while start
            // still reads the original path from pathList.
            String midFilePathReal = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s",path,midFilePathReal), new OnHandleListener() {

                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int progress, int total) {
                    LogUtil.d("--------------------", progress + "onProgress" + total);
                }

                @Override
                public void onMsg(@NonNull String mesaage) {

                }

                @Override
                public void onEnd(int resultCode, @NonNull String resultMsg) {

                }
            });
            audioView.setAudioPath(midFilePathReal);
        }else {
            audioView.setAudioPath(path);
        }
        return subView;
    }

    /**
     * Returning true for the back key marks it as handled, so the default back handling in the
     * base class does not run. The screen is left through iv_back, which calls finish, or after a
     * successful export.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Disposes the progress timer, which exists only after a first play, and releases the shared
     * player, so no tick or playback outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (playerUtil != null) {
            playerUtil.release();
        }
    }
}
