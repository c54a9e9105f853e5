/*
 * Shows MusicDbEntity rows with a name, a formatted duration, a selection icon and a downloaded
 * mark. An item counts as downloaded when its save path is non-empty. The download button passes a
 * click to the listener only for items not yet downloaded. Selection is a single index changed by
 * setSelectedPosition, without a redraw.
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

public class MusicDownloadAdapder extends BaseRecylerAdapter<MusicDbEntity> {
    private Context context;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * May be null, and download clicks are then ignored.
     */
    private com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick;

    public MusicDownloadAdapder(Context context, List<MusicDbEntity> data, int layoutId,
            com.viterbi.common.baseUi.baseAdapter.OnItemClickListener onClick) {
        super(context, data, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        if (selectedPosition == position){
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        }else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }
        // StringUtils.isEmpty treats null and "" alike, so an entity without a save path shows no
        // downloaded mark.
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // row's handler. The save path is read again at click time, so an item saved after binding
        // no longer triggers a download.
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
        
    }


    /**
     * Only stores the index; the caller must refresh the list for the icons to change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
