/*
 * Single-choice option list: the row at selectedPosition gets white text on a blue tint, and the
 * other rows get dark gray text on a light gray tint.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.v0321.edit0321.R;
import com.viterbi.common.entity.OptionEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AudioRateAdapter extends BaseRecylerAdapter<OptionEntity> {
    /**
     * Starts at 0, so the first option is highlighted before any choice is made.
     */
    private int selectedPosition = 0;
    private Context context;

    public AudioRateAdapter(Context context, List<OptionEntity> mDatas, int recylerItemResId) {
        super(context, mDatas, recylerItemResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv,mDatas.get(position).getLabel());
        holder.getTextView(R.id.tv).setTextColor(selectedPosition == position ? Color.WHITE : 0xff333333);
        // A background tint only colours an existing background drawable, so the item layout needs
        // one for this highlight to show.
        holder.itemView.setBackgroundTintList(ColorStateList.valueOf(selectedPosition == position ? 0xFF2F73FA : 0xFFF8F8F8));
    }

    /**
     * Unlike the selection setters in AnchorAdapter and the list adapters, this one refreshes the
     * whole list itself, so callers need no extra notify.
     */
    public void setPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
