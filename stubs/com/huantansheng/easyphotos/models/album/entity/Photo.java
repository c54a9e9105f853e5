// Stand-in for the EasyPhotos media picker library: one picked item, with the field names the project reads.
package com.huantansheng.easyphotos.models.album.entity;

import java.io.Serializable;

public class Photo implements Serializable {
    /** Absolute path, under its two names. */
    public String path;
    public String I1I;
    /** Duration in ms (videos; 0 for images). */
    public long L丨1丨1丨I;

    public Photo(String path, long duration) {
        this.path = path;
        this.I1I = path;
        this.L丨1丨1丨I = duration;
    }
}
