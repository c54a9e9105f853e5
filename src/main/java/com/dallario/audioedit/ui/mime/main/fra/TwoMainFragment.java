/*
 * Shows the recommendation screen: a three-column grid of song kinds above a vertical list of
 * recommended songs. initView creates a SongPresenter, sets up both adapters and asks the
 * presenter for the menu and 15 recommended songs. The results come back through the SongListView
 * callbacks, which replace the adapter contents. Tapping a kind opens SongActivity with that kind
 * as the "kind" extra. Tapping a song opens SongLrcActivity with its id as "songId", and the
 * search layout opens SearchSongActivity.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.entitys.SongEntity;
import com.v0321.edit0321.ui.adapter.SongAdapder;
import com.v0321.edit0321.ui.mime.audioList.FileOperations;
import com.v0321.edit0321.ui.mime.audioList.SongListView;
import com.v0321.edit0321.ui.mime.audioList.SongPresenter;
import com.v0321.edit0321.ui.mime.song.SearchSongActivity;
import com.v0321.edit0321.ui.mime.song.SongActivity;
import com.v0321.edit0321.ui.mime.song.SongLrcActivity;
import com.v0321.edit0321.utils.DbUtils;
import com.v0321.edit0321.widget.view.GridSpacesItemDecoration;
import com.dallario.audioedit.databinding.FraMainTwoBinding;
import com.dallario.audioedit.ui.adapter.KindAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * 推荐界面
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, FileOperations> implements SongListView, BaseOnClickListener {


    private KindAdapder kindAdapder;
    private SongAdapder songAdapter;

    /**
     * Calls DbUtils.copyTable on a new plain thread, so the caller does not wait for it.
     */
    private void insert() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DbUtils.copyTable(requireContext());
            }
        }).start();
    }
    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    public void baseOnClick(View itemView, int viewId, Object item) {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        kindAdapder.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String item) {
                Intent i = new Intent(requireContext(), SongActivity.class);
                i.putExtra("kind",item);
                startActivity(i);
            }
        });
        songAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<SongEntity>() {
            @Override
            public void onItemClick(View view, int position, SongEntity item) {
                Intent i = new Intent(mContext, SongLrcActivity.class);
                i.putExtra("songId",item.getId());
                startActivity(i);
            }
        });
    }

    @Override
    public void getMenuSuccess(List<String> menuList) {
        LogUtil.log("--------------------",menuList.size() + "标题");
        kindAdapder.addAllAndClear(menuList);
    }

    @Override
    public void getRecommendSongSuccess(List<SongEntity> list) {
        songAdapter.addAllAndClear(list);
    }

    @Override
    public void getSongListSuccess(List<SongEntity> songEntityList) {

    }

    /**
     * Takes a Map, so it is an overload and not the SongListView callback above. It does nothing.
     */
    public void getSongListSuccess(Map<String, List<SongEntity>> map) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter must exist before getMenu and getRecommendSong below. Their results come
        // back through the SongListView callbacks.
        createPresenter(new SongPresenter(this));
        // Three columns, with 10 dp spacing from GridSpacesItemDecoration.
        binding.rvKind.setLayoutManager(new GridLayoutManager(requireContext(),3));
        binding.rvKind.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(10), false));
        // The adapter starts with no data, and getMenuSuccess fills it later.
        kindAdapder = new KindAdapder(mContext, null, R.layout.item_kind);
        binding.rvKind.setAdapter(kindAdapder);

        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvRecommend.addItemDecoration(new GridSpacesItemDecoration(1, SizeUtils.dp2px(14), false));
        // Passes this fragment as the adapter's BaseOnClickListener, whose baseOnClick here does
        // nothing.
        songAdapter = new SongAdapder(mContext,null,R.layout.vba_item_song,this);
        binding.rvRecommend.setAdapter(songAdapter);

        presenter.getMenu(requireContext());
        // Asks for 15 recommended songs.
        presenter.getRecommendSong(requireContext(), 15);

    }

    @Override
    public void onClickCallback(View v) {
        // Only the search layout acts. Any other clicked view is ignored.
        if (v.getId()==R.id.layout_search){
            skipAct(SearchSongActivity.class);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void searchSongSuccess(List<SongEntity> list) {

    }
}
