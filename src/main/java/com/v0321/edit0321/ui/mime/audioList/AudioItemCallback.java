package com.v0321.edit0321.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

/**
 * Presenter callback reporting an action on one audio file, identified by path and file name.
 */
public interface AudioItemCallback extends BasePresenter {
    void onItemAction(Context context, String path, String fileName, int action);
}
