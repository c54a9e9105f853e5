/*
 * Lists RecordEntity items in one of two modes chosen by type at construction: type 1 shows the
 * more button and hides the selection check, and any other value does the reverse. Each row shows
 * the name, formatted createTime and duration, a format label from the name's suffix, and an icon
 * matched on the name's ending. Four tappable views all report to the one listener from
 * setButtonClickListener, so that listener must tell them apart by the view it receives.
 * deleteItem and updateItem change mDatas and refresh the list themselves.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.DateUtils;

import java.util.List;

public class AudioListTwoAdapder extends BaseRecylerAdapter<RecordEntity> {

    private Context context;
    private int type;

    private BaseRecylerAdapter.OnItemClickListener mButtonClickListener;

    private int selectedPosition = -1;

    // 用于设置按钮点击监听器的方法
    public void setButtonClickListener(BaseRecylerAdapter.OnItemClickListener listener) {
        mButtonClickListener = listener;
    }

    public AudioListTwoAdapder(Context context, List<RecordEntity> mDatas, int recylerItemResId, int type) {
        super(context, mDatas, recylerItemResId);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(MyRecylerViewHolder holder,int position) {
        // INVISIBLE rather than GONE keeps the hidden view's space, so the row layout does not
        // shift between the two modes.
        holder.getView(R.id.iv_more).setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.iv_se).setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);

        holder.setText(R.id.ad_name, mDatas.get(position).getName()); // 设置名字
        holder.setText(R.id.ad_artist, DateUtils.formatDate(this.mDatas.get(position).getCreateTime())); // 设置创建时间
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration()); // 设置持续时间

        if (selectedPosition == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se); // 选中状态的图片
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un); // 未选中状态的图片
        }

        // 获取音频的文件后缀（格式）
        int index = mDatas.get(position).getName().lastIndexOf(".");
        // Uses the same suffix rule as AudioListAdapder: "rec.wav" gives "wav", while "rec." or
        // "rec" show the vba_hint_09 fallback string.
        String audioType = (index >= 0 && (index + 1) < mDatas.get(position).getName().length()) ? mDatas.get(position).getName().substring(index + 1) : context.getString(R.string.vba_hint_09);
        TextView textView = holder.getTextView(R.id.tv_audio_format);
        textView.setText(audioType);

        // 根据音频文件的格式为ImageView设置对应的封面
        if (mDatas.get(position).getName().endsWith("mp3")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.viterbi.common.R.drawable.ic_base_mp3));
        } else if (mDatas.get(position).getName().endsWith("wav")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.viterbi.common.R.drawable.ic_base_wav));
        } else if (mDatas.get(position).getName().endsWith("m4a")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.viterbi.common.R.drawable.ic_base_m4a));
        } else if (mDatas.get(position).getName().endsWith("ogg")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.viterbi.common.R.drawable.ic_base_ogg));
        } else if (mDatas.get(position).getName().endsWith("aac")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.viterbi.common.R.drawable.ic_base_aac));
        } else {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,com.viterbi.common.R.drawable.ic_base_ftarn));
        }

        // Each handler captures the position from this bind; if mDatas changes without a rebind,
        // the index passed here can point to a different item or past the end.
        holder.getView(R.id.iv_se).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });

        holder.getView(R.id.iv_edit).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });

        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
        holder.getView(R.id.iv_image).setOnClickListener(v -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
    }

    // 用于更新选中位置的方法
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void deleteItem(int position) {
        // The full notifyDataSetChanged rebinds every row, which refreshes the positions captured
        // by the click handlers of rows after the removed one. An out-of-range position makes
        // remove throw.
        mDatas.remove(position); // 删除指定位置的数据项
        notifyDataSetChanged();
    }

    public void updateItem(int position, RecordEntity data) {
        // Replaces the element in place and rebinds only that row; the list size and the other
        // positions stay the same. An out-of-range position makes List.set throw.
        mDatas.set(position, data);
        notifyItemChanged(position);
    }

}
