/*
 * Abstract root of the dialog classes; it holds no state or behaviour.
 */
package com.zalterix.rental.client.widget.dialog;

/**
 * 对话框的抽象类
 *
 */
public abstract class DialogBase {

    protected DialogBase() {
    }
}
