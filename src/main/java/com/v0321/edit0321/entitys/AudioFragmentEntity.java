/*
 * Immutable value of three strings. The constructor sets them once and they are only read
 * afterwards, with no checking or conversion.
 */
package com.v0321.edit0321.entitys;

/** One piece of a split audio: its time in milliseconds as text, its label and its file. */
public class AudioFragmentEntity {
    private String time;
    private String label;
    private String url;

    public AudioFragmentEntity(String time, String label, String url) {
        this.time = time;
        this.label = label;
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
