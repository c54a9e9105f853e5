package com.v0321.edit0321.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

/**
 * The song library's queries; each answers through the SongListView callback of the same name.
 */
public interface FileOperations extends BasePresenter {
    void searchSong(Context context, String key);

    void getSongList(Context context, String kind);

    void getRecommendSong(Context context, int count);

    void getMenu(Context context);
}
