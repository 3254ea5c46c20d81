/*
 * A click handler that asks the system InputMethodManager, taken from the activity, to show its
 * input method picker so the user can choose the active keyboard.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputMethodPickerClickListener implements View.OnClickListener {
	final MainActivity activity;

	InputMethodPickerClickListener(final MainActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(final View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showInputMethodPicker();
	}
}
