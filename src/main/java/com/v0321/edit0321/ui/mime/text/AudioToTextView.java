/*
 * Callbacks through which the presenter hands keys, a token, recognized text segments or a
 * downloaded audio path back to the screen.
 */
package com.v0321.edit0321.ui.mime.text;

import com.v0321.edit0321.entitys.BaiDuKeyEntity;
import com.viterbi.common.base.IBaseView;

import java.util.List;

public interface AudioToTextView extends IBaseView {
    void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiduKey);
    void downloadAudioSuccess(String path,boolean save);
    void getTokenSuccess(String token);
    void getTextSuccess(List<String> results);
}
