/*
 * Lists the songs of one category: the "kind" intent extra becomes both the title text and the
 * argument of the SongFragment in the container. Back closes the screen, and the right title
 * action opens the search screen.
 */
package com.v0321.edit0321.ui.mime.song;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivitySongBinding;
import com.v0321.edit0321.ui.mime.main.fra.SongFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class SongActivity extends WrapperBaseActivity<VbaActivitySongBinding, BasePresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_song);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

    }

    @Override
    public void initView() {

        // With no "kind" extra this is null, and the same null goes to the title and the fragment.
        String title = getIntent().getStringExtra("kind");
        binding.tvTitle.setText(title);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        // replace puts the category fragment into fl_container, and commitAllowingStateLoss
        // commits even after state is saved.
        fragmentTransaction.replace(R.id.fl_container, SongFragment.newInstance(title));
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onClickCallback(View view) {
        // Clicks are told apart by view id; an id matching neither branch does nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_title_right) {
            //搜索
            skipAct(SearchSongActivity.class);
        }
    }
}
