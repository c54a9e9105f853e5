package com.v0321.edit0321.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

/**
 * Downloads a sound-effect file into the save folder under fileName; DownloadCallback.downMusicSuccess
 * answers with its path and the list position given.
 */
public interface AudioItemCallback extends BasePresenter {
    void downMusic(Context context, String url, String fileName, int position);
}
