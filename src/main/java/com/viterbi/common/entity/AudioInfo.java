package com.viterbi.common.entity;

/**
 * An audio file as the lists show it.
 */
public interface AudioInfo extends AudioBean {
    String getName();

    /**
     * Last modified, in milliseconds.
     */
    long getDate();

    String getDuration();

    /**
     * The format: mp3, wav, m4a, ogg, aac, ...
     */
    String getType();
}
