/*
 * Mutable holder filled field by field through its setters. The duration is kept as display text,
 * while size and lastModified are raw longs.
 */
package com.v0321.edit0321.entitys;

/** A video of the device as the video lists show it; duration is already formatted. */
public class VideoListEntity {
    private String url;
    private String title;
    /**
     * Already a display string, so any ordering by length has to come from somewhere else.
     */
    private String duration;
    private long size;
    private long lastModified;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
