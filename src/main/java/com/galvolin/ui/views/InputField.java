/*
 * Registers itself as the edit text's watcher, so every edit resets both icons in
 * afterTextChanged, including the clear icon's setText(""). showAlert is the only way to raise the
 * alert, and it also hides the clear icon until the next edit.
 */
package com.galvolin.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * An input field with its clear icon, shown while there is text, and its alert icon, shown when
 * the input is refused until the text changes.
 */
public class InputField implements TextWatcher {
	private final EditText editText;
	private final ImageView clear;
	private final ImageView alert;

	public InputField(EditText editText, ImageView clear, ImageView alert) {
		this.editText = editText;
		this.clear = clear;
		this.alert = alert;
		editText.addTextChangedListener(this);
		clear.setOnClickListener(v -> editText.setText(""));
		// Text already in the field shows the clear icon from the start, since the watcher fires
		// only on later changes.
		clear.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
		alert.setVisibility(View.GONE);
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public void setInputType(int type) {
		editText.setInputType(type);
		// Once the type changes, the cursor is placed after the last character: at 5 for "hello".
		editText.setSelection(editText.length());
	}

	public void showAlert() {
		alert.setVisibility(View.VISIBLE);
		clear.setVisibility(View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		alert.setVisibility(View.GONE);
		clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
