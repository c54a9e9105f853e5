/*
 * Lists MusicDbEntity rows with a name and duration but no selection icon. The save path decides
 * which action icon appears: the download icon when it is empty, the more icon otherwise. Both
 * icons report to the same listener, which gets the clicked view and can tell them apart by it.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.MusicDbEntity;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MusicDownloadTwoAdapder extends BaseRecylerAdapter<MusicDbEntity> {
    private Context context;
    /**
     * May be null, and both kinds of click are then dropped.
     */
    private com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick;

    public MusicDownloadTwoAdapder(Context context, List<MusicDbEntity> data, int layoutId,
            com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick) {
        super(context, data, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        // The selection icon is always hidden in this list.
        holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        // The downloaded mark stays hidden in both branches; the more icon takes its place for
        // saved items.
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
            holder.getImageView(R.id.iv_down).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_more).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_down).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_more).setVisibility(View.VISIBLE);
        }
        // Repeats the visibility rule at click time, so a download click on an item that gained a
        // save path after binding does nothing.
        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
                    if (onClick != null) {
                        onClick.baseOnClick(v, position, mDatas.get(position));
                    }
                }
            }
        });
        // The mirror of the download guard: the more action only reaches the listener for items
        // that have a save path.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
                    if (onClick != null) {
                        onClick.baseOnClick(v, position, mDatas.get(position));
                    }
                }
            }
        });

    }

}
