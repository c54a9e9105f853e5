/*
 * Cuts one audio file into pieces at the split points the user adds. The seek bar and its labels
 * work in milliseconds across the file's duration. The player drives the seek bar through a
 * main-thread handler, and the user adds points from the bar's current position. Points stay
 * sorted in the points list, which the adapter shows and lets the user delete. Saving turns the
 * list into consecutive boundaries and runs one blocking ffmpeg cut per piece on an io thread. The
 * screen closes only when every piece was written.
 */
package com.v0321.edit0321.ui.mime.splicing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioSplitBinding;
import com.v0321.edit0321.entitys.AudioFragmentEntity;
import com.v0321.edit0321.ui.adapter.AudioFragmentAdapter;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits one audio file at the points added from the seek bar: each piece between two points (and the file's
 * ends) is cut with ffmpeg -ss/-to into the save folder and recorded as "type_split".
 */
public class AudioSplitActivity extends BaseActivity<VbaActivityAudioSplitBinding, BasePresenter> {
    private String audioPath;
    /**
     * Length in milliseconds. It is the seek bar maximum and the closing boundary of the last
     * piece.
     */
    private int audioDuration;
    /**
     * Kept sorted ascending by addPoint, with times held as millisecond strings. The adapter
     * shares this same list, so every change must be followed by notifyDataSetChanged.
     */
    private final List<AudioFragmentEntity> points = new ArrayList<>();
    private AudioFragmentAdapter adapter;
    private MediaPlayerUtil playerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_split);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the progress whether it came from a drag or from the player's
                // updates.
                binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag only moves the playback position while playing; when paused, the bar
                // position is used only as the place for the next split point.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        audioPath = getIntent().getStringExtra("path");
        audioDuration = VTBStringUtils.getLocalVideoDuration(audioPath);
        // The default save name is a string resource plus a timestamp. Each piece appends "_k" to
        // it in split.
        binding.tvSaveName.setText(VTBStringUtils.getSaveFileName(getString(R.string.vba_title_90)) + VTBTimeUtils.currentDateParserLong());
        binding.seekBar.setMax(audioDuration);
        binding.tvDuration.setText(VTBStringUtils.durationToString(audioDuration));
        binding.audioView.setAudioPath(audioPath);
        // Deleting a row removes that entity from the shared list; the remaining points keep their
        // order, so no re-sort is needed.
        adapter = new AudioFragmentAdapter(mContext, points, R.layout.vba_item_audio_fragment, (view, pos, item) -> {
            points.remove(item);
            adapter.notifyDataSetChanged();
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
        // The handler is created on the main looper so that progress messages from MediaPlayerUtil
        // can touch the seek bar directly.
        playerUtil = new MediaPlayerUtil(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The playerUtil field is assigned once the constructor returns, so messages
                // handled later see it.
                if (playerUtil.isPlaying()) binding.seekBar.setProgress(playerUtil.getcurrentduring());
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play) {
            // Three states: playing pauses; meaIsNull true loads the file through startMusic;
            // otherwise rePlayMusic resumes the player that already exists.
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
            } else if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(audioPath, mp -> playerUtil.rePlayMusic(),
                        mp -> binding.ivPlay.setImageResource(R.mipmap.vba_ic_play));
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
            } else {
                playerUtil.rePlayMusic();
                binding.ivPlay.setImageResource(R.mipmap.vba_ic_stop);
            }
        } else if (id == R.id.tv_add) {
            addPoint(binding.seekBar.getProgress());
        } else if (id == R.id.tv_save) {
            // With no points the whole file would be a single piece, so saving is refused.
            if (points.isEmpty()) {
                ToastUtil.show(getString(R.string.vba_toast_edita_split));
                return;
            }
            // The text of tvSeType is used as the file extension of every piece.
            split(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString());
        }
    }

    /** Points are kept in time order; the file's ends and a point already there are not added. */
    private void addPoint(int time) {
        // index counts the points earlier than time, which is the insertion slot that keeps the
        // list sorted. With points 3000 and 7000 and time 5000, index ends at 1.
        int index = 0;
        for (AudioFragmentEntity point : points) {
            int t = Integer.parseInt(point.getTime());
            if (t == time) return;
            if (t < time) index++;
        }
        // A split at 0 or at the end would produce an empty piece, so those positions are refused.
        if (time <= 0 || time >= audioDuration) return;
        points.add(index, new AudioFragmentEntity(String.valueOf(time), getString(R.string.vba_bindb_add_split), audioPath));
        adapter.notifyDataSetChanged();
    }

    private void split(String name, String type) {
        showLoadingDialog();
        // Boundaries are 0, each point in order, then the duration. With duration 10000 and points
        // 3000 and 7000 this gives 0, 3000, 7000, 10000, and so three pieces.
        List<Long> bounds = new ArrayList<>();
        bounds.add(0L);
        for (AudioFragmentEntity point : points) bounds.add(Long.parseLong(point.getTime()));
        bounds.add((long) audioDuration);
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    int saved = 0;
                    // Piece k spans bounds k-1 to k and is named with suffix _k, starting at 1.
                    // executeSync blocks, so the cuts run one after another on the io thread.
                    for (int k = 1; k < bounds.size(); k++) {
                        String out = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(name) + "_" + k + "." + type;
                        String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", audioPath,
                                VTBStringUtils.millisecondsConvertToHMSS(bounds.get(k - 1)), VTBStringUtils.millisecondsConvertToHMSS(bounds.get(k)), out);
                        // A one-element array lets the anonymous listener write the result. It
                        // stays at -1 if onEnd is never called, which counts as a failure.
                        int[] code = {-1};
                        new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onMsg(@NonNull String message) {
                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                code[0] = resultCode;
                            }
                        });
                        // Only a piece whose cut ended with code 0 is recorded. Pieces that
                        // succeeded stay recorded even if a later one fails.
                        if (code[0] == 0) {
                            VTBStringUtils.insert(mContext, out, "type_split");
                            saved++;
                        }
                    }
                    emitter.onNext(saved);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    hideLoadingDialog();
                    // Success means every piece was saved, that is bounds.size() - 1 of them;
                    // otherwise a warning is shown and the screen stays open.
                    if (saved == bounds.size() - 1) {
                        ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_title_90)));
                        finish();
                    } else {
                        ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has run.
        if (playerUtil != null) playerUtil.release();
    }
}
