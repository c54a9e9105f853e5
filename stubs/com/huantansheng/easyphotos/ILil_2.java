// Stand-in for the EasyPhotos media picker library: EasyPhotos under the obfuscated name the project calls.
package com.huantansheng.easyphotos;

import androidx.activity.ComponentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class ILil_2 {

    /** createAlbum. */
    public static AlbumBuilder IL1Iii(ComponentActivity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return EasyPhotos.createAlbum(activity, showCamera, useWidth, imageEngine);
    }
}
