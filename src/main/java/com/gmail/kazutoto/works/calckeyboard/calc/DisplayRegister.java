/*
 * Base for the calculator display. Subclasses hold the shown value and text, while this class owns
 * the stack of entered tokens, the twelve-digit limit and the flags for sign, fraction digits and
 * result display. Emptiness comes from the token stack. The range check compares against the
 * largest twelve-digit number.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import java.util.Stack;

/**
 * ディスプレイデバイス
 */
public abstract class DisplayRegister {
	/**
	 * レジスタ
	 * Stack of entered tokens; display length and emptiness come from its size.
	 */
	protected final Stack digits;
	/**
	 * 桁数
	 */
	protected final int maxDigits = 12;
	/**
	 * 実行した演算の結果を表示しているかどうかフラグ
	 */
	protected boolean showingResult;
	protected int decimalDigits;
	protected boolean negative;

	public DisplayRegister() {
		digits = new Stack();
	}

	public abstract void clearError();

	public abstract void setText(String text);
	@Override
	public String toString() {
		return digits.toString();
	}
	public abstract void setShowingResult(boolean result);
	public abstract void backspace();
	public abstract void setValue(double value);
	public abstract void pushKey(Token key);
	public abstract double getValue();
	public abstract int getLength();
	public abstract void clear();
	public boolean isEmpty() {
		return digits.empty();
	}

	public boolean exceedsLimit(double value) {
		// Builds a string of maxDigits nines, so with 12 the limit is 999999999999: 1e12 is over
		// it, and 999999999999 itself is not.
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < maxDigits; i++) {
			buf.append("9");
		}
		return value > Double.parseDouble(buf.toString());
	}
}
