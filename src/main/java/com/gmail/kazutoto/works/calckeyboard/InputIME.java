/*
 * Calculator keyboard: each key press goes to a Calculator that onCreateInputView binds to two
 * TextViews of the inflated layout. Text is committed to the focused field through the current
 * InputConnection. onKey, refreshHistory and onClick all use the calculator and history row that
 * onCreateInputView sets up, so they depend on it having run first. onStartInput reads the
 * is_upgrade preference into premium, which decides whether the row above the keys lists the
 * calculator's history or a single upgrade button. The row is rebuilt after every key. Tapping a
 * history entry types its text, and tapping the upgrade button starts a purchase.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.TextView;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingHelper;
import com.gmail.kazutoto.works.calckeyboard.calc.Calculator;
import com.gmail.kazutoto.works.calckeyboard.calc.Operator;
import com.gmail.kazutoto.works.calckeyboard.calc.Token;

import java.util.List;

/**
 * The calculator keyboard. Key codes (res/xml/keys.xml): 0-11 the Tokens and 12-15 the Operators,
 * in their order; 16 =, 17 C, 18 CE, 19 ±, 20 ⌫, 21 ⏎.
 */
public class InputIME extends InputMethodService
		implements KeyboardView.OnKeyboardActionListener, View.OnClickListener {
	/**
	 * Set to true by onStartInput when is_upgrade is stored; nothing in this class sets it back to
	 * false.
	 */
	boolean premium = false;
	Calculator calculator;
	ViewGroup history;

	@Override
	public void onStartInput(final EditorInfo attribute, final boolean restarting) {
		super.onStartInput(attribute, restarting);
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_upgrade", false)) {
			premium = true;
		}
	}

	@Override
	public View onCreateInputView() {
		View view = getLayoutInflater().inflate(R.layout.input, null);
		// A new Calculator for each inflated view, so a recreated input view starts with an empty
		// display and history.
		calculator = new Calculator();
		calculator.bindDisplay((TextView) view.findViewById(R.id.in),
				(TextView) view.findViewById(R.id.op));
		history = view.findViewById(R.id.history);
		KeyboardView keyboard = view.findViewById(R.id.keyboard);
		keyboard.setKeyboard(new CalcKeyboard(this, R.xml.keys));
		keyboard.setOnKeyboardActionListener(this);
		refreshHistory();
		return view;
	}

	@Override
	public void onKey(final int primaryCode, final int[] keyCodes) {
		// Codes below 12 index Token.values(), and codes 12 to 15 index Operator.values() offset
		// by 12, so the key codes must follow the enum declaration order; for example, code 13
		// becomes Operator.values()[1], MINUS.
		if (primaryCode < 12) {
			calculator.pressKey(Token.values()[primaryCode]);
		} else if (primaryCode < 16) {
			calculator.pressOperator(Operator.values()[primaryCode - 12]);
		} else if (primaryCode == 16) {
			calculator.pressEquals();
		} else if (primaryCode == 17) {
			calculator.pressClear();
		} else if (primaryCode == 18) {
			calculator.clearEntry();
		} else if (primaryCode == 19) {
			calculator.toggleSign();
		} else if (primaryCode == 20) {
			InputConnection ic = getCurrentInputConnection();
			// backspace() returns false when the calculator had nothing to delete (CalculatorTest
			// shows this before any digit); only then is one character before the cursor removed
			// from the field.
			if (!calculator.backspace() && ic != null) {
				ic.deleteSurroundingText(1, 0);
			}
		} else if (primaryCode == 21) {
			// describe() is null after an error and empty after a clear; type() drops both, so
			// nothing is committed.
			type(calculator.describe());
		}
		refreshHistory();
	}

	/**
	 * Rebuilds the row above the keys: the history with premium, else the upgrade offer.
	 */
	void refreshHistory() {
		history.removeAllViews();
		if (!premium) {
			addHistoryButton(getString(R.string.upgrade));
			return;
		}
		// Each entry becomes a button through toString(); a null list leaves the row empty.
		List list = calculator.formatHistory();
		if (list != null) {
			for (Object text : list) {
				addHistoryButton(text.toString());
			}
		}
	}

	private void addHistoryButton(final String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(this);
		history.addView(button);
	}

	@Override
	public void onClick(final View v) {
		// With premium the buttons are history entries, so the tapped label is typed; without it
		// the only button is the upgrade offer.
		if (premium) {
			type(((TextView) v).getText().toString());
		} else {
			new BillingHelper(this).launchPurchaseFlow(this, "premium",
					new InputPurchaseListener(this));
			// BillingHelper answers on the calling thread before launchPurchaseFlow returns, so if
			// the purchase listener has set premium, this rebuild already shows the history
			// instead of the offer.
			refreshHistory();
		}
	}

	private void type(final String text) {
		InputConnection ic = getCurrentInputConnection();
		if (ic != null && text != null && !text.isEmpty()) {
			// A newCursorPosition of 1 leaves the cursor just after the committed text.
			ic.commitText(text, 1);
		}
	}

	@Override
	public void onPress(final int primaryCode) {
	}

	@Override
	public void onRelease(final int primaryCode) {
	}

	@Override
	public void onText(final CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
