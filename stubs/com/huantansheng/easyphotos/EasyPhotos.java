// Stand-in for the EasyPhotos media picker library (no registry serves it): the members the project calls.
package com.huantansheng.easyphotos;

import androidx.activity.ComponentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

/** Entry point of the picker: a builder for one pick. */
public class EasyPhotos {

    /**
     * Ignores showCamera and useWidth; the library's showCamera adds a camera entry to the album.
     */
    public static AlbumBuilder createAlbum(ComponentActivity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
