package com.gmail.kazutoto.works.calckeyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run by the README's start command: Robolectric stands in for Android. It launches the
 * launcher screen and prints it, then shows the keyboard on an EditText and taps the keys that
 * -Dkeys names by their labels, printing the keyboard and the EditText after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Launcher screen:");
		// android.R.id.content is the root of the activity's content views.
		print(main.findViewById(android.R.id.content));

		// The keyboard's window: an activity holding the EditText and the keyboard's input view.
		Activity window = Robolectric.buildActivity(Activity.class).setup().get();
		EditText field = new EditText(window);
		InputIME ime = Robolectric.setupService(InputIME.class);
		View input = ime.onCreateInputView();
		LinearLayout screen = new LinearLayout(window);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(field);
		screen.addView(input);
		window.setContentView(screen);
		EditorInfo info = new EditorInfo();
		ime.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
		System.out.println("Keyboard on an EditText:");
		// For example -Dkeys="1 + 2 =". An unset or blank property splits to a single "", which is
		// skipped below.
		for (String label : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!label.isEmpty()) {
				tap(input.findViewById(R.id.keyboard), label);
				System.out.println(label + "  display: " + text(input, R.id.op) + " " + text(input, R.id.in)
						+ "  history: " + history(input.findViewById(R.id.history))
						+ "  EditText: " + field.getText());
			}
		}
	}

	/** Touches the key with that label as a finger would. */
	static void tap(final KeyboardView keyboard, final String label) {
		for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
			if (label.equals(key.label.toString())) {
				// Key positions are relative to the keys area, so the padding is added to get view
				// coordinates at the key's centre.
				float x = key.x + key.width / 2f + keyboard.getPaddingLeft();
				float y = key.y + key.height / 2f + keyboard.getPaddingTop();
				long now = SystemClock.uptimeMillis();
				keyboard.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				// The release comes 50 ms after the press: a short tap, well under the long-press
				// delay.
				keyboard.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
				// Only the first key with the label is tapped, unlike press() in InputIMETest.
				return;
			}
		}
		// An unknown label stops the run.
		throw new IllegalArgumentException("no key " + label);
	}

	/**
	 * The "[a][b]" form is also what InputIMETest compares against.
	 */
	static String history(final ViewGroup row) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			out.append("[").append(((TextView) row.getChildAt(i)).getText()).append("]");
		}
		return out.toString();
	}

	private static CharSequence text(final View parent, final int id) {
		return ((TextView) parent.findViewById(id)).getText();
	}

	private static void print(final View view) {
		// Buttons are TextViews, so they print too; other leaf views print nothing.
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText()
					+ "\"" + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
