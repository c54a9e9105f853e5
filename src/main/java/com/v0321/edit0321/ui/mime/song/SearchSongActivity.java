/*
 * Shows a song search screen whose query is handed to a SongFragment placed in the layout's
 * container. initView creates that fragment and keeps it in a field. Both the keyboard's search
 * action and the search icon call search(), which sends the trimmed text to the fragment. An empty
 * query shows a toast hint instead.
 */
package com.v0321.edit0321.ui.mime.song;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivitySearchSongBinding;
import com.v0321.edit0321.ui.mime.main.fra.SongFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtil;

public class SearchSongActivity extends WrapperBaseActivity<VbaActivitySearchSongBinding, BasePresenter> {

    /**
     * Set in initView; search() calls it directly, so a search must not start before initView has
     * run.
     */
    private SongFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The data-binding layout is set after the base call, and the binding used by bindEvent
        // and initView comes from this layout.
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_search_song);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        binding.etContent.requestFocus();
        fragment = SongFragment.newInstance();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        // replace swaps out whatever fl_container holds. commitAllowingStateLoss still commits if
        // state was already saved, though the change may then be lost on restore.
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_search) {
            //搜索
            search();
        }
    }

    private void search() {
        // Trimming turns an input of only spaces, e.g. "   ", into "", which is rejected below.
        String searchContent = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.show(getString(R.string.vba_hint_33));
            return;
        }
        //搜索
        fragment.searchSong(searchContent);
    }
}
