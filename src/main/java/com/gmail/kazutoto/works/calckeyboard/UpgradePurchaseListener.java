/*
 * Purchase callback for UpgradeActivity. After a successful purchase of the "premium" SKU it
 * stores "is_upgrade" as true and closes the activity. A failed result returns early. A successful
 * purchase of any other SKU only logs, leaving the preference unchanged and the activity open.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.content.SharedPreferences;
import android.util.Log;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingResult;
import com.gmail.kazutoto.works.calckeyboard.billing.Purchase;
import com.gmail.kazutoto.works.calckeyboard.billing.PurchaseFinishedListener;

class UpgradePurchaseListener implements PurchaseFinishedListener {
	final UpgradeActivity activity;

	UpgradePurchaseListener(final UpgradeActivity _activity) {
		activity = _activity;
	}

	// Callback for when a purchase is finished
	@Override
	public void onPurchaseFinished(BillingResult result, final Purchase purchase) {
		Log.d("billing", "Purchase finished: " + result
				+ ", purchase: " + purchase);

		if (result.isFailure()) {
			return;
		}

		Log.d("billing", "Purchase successful.");

		if (purchase.getSku().equals("premium")) {
			// bought the premium upgrade!
			Log.d("billing", "Purchase is premium upgrade. Congratulating user.");
			SharedPreferences.Editor editor = activity.prefs
					.edit();
			editor.putBoolean("is_upgrade", true);
			editor.commit();
			// The activity is finished only after commit has stored the flag.
			activity.finish();
		}
	}
}
