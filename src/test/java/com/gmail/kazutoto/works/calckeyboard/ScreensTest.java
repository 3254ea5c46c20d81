/*
 * Robolectric tests of MainActivity and UpgradeActivity that click their buttons and read the
 * is_upgrade preference. PickerShadow replaces InputMethodManager.showInputMethodPicker with a
 * counter so the picker button can be checked. unpaid() restores BillingHelper's static paid flag
 * after each test, so one test's purchase does not leak into the next.
 */
package com.gmail.kazutoto.works.calckeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.PickerShadow.class)
public class ScreensTest {
	/** Counts the picker requests, which Robolectric does not record. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static so the test can read it without the shadow instance; it is shared by every test
		 * in the run.
		 */
		static int shown;

		@Implementation
		protected void showInputMethodPicker() {
			shown++;
		}
	}

	@After
	public void unpaid() {
		BillingHelper.setPaid(false);
	}

	private static boolean upgraded(final Activity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_upgrade", false);
	}

	@Test
	public void launcherButtons() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Zeroed before the click, because the static count could still hold calls from earlier
		// tests.
		PickerShadow.shown = 0;
		main.findViewById(R.id.picker).performClick();
		assertEquals(1, PickerShadow.shown);
		main.findViewById(R.id.settings).performClick();
		// The settings button is expected to start UpgradeActivity, which is read from the intent
		// Robolectric recorded.
		assertEquals(UpgradeActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void launcherChecksPremium() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(upgraded(main));
		assertEquals(View.GONE, main.findViewById(R.id.thank_you).getVisibility());
		// The billing setup of a new MainActivity answers at once, so with setPaid(true) it is
		// expected to find premium and store is_upgrade before the thank-you check runs.
		BillingHelper.setPaid(true);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(upgraded(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.thank_you).getVisibility());
	}

	@Test
	public void upgradeScreenPurchases() {
		UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
		// Unpaid, restore leaves the screen open and is_upgrade false; after setPaid(true) the
		// same button stores is_upgrade and finishes the activity.
		upgrade.findViewById(R.id.restore).performClick();
		assertFalse(upgrade.isFinishing());
		assertFalse(upgraded(upgrade));
		BillingHelper.setPaid(true);
		upgrade.findViewById(R.id.restore).performClick();
		assertTrue(upgrade.isFinishing());
		assertTrue(upgraded(upgrade));
	}

	@Test
	public void upgradeScreenCloses() {
		UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
		// Close finishes the screen whether or not anything was bought.
		upgrade.findViewById(R.id.close).performClick();
		assertTrue(upgrade.isFinishing());
	}
}
