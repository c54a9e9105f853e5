/*
 * Plays the audio file whose path arrives in the "path" intent extra and shows its length and
 * current position. The play button toggles `isPlay`: the first press loads the file through
 * `playerUtil`, later presses resume or pause it. A one-second RxJava timer, started in
 * `initView`, pushes the player's position into the seek bar and time label only while `isPlay` is
 * set and the player reports playing. Releasing the player and disposing the timer both happen in
 * `onDestroy`.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAccompanimentBinding;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

//伴奏

public class AccompanimentActivity extends WrapperBaseActivity<VbaActivityAccompanimentBinding, BasePresenter> {

    private String audioPath;
    private MediaPlayerUtil playerUtil;
    /**
     * Holds the user's play intent: flipped by `iv_play`, cleared on completion and on destroy,
     * and read by the timer before it updates the UI.
     */
    private boolean isPlay;
    /**
     * Handle to the progress timer; it stays null until `setObservable` runs and is disposed in
     * `onDestroy` so ticks stop once the screen is gone.
     */
    Disposable observable = null;


    private void setObservable() {
        // The null check keeps a repeated call from subscribing a second timer that would update
        // the bar twice per second.
        if (observable == null)
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Both checks are needed: `isPlay` alone could be true before the
                            // player has prepared, and `isPlaying` alone would not reflect a press
                            // the user has just made.
                            if (isPlay && playerUtil.isPlaying()) {
                                LogUtil.log("-------------------", "定时器" + playerUtil.getcurrentduring());
                                // Progress uses the same unit as the bar's max, which `onPrepared`
                                // takes from `getDuring`, so bar and label stay in step.
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    });
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is applied only while playing; a drag made while paused is not sent to
                // the player.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        initToolBar(getString(R.string.vba_title_06));
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);

        audioPath = getIntent().getStringExtra("path");
        // The total length is read from the file itself when the screen opens, so the label is
        // filled before the player has prepared anything.
        String duration = VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(audioPath));
        binding.tvDuration.setText(duration);

        setObservable();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_play) {
            // The flag is flipped before branching, so the true branch means the user has just
            // asked to play.
            isPlay = !isPlay;
            if (isPlay) {
                // The first play has no loaded player, so the file is prepared and started through
                // callbacks instead of resumed.
                if (playerUtil.meaIsNull()) {//空
                    //初次加载
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts only once preparation completes, and the seek bar's
                            // range is sized to the prepared length at the same time.
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Clearing `isPlay` makes the next press count as a start again; the
                            // bar and the label reset to zero.
                            isPlay = false;
                            binding.seekBar.setProgress(0);
                            binding.tvCurrent.setText("00:00");
                        }
                    });
                } else {
                    //再次开始
                    playerUtil.rePlayMusic();
                }
            } else {
                //暂停
                playerUtil.pauseMusic();
            }
        } else if (v.getId() == R.id.tv_save) {
            // Confirming only shows the success toast and closes the screen; this handler writes
            // no file.
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
                    finish();
                }

                @Override
                public void cancel() {

                }
            });

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_accompaniment);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
    }

}
