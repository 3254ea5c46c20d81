// Billing stand-in: in-app billing is a store service that is not rebuilt here.
package com.gmail.kazutoto.works.calckeyboard.billing;

public class Inventory {
	private final boolean premium;

	Inventory(final boolean _premium) {
		premium = _premium;
	}

	public boolean hasPurchase(final String sku) {
		return premium && sku.equals("premium");
	}
}
