/*
 * Shows each string of the list in tv_kind of one row, built from the layout given to the
 * constructor.
 */
package com.dallario.audioedit.ui.adapter;

import android.content.Context;

import com.cjmusiccj.dnjcj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** The song library's categories: one label each. */
public class KindAdapder extends BaseRecylerAdapter<String> {

    public KindAdapder(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // position indexes mDatas directly.
        holder.setText(R.id.tv_kind, mDatas.get(position));
    }
}
