/*
 * View callbacks that deliver song-library results: menu names as strings, and SongEntity lists
 * for search, list and recommendation queries.
 */
package com.v0321.edit0321.ui.mime.audioList;

import com.v0321.edit0321.entitys.SongEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface SongListView extends BaseView {

    void getMenuSuccess(List<String> menus);

    void searchSongSuccess(List<SongEntity> songEntities);

    void getSongListSuccess(List<SongEntity> songEntities);

    void getRecommendSongSuccess(List<SongEntity> songEntities);
}
