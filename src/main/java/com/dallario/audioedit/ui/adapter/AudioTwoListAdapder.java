/*
 * Extends the com.v0321.edit0321 audio row adapter. After the parent fills a row, convert
 * overwrites ad_artist with the formatted last-modified time, shows iv_more, hides iv_se while
 * keeping its space, and sends clicks on iv_more and iv_edit to the listener kept from
 * setButtonClickListener. Both buttons report the same position and entity, so the listener tells
 * them apart by the View it receives.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.ui.adapter.AudioListAdapder;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.utils.DateUtils;

import java.util.List;

/** AudioListAdapder's rows for the device audio tab: file time shown, more and edit buttons instead of the select mark. */
public class AudioTwoListAdapder extends AudioListAdapder {

    /**
     * Null until setButtonClickListener is called.
     */
    private BaseRecylerAdapter.OnItemClickListener<AudioEntity> mButtonClickListener;

    public AudioTwoListAdapder(Context context, List<AudioEntity> mDatas, int recylerItemResId) {
        super(context, mDatas, recylerItemResId);
    }

    @Override
    public void setButtonClickListener(BaseRecylerAdapter.OnItemClickListener listener) {
        // Also handed to the parent, then kept here for the two buttons bound in convert.
        super.setButtonClickListener(listener);
        mButtonClickListener = listener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The parent binds first, so the lines below override what it set on the same views.
        super.convert(holder, position);
        holder.setText(R.id.ad_artist, DateUtils.formatDate(mDatas.get(position).getLastModified()));
        holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the row's layout keeps the space of iv_se.
        holder.getView(R.id.iv_se).setVisibility(View.INVISIBLE);
        // One listener object serves both buttons of this row.
        View.OnClickListener click = v -> {
            // Clicks before setButtonClickListener do nothing.
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(v, position, mDatas.get(position));
            }
        };
        holder.getView(R.id.iv_more).setOnClickListener(click);
        holder.getView(R.id.iv_edit).setOnClickListener(click);
    }
}
