/*
 * Lists the device's videos whose duration falls inside the range given by AudioListActivity,
 * newest first, so one can be chosen. showList queries the MediaStore on an io thread. It reads a
 * missing duration from the file, keeps only existing regular files inside the inclusive range,
 * and sorts by last-modified time. The main thread then fills the shared list and adapter and
 * toggles the empty-state text. A row click sends the video's path to the activity with the
 * boolean flag set to false and marks the row as selected.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaFraListAudioBinding;
import com.v0321.edit0321.entitys.VideoListEntity;
import com.v0321.edit0321.ui.adapter.VideoListAdapder;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.IBasePresenter;
import com.viterbi.common.utils.MediaUtil;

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

/**
 * 视频
 */
public class VideoListFragment extends BaseFragment<VbaFraListAudioBinding, IBasePresenter> {

    /**
     * Shared with the adapter and filled only in the main-thread consumer after the query
     * completes.
     */
    private List<VideoListEntity> list;
    private VideoListAdapder adapter;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        adapter = new VideoListAdapder(mContext, list, R.layout.vba_item_video);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    private void showList() {
        // Every path below, including errors, ends in hideLoadingDialog on the main thread.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                List<VideoListEntity> list = new ArrayList<>();
                // A null projection asks for every column. try-with-resources closes the cursor on
                // both normal exit and exception.
                try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            null, null, null, null)) {
                    // A null cursor skips the loop, so an empty list is sorted and emitted below.
                    if (cursor != null) {
                        // With zero rows, an empty list is emitted at once and the method returns
                        // before the sort.
                        if (cursor.getCount() <= 0) {
                            emitter.onNext(list);
                            return;
                        }
                        // The bounds are read once per query and compared directly with durations
                        // from the MediaStore, which are in milliseconds.
                        long minTime = ((AudioListActivity) mContext).getMinTime();
                        long maxTime = ((AudioListActivity) mContext).getMaxTime();
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                                String url = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                // Media store may report 0; read the duration from the file instead
                                if (duration == 0) {
                                    duration = MediaUtil.getDuration(url);
                                }
                                // Both bounds are inclusive. With min 3000 and max 60000, a 3000
                                // ms video is kept and a 2999 ms one is dropped.
                                if (duration >= minTime && duration <= maxTime) {
                                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                                    File file = new File(url);
                                    String name = file.getName();
                                    VideoListEntity entity = new VideoListEntity();
                                    entity.setLastModified(file.lastModified());
                                    entity.setUrl(url);
                                    entity.setTitle(MediaUtil.getFileTitle(name));
                                    entity.setDuration(MediaUtil.formatDuration(duration));
                                    entity.setSize(size);

                                    // The entity is built first but added only if the path names
                                    // an existing regular file, so stale MediaStore rows are left
                                    // out.
                                    if (file.exists() && file.isFile()) {
                                        list.add(entity);
                                    }
                                }
                                // Advancing inside the loop is what ends it; without this call
                                // isAfterLast never becomes true.
                                cursor.moveToNext();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sorts by lastModified in descending order, so a file modified at 200 comes
                // before one modified at 100; equal times compare as 0.
                Collections.sort(list, new Comparator<VideoListEntity>() {
                    @Override
                    public int compare(VideoListEntity o1, VideoListEntity o2) {
                        if (o1.getLastModified() > o2.getLastModified()) {
                            return -1;
                        }
                        if (o1.getLastModified() == o2.getLastModified()) {
                            return 0;
                        }
                        return 1;
                    }
                });
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<VideoListEntity>>() {
            @Override
            public void accept(List<VideoListEntity> videos) throws Exception {
                hideLoadingDialog();
                // Videos are appended to the field that the adapter was built with, then handed to
                // addAllAndClear.
                list.addAll(videos);
                adapter.addAllAndClear(list);
                // The empty-state text appears only when no video passed the filters.
                if (list.size() == 0) {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWarn.setVisibility(View.INVISIBLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // An error only hides the dialog; the list stays empty and the warning text is not
                // changed.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity item) {
                ((AudioListActivity) mContext).setPath(item.getUrl(), false);
                // The selected position is recorded after the path is sent, and
                // notifyDataSetChanged redraws all rows so the highlight moves.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        // The button listener is registered but does nothing, so button taps inside a row have no
        // effect.
        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<VideoListEntity>() {
            @Override
            public void onButtonClick(View view, int position, VideoListEntity item) {
            }
        });
    }
}
