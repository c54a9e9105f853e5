/*
 * Shows a list of bundled sound clips that the user can download and select. initView wires a
 * vertical RecyclerView to an adapter over the shared list field, then showList parses three JSON
 * files on an io thread. For each clip, showList looks up any download record in MusicDownDao and
 * keeps the saved path only if that file still exists. Tapping a row selects a downloaded clip in
 * AudioListActivity. The download icon asks the activity to fetch the clip, and setDownload later
 * stores the result and updates the row.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.MusicDownDao;
import com.v0321.edit0321.databinding.VbaFraListAudioBinding;
import com.v0321.edit0321.entitys.MusicDbEntity;
import com.v0321.edit0321.entitys.MusicDownEntity;
import com.v0321.edit0321.ui.adapter.MusicDownloadAdapder;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.IBasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseItemClickListener;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 声音素材
 */
public class SoundEffectFragment extends BaseFragment<VbaFraListAudioBinding, IBasePresenter> implements BaseItemClickListener {

    /**
     * The same list object is handed to the adapter and is indexed by adapter position in
     * bindEvent and setDownload, so its order must match the rows shown.
     */
    private List<MusicDbEntity> list;
    private MusicDownloadAdapder adapter;
    /**
     * Download records keyed by audio url; both the list loading and the click handling read from
     * it.
     */
    private MusicDownDao dao;

    public static SoundEffectFragment newInstance() {
        return new SoundEffectFragment();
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
        dao = DatabaseManager.getInstance(mContext).getMusicDownDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        // This fragment is passed as the item click listener, so clicks on child views inside a
        // row arrive in baseOnClick.
        adapter = new MusicDownloadAdapder(mContext, list, R.layout.vba_item_down, this);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    private void showList() {
        showLoadingDialog();
        // Parsing and the DAO lookups run inside subscribe on the io scheduler; the adapter is
        // only touched later, in the main-thread consumer.
        Observable.create((ObservableOnSubscribe<List<MusicDbEntity>>) emitter -> {
            List<MusicDbEntity> list = new ArrayList<>();
            Gson gson = new Gson();
            List<MusicDbEntity> filmClips = gson.fromJson(VTBStringUtils.getJson("yingshi_yixiao_data.json", mContext), new TypeToken<List<MusicDbEntity>>() {
            }.getType());
            List<MusicDbEntity> gameClips = gson.fromJson(VTBStringUtils.getJson("youxi_yixiao_data.json", mContext), new TypeToken<List<MusicDbEntity>>() {
            }.getType());
            List<MusicDbEntity> cartoonClips = gson.fromJson(VTBStringUtils.getJson("donghua_yixiao_data.json", mContext), new TypeToken<List<MusicDbEntity>>() {
            }.getType());
            // The three parsed lists are concatenated in a fixed order, and each row position
            // comes from that order.
            list.addAll(filmClips);
            list.addAll(gameClips);
            list.addAll(cartoonClips);

            for (int i = 0; i < list.size(); i++) {
                MusicDownEntity entity = dao.query(list.get(i).getAudio_url());
                // A clip counts as downloaded only if a record exists and its saved file is still
                // on disk; a record whose file is gone leaves the path empty.
                if (entity != null && FileUtils.isPathExist(entity.getSavePath())) {
                    list.get(i).setSavePath(entity.getSavePath());
                } else {
                    // An empty savePath marks a clip that is not downloaded.
                    list.get(i).setSavePath("");
                }
                // time is derived as duration times 1000, so a duration of 12 becomes a time of
                // 12000.
                list.get(i).setTime(list.get(i).getDuration() * 1000);
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            hideLoadingDialog();
            list.addAll(s);
            adapter.addAllAndClear(list);
            // The warning text is shown only when no clips were loaded; INVISIBLE still keeps its
            // space in the layout.
            if (list.size() == 0) {
                binding.tvWarn.setVisibility(View.VISIBLE);
            } else {
                binding.tvWarn.setVisibility(View.INVISIBLE);
            }
        }, throwable -> {
            hideLoadingDialog();
            // A parse or lookup error only hides the dialog and logs the message, which leaves the
            // list empty.
            LogUtil.log("----------------------", throwable.getMessage());
        });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MusicDbEntity>() {
            @Override
            public void onItemClick(View view, int position, MusicDbEntity item) {
                // The record is looked up again at click time, because the file may have been
                // removed since the list was built.
                MusicDownEntity entity = dao.query(item.getAudio_url());
                // With no record, the clip has not been downloaded, so a toast is shown and
                // nothing is selected.
                if (entity == null) {
                    ToastUtil.show(getString(R.string.vba_toast_02));
                } else if (!FileUtils.isPathExist(entity.getSavePath())) {
                    ToastUtil.show(getString(R.string.vba_toast_01));
                    // A record whose file is missing is deleted and the row is reset to the
                    // not-downloaded state, so the next click shows the first toast.
                    dao.delete(entity);
                    list.get(position).setSavePath("");
                    adapter.notifyDataSetChanged();
                } else {
                    ((AudioListActivity) mContext).setPath(entity.getSavePath(), true, entity.getName());
                    // Only after the activity receives the path is the row marked as selected and
                    // the list redrawn.
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void baseOnClick(View view, int position, Object item) {
        // Only the download icon acts here; other child clicks are ignored.
        if (view.getId() == R.id.iv_down) {
            MusicDbEntity entity = (MusicDbEntity) item;
            ((AudioListActivity) mContext).downMusic(entity.getAudio_url(), entity.getChaper(), position);
        }
    }

    /**
     * Records a finished download for the clip at position. It inserts a MusicDownEntity keyed by
     * the clip's audio url, so later dao.query calls find the file, and then marks the row as
     * downloaded. The position must still index list.
     */
    public void setDownload(String savePath, int position) {
        MusicDownEntity entity = new MusicDownEntity();
        entity.setDownUrl(list.get(position).getAudio_url());
        entity.setSavePath(savePath);
        entity.setName(list.get(position).getChaper());
        entity.setTime(list.get(position).getTime());
        dao.insert(entity);
        list.get(position).setSavePath(savePath);
        adapter.notifyDataSetChanged();
    }
}
