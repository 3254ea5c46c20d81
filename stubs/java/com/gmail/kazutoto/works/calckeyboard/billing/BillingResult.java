// Billing stand-in: in-app billing is a store service that is not rebuilt here.
package com.gmail.kazutoto.works.calckeyboard.billing;

public class BillingResult {
	private final boolean failure;
	private final String message;

	BillingResult(final boolean _failure, final String _message) {
		failure = _failure;
		message = _message;
	}

	public boolean isFailure() {
		return failure;
	}

	@Override
	public String toString() {
		return "BillingResult: " + message;
	}
}
