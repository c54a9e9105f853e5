/*
 * Presenter calls for this screen: fetching keys of a type, getting a token, recognizing speech
 * from a file path, and downloading audio.
 */
package com.v0321.edit0321.ui.mime.text;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface AudioToTextPresenter extends IBasePresenter {
    void queryBaiduKey(String type);
    void downloadAudio(Context mContext, String token,String text,int speed,String person,boolean save);

    void getToken(String key,String secret);
    void recognizeSpeech(Context mContext,String token,String path);
}
