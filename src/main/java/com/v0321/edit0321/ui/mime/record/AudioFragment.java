/*
 * Supplies the first page of the record screen's pager by inflating the vba_fra_audio layout; it
 * binds no views and registers no listeners.
 */
package com.v0321.edit0321.ui.mime.record;

import android.view.View;

import com.v0321.edit0321.R;
import com.viterbi.common.base.BaseFragment;

/**
 * 录音机界面
 */
public class AudioFragment extends BaseFragment {
    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_audio;
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }
}
