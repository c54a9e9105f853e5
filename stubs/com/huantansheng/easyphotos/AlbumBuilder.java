// Stand-in for the EasyPhotos media picker library: the pick's builder, with the setters the project calls.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Opens {@link EasyPhotosActivity} for a result through the activity's result registry and hands the
 * chosen items to the callback. Images by default; videos when asked for.
 */
public class AlbumBuilder {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final ComponentActivity activity;
    private final Intent intent;

    AlbumBuilder(ComponentActivity activity, ImageEngine imageEngine) {
        this.activity = activity;
        EasyPhotosActivity.imageEngine = imageEngine;
        intent = new Intent(activity, EasyPhotosActivity.class);
    }

    public AlbumBuilder setCount(int count) {
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        return this;
    }

    /** Videos are offered too. */
    public AlbumBuilder setVideo(boolean showVideo) {
        intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, showVideo);
        return this;
    }

    public AlbumBuilder onlyVideo() {
        intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, true);
        intent.putExtra(EasyPhotosActivity.EXTRA_ONLY_VIDEO, true);
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int maxSecond) {
        intent.putExtra(EasyPhotosActivity.EXTRA_MAX_SECOND, maxSecond);
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int minSecond) {
        intent.putExtra(EasyPhotosActivity.EXTRA_MIN_SECOND, minSecond);
        return this;
    }

    public void start(SelectCallback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // isOriginal is always false here, where the library passes whether the user chose the
        // original-size option.
        launcher[0] = activity.getActivityResultRegistry().register("easyphotos_" + SEQ.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    ArrayList<Photo> photos = EasyPhotosActivity.photosOf(result.getData());
                    if (result.getResultCode() == Activity.RESULT_OK && photos != null && !photos.isEmpty()) {
                        callback.onResult(photos, false);
                    } else {
                        callback.onCancel();
                    }
                });
        launcher[0].launch(intent);
    }
}
