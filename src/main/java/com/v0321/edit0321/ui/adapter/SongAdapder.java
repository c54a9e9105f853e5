/*
 * Binds SongEntity items to rows by writing each item's title into the ad_name text view.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;

import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.SongEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class SongAdapder extends BaseRecylerAdapter<SongEntity> {
    private Context context;
    private com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick;

    public SongAdapder(Context context, List<SongEntity> data, int layoutId,
            com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick) {
        super(context, data, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Set on every bind, so a recycled row always shows its current item's title.
        holder.setText(R.id.ad_name,mDatas.get(position).getTitle());

    }
}
