/*
 * Mutable holder for one track's mix settings. The constructor sets all four values, and each
 * setter replaces one value without checking its range.
 */
package com.v0321.edit0321.entitys;

/** Settings of one track of the editor: volume in percent (100 unchanged), tone, fade in and out in seconds. */
public class AudioEditVolumeEntity {
    private int volumeProgress;
    private int toneProgress;
    private int fadeIn;
    private int fadeOut;

    /**
     * The arguments go in the order volume, tone, fade in, fade out. For example, (100, tone, 0,
     * 0) leaves the volume unchanged and adds no fades.
     */
    public AudioEditVolumeEntity(int volumeProgress, int toneProgress, int fadeIn, int fadeOut) {
        this.volumeProgress = volumeProgress;
        this.toneProgress = toneProgress;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    public int getVolumeProgress() {
        return volumeProgress;
    }

    public void setVolumeProgress(int volumeProgress) {
        this.volumeProgress = volumeProgress;
    }

    public int getToneProgress() {
        return toneProgress;
    }

    public void setToneProgress(int toneProgress) {
        this.toneProgress = toneProgress;
    }

    public int getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }

    public int getFadeOut() {
        return fadeOut;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }
}
