// Stand-in for the contrarywind wheel view (com.contrarywind.view), which is not served here. The app
// only names the type (the year/month/day/hour/min/second views of the time picker's custom layout);
// the stand-in time picker (com.bigkoo.pickerview) fills and reads it. Built on the stand-in wheel of
// com.zyyoona7.wheel in this folder, with a unit label (after every item, or once beside the middle
// item) and a horizontal text offset.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class WheelView extends com.zyyoona7.wheel.WheelView<String> {

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The unit shown with the items, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** true: the label is drawn once, beside the middle item; false: after every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        requestLayout();
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        normalColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    @Override
    protected String itemText(int index) {
        String text = super.itemText(index);
        return label != null && !centerLabel ? text + label : text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(textXOffset, 0);
        super.onDraw(canvas);
        canvas.restore();
        if (label != null && centerLabel && itemCount() > 0) {
            labelPaint.setColor(selectedColor);
            labelPaint.setTextSize(textSize);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            canvas.drawText(label, getWidth() - getPaddingRight(), centerY - (fm.ascent + fm.descent) / 2f, labelPaint);
        }
    }
}
