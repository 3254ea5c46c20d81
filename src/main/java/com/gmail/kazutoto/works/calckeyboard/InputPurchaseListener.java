/*
 * Purchase callback for the input method. A failed result returns silently. A successful purchase
 * whose SKU is "premium" sets the IME's premium flag in memory. Any other SKU is logged as a
 * success but changes nothing. Nothing is written to preferences here, so the flag lasts only as
 * long as that IME object.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.util.Log;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingResult;
import com.gmail.kazutoto.works.calckeyboard.billing.Purchase;
import com.gmail.kazutoto.works.calckeyboard.billing.PurchaseFinishedListener;

class InputPurchaseListener implements PurchaseFinishedListener {
	final InputIME ime;

	InputPurchaseListener(final InputIME _ime) {
		ime = _ime;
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
			ime.premium = true;
		}
	}
}
