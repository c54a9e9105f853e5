/*
 * setSoundFile loads the frame gains and the duration, and setParameters sets the shaded range and
 * the playhead, all in milliseconds. onDraw converts these to pixels with millisToPixels and draws
 * one waveform column per pixel, scaled to the loudest gain. On a tap, the release position is
 * turned back into milliseconds with pixelsToMillis and sent to the listener.
 */
package com.v0321.edit0321.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.v0321.edit0321.widget.view.wave02.SoundFile;

/**
 * The waveform area of the cropping screen: the file's loudness, the chosen range shaded and the
 * playhead. Positions are milliseconds; a tap reports its position to the listener.
 */
public class WaveformCropView extends View {

    public interface WaveformListener {
        void waveformTouch(int millis);
    }

    private final Paint paint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint playPaint = new Paint();
    private int[] gains = new int[0];
    /**
     * Never below 1, so the height calculation in onDraw never divides by zero, even for a file
     * that is silent throughout.
     */
    private int maxGain = 1;
    private int duration;
    private int start;
    private int end;
    /**
     * A negative value hides the playhead; it stays hidden until setParameters supplies a
     * position.
     */
    private int playback = -1;
    private WaveformListener listener;

    public WaveformCropView(Context context) {
        this(context, null);
    }

    public WaveformCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#40D297"));
        rangePaint.setColor(Color.parseColor("#3340D297"));
        playPaint.setColor(Color.parseColor("#FF5A5A"));
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        gains = soundFile.getFrameGains();
        maxGain = 1;
        for (int gain : gains) maxGain = Math.max(maxGain, gain);
        duration = soundFile.getDurationMillis();
        invalidate();
    }

    public int getDuration() {
        return duration;
    }

    public void setParameters(int start, int end, int playback) {
        this.start = start;
        this.end = end;
        this.playback = playback;
        invalidate();
    }

    public int millisToPixels(int millis) {
        // The long product keeps long files from overflowing int. Example: 15000 ms of 60000 on
        // 600 px gives 150.
        return duration == 0 ? 0 : (int) ((long) millis * getWidth() / duration);
    }

    public int pixelsToMillis(float pixels) {
        // Clamped to 0..duration, so a release outside the view still reports a time within the
        // file.
        return getWidth() == 0 ? 0 : (int) Math.max(0, Math.min(duration, pixels * duration / getWidth()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.waveformTouch(pixelsToMillis(event.getX()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // The range is shaded first, so the waveform and playhead are drawn over it.
        canvas.drawRect(millisToPixels(start), 0, millisToPixels(end), getHeight(), rangePaint);
        canvas.drawLine(0, mid, getWidth(), mid, paint);
        for (int x = 0; x < getWidth() && gains.length > 0; x++) {
            // Each pixel column uses gain index x × gains.length / width. The loudest gain reaches
            // half the height above and below the centre line.
            float h = gains[(int) ((long) x * gains.length / getWidth())] * mid / maxGain;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
        if (playback >= 0) {
            float x = millisToPixels(playback);
            canvas.drawLine(x, 0, x, getHeight(), playPaint);
        }
    }
}
