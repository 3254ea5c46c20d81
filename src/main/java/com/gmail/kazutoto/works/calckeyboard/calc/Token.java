package com.gmail.kazutoto.works.calckeyboard.calc;

/**
 * 数値入力キー
 * COMMA is the decimal point, shown as ".".
 */
public enum Token {
	/**
	 * The digit ordinals 0-9 equal their values; setValue() and the key codes 0-11 depend on this
	 * order.
	 */
	ZERO("0"), ONE("1"), TWO("2"), THREE("3"), FOUR("4"), FIVE("5"), SIX("6"), SEVEN("7"),
	EIGHT("8"), NINE("9"), DOUBLE_ZERO("00"), COMMA(".");

	private final String text;

	Token(final String _text) {
		text = _text;
	}

	@Override
	public String toString() {
		return text;
	}
}
