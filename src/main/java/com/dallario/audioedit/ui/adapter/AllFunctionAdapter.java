/*
 * Binds each FunctionEntity of the list to one row of the layout given to the constructor: its
 * resId goes to iv_icon and its name to tv_title.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;

import com.cjmusiccj.dnjcj.R;
import com.dallario.audioedit.entitys.FunctionEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** The home screen's function tiles: an icon over a title each. */
public class AllFunctionAdapter extends BaseRecylerAdapter<FunctionEntity> {

    /**
     * layoutId must contain iv_icon and tv_title for convert to find them.
     */
    public AllFunctionAdapter(Context context, List<FunctionEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mDatas.get(position).getResId());
        holder.setText(R.id.tv_title, mDatas.get(position).getName());
    }
}
