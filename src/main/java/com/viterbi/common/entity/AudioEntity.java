package com.viterbi.common.entity;

/**
 * One audio file found on the device; the picker returns it under "audio".
 */
public class AudioEntity implements AudioInfo {
    private long id;
    private String path;
    private String name;
    private String duration;
    private String artist;
    private String singer;
    private long size;
    private String format;
    private String type;
    private long lastModified;

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The type that was set, else the format (the two name the same thing for a file).
     */
    @Override
    public String getType() {
        return type != null ? type : format;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Sort key of the lists: the last-modified time.
     */
    public long getTime() {
        return lastModified;
    }

    @Override
    public long getDate() {
        return lastModified;
    }
}
