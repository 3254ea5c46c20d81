/*
 * Inventory callback for UpgradeActivity. On a successful query it records whether the "premium"
 * purchase is owned as the "is_upgrade" preference, so a false result also overwrites a stored
 * true. A failure returns before preferences are touched. Unlike MainInventoryListener, it does
 * not check prefs for null and does not refresh any display.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.content.SharedPreferences;
import android.util.Log;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingResult;
import com.gmail.kazutoto.works.calckeyboard.billing.Inventory;
import com.gmail.kazutoto.works.calckeyboard.billing.InventoryFinishedListener;

class UpgradeInventoryListener implements InventoryFinishedListener {
	final UpgradeActivity activity;

	UpgradeInventoryListener(UpgradeActivity _activity) {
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
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("is_upgrade", is_upgrade);
		editor.commit();
	}
}
