/*
 * View callback that receives a saved audio path, or null, with its list position.
 */
package com.v0321.edit0321.ui.mime.audioList;

import com.viterbi.common.base.BaseView;

public interface DownloadCallback extends BaseView {

    void downMusicSuccess(String path,int position);
}
