/*
 * Binds a list of path strings to rows. Each row shows only the part after the last "/" and a
 * selected or unselected icon, depending on the single index stored by setSelectedPosition.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;

import com.v0321.edit0321.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AudioSeAdapter extends BaseRecylerAdapter<String> {
    /**
     * -1 matches no row, so no row is marked selected until an index is set.
     */
    private int selectedPosition = -1;

    public AudioSeAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // For "a/b/c.mp3" lastIndexOf returns 3, so the text is "c.mp3"; a string with no "/"
        // gives -1 + 1 = 0 and is shown whole.
        holder.setText(R.id.tv_name, mDatas.get(position).substring(mDatas.get(position).lastIndexOf("/") + 1));
        if (selectedPosition == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }

    }


    /**
     * Only stores the index and does not notify the list, so callers must refresh it before the
     * icons change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
