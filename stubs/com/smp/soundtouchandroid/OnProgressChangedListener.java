// Stand-in for SoundTouch-Android's com.smp.soundtouchandroid.OnProgressChangedListener (not served by any registry).
package com.smp.soundtouchandroid;

/** Callbacks of SoundStreamAudioPlayer, made on the main thread. */
public interface OnProgressChangedListener {
    /** @param percent 0..1 of the track played; @param position microseconds played */
    void onProgressChanged(int track, double percent, long position);

    void onTrackEnd(int track);

    void onExceptionThrown(String msg);
}
