package com.gmail.kazutoto.works.calckeyboard.calc;

/**
 * 四則演算子
 * toString() is the sign shown on the display and in the history.
 */
public enum Operator {
	/**
	 * The declaration order is the key order for codes 12-15 in InputIME.
	 */
	PLUS("+"), MINUS("-"), TIMES("×"), DIVIDE("÷");

	private final String sign;

	Operator(final String _sign) {
		sign = _sign;
	}

	/**
	 * a op b; a division by zero gives an infinite or NaN result.
	 */
	public double apply(final double a, final double b) {
		switch (this) {
		case PLUS:
			return a + b;
		case MINUS:
			return a - b;
		case TIMES:
			return a * b;
		// Covers DIVIDE, and would also catch any constant added later.
		default:
			return a / b;
		}
	}

	@Override
	public String toString() {
		return sign;
	}
}
