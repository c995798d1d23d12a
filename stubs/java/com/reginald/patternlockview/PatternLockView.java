/*
 * Lays nine nodes out in a centred square and selects the node under each touch while the finger
 * moves. On release it sends the node digits to the callback, and can clear the grid after a
 * timeout.
 */
package com.reginald.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the PatternLockView library, not the real library: a 3x3 pattern view that
 * reports the drawn nodes as a string of row-major digits 0..8.
 */
public class PatternLockView extends View {

    /** Receives the finished pattern. */
    public interface CallBack {
        int onFinish(Password password);
    }

    /** A finished pattern: the node digits in the order drawn, e.g. "0125". */
    public static class Password {
        public String string;
    }

    private final Paint mIdlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mNodeX = new float[9];
    private final float[] mNodeY = new float[9];
    private final int[] mSelected = new int[9];
    private final boolean[] mUsed = new boolean[9];
    private int mSelectedCount;
    private float mNodeRadius;
    private float mTouchX;
    private float mTouchY;
    private boolean mDrawing;
    private long mFinishTimeout;
    private CallBack mCallBack;

    private final Runnable mClearRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIdlePaint.setColor(Color.LTGRAY);
        mSelectedPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        mLinePaint.setColor(Color.rgb(0x90, 0xCA, 0xF9));
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /** Sets how long a finished pattern stays shown before it is cleared; 0 or less keeps it. */
    public void setFinishTimeout(long finishTimeout) {
        mFinishTimeout = finishTimeout;
    }

    /** Clears the selection and redraws an empty grid. */
    public void reset() {
        removeCallbacks(mClearRunnable);
        for (int i = 0; i < mUsed.length; i++) {
            mUsed[i] = false;
        }
        mSelectedCount = 0;
        mDrawing = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        float cell = side / 3f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        for (int i = 0; i < 9; i++) {
            mNodeX[i] = left + cell * (i % 3 + 0.5f);
            mNodeY[i] = top + cell * (i / 3 + 0.5f);
        }
        mNodeRadius = cell * 0.3f;
        mLinePaint.setStrokeWidth(cell * 0.08f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < mSelectedCount; i++) {
            int from = mSelected[i - 1];
            int to = mSelected[i];
            canvas.drawLine(mNodeX[from], mNodeY[from], mNodeX[to], mNodeY[to], mLinePaint);
        }
        if (mDrawing && mSelectedCount > 0) {
            int last = mSelected[mSelectedCount - 1];
            canvas.drawLine(mNodeX[last], mNodeY[last], mTouchX, mTouchY, mLinePaint);
        }
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(mNodeX[i], mNodeY[i], mNodeRadius, mUsed[i] ? mSelectedPaint : mIdlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                mDrawing = true;
                selectNodeAtTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing) {
                    selectNodeAtTouch();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDrawing) {
                    finishPattern();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Selects the node under the touch point, if any and not selected yet. */
    private void selectNodeAtTouch() {
        for (int i = 0; i < 9; i++) {
            float dx = mTouchX - mNodeX[i];
            float dy = mTouchY - mNodeY[i];
            if (!mUsed[i] && dx * dx + dy * dy <= mNodeRadius * mNodeRadius) {
                mUsed[i] = true;
                mSelected[mSelectedCount++] = i;
                return;
            }
        }
    }

    /** Ends the drawing; reports the pattern when at least one node was selected. */
    private void finishPattern() {
        mDrawing = false;
        if (mSelectedCount == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mSelectedCount; i++) {
            builder.append(mSelected[i]);
        }
        Password password = new Password();
        password.string = builder.toString();
        if (mFinishTimeout > 0) {
            postDelayed(mClearRunnable, mFinishTimeout);
        }
        if (mCallBack != null) {
            // The int that onFinish returns is ignored in this stub, unlike the library, which
            // uses it to choose how the finished pattern is shown, such as right or wrong.
            mCallBack.onFinish(password);
        }
    }
}
