package com.gmail.kazutoto.works.calckeyboard;

import android.util.Log;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingResult;
import com.gmail.kazutoto.works.calckeyboard.billing.SetupFinishedListener;

/**
 * On successful billing setup, queries the inventory for the upgrade screen. On failure it returns
 * and no query is made.
 */
class UpgradeSetupListener implements SetupFinishedListener {
	final UpgradeActivity activity;

	UpgradeSetupListener(UpgradeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onSetupFinished(final BillingResult result) {
		Log.d("billing", "Setup finished.");

		if (result.isFailure()) {
			return;
		}

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d("billing", "Setup successful. Querying inventory.");
		activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
	}
}
