/*
 * Shows a vertical list of songs for one category, or the results of a search, and opens a song's
 * lyric screen on tap. The category arrives as the "kind" argument, is read in onSetLayoutId and
 * is used by initView, which builds the list and asks SongPresenter for songs. The presenter
 * answers through the SongListView callbacks, which hand each returned list to the adapter.
 * searchSong routes through the same presenter, and its callback also toggles the empty-result
 * warning.
 */
package com.v0321.edit0321.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaFraListSongBinding;
import com.v0321.edit0321.entitys.SongEntity;
import com.v0321.edit0321.ui.adapter.SongAdapder;
import com.v0321.edit0321.ui.mime.audioList.FileOperations;
import com.v0321.edit0321.ui.mime.audioList.SongListView;
import com.v0321.edit0321.ui.mime.audioList.SongPresenter;
import com.v0321.edit0321.ui.mime.song.SongLrcActivity;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SongFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SongFragment extends BaseFragment<VbaFraListSongBinding, FileOperations> implements BaseAdapterOnClick, SongListView {

    /**
     * Category key taken from the arguments; it stays null when the no-argument factory was used,
     * so initView then loads nothing.
     */
    private String kind;
    private SongAdapder adapter;


    public static SongFragment newInstance() {
        SongFragment fragment = new SongFragment();
        return fragment;
    }

    /**
     * The kind is passed through the arguments Bundle under "kind", where onSetLayoutId looks for
     * it.
     */
    public static SongFragment newInstance(String kind) {
        SongFragment fragment = new SongFragment();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        // Reading kind here means it is already set by the time initView checks it; a fragment
        // built without arguments leaves it null.
        if (getArguments() != null) {
            kind = getArguments().getString("kind");
        }
        return R.layout.vba_fra_list_song;
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        createPresenter(new SongPresenter(this));


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        // One column with 14dp spacing between rows.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        // Starts with no data; rows appear only once a presenter callback supplies a list.
        adapter = new SongAdapder(mContext, null, R.layout.vba_item_song, this);
        binding.recycler.setAdapter(adapter);

        // An empty or missing kind skips the initial load, so the list stays blank until a search
        // returns.
        if (!TextUtils.isEmpty(kind)) {
            presenter.getSongList(requireContext(), kind);
        }
    }

    @Override
    public void baseOnClick(View view, int pos, Object item) {
        switch (view.getId()) {

        }
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<SongEntity>() {
            @Override
            public void onItemClick(View v, int position, SongEntity item) {
                Intent intent = new Intent(mContext, SongLrcActivity.class);
                // The lyric screen receives only the song's id, under the "songId" extra, not the
                // whole entity.
                intent.putExtra("songId", item.getId());
                startActivity(intent);
            }

        });
    }

    /**
     * Relies on the presenter created in initView; the result comes back through
     * searchSongSuccess.
     */
    public void searchSong(String key) {
        presenter.searchSong(requireContext(), key);
    }

    @Override
    public void getSongListSuccess(List<SongEntity> data) {
        adapter.addAllAndClear(data);
    }

    public void getSongListSuccess(Map<String, List<SongEntity>> data) {

    }

    @Override
    public void getMenuSuccess(List<String> data) {

    }

    @Override
    public void searchSongSuccess(List<SongEntity> data) {
        adapter.addAllAndClear(data);

        // The warning is based on the adapter's count after the update, so an empty search shows
        // it and any hit hides it.
        binding.tvWarn.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getRecommendSongSuccess(List<SongEntity> data) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
