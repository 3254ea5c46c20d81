// Billing stand-in: in-app billing is a store service that is not rebuilt here.
package com.gmail.kazutoto.works.calckeyboard.billing;

public interface InventoryFinishedListener {
	void onInventoryFinished(BillingResult result, Inventory inventory);
}
