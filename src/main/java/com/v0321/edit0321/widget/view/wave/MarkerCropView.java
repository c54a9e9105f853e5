/*
 * Passes each horizontal drag step to its listener as a pixel difference, then signals the end of
 * the gesture. The listener decides how the marker actually moves.
 */
package com.v0321.edit0321.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** A start or end marker over the cropping waveform: a focusable image that reports its drags. */
public class MarkerCropView extends AppCompatImageView {

    public interface MarkerListener {
        /** The marker was dragged by dx pixels since the last report. */
        void markerMove(MarkerCropView marker, float dx);

        void markerTouchEnd(MarkerCropView marker);
    }

    private MarkerListener listener;
    private float lastX;

    public MarkerCropView(Context context) {
        this(context, null);
    }

    public MarkerCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so the requestFocus call on touch can give this marker focus.
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Raw screen X is used so the measured steps stay correct while the listener moves
                // this view under the finger.
                lastX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.markerMove(this, event.getRawX() - lastX);
                lastX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.markerTouchEnd(this);
                break;
        }
        // Claiming every event keeps the whole gesture with this marker, including the final
        // ACTION_UP.
        return true;
    }
}
