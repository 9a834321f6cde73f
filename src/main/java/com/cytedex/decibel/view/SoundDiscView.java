/*
 * Draws a gauge in onDraw from three fixed angles and one stored level. refresh copies the shared
 * Constant.dbCount into needleDb and reset zeroes it, and each asks for a redraw, so drawing never
 * reads the shared value itself.
 */
package com.cytedex.decibel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cytedex.decibel.constant.Constant;

/**
 * The dial of the measuring page: a 0 to 120 dB scale with a tick and number every 10 dB, and a
 * needle at the level taken from Constant.dbCount on each refresh. Levels above 120 rest at the
 * end of the scale.
 */
public class SoundDiscView extends View {
    private static final float MAX_DB = 120f;
    /**
     * Canvas angles run clockwise from 3 o'clock, so the scale starts lower left, passes the top
     * and ends lower right at 390 degrees, leaving a 120 degree gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float needleDb;

    public SoundDiscView(Context context) {
        this(context, null);
    }

    public SoundDiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dialPaint.setColor(Color.WHITE);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(2 * density);
        needlePaint.setColor(Color.parseColor("#76AEFF"));
        needlePaint.setStrokeWidth(3 * density);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Moves the needle to the current Constant.dbCount.
     */
    public void refresh() {
        needleDb = Constant.dbCount;
        invalidate();
    }

    /**
     * Puts the needle back to 0.
     */
    public void reset() {
        needleDb = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking 90 percent of half the smaller side keeps the arc and its stroke inside the view.
        float r = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, dialPaint);
        for (int db = 0; db <= MAX_DB; db += 10) {
            // Example: 60 dB gives 150 + 240 * 60 / 120 = 270 degrees, which points straight up
            // because canvas y grows downward.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * db / MAX_DB);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Ticks run from 0.88 to 1.0 of the radius and labels sit at 0.74. A third of the text
            // size is added because drawText places the baseline, not the centre.
            canvas.drawLine(cx + cos * r * 0.88f, cy + sin * r * 0.88f, cx + cos * r, cy + sin * r, dialPaint);
            canvas.drawText(String.valueOf(db), cx + cos * r * 0.74f, cy + sin * r * 0.74f + textPaint.getTextSize() / 3, textPaint);
        }
        // The needle is 0.8 of the radius long. With needleDb at 130 the angle stays at 150 + 240
        // = 390 degrees.
        double needleAngle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * Math.min(needleDb, MAX_DB) / MAX_DB);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needleAngle) * r * 0.8f, cy + (float) Math.sin(needleAngle) * r * 0.8f, needlePaint);
        canvas.drawCircle(cx, cy, needlePaint.getStrokeWidth() * 2, needlePaint);
    }
}
