package com.v0321.edit0321.entitys;

/** One piece of a split audio: its time in milliseconds as text, its label and its file. */
public class AudioFragmentEntity {
    private String time;
    private String str;
    private String url;

    public AudioFragmentEntity(String time, String str, String url) {
        this.time = time;
        this.str = str;
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public String getStr() {
        return str;
    }

    public String getUrl() {
        return url;
    }
}
