/*
 * Robolectric tests of InputIME through its own input view and an EditText connected by
 * startInput. Keys are pressed by their labels through onKey, the way the KeyboardView reports
 * them. unpaid() resets BillingHelper after each test, because setPaid holds a static flag that
 * later tests would otherwise see.
 */
package com.gmail.kazutoto.works.calckeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputIMETest {
	private InputIME ime;
	private View input;
	private EditText field;

	@Before
	public void showKeyboard() {
		ime = Robolectric.setupService(InputIME.class);
		input = ime.onCreateInputView();
		field = new EditText(ime);
		startInput();
	}

	@After
	public void unpaid() {
		BillingHelper.setPaid(false);
	}

	private void startInput() {
		EditorInfo info = new EditorInfo();
		// Hands the service the EditText's InputConnection, so getCurrentInputConnection returns
		// it; it also reruns onStartInput, which rereads is_upgrade.
		ime.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
	}

	/** Presses the keys by their labels, as the KeyboardView reports them. */
	private void press(final String labels) {
		KeyboardView keyboard = input.findViewById(R.id.keyboard);
		for (String label : labels.split(" ")) {
			for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
				// Every key whose label matches is pressed, using its first code as the primary
				// code.
				if (label.equals(key.label.toString())) {
					ime.onKey(key.codes[0], key.codes);
				}
			}
		}
	}

	private View historyEntry(final int i) {
		return ((ViewGroup) input.findViewById(R.id.history)).getChildAt(i);
	}

	@Test
	public void typesTheResult() {
		press("1 2 + 3 = ⏎");
		assertEquals("15", field.getText().toString());
	}

	@Test
	public void backspaceWithNothingEnteredDeletesFromTheField() {
		// With the cursor at the end, pressing ⌫ with nothing entered removes the b from the
		// field; after 5 the calculator deletes its own digit and the field keeps a.
		field.setText("ab");
		field.setSelection(2);
		press("⌫");
		assertEquals("a", field.getText().toString());
		press("5 ⌫");
		assertEquals("a", field.getText().toString());
	}

	@Test
	public void unpaidRowOffersTheUpgrade() {
		assertEquals(Start.history((ViewGroup) input.findViewById(R.id.history)),
				"[" + ime.getString(R.string.upgrade) + "]");
		// Unpaid, the purchase fails and premium stays false; storing is_upgrade and restarting
		// input turns it on.
		historyEntry(0).performClick();
		assertFalse(ime.premium);
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putBoolean("is_upgrade", true).commit();
		startInput();
		assertTrue(ime.premium);
	}

	@Test
	public void paidUpgradeShowsTheHistory() {
		// With setPaid(true) the purchase succeeds and premium is expected to be true; 2 + 3 =
		// then lists [5][2+3=5], and clicking the second entry types 2+3=5.
		BillingHelper.setPaid(true);
		historyEntry(0).performClick();
		assertTrue(ime.premium);
		press("2 + 3 =");
		assertEquals("[5][2+3=5]", Start.history((ViewGroup) input.findViewById(R.id.history)));
		historyEntry(1).performClick();
		assertEquals("2+3=5", field.getText().toString());
	}
}
