/*
 * Scans the device's MediaStore audio collection on an io thread and shows matching files in a
 * vertical list. A file is kept only if its path ends in one of five lowercase suffixes and its
 * duration lies within the host activity's min/max range. initView builds the list and adapter and
 * then calls showList, whose background work emits one sorted list; the main-thread consumer
 * appends it to the shared list and hands it to the adapter. Tapping a row passes its path back to
 * the host AudioListActivity and marks it selected, while the iv_image button opens
 * AudioShowActivity instead.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaFraListAudioBinding;
import com.v0321.edit0321.ui.adapter.AudioListAdapder;
import com.v0321.edit0321.ui.mime.banzou.AudioShowActivity;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.utils.AudioUtils;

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

public class AudioListFragment extends BaseFragment<VbaFraListAudioBinding, BasePresenter> {

    private AudioListAdapder adapter;
    /**
     * Created in initView before the adapter, which receives the same list; the scan result is
     * appended to it in the consumer.
     */
    private List<AudioEntity> list;

    public static AudioListFragment newInstance() {
        return new AudioListFragment();
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Must run after initView has set list and adapter, because the main-thread consumer uses
     * both.
     */
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioEntity>> emitter) throws Exception {

                /***
                 *
                 *扫描本地得到所有音频文件的列表 生成到该页面
                 *
                 */
                List<AudioEntity> songList = new ArrayList<>();
                // With a null projection every column is returned, so each getColumnIndex lookup
                // below resolves; try-with-resources closes the cursor even when a row throws.
                try (Cursor cursor = mContext.getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                            null, null, MediaStore.Audio.Media.TITLE_KEY)) {

                    // A null cursor or zero rows skips the loop, so an empty list is emitted and
                    // tvWarn is shown.
                    if (null != cursor && cursor.getCount() > 0) {

                        //用于过滤符合特定时间范围的音频列表
                        long minTime = ((AudioListActivity)mContext).getMinTime();
                        // Both casts require the host to be AudioListActivity; any other host
                        // throws a ClassCastException, which the catch below absorbs, and an empty
                        // list is emitted.
                        long maxTime = ((AudioListActivity)mContext).getMaxTime();

                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {


                                // MediaStore reports DURATION in milliseconds; the value can be 0,
                                // which is handled below.
                                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));

                                String format = "0";

                                // The suffix check is case-sensitive. For example, "a.MP3" leaves
                                // format at "0" and the row is dropped.
                                if (path.endsWith(".mp3")) format = "mp3";
                                else if (path.endsWith(".wav")) format = "wav";
                                else if (path.endsWith(".m4a")) format = "m4a";
                                else if (path.endsWith(".ogg")) format = "ogg";
                                else if (path.endsWith(".aac")) format = "aac";

                                //时长为 0 时从文件中读取，仅用于过滤
                                long filterDuration = duration;
                                if (duration == 0) {
                                    // Only filterDuration gets the value read from the file. The
                                    // entity still formats the cursor's duration, so a row with 0
                                    // here shows 0 even when it passes the filter.
                                    filterDuration = AudioUtils.getDuration(path);
                                }

                                //只有等于这种文件后缀，并且在过滤范围内的，才会被添加到音频列表中
                                if(!format.equals("0")){
                                    // Both bounds are inclusive: with minTime 1000 and maxTime
                                    // 60000, durations of 1000 and 60000 are kept and 60001 is
                                    // dropped.
                                    if (filterDuration >= minTime && filterDuration <= maxTime) {

                                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                                        String singer = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                                        long filesize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                                        File file = new File(path);
                                        String name = file.getName();

                                        AudioEntity song = new AudioEntity();
                                        song.setLastModified(file.lastModified());
                                        song.setId(id);
                                        song.setPath(path);
                                        song.setName(AudioUtils.formatText(name));
                                        song.setDuration(AudioUtils.formatDuration(duration));

                                        if (singer == null) {
                                            song.setArtist("");
                                        } else {
                                            song.setArtist(AudioUtils.formatText(singer));
                                        }

                                        song.setSize(filesize);
                                        song.setFormat(format);

                                        // A path that no longer names an existing regular file is
                                        // dropped here, after it has passed both the suffix and
                                        // duration checks.
                                        if(file.exists() && file.isFile()){
                                            songList.add(song);
                                        }
                                    }
                                }

                                // Advanced on every row, including skipped ones, so the loop
                                // always reaches isAfterLast.
                                cursor.moveToNext();
                            }
                        }
                    }

                } catch (Exception e) {
                    // A failure partway through keeps the rows collected so far; they are still
                    // sorted and emitted.
                    e.printStackTrace();
                }

                // Orders by getTime() with larger values first. Equal values compare as 0, and
                // Collections.sort is stable, so tied rows keep their TITLE_KEY order from the
                // query.
                Collections.sort(songList, new Comparator<AudioEntity>() {
                    @Override
                    public int compare(AudioEntity first, AudioEntity t1) {
                        if (first.getTime() > t1.getTime()) return -1;
                        else if (first.getTime() == t1.getTime()) return 0;
                        return 1;
                    }
                });

                // Only onNext is sent, which is all the consumer needs for this one-shot scan.
                emitter.onNext(songList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AudioEntity>>() {
            @Override
            public void accept(List<AudioEntity> songEntities) throws Exception {

                hideLoadingDialog();

                /***
                 *
                 *通过观察者模式
                 *加载上面 emitter.onNext(songList)传进来的 数据
                 *
                 */
                list.addAll(songEntities);
                adapter.addAllAndClear(list);

                // INVISIBLE rather than GONE keeps the warning's space in the layout when rows
                // exist.
                if (list.size() == 0) {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                } else binding.tvWarn.setVisibility(View.INVISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On error the list and adapter keep whatever they already held; only the dialog
                // is dismissed.
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void bindEvent() {

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AudioEntity>() {
            @Override
            public void onItemClick(View view, int position, AudioEntity songEntity) {
                ((AudioListActivity)mContext).setPath(songEntity.getPath(),true);

                // notifyDataSetChanged rebinds every row, not only the tapped one, so the selected
                // state of any row can change.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<AudioEntity>() {
            @Override
            public void onButtonClick(View view, int position, AudioEntity songEntity) {
                // Other button ids from the adapter are ignored here; false is passed where
                // RecorderListFragment passes true.
                if (view.getId()==R.id.iv_image){

                    AudioShowActivity.start(requireContext(),songEntity.getPath(),false);

                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void initView() {

        list=new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // One column with 10dp spacing between rows.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(10), false));
        adapter=new AudioListAdapder(mContext,list,R.layout.vba_item_audio2);
        binding.recycler.setAdapter(adapter);

        showList();
    }
}
