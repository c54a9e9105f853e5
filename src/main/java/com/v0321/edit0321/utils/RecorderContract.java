package com.v0321.edit0321.utils;

import java.io.File;

public interface RecorderContract {

    interface RecorderCallback {
        void onStartRecord(File output);

        void onPauseRecord();

        void onResumeRecord();

        void onStopRecord(File output);

        void onError(AppException e);

        void onRecordProgress(long mills, int amplitude);
    }
}
