// Stand-in for the EasyPhotos media picker library: how the picker loads its thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The library's interface also declares GIF and cached-bitmap loaders.
 */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
