/*
 * Lists the device's videos and turns a chosen one into a WAV file for an audio editor. onResume,
 * when storage read permission is held, loads videos from MediaStore on an IO thread, filters them
 * by length and by whether the file exists, sorts them newest first and shows them. A row tap
 * plays the video in VideoShowActivity. The row's more button stores the row position and entity,
 * then opens AudioMoreDialog2, which calls back onDelete, onRename or onVideoClick with this
 * fragment as listener. onVideoClick passes the path to extractAudio, which converts the audio
 * with FFmpeg and opens the cropping, splicing or blend screen with the result.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cjmusiccj.dnjcj.R;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.databinding.VbaFraListAudioBinding;
import com.v0321.edit0321.entitys.VideoListEntity;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.ui.mime.video.VideoShowActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioMoreDialog;
import com.v0321.edit0321.widget.dialog.AudioMoreDialog2;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.dallario.audioedit.ui.adapter.VideoTwoListAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.MediaUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoTwoListFragment extends BaseFragment<VbaFraListAudioBinding, BasePresenter> implements AudioMoreDialog.AudioActionListener {

    private VideoTwoListAdapder adapter;
    /**
     * Backs the adapter. showList refills it, and onDelete removes from it.
     */
    private List<VideoListEntity> list;
    /**
     * The row index of the last more-button tap. onDelete and onRename act on this index, not on
     * the url the dialog passes back.
     */
    private int currentPosition;
    private VideoListEntity currentEntity;

    /**
     * 提取音频
     */
    private void extractAudio(String type, String inputPath) {
        // The loading dialog is hidden in both the result and the error consumer.
        showLoadingDialog();
        FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
        // Builds the output path and runs FFmpeg synchronously on an IO thread, then emits the
        // path whether or not FFmpeg succeeded. The file check on the main thread decides success.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The file name is the extract label, an underscore and the current time from
            // VTBTimeUtils, with a .wav suffix, in the app save directory.
            String outputPath = FileUtils.getSavePath(mContext)
                    + File.separator + getString(R.string.vba_text_audio_extract) + "_"
                    + VTBTimeUtils.currentDateParserLong() + ".wav";
            // Decodes the input to 16-bit little-endian PCM, one channel at 16000 Hz, written as a
            // WAV file.
            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", inputPath, outputPath), new OnHandleListener() {

                @Override
                public void onMsg(@NonNull String msg) {

                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onProgress(int progress, int duration) {
                    LogUtil.log("--------------------", progress + "onProgress" + duration);
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {

                }
            });
            emitter.onNext(outputPath);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                hideLoadingDialog();
                // An empty path or a missing output file counts as a failed extraction.
                if (StringUtils.isEmpty(value) || !new File(value).exists()) {
                    ToastUtil.show(getString(R.string.vba_toast_warn_error_save_03));
                    return;
                }
                // Registers the new file with the gallery before the editor opens it.
                VTBStringUtils.updateGallery(mContext, value);
                Bundle bundle = new Bundle();
                bundle.putString("path",value);
                // The editor receives the path and a formatted duration read from the new file.
                bundle.putString("duration", MediaUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(value)));
                // Only these three types open an editor. Any other type shows nothing further
                // after the gallery update.
                if (type.equals("type_cropping")) {
                    skipAct(CroppingActivity.class,bundle);
                } else if (type.equals("type_splicing")) {
                    skipAct(SplicingActivity.class,bundle);
                }else if (type.equals("type_blend")) {
                    skipAct(BlendActivity.class,bundle);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed extraction or editor launch hides the loading dialog and shows the
                // save-error toast.
                hideLoadingDialog();
                ToastUtil.showRes(R.string.vba_toast_warn_error_save_03);
            }
        });


    }

    public static VideoTwoListFragment newInstance() {
        VideoTwoListFragment fragment = new VideoTwoListFragment();
        return fragment;
    }

    /**
     * Reads MediaStore on an IO thread, delivers the sorted list on the main thread and replaces
     * the list contents.
     */
    private void showList() {
        showLoadingDialog();

        Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                List<VideoListEntity> videos = new ArrayList<>();
                ContentResolver resolver = mContext.getContentResolver();
                // try-with-resources closes the cursor. A null or empty cursor leaves the list
                // empty.
                try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                    if (cursor != null && cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                // Duration is in milliseconds.
                                long duration = cursor.getLong(cursor
                                        .getColumnIndex(MediaStore.Video.Media.DURATION));
                                String url = cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Video.Media.DATA));
                                // Some MediaStore rows report 0 duration, so it is measured from
                                // the file instead.
                                if (duration == 0) {
                                    duration = MediaUtil.getDuration(url);
                                }
                                // only videos between 2 seconds and 1 hour
                                if (duration < 2000L || duration > 3600000L) {
                                    cursor.moveToNext();
                                    continue;
                                }
                                long size = cursor.getLong(cursor
                                        .getColumnIndex(MediaStore.Video.Media.SIZE));
                                File file = new File(url);
                                String name = file.getName();
                                VideoListEntity video = new VideoListEntity();
                                video.setLastModified(file.lastModified());
                                video.setUrl(url);
                                video.setTitle(MediaUtil.getTitle(name));
                                video.setDuration(MediaUtil.formatDuration(duration));
                                video.setSize(size);
                                // Rows whose file is gone or is not a regular file are left out,
                                // even after the entity is built.
                                if (file.exists() && file.isFile()) {
                                    videos.add(video);
                                }
                                cursor.moveToNext();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // A larger lastModified sorts first, so the newest files come to the top.
                Collections.sort(videos, new Comparator<VideoListEntity>() {
                    @Override
                    public int compare(VideoListEntity o1, VideoListEntity o2) {
                        if (o1.getLastModified() > o2.getLastModified())
                            return -1;
                        if (o1.getLastModified() == o2.getLastModified())
                            return 0;
                        return 1;
                    }
                });
                emitter.onNext(videos);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<List<VideoListEntity>>() {
                    @Override
                    public void accept(List<VideoListEntity> videos) throws Exception {
                        hideLoadingDialog();
                        list.clear();
                        list.addAll(videos);
                        adapter.addAllAndClear(list);
                        // The warning text shows only for an empty result. INVISIBLE hides it but
                        // keeps its space.
                        if (list.size()==0){
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Stores the entity and opens the more-actions dialog for the row's url. currentPosition is
     * set by the caller.
     */
    private void showMoreDialog(String url, VideoListEntity entity){
        // The dialog reports back only a url. The entity and position are kept for onDelete and
        // onRename.
        currentEntity = entity;
        new AudioMoreDialog2(requireContext(),url,this).show();
    }
    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity item) {
                // Opens the player with the item's url and an empty second argument.
                VideoShowActivity.startActivity(mContext,item.getUrl(),"");
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<VideoListEntity>() {
            @Override
            public void onButtonClick(View view, int position, VideoListEntity item) {
                // Only the iv_se button opens the dialog. Other button ids are ignored.
                if (view.getId()==R.id.iv_se){
                    // Saved before the dialog opens, because onDelete and onRename act on this
                    // index.
                    currentPosition = position;
                    showMoreDialog(item.getUrl(),item);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The list is created here and handed to the adapter, so showList and onDelete work on
        // this same instance.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        adapter = new VideoTwoListAdapder(mContext,list, R.layout.vba_item_video);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onDelete(String url) {
        // Removes by the stored row index and then refreshes the adapter from the list.
        list.remove(currentPosition);
        adapter.addAllAndClear(list);
    }

    @Override
    public void onRename(String oldUrl, String newUrl) {
        // Updates the stored entity in place. The title becomes the new file name with its
        // extension, and only that row is redrawn.
        currentEntity.setUrl(newUrl);
        currentEntity.setTitle(new File(newUrl).getName());
        VTBStringUtils.updateGallery(requireContext(),newUrl);
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, but only when READ_EXTERNAL_STORAGE is granted.
        // Otherwise the previous contents stay.
        if (PermissionUtil.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showList();
        }
    }

    @Override
    public void onVideoClick(View view, String type, String path) {
        // All three edit types take the same path through extractAudio, which later uses the type
        // to choose the editor screen. Other types do nothing.
        if (type.equals("type_cropping")){
            extractAudio(type,path);
        }else if (type.equals("type_splicing")){
            extractAudio(type,path);
        }else if (type.equals("type_blend")){
            extractAudio(type,path);
        }
    }
}
