/*
 * Shows a full-screen player for a video file whose path arrives in the Intent extras.
 * startActivity packs the path and type, and initView reads them back and sets up the toolbar. It
 * then shows the player view and calls initVideo, which builds a VideoPlayer, attaches it to the
 * view and starts playback. onDestroy releases that player.
 */
package com.v0321.edit0321.ui.mime.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbvActivityVideoShowBinding;
import com.v0321.edit0321.utils.VideoPlayer;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class VideoShowActivity extends WrapperBaseActivity<VbvActivityVideoShowBinding, BasePresenter> {

    private VideoPlayer mVideoPlayer;
    private String path;
    private String type;

    @Override
    public void initView() {
        // These keys must match the ones startActivity writes; a missing extra leaves the field
        // null.
        path = getIntent().getStringExtra("videoPath");
        type = getIntent().getStringExtra("type");

        initToolBar("");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_03);
        binding.playerView.setVisibility(View.VISIBLE);
        binding.iv.setVisibility(View.GONE);
        initVideo();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_show);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only after initVideo has run, hence the null check.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * 播放视频
     */
    private void initVideo() {
        // Stops and releases a player that is still playing before a new one replaces it.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        mVideoPlayer = new VideoPlayer(this);
        // The view is bound to the player before the media source is set and playback starts.
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, path);
        mVideoPlayer.play(true);
        // Both progress callbacks are empty, so this screen does not react to position or duration
        // updates.
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {
            }

            @Override
            public void onFirstTimeUpdate(long duration, long totalDuration) {
            }
        });
    }

    /**
     * Launches this screen with the path and type under the keys that initView reads.
     */
    public static void startActivity(Context context, String path, String type) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
