// Stand-in for the zyyoona7 wheel view library, which is not served here: only the members this app
// calls. A working vertical wheel: draws the items (the one in the middle in the selected colour,
// between two divider lines), drag and fling move it, it settles on the nearest item and reports
// onWheelSelected; a tap above or below the middle moves to the tapped item. Setting the position
// or the data from code reports nothing (the app's dialogs rely on that).
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the scroll position in item units (scrollPos), which a drag moves directly and the
 * Scroller moves during a fling or snap, with scrollStep polling it every 16 ms until settle
 * rounds to a whole item, stores it as currentPosition and reports onWheelSelected. onDraw places
 * each item at its distance from scrollPos times itemHeight, wrapping indices when cyclic. The
 * pixel values given to the Scroller are converted with gestureItemHeight, captured at touch down,
 * so a size change during a gesture does not skew that conversion.
 */
public class WheelView<T> extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnWheelChangedListener {
        /** The scroll offset in pixels from the first item. */
        void onWheelScroll(int scrollOffsetY);

        /** The item in the middle changed while scrolling. */
        void onWheelItemChanged(int oldPosition, int newPosition);

        /** The wheel came to rest on position after the user moved it. */
        void onWheelSelected(int position);

        /** SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SCROLLING. */
        void onWheelScrollStateChanged(int state);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<T> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    protected int normalColor = 0xFF999999;
    protected int selectedColor = 0xFF333333;
    protected int dividerColor = 0xFFDDDDDD;
    protected float textSize;
    private float lineSpacing;
    private float dividerHeight;
    private boolean cyclic;
    private boolean showDivider;
    private boolean curved;
    private float refractRatio = 1f;

    /** Scroll position in items: 0 has the first item in the middle. */
    private float scrollPos;
    private int currentPosition;
    private int lastReported;
    private int scrollState = SCROLL_STATE_IDLE;
    private OnWheelChangedListener listener;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private float gestureItemHeight;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                moveTo(scroller.getCurrY() / gestureItemHeight);
                postDelayed(this, 16);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet is only passed on to View and no wheel attributes are read, so sizes and
     * colours come from the defaults here and the setters, whereas the library's WheelView also
     * reads its own wv_ XML attributes.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 15);
        lineSpacing = px(TypedValue.COMPLEX_UNIT_DIP, 8);
        dividerHeight = px(TypedValue.COMPLEX_UNIT_DIP, 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    // ---- settings the app makes ----

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? px(TypedValue.COMPLEX_UNIT_SP, textSize) : textSize;
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? px(TypedValue.COMPLEX_UNIT_DIP, lineSpacing) : lineSpacing;
        requestLayout();
        invalidate();
    }

    public void setDividerColorRes(int colorRes) {
        dividerColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setDividerHeight(float dividerHeight, boolean isDp) {
        this.dividerHeight = isDp ? px(TypedValue.COMPLEX_UNIT_DIP, dividerHeight) : dividerHeight;
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemColorRes(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** A curved wheel draws the items away from the middle squeezed, as on a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** On a curved wheel, the text size of the items away from the middle relative to the middle one. */
    public void setCurvedRefractRatio(float ratio) {
        refractRatio = Math.max(0.1f, Math.min(1f, ratio));
        invalidate();
    }

    /** Replaces the items; the current position is kept, moved back to the last item if beyond it. */
    public void setData(List<T> list) {
        abortScrolling();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(currentPosition, data.size() - 1));
        scrollPos = currentPosition;
        lastReported = currentPosition;
        requestLayout();
        invalidate();
    }

    public void setCurrentItemPosition(int position) {
        abortScrolling();
        currentPosition = data.isEmpty() ? Math.max(0, position) : Math.max(0, Math.min(position, data.size() - 1));
        scrollPos = currentPosition;
        lastReported = currentPosition;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    // ---- for subclasses ----

    /** The text drawn for the item at index. */
    protected String itemText(int index) {
        return String.valueOf(data.get(index));
    }

    protected int itemCount() {
        return data.size();
    }

    protected float itemHeight() {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = Math.max(fm.descent - fm.ascent, textSize);
        return Math.max(1f, textHeight + lineSpacing);
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        float maxWidth = 0;
        for (int i = 0; i < data.size(); i++) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(itemText(i)));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight() + (int) px(TypedValue.COMPLEX_UNIT_DIP, 16);
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float top = getPaddingTop();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = top + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int n = data.size();

        if (showDivider) {
            dividerPaint.setColor(dividerColor);
            dividerPaint.setStrokeWidth(dividerHeight);
            canvas.drawLine(getPaddingLeft(), centerY - h / 2, getWidth() - getPaddingRight(), centerY - h / 2, dividerPaint);
            canvas.drawLine(getPaddingLeft(), centerY + h / 2, getWidth() - getPaddingRight(), centerY + h / 2, dividerPaint);
        }
        if (n == 0) {
            return;
        }
        int alpha = isEnabled() ? 255 : 100;
        int half = (int) Math.ceil(contentHeight / 2f / h) + 1;
        int first = (int) Math.floor(scrollPos) - half;
        int last = (int) Math.ceil(scrollPos) + half;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + contentHeight);
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % n) + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            float distance = (i - scrollPos) * h;
            float y = centerY + distance;
            boolean selected = Math.abs(distance) < h / 2;
            float size = textSize;
            float squeeze = 1f;
            // The curve is imitated by squeezing each line vertically by the cosine of an angle
            // and moving it along the sine; the library's WheelView draws curved items with a 3D
            // camera rotation, so spacing and look differ.
            if (curved) {
                double angle = Math.min(Math.PI / 2, Math.abs(distance) / (contentHeight / 2f + h) * (Math.PI / 2));
                squeeze = (float) Math.cos(angle);
                y = centerY + (float) Math.sin(angle) * Math.signum(distance) * (contentHeight / 2f);
                if (!selected) {
                    size = textSize * refractRatio;
                }
            }
            textPaint.setTextSize(size);
            textPaint.setColor(selected ? selectedColor : normalColor);
            textPaint.setAlpha(alpha);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.save();
            if (squeeze < 1f) {
                canvas.scale(1f, Math.max(0.05f, squeeze), centerX, y);
            }
            canvas.drawText(itemText(index), centerX, baseline, textPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    // ---- touch and scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                abortScrolling();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = y;
                lastY = y;
                dragging = false;
                gestureItemHeight = itemHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    moveTo(scrollPos - (y - lastY) / gestureItemHeight);
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                float target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    int startY = Math.round(scrollPos * gestureItemHeight);
                    if (up && Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, startY, 0, (int) -velocity, 0, 0,
                                cyclic ? Integer.MIN_VALUE / 2 : 0,
                                cyclic ? Integer.MAX_VALUE / 2 : Math.round((data.size() - 1) * gestureItemHeight));
                        target = Math.round(scroller.getFinalY() / gestureItemHeight);
                        scroller.setFinalY(Math.round(clampPos(target) * gestureItemHeight));
                    } else {
                        target = clampPos(Math.round(scrollPos));
                        scroller.startScroll(0, startY, 0, Math.round(target * gestureItemHeight) - startY, 250);
                    }
                } else if (up) {
                    float contentCenter = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = clampPos(Math.round(scrollPos) + Math.round((y - contentCenter) / gestureItemHeight));
                    int startY = Math.round(scrollPos * gestureItemHeight);
                    scroller.startScroll(0, startY, 0, Math.round(target * gestureItemHeight) - startY, 250);
                    performClick();
                } else {
                    target = clampPos(Math.round(scrollPos));
                    int startY = Math.round(scrollPos * gestureItemHeight);
                    scroller.startScroll(0, startY, 0, Math.round(target * gestureItemHeight) - startY, 250);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                setScrollState(SCROLL_STATE_SCROLLING);
                removeCallbacks(scrollStep);
                post(scrollStep);
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float clampPos(float pos) {
        return cyclic ? pos : Math.max(0, Math.min(pos, data.size() - 1));
    }

    private void moveTo(float pos) {
        scrollPos = clampPos(pos);
        int position = positionAt(scrollPos);
        if (listener != null) {
            listener.onWheelScroll(Math.round(scrollPos * itemHeight()));
        }
        if (position != lastReported) {
            int old = lastReported;
            lastReported = position;
            if (listener != null) {
                listener.onWheelItemChanged(old, position);
            }
        }
        invalidate();
    }

    private int positionAt(float pos) {
        int n = data.size();
        if (n == 0) {
            return 0;
        }
        int p = Math.round(pos);
        return cyclic ? ((p % n) + n) % n : Math.max(0, Math.min(p, n - 1));
    }

    /** Ends a user scroll: rests on the nearest item and reports it. */
    private void settle() {
        removeCallbacks(scrollStep);
        int position = positionAt(scrollPos);
        scrollPos = position;
        lastReported = position;
        currentPosition = position;
        invalidate();
        setScrollState(SCROLL_STATE_IDLE);
        if (listener != null && !data.isEmpty()) {
            listener.onWheelSelected(position);
        }
    }

    private void abortScrolling() {
        removeCallbacks(scrollStep);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        if (scrollState != SCROLL_STATE_IDLE) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onWheelScrollStateChanged(state);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
