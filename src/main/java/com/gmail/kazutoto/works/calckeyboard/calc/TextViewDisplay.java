package com.gmail.kazutoto.works.calckeyboard.calc;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * ディスプレイ: the number in one TextView, the pending operator in another.
 * The digits stack holds one token per shown character.
 */
public class TextViewDisplay extends DisplayRegister {
	private final TextView in;
	private final TextView op;

	public TextViewDisplay(final TextView _in, final TextView _op) {
		in = _in;
		op = _op;
	}

	@Override
	public void clearError() {
		clear();
		in.setText("ERROR");
	}

	@Override
	public void setText(final String text) {
		op.setText(text);
	}

	@Override
	public String toString() {
		// An empty stack reads as "", which getValue() turns into 0 and setShowingResult() shows
		// as "0".
		if (digits.empty()) {
			return "";
		}
		StringBuilder buf = new StringBuilder(negative ? "-" : "");
		for (Object key : digits) {
			buf.append(key);
		}
		return buf.toString();
	}

	@Override
	public void setShowingResult(final boolean result) {
		showingResult = result;
		in.setText(digits.empty() ? "0" : toString());
	}

	@Override
	public void backspace() {
		if (!digits.empty()) {
			digits.pop();
		}
	}

	/**
	 * Rounded to maxDigits significant digits, with no trailing zeros.
	 */
	@Override
	public void setValue(final double value) {
		clear();
		// new BigDecimal throws NumberFormatException for NaN or infinity, so the value must be
		// finite. The sign is dropped here and kept in negative. Examples: 20.0 gives "20" rather
		// than "2E+1", and 2.5 gives "2.5".
		String text = new BigDecimal(Math.abs(value)).round(new MathContext(maxDigits))
				.stripTrailingZeros().toPlainString();
		for (char c : text.toCharArray()) {
			// c - '0' relies on ZERO..NINE having ordinals 0-9; there is never a '-' or an
			// exponent, because of abs() and toPlainString().
			digits.push(c == '.' ? Token.COMMA : Token.values()[c - '0']);
		}
		// Set after clear(), which resets it; -0.0 is not < 0, so it shows as 0.
		negative = value < 0;
	}

	/**
	 * A digit beyond maxDigits digits, or a second decimal point, is ignored.
	 */
	@Override
	public void pushKey(final Token key) {
		// Pushed as two ZEROs to keep one character per entry; the second is dropped if only one
		// digit fits.
		if (key == Token.DOUBLE_ZERO) {
			pushKey(Token.ZERO);
			pushKey(Token.ZERO);
		} else if (key == Token.COMMA ? !digits.contains(key)
				: digits.size() - (digits.contains(Token.COMMA) ? 1 : 0) < maxDigits) {
			digits.push(key);
		}
	}

	@Override
	public double getValue() {
		// Double.parseDouble accepts a trailing point, so "12." reads as 12.0.
		return digits.empty() ? 0 : Double.parseDouble(toString());
	}

	@Override
	public int getLength() {
		return digits.size();
	}

	@Override
	public void clear() {
		digits.clear();
		negative = false;
	}
}
