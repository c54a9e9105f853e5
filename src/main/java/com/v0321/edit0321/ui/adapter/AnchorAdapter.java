/*
 * Binds AnchorEntity options to a single-choice list: each row shows the item's value and icon,
 * and the row at selectedPosition gets green text and a green rounded icon background.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.AnchorEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AnchorAdapter extends BaseRecylerAdapter<AnchorEntity> {

    private Context context;
    /**
     * Defaults to 0, so the first item shows as selected before setPosition is ever called.
     */
    private int selectedPosition = 0;
    /**
     * key is only stored and returned here; convert never reads it.
     */
    private String key;

    public AnchorAdapter(Context context, List<AnchorEntity> mDatas, int recylerItemResId) {
        super(context, mDatas, recylerItemResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_type,mDatas.get(position).getValue());
        holder.setImageResource(R.id.iv,mDatas.get(position).getResId());
        holder.getTextView(R.id.tv_type).setTextColor(selectedPosition == position ? Color.parseColor("#40D297") : ContextCompat.getColor(context,R.color.colorBlack002));
        // Both branches are needed because rows are recycled: without clearing the background, a
        // view reused for an unselected item would keep the green shape.
        if (selectedPosition == position){
            holder.getView(R.id.iv).setBackgroundResource(R.drawable.vba_shape_bg_green_15_round);
        }else{
            holder.getView(R.id.iv).setBackground(null);
        }
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return selectedPosition;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Only records the index; the caller must notify the adapter afterwards, or the highlight
     * stays on the old row.
     */
    public void setPosition(int position) {
        selectedPosition = position;
    }
}
