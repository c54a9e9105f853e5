/*
 * Works like AudioFragmentAdapter, forwarding delete taps to the given listener, but each row
 * draws an AudioWaveView from the entity's url instead of showing a time text.
 */
package com.v0321.edit0321.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.AudioFragmentEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

public class AudioFragmentAdapter2 extends BaseRecylerAdapter<AudioFragmentEntity> {
    private BaseOnClickListener onClick;

    public AudioFragmentAdapter2(Context context, List<AudioFragmentEntity> mDatas, int recylerItemResId,BaseOnClickListener onClick) {
        super(context, mDatas, recylerItemResId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder myHolder,final int position) {
        myHolder.setText(R.id.tv_str,mDatas.get(position).getLabel());
        // setAudioPath runs on every bind, so a recycled wave view is pointed at the new item's
        // url each time it is reused.
        AudioWaveView audioWaveView = (AudioWaveView) myHolder.getView(R.id.audioView);
        audioWaveView.setAudioPath(mDatas.get(position).getUrl());
        // Passes the view, the bind-time position and the item to onClick; if onClick is null the
        // tap is ignored.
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
