/*
 * Hosts four pager pages and is the single return point for all of them. A page calls setPath with
 * the chosen file. An audio path ends the activity at once. A video path first has its sound
 * extracted by FFmpeg on an io thread. Sound-effect downloads go through MusicDownloadPresenter,
 * and downMusicSuccess hands the result to the effect page held in a field. getMinTime and
 * getMaxTime give the pages their duration bounds.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.google.android.material.tabs.TabLayoutMediator;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioListBinding;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.utils.MediaUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio picker: tabs of device audio, device video, recordings and sound effects. A tapped
 * item comes back to the caller as an AudioEntity under "audio"; a video's sound is extracted to
 * a wav first. The int extra "maxtime" (ms) bounds the durations listed.
 */
public class AudioListActivity extends BaseActivity<VbaActivityAudioListBinding, AudioItemCallback> implements DownloadCallback {

    /**
     * Kept so that download results can be sent back to this page; the other pages are not held.
     */
    private SoundEffectFragment soundEffectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_list);
    }

    @Override
    public void initView() {
        // The presenter is created before the pages, because the effect page's downloads reach it
        // through downMusic.
        createPresenter(new MusicDownloadPresenter(this));
        soundEffectFragment = SoundEffectFragment.newInstance();
        List<String> titles = new ArrayList<>();
        ViewPager2Adapter v2Adapter = new ViewPager2Adapter(this);
        // Titles and pages are added in pairs, so tab i is labelled for page i.
        titles.add(getString(R.string.vba_title_02));
        v2Adapter.addFragment(AudioListFragment.newInstance());
        titles.add(getString(R.string.vba_title_03));
        v2Adapter.addFragment(VideoListFragment.newInstance());
        titles.add(getString(R.string.vba_title_04));
        // The tag "type_establish" is passed unchanged to the recordings list.
        v2Adapter.addFragment(RecorderListFragment.newInstance("type_establish"));
        titles.add(getString(R.string.vba_menu_21));
        v2Adapter.addFragment(soundEffectFragment);
        // A limit equal to the page count (4) keeps every page alive, so changing tabs does not
        // rebuild a list and soundEffectFragment stays attached for setDownload.
        binding.viewPager.setOffscreenPageLimit(titles.size());
        binding.viewPager.setAdapter(v2Adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public long getMinTime() {
        // The lower bound is always 0.
        return 0;
    }

    public long getMaxTime() {
        // Without the extra the bound is Integer.MAX_VALUE, so in practice there is no upper
        // limit; the int is widened to long.
        return getIntent().getIntExtra("maxtime", Integer.MAX_VALUE);
    }

    public void setPath(String path, boolean isAudio) {
        // The default name is the file name, extension included.
        setPath(path, isAudio, new File(path).getName());
    }

    public void setPath(String path, boolean isAudio, String name) {
        if (isAudio) {
            backWith(path, name);
            return;
        }
        showLoadingDialog();
        // Extraction runs on an io thread while the loading dialog is shown; the result is handled
        // back on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The output goes to the save folder under the extraction label plus a timestamp, with
            // a .wav extension.
            String outputPath = FileUtils.getSavePath(mContext) + File.separator
                    + getString(R.string.vba_text_audio_extract) + "_" + VTBTimeUtils.currentDateParserLong() + ".wav";
            // executeSync blocks until FFmpeg is done, so outputPath is emitted only afterwards.
            // The output is 16-bit PCM, mono, at 16 kHz. The listener callbacks are ignored.
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(
                    "ffmpeg -i %s -acodec pcm_s16le -ac 1 -ar 16000 -f wav %s", path, outputPath), new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onMsg(@NonNull String msg) {
                }

                @Override
                public void onProgress(int progress, int duration) {
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                }
            });
            emitter.onNext(outputPath);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(outputPath -> {
            hideLoadingDialog();
            // Success is judged only by whether the output file exists.
            if (!new File(outputPath).exists()) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_save_03));
                return;
            }
            // Adds the new file to the media gallery before returning it.
            VTBStringUtils.updateGallery(mContext, outputPath);
            backWith(outputPath, new File(outputPath).getName());
        });
    }

    private void backWith(String path, String name) {
        AudioEntity entity = new AudioEntity();
        entity.setPath(path);
        entity.setName(name);
        // The duration is read from the file itself and then formatted, so it matches the actual
        // output rather than any value a page passed in.
        entity.setDuration(MediaUtil.formatDuration(MediaUtil.getDuration(path)));
        entity.setLastModified(new File(path).lastModified());
        // The caller receives RESULT_OK with the entity under "audio", and the activity closes.
        setResult(RESULT_OK, new Intent().putExtra("audio", entity));
        finish();
    }

    public void downMusic(String url, String name, int position) {
        presenter.downMusic(mContext, url, name, position);
    }

    @Override
    public void downMusicSuccess(String path, int position) {
        // A null path means the download failed; position tells the effect page which item to
        // update.
        if (path != null) {
            soundEffectFragment.setDownload(path, position);
        } else {
            ToastUtil.show(getString(R.string.vba_toast_pick_down_error));
        }
    }
}
