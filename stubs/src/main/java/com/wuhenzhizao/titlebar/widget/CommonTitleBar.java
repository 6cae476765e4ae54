// Stand-in for the title bar library (com.wuhenzhizao.titlebar), which is not served here: only the
// members this app calls. A RelativeLayout with a back button at the left, a title (or a custom
// view) in the middle and a text / image button at the right. XML attributes (stubs/res/values/attrs.xml):
// centerText, centerCustomView (layout), rightText, leftType (none | imageButton, default
// imageButton), leftImageResource.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

public class CommonTitleBar extends RelativeLayout {

    /** Action reported when the back button at the left is clicked. */
    public static final int ACTION_LEFT_BUTTON = 2;
    /** Action reported when the text at the right is clicked. */
    public static final int ACTION_RIGHT_TEXT = 3;
    /** Action reported when the image button at the right is clicked. */
    public static final int ACTION_RIGHT_BUTTON = 4;

    /** Receives the clicks on the bar's parts. extra is null for the clicks above. */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    /**
     * Only these five attributes are read in this stub; the library's other title bar attributes
     * are ignored here.
     */
    private static final String[] ATTRS = {"centerText", "centerCustomView", "rightText", "leftType", "leftImageResource"};

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private View centerCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        CharSequence centerText = null;
        CharSequence rightText = null;
        int centerLayout = 0;
        int leftType = 2;
        Drawable leftIcon = null;
        if (attrs != null) {
            // The attribute ids belong to the app's resources; look them up by name.
            int[] ids = new int[ATTRS.length];
            for (int i = 0; i < ATTRS.length; i++) {
                ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            }
            int found = 0;
            for (int id : ids) {
                if (id != 0) found++;
            }
            int[] sorted = new int[found];
            found = 0;
            for (int id : ids) {
                if (id != 0) sorted[found++] = id;
            }
            Arrays.sort(sorted);
            if (sorted.length > 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, sorted);
                try {
                    int[] index = new int[ATTRS.length];
                    for (int i = 0; i < ATTRS.length; i++) {
                        index[i] = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
                    }
                    if (index[0] >= 0) centerText = a.getText(index[0]);
                    if (index[1] >= 0) centerLayout = a.getResourceId(index[1], 0);
                    if (index[2] >= 0) rightText = a.getText(index[2]);
                    if (index[3] >= 0) leftType = a.getInt(index[3], 2);
                    if (index[4] >= 0) leftIcon = a.getDrawable(index[4]);
                } finally {
                    a.recycle();
                }
            }
        }

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackground(null);
        leftImageButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        leftImageButton.setImageDrawable(leftIcon != null ? leftIcon : new BackArrow(dp(2)));
        // In this stub only leftType imageButton (2) shows a left view; the library's textView and
        // customView left types show nothing here.
        leftImageButton.setVisibility(leftType == 2 ? VISIBLE : GONE);
        leftImageButton.setOnClickListener(v -> fire(v, ACTION_LEFT_BUTTON));
        LayoutParams leftLp = new LayoutParams(dp(48), dp(48));
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftLp);

        // Hidden while empty; a text set later from code shows it.
        rightTextView = new TextView(context) {
            @Override
            public void setText(CharSequence text, BufferType type) {
                super.setText(text, type);
                if (text != null && text.length() > 0) setVisibility(VISIBLE);
            }
        };
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(0xFF666666);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(14), 0, dp(14), 0);
        rightTextView.setText(rightText);
        rightTextView.setVisibility(rightText == null || rightText.length() == 0 ? GONE : VISIBLE);
        rightTextView.setOnClickListener(v -> fire(v, ACTION_RIGHT_TEXT));
        LayoutParams rightLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightLp);

        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        rightImageButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        // Hidden from the start in this stub, because no rightType attribute is read; it only
        // appears if app code makes it visible, whereas the library shows it for rightType
        // imageButton.
        rightImageButton.setVisibility(GONE);
        rightImageButton.setOnClickListener(v -> fire(v, ACTION_RIGHT_BUTTON));
        LayoutParams rightButtonLp = new LayoutParams(dp(48), dp(48));
        rightButtonLp.addRule(ALIGN_PARENT_RIGHT);
        rightButtonLp.addRule(CENTER_VERTICAL);
        addView(rightImageButton, rightButtonLp);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setTextColor(0xFF333333);
        centerTextView.setSingleLine(true);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setText(centerText);
        LayoutParams centerLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        centerLp.leftMargin = dp(60);
        centerLp.rightMargin = dp(60);
        addView(centerTextView, centerLp);

        if (centerLayout != 0) {
            centerCustomView = LayoutInflater.from(context).inflate(centerLayout, this, false);
            LayoutParams customLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customLp.addRule(CENTER_IN_PARENT);
            addView(centerCustomView, customLp);
            centerTextView.setVisibility(GONE);
        }
    }

    private void fire(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /** The view inflated from the centerCustomView attribute, or null when none was set. */
    public View getCenterCustomView() {
        return centerCustomView;
    }

    /** A plain "<" arrow, the back icon used when the layout names none. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrow(int stroke) {
            paint.setColor(0xFF333333);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            size = stroke * 10;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float h = Math.min(b.width(), b.height()) * 0.35f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            Path path = new Path();
            path.moveTo(cx + h / 2, cy - h);
            path.lineTo(cx - h / 2, cy);
            path.lineTo(cx + h / 2, cy + h);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
