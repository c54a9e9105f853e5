/*
 * Extends the com.v0321.edit0321 video row adapter so that, after the parent binds a row, a click
 * on iv_se calls the listener given to setButtonClickListener with the view, position and
 * VideoListEntity.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;

import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.entitys.VideoListEntity;
import com.v0321.edit0321.ui.adapter.VideoListAdapder;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** VideoListAdapder's rows for the device video tab, where iv_se opens the row's more dialog. */
public class VideoTwoListAdapder extends VideoListAdapder {

    /**
     * Null until setButtonClickListener is called.
     */
    private BaseRecylerAdapter.OnButtonClickListener<VideoListEntity> mButtonClickListener;

    public VideoTwoListAdapder(Context context, List<VideoListEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener listener) {
        // Passed to the parent too, then kept here for iv_se.
        super.setButtonClickListener(listener);
        mButtonClickListener = listener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        super.convert(holder, position);
        // Replaces any click listener the parent set on iv_se.
        holder.getView(R.id.iv_se).setOnClickListener(v -> {
            // Clicks before a listener is set do nothing.
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });
    }
}
