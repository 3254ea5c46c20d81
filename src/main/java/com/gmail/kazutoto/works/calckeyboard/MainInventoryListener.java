/*
 * Inventory-query callback for MainActivity. On success it stores whether the "premium" purchase
 * is owned under the "is_upgrade" preference, so a false result overwrites an earlier true. It
 * then asks the activity to refresh its thank-you display. A failed query, or an activity whose
 * prefs are still null, leaves both the stored flag and the display untouched.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.content.SharedPreferences;
import android.util.Log;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingResult;
import com.gmail.kazutoto.works.calckeyboard.billing.Inventory;
import com.gmail.kazutoto.works.calckeyboard.billing.InventoryFinishedListener;

class MainInventoryListener implements InventoryFinishedListener {
	final MainActivity activity;

	MainInventoryListener(final MainActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onInventoryFinished(final BillingResult result,
			final Inventory inventory) {
		Log.d("billing", "Query inventory finished.");

		// Is it a failure?
		if (result.isFailure()) {
			return;
		}

		Log.d("billing", "Query inventory was successful.");

		// Do we have the premium upgrade?
		boolean is_upgrade = inventory.hasPurchase("premium");
		Log.d("billing", "User is " + (is_upgrade ? "PREMIUM" : "NOT PREMIUM"));
		if (activity.prefs != null) {
			SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putBoolean("is_upgrade", is_upgrade);
			// commit writes the flag before it returns, so the value is already stored by the time
			// refreshThankYou runs.
			editor.commit();
			activity.refreshThankYou();
		}
	}
}
