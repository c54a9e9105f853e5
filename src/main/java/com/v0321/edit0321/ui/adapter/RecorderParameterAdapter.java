/*
 * Lists KeyValueEntity options, showing each value as text. Any row whose key equals the adapter's
 * current key gets a blue outline and main-tone text, and all other rows are grey. setKey only
 * stores the key, so rows change on their next bind.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.v0321.edit0321.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entity.KeyValueEntity;

import java.util.List;

public class RecorderParameterAdapter extends BaseRecylerAdapter<KeyValueEntity> {
    private Context context;
    /**
     * Null or empty means no row is highlighted.
     */
    private String key;

    public RecorderParameterAdapter(Context context, List<KeyValueEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The value is the visible label; the key is used only for matching.
        holder.setText(R.id.tv_name, mDatas.get(position).getValue());
        // A row is highlighted when its key equals the adapter's key. The empty check comes first, so
        // equals is never called on a null key.
        if (!StringUtils.isEmpty(key) && key.equals(mDatas.get(position).getKey())) {
            // Both branches set the container background and text color, so recycled rows never
            // keep a stale highlight.
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.vba_shape_bg_line_blue_14);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorMainTone));
        } else {
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.vba_shape_bg_line_grey_14);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorGrey999));
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * Does not notify the list; if several entries share this key, all of them are highlighted.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
