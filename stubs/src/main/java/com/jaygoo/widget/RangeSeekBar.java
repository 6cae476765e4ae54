// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which is not served here: only the
// members this app calls. A working two-thumb bar over the range 0..100: draws the track, the
// chosen part between the thumbs, the thumbs and the tick mark texts spread evenly below; a touch
// grabs the nearest thumb, dragging moves it (the thumbs cannot cross) and every change is reported
// to the listener. No XML attributes are needed.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /**
     * The range is fixed at 0 to 100 in this stub, whereas the library's bar can take other bounds
     * from setRange or its XML attributes.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final SeekBar leftSeekBar = new SeekBar(MIN);
    private final SeekBar rightSeekBar = new SeekBar(MAX);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private final float tickTextSize;
    private CharSequence[] tickMarkTexts;
    private OnRangeChangedListener listener;
    private SeekBar tracking;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attribute set is passed on but not read in this stub, so the library's styling
        // attributes have no effect and the thumb, track and text sizes stay fixed.
        super(context, attrs, defStyleAttr);
        thumbRadius = dp(11);
        trackHeight = dp(3);
        tickTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Texts drawn evenly spread under the track, the first at the left end, the last at the right. */
    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        tickMarkTexts = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Places both thumbs (kept within 0..100, left not after right) and reports the range. */
    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        leftSeekBar.progress = left;
        rightSeekBar.progress = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private static float clamp(float value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float progress) {
        return trackLeft() + (trackRight() - trackLeft()) * (progress - MIN) / (MAX - MIN);
    }

    private float progressAt(float x) {
        float width = Math.max(1f, trackRight() - trackLeft());
        return clamp(MIN + (x - trackLeft()) / width * (MAX - MIN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(tickTextSize);
        float textHeight = tickMarkTexts != null && tickMarkTexts.length > 0
                ? paint.getFontMetrics().descent - paint.getFontMetrics().ascent + dp(6) : 0;
        int height = (int) Math.ceil(thumbRadius * 2 + dp(4) + textHeight) + getPaddingTop() + getPaddingBottom();
        int width = (int) (dp(200)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + dp(2) + thumbRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(trackHeight);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        float lx = xOf(leftSeekBar.progress);
        float rx = xOf(rightSeekBar.progress);
        paint.setColor(0xFF4A90E2);
        canvas.drawLine(lx, cy, rx, cy, paint);
        for (float x : new float[]{lx, rx}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, cy, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(0xFFBBBBBB);
            canvas.drawCircle(x, cy, thumbRadius, paint);
        }
        if (tickMarkTexts != null && tickMarkTexts.length > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF999999);
            paint.setTextSize(tickTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = cy + thumbRadius + dp(6) - paint.getFontMetrics().ascent;
            int n = tickMarkTexts.length;
            for (int i = 0; i < n; i++) {
                float x = n == 1 ? xOf(MIN) : trackLeft() + (trackRight() - trackLeft()) * i / (n - 1);
                CharSequence text = tickMarkTexts[i];
                canvas.drawText(text, 0, text.length(), x, baseline, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float dl = Math.abs(x - xOf(leftSeekBar.progress));
                float dr = Math.abs(x - xOf(rightSeekBar.progress));
                if (dl == dr) {
                    // Thumbs on top of each other: the one that can move towards the touch.
                    tracking = x < xOf(leftSeekBar.progress) || leftSeekBar.progress >= MAX ? leftSeekBar : rightSeekBar;
                } else {
                    tracking = dl < dr ? leftSeekBar : rightSeekBar;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, tracking == leftSeekBar);
                }
                moveTracking(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (tracking != null) {
                    moveTracking(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTracking(x);
                    }
                    boolean isLeft = tracking == leftSeekBar;
                    tracking = null;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTracking(float x) {
        float value = progressAt(x);
        if (tracking == leftSeekBar) {
            value = Math.min(value, rightSeekBar.progress);
        } else {
            value = Math.max(value, leftSeekBar.progress);
        }
        if (value != tracking.progress) {
            tracking.progress = value;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
            }
        }
    }
}
