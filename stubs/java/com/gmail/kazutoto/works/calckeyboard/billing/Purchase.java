// Billing stand-in: in-app billing is a store service that is not rebuilt here.
package com.gmail.kazutoto.works.calckeyboard.billing;

public class Purchase {
	private final String sku;

	Purchase(final String _sku) {
		sku = _sku;
	}

	public String getSku() {
		return sku;
	}
}
