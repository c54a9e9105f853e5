/*
 * Binds EffectModel items to a row of tabs with one highlighted index. Items of view type 0 show
 * an icon plus a colored label, and the highlighted one gets a rounded blue icon background. Items
 * of any other type show a text-only block with selected or normal backgrounds and the icon
 * hidden. setPosition moves the highlight and rebinds every row.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.EffectModel;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class Classes2Adapter extends BaseRecylerAdapter<EffectModel> {

    private Context context;
    /**
     * 0 highlights the first item before any setPosition call.
     */
    private int selectedPosition = 0;

    public Classes2Adapter(Context context, List<EffectModel> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }
    public void setPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed because both the previously highlighted row and the new one
        // change their look.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

    // view type 0 shows the icon; any other type shows a text-only colored block
    if (mDatas.get(position).getViewType() == 0) {
        // selectedPosition is the highlighted index, while position is the row being bound.
        holder.getTextView(R.id.tv_type).setTextColor(ContextCompat.getColor(context, selectedPosition == position ? R.color.colorMainTone : R.color.colorBlack002));
        // Clears any block background left on a recycled view that last showed a text-only item.
        holder.getTextView(R.id.tv_type).setBackground(null);

        // Restores the icon that the other branch hides, since holders are reused between item
        // types.
        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
        if (selectedPosition == position) {
            holder.getView(R.id.iv).setBackgroundResource(R.drawable.vba_shape_bg_blue_round);
        } else {
            holder.getView(R.id.iv).setBackground(null);
        }
        holder.setImageResource(R.id.iv, mDatas.get(position).getResId());
    } else {
        holder.getTextView(R.id.tv_type).setTextColor(selectedPosition == position ? ContextCompat.getColor(context,R.color.colorWhiteFFF) : Color.parseColor("#CDD2DD"));
        holder.getTextView(R.id.tv_type).setBackgroundResource(selectedPosition == position ? R.drawable.vba_shape_bg_classes_item_selected : R.drawable.vba_shape_bg_classes_item_normal);
        // The icon is hidden here, so text-only items take no space for it.
        holder.getView(R.id.iv).setVisibility(View.GONE);
    }
    // The name is set after either branch, so both kinds of item show their label.
    holder.setText(R.id.tv_type, mDatas.get(position).getName());

    }
}
