/*
 * Binds plain strings to selectable labels. The row at selectedPosition gets white text on the
 * selected background, and every other row gets dark text on an outlined background. setPosition
 * moves the highlight and redraws the list.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.v0321.edit0321.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ClassesAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    /**
     * Starts at 0, so the first label is highlighted before any call.
     */
    private int selectedPosition = 0;

    public ClassesAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }
    public void setPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the old highlight is cleared as the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Both branches set the text color and background, so a recycled view never keeps the look
        // of the row it showed before.
        if (selectedPosition == position){
            holder.getTextView(R.id.tv_type).setTextColor(ContextCompat.getColor(context, R.color.colorWhiteFFF));
            holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.vba_shape_bg_classes_item_selected);
        }else {
            holder.getTextView(R.id.tv_type).setTextColor(ContextCompat.getColor(context, R.color.colorBlack002));
            holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.vba_shape_bg_line_black_26);
        }
        holder.setText(R.id.tv_type, mDatas.get(position));
    }
}
