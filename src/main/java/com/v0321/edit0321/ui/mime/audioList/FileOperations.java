package com.v0321.edit0321.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

/**
 * Presenter file operations. Note that showDetail takes a list position rather than a path.
 */
public interface FileOperations extends BasePresenter {
    void openFile(Context context, String path);

    void shareFile(Context context, String path);

    void showDetail(Context context, int position);

    void refreshList(Context context);
}
