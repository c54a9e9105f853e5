/*
 * Lists saved recordings from RecordDao, filtered by the key argument, with play, more, edit and
 * preview actions on each row. showList queries the DAO on an io thread, keeps only records whose
 * file path still exists, and replaces the shared list on the main thread. It runs on every
 * onResume, on pull-to-refresh and through refresh(). The more button stores the row's position
 * and entity before opening AudioMoreDialog; its onDelete and onRename callbacks then update the
 * database and the adapter for that same row.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.databinding.VbaFraListAudioRecordBinding;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.ui.adapter.AudioListTwoAdapder;
import com.v0321.edit0321.ui.mime.banzou.AudioShowActivity;
import com.v0321.edit0321.ui.mime.recorder.RecorderActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.widget.dialog.AudioEditDialog;
import com.v0321.edit0321.widget.dialog.AudioMoreDialog;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecorderListFragment extends BaseFragment<VbaFraListAudioRecordBinding, BasePresenter> implements AudioMoreDialog.AudioActionListener {
    private AudioListTwoAdapder adapter;
    private List<RecordEntity> list;
    private RecordDao dao;
    /**
     * Read from the arguments in onSetLayoutId. "type_audio" selects findByType; any other value,
     * null included, goes to findByFunction.
     */
    private String key;
    /**
     * Set in showMoreDialog; onDelete and onRename act on it.
     */
    private RecordEntity currentEntity;
    /**
     * Stays -1 until a more button is tapped. onDelete and onRename rely on currentPosition and
     * currentEntity being set together just before the dialog opens.
     */
    private int currentPosition = -1;

    private void initRefreshView() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showList();
            }
        });
    }

    /**
     * The key must come through this factory, because onSetLayoutId reads it from the arguments
     * bundle and a fragment built without one fails there.
     */
    public static RecorderListFragment newInstance(String key) {
        RecorderListFragment fragment = new RecorderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showEditDialog(String path, RecordEntity entity) {
        new AudioEditDialog(requireContext(), path).show();
    }

    private void showList() {

        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {

                List<RecordEntity> data;

                if (TextUtils.equals("type_audio", key))
                    data = dao.findByType(key);
                else data = dao.findByFunction(key);

                List<RecordEntity> data2 = new ArrayList<>();
                // A record whose file no longer exists stays in the database but is hidden; for
                // example, 5 records with 2 missing files show 3 rows.
                for (int i = 0; i < data.size(); i++) {
                    if (FileUtils.isPathExist(data.get(i).getPath())) {
                        data2.add(data.get(i));
                    }
                }
                emitter.onNext(data2);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<RecordEntity>>() {
            @Override
            public void accept(List<RecordEntity> records) throws Exception {
                hideLoadingDialog();
                // Ends the pull-to-refresh animation when the load was started by a pull.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // Clearing first makes repeated loads replace the rows rather than append to them.
                list.clear();
                list.addAll(records);
                adapter.addAllAndClear(list);

                if (list.size() == 0) {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                } else binding.tvWarn.setVisibility(View.INVISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void onClickCallback(View view) {

    }

    private void showMoreDialog(String path, RecordEntity entity) {
        currentEntity = entity;
        new AudioMoreDialog(requireContext(), path, this).show();
    }

    @Override
    public void bindEvent() {

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<RecordEntity>() {
            @Override
            public void onItemClick(View view, int position, RecordEntity record) {

                // With an AudioListActivity host, the path is passed back to it; any other host
                // opens AudioShowActivity, with true where AudioListFragment passes false.
                if (getActivity() instanceof AudioListActivity) {
                    ((AudioListActivity)mContext).setPath(record.getPath(), true);
                }else {
                    AudioShowActivity.start(requireContext(),record.getPath(),true);
                }

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setButtonClickListener(new BaseRecylerAdapter.OnButtonClickListener<RecordEntity>() {
            @Override
            public void onButtonClick(View view, int position, RecordEntity record) {

                // iv_se hands the path back only under AudioListActivity; under any other host it
                // just moves the selection.
                if (view.getId() == R.id.iv_se) {
                    if (getActivity() instanceof AudioListActivity) {
                        ((AudioListActivity)mContext).setPath(record.getPath(), true);
                    }

                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.iv_more) {
                    // Stored before showMoreDialog, which sets currentEntity, so both refer to the
                    // tapped row when a dialog callback arrives.
                    currentPosition = position;
                    showMoreDialog(record.getPath(), record);
                } else if (view.getId() == R.id.iv_edit) {
                    showEditDialog(record.getPath(), record);
                } else if (view.getId() == R.id.iv_image) {
                    AudioShowActivity.start(requireContext(), record.getPath(),true);
                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        // Reads key from the arguments each time the layout id is requested.
        key = getArguments().getString("key");
        return R.layout.vba_fra_list_audio_record;
    }

    @Override
    public void initView() {

        int type;
        // type is 0 inside RecorderActivity and 1 under any other host; only the adapter uses it.
        if (getActivity() instanceof RecorderActivity) {
            type = 0;
        } else {
            type = 1;
        }

        // initView loads no data; the first load comes from onResume.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        adapter = new AudioListTwoAdapder(mContext, list, R.layout.vba_item_audio2, type);
        binding.recycler.setAdapter(adapter);

        initRefreshView();
    }

    @Override
    public void onVideoClick(View anchor, String fileName, String path) {
    }

    @Override
    public void onDelete(String path) {
        // Acts on the row captured at the last iv_more tap, not on the path argument.
        dao.delete(currentEntity);
        adapter.deleteItem(currentPosition);
    }

    @Override
    public void onRename(String oldPath, String newPath) {
        // newPath becomes the record's path, and its last segment becomes the display name.
        currentEntity.setPath(newPath);
        currentEntity.setName(new File(newPath).getName());
        // The changed entity is written back through insert.
        dao.insert(currentEntity);

        VTBStringUtils.updateGallery(requireContext(), newPath);
        // Replaces the row at the same position, so list order stays the same until the next
        // showList.
        adapter.updateItem(currentPosition, currentEntity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so records whose files have disappeared drop out
        // of the list.
        showList();
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        Log.d(getClass().getSimpleName(), "refresh: " + key);
        showList();
    }
}
