// Billing stand-in: in-app billing is a store service that is not rebuilt here.
// It answers unpaid (nothing owned, every purchase fails) unless a test calls setPaid(true);
// answers come at once, on the caller's thread.
package com.gmail.kazutoto.works.calckeyboard.billing;

import android.content.Context;
import android.util.Log;

public class BillingHelper {
	private static boolean paid = false;

	public BillingHelper(final Context context) {
	}

	/**
	 * For tests only: whether the account owns "premium" and purchases go through.
	 */
	public static void setPaid(final boolean _paid) {
		paid = _paid;
	}

	public void startSetup(final SetupFinishedListener listener) {
		listener.onSetupFinished(new BillingResult(false, "OK"));
	}

	public void queryInventoryAsync(final InventoryFinishedListener listener) {
		listener.onInventoryFinished(new BillingResult(false, "OK"), new Inventory(paid));
	}

	public void launchPurchaseFlow(final Context context, final String sku,
			final PurchaseFinishedListener listener) {
		Log.d("billing", "Launching purchase flow for " + sku);
		if (paid) {
			listener.onPurchaseFinished(new BillingResult(false, "OK"), new Purchase(sku));
		} else {
			listener.onPurchaseFinished(new BillingResult(true, "not paid"), null);
		}
	}
}
