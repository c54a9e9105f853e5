/*
 * Lists device audio from MediaStore as a vertical list, reloading on every onResume while
 * READ_EXTERNAL_STORAGE is granted. The scan runs on an io thread. It keeps only existing files
 * with one of five lowercase extensions and a duration from 2 s to 1 h, then sorts them
 * newest-modified first. The main thread then replaces the shared list and adapter contents. Row
 * buttons open AudioShowActivity, an edit dialog or a more dialog. The more dialog reports back
 * through onDelete and onRename, which act on currentPosition and currentEntity as saved when it
 * opened.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.databinding.VbaFraListAudioBinding;
import com.v0321.edit0321.ui.mime.banzou.AudioShowActivity;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.widget.dialog.AudioMoreDialog;
import com.v0321.edit0321.widget.dialog.AudioEditDialog;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.dallario.audioedit.ui.adapter.AudioTwoListAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.util.MediaUtils;
import com.viterbi.common.utils.PermissionUtils;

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

public class AudioTwoListFragment extends BaseFragment<VbaFraListAudioBinding, BasePresenter>
        implements AudioMoreDialog.AudioActionListener {

    public static AudioTwoListFragment newInstance() {
        AudioTwoListFragment fra = new AudioTwoListFragment();
        return fra;
    }

    private AudioTwoListAdapder adapter;
    /**
     * The same list object is given to the adapter at construction and later refilled by showList.
     * onDelete indexes into it.
     */
    private List<AudioEntity> list;
    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_list_audio;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recycler.setLayoutManager(layoutManager);
        // One column with 10 dp spacing between rows.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(10),false));
        adapter = new AudioTwoListAdapder(mContext,list,R.layout.vba_item_audio2);
        binding.recycler.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AudioEntity>() {
            @Override
            public void onItemClick(View v, int position, AudioEntity data) {
                // A row tap opens AudioShowActivity with false. The iv_image button opens it with
                // true.
                AudioShowActivity.start(requireContext(),data.getPath(),false);
            }
        });

        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<AudioEntity>() {
            @Override
            public void onButtonClick(View v, int position, AudioEntity data) {
                if(v.getId() == R.id.iv_more){
                    // The position saved here is used later by onDelete and onRename to find the
                    // row.
                    currentPosition = position;
                    // currentEntity is stored inside showMoreDialog, so both values refer to the
                    // same row when the dialog calls back.
                    showMoreDialog(data.getPath(),data);
                }else if(v.getId() == R.id.iv_edit){
                    showEditDialog(data.getPath(),data);
                }else if(v.getId() == R.id.iv_image){
                    AudioShowActivity.start(requireContext(),data.getPath(),true);
                }

            }
        });

    }

    @Override
    public void onVideoClick(View v, String path, String name) {

    }


    private AudioEntity currentEntity;
    /**
     * Holds -1 until an iv_more tap. onDelete and onRename expect it to be set by then.
     */
    private int currentPosition = -1;

    private void showMoreDialog(String path, AudioEntity entity) {
        this.currentEntity = entity;
        AudioMoreDialog audioMoreDialog = new AudioMoreDialog(requireContext(), path, this);
        audioMoreDialog.show();
    }

    @Override
    public void onDelete(String path) {
        // The row is removed by the position saved when the dialog opened. The path argument plays
        // no part in finding it.
        list.remove(currentPosition);
        adapter.addAllAndClear(list);
    }

    @Override
    public void onRename(String oldPath,String newPath) {
        // The entity is changed in place inside list, so only its row needs to be redrawn below.
        currentEntity.setPath(newPath);
        currentEntity.setName(new File(newPath).getName());
        VTBStringUtils.updateGallery(requireContext(),newPath);

        adapter.notifyItemChanged(currentPosition);
    }

    private void showEditDialog(String path, AudioEntity entity) {
        AudioEditDialog audioEditDialog = new AudioEditDialog(requireContext(), path);
        audioEditDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without read permission nothing is loaded, and the list keeps whatever it showed before.
        if (PermissionUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showList();
        }

    }

    private void showList(){
        // The loading dialog is hidden by both the success consumer and the error consumer.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<AudioEntity>> emitter) throws Exception {
                List<AudioEntity> toAll = new ArrayList<>();
                ContentResolver contentResolver = mContext.getContentResolver();
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // A null projection fetches all columns. The TITLE_KEY order is discarded by the
                // sort below. Try-with-resources closes the cursor on every path, including the
                // early return.
                try (Cursor cursor = contentResolver.query(uri, null, null, null, MediaStore.Audio.Media.TITLE_KEY)) {
                    // 移动指针 到首部才有数据
                    if (cursor == null || cursor.getCount()<=0){
                        // With no rows, an empty list is emitted and the sort is skipped. The
                        // subscriber then shows tvWarn.
                        emitter.onNext(toAll);
                        return;
                    }
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                            // type stays "0" for anything but these five extensions, and such
                            // files are skipped. endsWith is case-sensitive, so ".MP3" is skipped
                            // too.
                            String type="0";
                            if(data.endsWith(".mp3")){
                                type="mp3";
                            }
                            if(data.endsWith(".wav")){
                                type="wav";
                            }
                            if(data.endsWith(".m4a")){
                                type="m4a";
                            }
                            if(data.endsWith(".ogg")){
                                type="ogg";
                            }
                            if(data.endsWith(".aac")){
                                type="aac";
                            }
                            // A duration of 0 from MediaStore is replaced by one read from the
                            // file itself.
                            if(duration == 0){
                                duration = MediaUtils.getDuration(data);
                            }

                            // Bounds are in milliseconds: 1999 is skipped, 2000 kept, 3600000 (one
                            // hour) kept and 3600001 skipped. Every skip advances the cursor
                            // first, or the loop would never end.
                            if(type.equals("0") ||
                                    duration <2000 ||duration > 3600000){
                                cursor.moveToNext();
                                continue;
                            }

                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                            String singer = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
                            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));

                            File file = new File(data);
                            String name = file.getName();


                            AudioEntity audio = new AudioEntity();
                            audio.setLastModified(file.lastModified());
                            audio.setId(id);
                            audio.setPath(data);// vba audio data 路径
                            audio.setName(MediaUtils.formatName(name));// vba audio 名字
                            audio.setDuration(MediaUtils.formatDuration(duration));//时间
                            // A null artist becomes an empty string, so the singer is never null.
                            if(singer == null){
                                audio.setSinger("");
                            }else{
                                audio.setSinger(MediaUtils.formatName(singer));
                            }

                            audio.setSize(size);
                            audio.setType(type);

                            // The entity is built before this check, but it is only added when the
                            // path is an existing regular file. Stale MediaStore rows are dropped
                            // here.
                            if(file.exists()  && file.isFile()){
                                toAll.add(audio);
                            }

                            // 当要往集合中添加数据的时间 要往执行移动一下 如果没有移动 会一直执行循环 直到内存崩溃
                            cursor.moveToNext();
                        }
                    }

                    // 到最后移动都是停留在末尾
                } catch (Exception e) {
                    // A failure partway through the scan is only printed. The entries collected so
                    // far are still sorted and emitted below.
                    e.printStackTrace();
                }
                // Sorts in descending order of last modified: with T1 at 200 and T2 at 100,
                // compare returns -1, so T1 comes first. Equal times return 0.
                Collections.sort(toAll, new Comparator<AudioEntity>() {
                    @Override
                    public int compare(AudioEntity T1, AudioEntity T2) {
                        if(T1.getLastModified() > T2.getLastModified()){
                            return -1;
                        }else if(T1.getLastModified() == T2.getLastModified()){
                            return 0;
                        }else{
                            return 1;
                        }


                    }
                });
                // Each subscription gives exactly one onNext per load.
                emitter.onNext(toAll);
            }

         })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioEntity>>() {
                    @Override
                    public void accept(List<AudioEntity> audios) throws Exception {
                        hideLoadingDialog();
                        // Clearing and refilling keeps the same list object that onDelete later
                        // indexes into.
                        list.clear();
                        list.addAll(audios);
                        adapter.addAllAndClear(list);


                        if(list.size() == 0){
                            // An empty result shows the warning. A non-empty one uses INVISIBLE,
                            // which hides it but keeps its space in the layout.
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error only the dialog is hidden, and the list keeps its earlier
                        // contents.
                        hideLoadingDialog();
                    }
                });

    }

}
