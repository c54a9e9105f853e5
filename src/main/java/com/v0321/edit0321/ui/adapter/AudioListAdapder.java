/*
 * Shows AudioEntity files in a list: name, formatted date and duration as text, a check image for
 * the single selected row, a format label taken from the name's suffix, and a cover icon chosen by
 * the entity's type. Taps on iv_image go to a separate listener set through
 * setButtonClickListener.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.v0321.edit0321.R;
import com.viterbi.common.entity.AudioEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.DateUtils;

import java.util.List;

public class AudioListAdapder extends BaseRecylerAdapter<AudioEntity> {

    private Context context;

    private BaseRecylerAdapter.OnItemClickListener mButtonClickListener;

    /**
     * -1 means no row is selected, so every row starts with the unselected image.
     */
    private int selectedPosition = -1;

    // 用于设置按钮点击监听器的方法
    public void setButtonClickListener(BaseRecylerAdapter.OnItemClickListener listener) {
        mButtonClickListener = listener;
    }

    public AudioListAdapder(Context context, List<AudioEntity> mDatas, int recylerItemResId) {
        super(context, mDatas, recylerItemResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder,int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName()); // 设置名字
        holder.setText(R.id.ad_artist, DateUtils.formatDate(this.mDatas.get(position).getDate())); // 设置日期
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration()); // 设置持续时间

        // setSelectedPosition does not refresh the list, so the caller must notify the adapter for
        // this check to run again on visible rows.
        if (selectedPosition == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se); // 选中状态的图片
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un); // 未选中状态的图片
        }

        // 获取音频的文件后缀（格式）
        int index = mDatas.get(position).getName().lastIndexOf(".");
        // Takes the text after the last dot and otherwise falls back to the vba_hint_09 string.
        // For "song.mp3" the index is 4 and 5 < 8, giving "mp3". For "song." the check 5 < 5
        // fails, and for "song" the index is -1, so both show the fallback.
        String audioType = (index >= 0 && (index + 1) < mDatas.get(position).getName().length()) ? mDatas.get(position).getName().substring(index + 1) : context.getString(R.string.vba_hint_09);
        TextView textView = holder.getTextView(R.id.tv_audio_format);
        textView.setText(audioType);

        // 根据音频文件的格式为ImageView设置对应的封面
        String audioFormat = mDatas.get(position).getType();
        // A switch on a String throws NullPointerException when getType returns null. The cases
        // match only these exact lowercase values, so anything else, such as "MP3", gets the
        // generic icon.
        switch (audioFormat) {
            case "mp3":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_mp3));
                break;
            case "wav":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_wav));
                break;
            case "m4a":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_m4a));
                break;
            case "ogg":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_ogg));
                break;
            case "aac":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_aac));
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_ftarn));
                break;
        }

        // The position and item passed on are the ones captured at this bind; with no listener
        // set, the tap is a no-op.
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
}
