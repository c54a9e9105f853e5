/*
 * Binds VideoListEntity rows with a Glide-loaded thumbnail from the item URL, a title, a formatted
 * last-modified date, a duration text and a selection icon. Taps on the thumbnail go to the
 * listener set by setButtonClickListener. Selection is a single index changed by
 * setSelectedPosition, without a redraw.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.VideoListEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.DateUtils;

import java.util.List;

public class VideoListAdapder extends BaseRecylerAdapter<VideoListEntity> {
    private Context context;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    //添加点击事件
    private BaseRecylerAdapter.OnButtonClickListener mButtonClickListener;

    public VideoListAdapder(Context context, List<VideoListEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The placeholder and error image are the same drawable, so loading and failed URLs look
        // alike. DiskCacheStrategy.ALL caches both the source and the center-cropped result.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(com.viterbi.common.R.drawable.ic_base_error).error(com.viterbi.common.R.drawable.ic_base_error)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.ad_image, mDatas.get(position).getUrl(), options);

        holder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        // The last-modified value is formatted by DateUtils.formatDate before it is shown.
        holder.setText(R.id.ad_artist, DateUtils.formatDate(mDatas.get(position).getLastModified()));
        // The duration string is shown as stored, with no formatting.
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        if (selectedPosition == position){
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        }else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }
        // The lambda captures this bind's position. With no listener set, taps do nothing.
        holder.getView(R.id.ad_image).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(v, position, mDatas.get(position));
            }
        });
    }

    /**
     * The null check runs at tap time, so a listener set after rows are bound still receives taps.
     */
    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }

    /**
     * Only stores the index; the caller must refresh the list for the icons to change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
