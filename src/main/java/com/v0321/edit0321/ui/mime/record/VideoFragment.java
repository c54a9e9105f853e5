/*
 * Supplies the second page of the record screen's pager by inflating the vba_fra_video layout; it
 * binds no views and registers no listeners.
 */
package com.v0321.edit0321.ui.mime.record;

import android.view.View;

import com.v0321.edit0321.R;
import com.viterbi.common.base.BaseFragment;

public class VideoFragment extends BaseFragment {
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_video;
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
