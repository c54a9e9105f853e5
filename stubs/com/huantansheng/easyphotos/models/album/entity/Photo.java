// Stand-in for the EasyPhotos media picker library: one picked item, with the field names the project reads.
package com.huantansheng.easyphotos.models.album.entity;

import java.io.Serializable;

/**
 * The library's Photo is Parcelable and carries more fields, such as uri.
 */
public class Photo implements Serializable {
    /** Absolute path. */
    public String path;
    /** Duration in ms (videos; 0 for images). */
    public long duration;

    public Photo(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }
}
