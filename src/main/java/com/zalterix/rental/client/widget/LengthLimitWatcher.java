/*
 * Keeps an EditText at no more than maxLength characters. On each change it cuts the text back to
 * the first maxLength characters and puts the cursor back, moved to the end of the shortened text
 * if it would fall past it.
 */
package com.zalterix.rental.client.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Desc     : EditText输入字数限制
 */
public class LengthLimitWatcher implements TextWatcher
{
	private int maxLength = 0;
	private EditText editText = null;  //输入的文本框

	public LengthLimitWatcher(int maxLength, EditText editText)
	{
		this.maxLength = maxLength;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Editable editable = editText.getText();
		int original = editable.length();
		if (original > maxLength)
		{
			// Example: with maxLength 10, a paste that gives 13 characters with the cursor at 13
			// keeps the first 10 and moves the cursor to 10.
			int selEndIndex = Selection.getSelectionEnd(editable);
			String subContent = editable.toString().substring(0, maxLength);
			// setText fires this callback again, but the length is now equal to maxLength, so the
			// branch is skipped and the recursion stops.
			editText.setText(subContent);
			// The Editable is fetched again because setText replaces the text, and the selection
			// must be set on the current one.
			editable = editText.getText();

			int newLen = editable.length();
			if (selEndIndex > newLen)
			{
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex);
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
