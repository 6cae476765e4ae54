/*
 * Draws a vertical strip of letters, each in a slot of equal height, with a filled circle behind
 * the selected letter. A touch is turned from its y position into a slot index. That index goes to
 * the listener, and on down or move it becomes the new selection. The paints are created only in
 * applyAttributes, so it must run before the view measures or draws a non-empty list. itemHeight
 * is computed during drawing and is read back when mapping touches, so touch mapping depends on
 * the last draw.
 */
package com.zalterix.rental.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引View
 */
class LetterIndexView extends View implements View.OnTouchListener {

  // 普通字母颜色
  private static final int DEFAULT_NORMAL_TEXT_COLOR = Color.parseColor("#212121");
  // 选中字母颜色
  private static final int DEFAULT_SELECTED_TEXT_COLOR = Color.parseColor("#212121");
  // 圆颜色
  private static final int DEFAULT_CIRCLE_COLOR = Color.parseColor("#00f33737");

  /**
   * It starts as an empty list; setLetters stores the list that is passed in rather than copying
   * it.
   */
  private List<String> letters = new ArrayList<>();
  private int normalTextColor;
  private int selectedTextColor;
  private float textSize;
  private float itemPadding;
  private int selectedIndex;
  /**
   * This is the slot height from the last onDraw. Before the first draw it is 0, so y / 0 gives
   * infinity or NaN, and the clamp in getPositionByY turns that into the last slot or slot 0.
   */
  private float itemHeight;
  private int bgColor;
  private int circleColor;
  /**
   * This keeps its old value when the list is empty, so an empty list reuses the last measured
   * height (0 if there was none).
   */
  private int measuredHeight;
  private TextPaint normalPaint;
  private TextPaint selectedPaint;
  private Paint circlePaint;

  private OnLetterTouchListener onLetterTouchListener;

  public LetterIndexView(Context context) {
    this(context, null);
  }

  public LetterIndexView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOnTouchListener(this);
  }

  public String getLetter(int position) {
    return letters.get(position);
  }

  public int getLetterIndex(String letter) {
    return letters.indexOf(letter);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * The typed-array indices are 0 background, 1 circle color, 2 selected color, 3 normal color, 4
   * text size and 5 item padding. Any value that comes back as 0 is then replaced by a default.
   */
  public void applyAttributes(TypedArray typedArray) {
    normalTextColor = typedArray.getColor(3,
        DEFAULT_NORMAL_TEXT_COLOR);
    selectedTextColor = typedArray.getColor(2,
        DEFAULT_SELECTED_TEXT_COLOR);
    circleColor = typedArray.getColor(1,
        DEFAULT_CIRCLE_COLOR);
    textSize = typedArray.getDimensionPixelSize(4, 0);
    itemPadding = typedArray.getDimensionPixelSize(5, 0);
    bgColor = typedArray.getColor(0, 0);

    applyDefaults();
    initPaints();
    setBackgroundColor(bgColor);
  }

  /**
   * A value of 0 counts as unset, so a fully transparent color of 0 can never be chosen for the
   * text or the circle.
   */
  private void applyDefaults() {
    if (normalTextColor == 0) {
      normalTextColor = DEFAULT_NORMAL_TEXT_COLOR;
    }

    if (selectedTextColor == 0) {
      selectedTextColor = DEFAULT_SELECTED_TEXT_COLOR;
    }

    if (circleColor == 0) {
      circleColor = DEFAULT_CIRCLE_COLOR;
    }

    if (textSize == 0) {
      // The default text size is 11sp, converted to pixels for the current display.
      textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
          getResources().getDisplayMetrics());
    }

    if (itemPadding == 0) {
      // The default padding is 4dp in pixels; at density 3 that is 12 px.
      itemPadding = 4f * getResources().getDisplayMetrics().density;
    }

    if (bgColor == 0) {
      bgColor = Color.TRANSPARENT;
    }
  }

  private void initPaints() {
    normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    normalPaint.setTextSize(textSize);
    normalPaint.setTextAlign(Paint.Align.CENTER);
    normalPaint.setColor(normalTextColor);

    selectedPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    selectedPaint.setTextSize(textSize);
    selectedPaint.setTextAlign(Paint.Align.CENTER);
    selectedPaint.setColor(selectedTextColor);

    // 实心圆画笔
    circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    circlePaint.setAntiAlias(true);
    circlePaint.setFilterBitmap(true);
    circlePaint.setDither(true);
    circlePaint.setStyle(Paint.Style.FILL);
    circlePaint.setColor(circleColor);
  }

  public void setLetters(List<String> letters) {
    this.letters = letters;
    // The selection is reset because an old index may not fit the new list. requestLayout is
    // needed because the measured height depends on the letter count.
    selectedIndex = 0;
    requestLayout();
    invalidate();
  }

  public void setOnLetterTouchListener(OnLetterTouchListener listener) {
    onLetterTouchListener = listener;
  }

  public void setSelectedIndex(int selectedIndex) {
    // The view is redrawn only when the index actually changes.
    if (selectedIndex != this.selectedIndex) {
      this.selectedIndex = selectedIndex;
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (letters.size() == 0) {
      return;
    }
    // Example: a height of 520 px with 26 letters gives slots 20 px tall.
    itemHeight = (float) getHeight() / letters.size();

    // The radius is half the width or half the slot height, whichever is smaller, so the circle
    // fits its slot. getWidth() / 2 is integer division.
    float circleRadius = Math.min(getWidth() / 2, itemHeight / 2);
    float dy;
    for (int i = 0; i < letters.size(); i++) {

      if (selectedIndex == i) {
        // 文字垂直居中
        dy = itemHeight / 2f + (selectedPaint.getFontMetrics().descent
            - selectedPaint.getFontMetrics().ascent) / 2f
            - selectedPaint.getFontMetrics().descent; // 基线中间点到 y轴距离
        // 画圆
        canvas.drawCircle(getWidth() / 2, i * itemHeight + itemHeight / 2, circleRadius,
            circlePaint);
        canvas.drawText(letters.get(i), getWidth() / 2, dy + i * itemHeight, selectedPaint);
      } else {
        // 文字垂直居中
        dy = itemHeight / 2f + (normalPaint.getFontMetrics().descent
            - normalPaint.getFontMetrics().ascent) / 2f
            - normalPaint.getFontMetrics().descent; // 基线中间点到 y轴距离
        canvas.drawText(letters.get(i), getWidth() / 2, dy + i * itemHeight, normalPaint);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

    if (letters.size() > 0) {
      // The height is (n − 1) normal text sizes, plus one selected size, plus padding above, below
      // and between letters. For example, 26 letters at 33 px with 12 px padding gives 825 + 33 +
      // 324 = 1182.
      measuredHeight = (int) ((letters.size() - 1) * normalPaint.getTextSize()
          + selectedPaint.getTextSize() + (letters.size() + 1) * itemPadding);
    }

    // The height is capped at the size the parent offers and then forced exactly.
    if (measuredHeight > maxHeight) {
      measuredHeight = maxHeight;
    }

    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight,
        MeasureSpec.EXACTLY));
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    int index = getPositionByY(event.getY());
    // getPositionByY clamps into range and returns −1 only for an empty list, so this check in
    // practice only filters out an empty list.
    if (index < 0 || index >= letters.size()) {
      return true;
    }

    if (onLetterTouchListener != null) {
      // The listener gets every action, including up and cancel; the selection, by contrast, only
      // follows down and move.
      onLetterTouchListener.onLetterTouched(view, event, index);
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        if (index != selectedIndex) {
          setSelectedIndex(index);
        }
        break;
    }
    // Returning true consumes the gesture, so move events keep arriving after the down.
    return true;
  }

  private int getPositionByY(float y) {
    if (letters.size() <= 0) {
      return -1;
    }
    // A touch above the strip clamps to slot 0 and one below it clamps to the last slot.
    int position = (int) (y / itemHeight);

    if (position < 0) {
      position = 0;
    } else if (position > letters.size() - 1) {
      position = letters.size() - 1;
    }

    return position;
  }

  public interface OnLetterTouchListener {

    /**
     * 右边字母触摸监听
     *
     * @param view 当前字母索引view
     * @param event touch事件
     * @param position 触摸到的字母位置
     */
    void onLetterTouched(View view, MotionEvent event, int position);
  }
}
