/*
 * A click handler on UpgradeActivity whose only action is to start the purchase flow through
 * launchPurchase.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.view.View;

class UpgradeRestoreClickListener implements View.OnClickListener {
	final UpgradeActivity activity;

	UpgradeRestoreClickListener(final UpgradeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(final View v) {
		activity.launchPurchase();
	}
}
