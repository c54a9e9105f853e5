/*
 * Lists AudioFragmentEntity items with a formatted time and a label, and forwards taps on each
 * row's delete icon to the BaseOnClickListener given at construction.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.view.View;

import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.AudioFragmentEntity;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

public class AudioFragmentAdapter extends BaseRecylerAdapter<AudioFragmentEntity> {
    private BaseOnClickListener onClick;

    public AudioFragmentAdapter(Context context, List<AudioFragmentEntity> mDatas, int recylerItemResId,BaseOnClickListener onClick) {
        super(context, mDatas, recylerItemResId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder myHolder,final int position) {
        // The entity's time goes through Integer.valueOf and then
        // VTBStringUtils.millisecondsConvertToHMS to produce the display text.
        myHolder.setText(R.id.tv_time,VTBStringUtils.millisecondsConvertToHMS(Integer.valueOf(mDatas.get(position).getTime())));
        myHolder.setText(R.id.tv_str,mDatas.get(position).getLabel());
        // The handler captures the position at bind time, so after an item is removed the adapter
        // must rebind for positions to match mDatas again. A null onClick makes the tap do
        // nothing.
        myHolder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
    }
}
