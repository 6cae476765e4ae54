/*
 * An edit text that shows a clear icon in its right compound-drawable slot while it is focused and
 * non-empty, and empties itself when that icon is tapped. The focus listener records focus and the
 * text watcher re-checks the length, and both go through setClearIconVisible. onTouchEvent tests
 * whether a finger release lands in the icon's horizontal band.
 */
package com.zalterix.rental.client.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalterix.rental.client.R;

/**
 * desc：带删除按钮的EditText
 */
public class EditTextWithClearButton extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * The icon is kept here because the right drawable slot is set to null while hidden. It also
     * supplies the icon width used for hit testing.
     */
    private Drawable clearDrawable;// 用于删除的图标
    /**
     * Set only by onFocusChange. onTextChanged checks it so that text changes in an unfocused
     * field do not show the icon.
     */
    private boolean hasFocus;// 控件是否有焦点

    // 若只通过代码使用控件
    public EditTextWithClearButton(Context context) {
        super(context);
        initClearButton();
    }

    // 若在布局文件中使用控件
    public EditTextWithClearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearButton();
    }

    public EditTextWithClearButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearButton();
    }

    /**
     * 初始化清除按钮
     */
    private void initClearButton() {

        //获取删除图标
        clearDrawable = getCompoundDrawables()[2];
        // A right drawable given in the layout is reused as the icon; otherwise the app's ic_clear
        // resource is loaded.
        if (clearDrawable == null) {
            clearDrawable =
                    getResources().getDrawable(R.drawable.ic_clear);
        }
        // Bounds must be set explicitly because setCompoundDrawables draws each drawable with its
        // current bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        //隐藏删除图标
        setClearIconVisible(false);
        //为自己设置焦点切换监听器
        setOnFocusChangeListener(this);
        //为自己设置键盘监听器
        addTextChangedListener(this);
    }

    //当键盘输入时动态显示或隐藏删除图标
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    //当焦点改变时动态显示或隐藏删除图标
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    // 删除图标动态显示或隐藏
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    // 点击删除图标实现删除功能
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // A tap counts when the release x lies between the icon's left edge (width minus right
            // padding minus icon width) and the start of the right padding. For example, width
            // 600, padding 20 and icon 40 accept 540 < x < 580. The vertical position is not
            // checked.
            boolean tappedX = event.getAction() == MotionEvent.ACTION_UP && (event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())) && (event.getX() < (getWidth() - getPaddingRight()));
            if (tappedX) {
                setText("");
            }
        }
        // The event still reaches the base class, so normal edit-text touch handling runs after a
        // clear as well.
        return super.onTouchEvent(event);
    }

    // 文本改变前
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // 文本改变后
    @Override
    public void afterTextChanged(Editable s) {

    }

}
