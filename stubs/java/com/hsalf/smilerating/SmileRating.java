/*
 * Draws five plain circles across the view, with the selected one larger and amber, where the
 * library draws smiley faces.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the SmileRating library, not the real library: five faces in a row, the
 * selected one drawn bigger and in another colour.
 */
public class SmileRating extends View {

    private static final int COUNT = 5;

    private final Paint mFacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFacePaint.setColor(Color.LTGRAY);
        mSelectedPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
    }

    /** Selects face 0..4 and redraws; other values are ignored. */
    public void setSelectedSmile(int smile) {
        if (smile >= 0 && smile < COUNT) {
            mSelected = smile;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) COUNT;
        float radius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            boolean selected = i == mSelected;
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, radius * (selected ? 0.9f : 0.6f),
                    selected ? mSelectedPaint : mFacePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getWidth() > 0) {
            setSelectedSmile((int) (event.getX() * COUNT / getWidth()));
        }
        return true;
    }
}
