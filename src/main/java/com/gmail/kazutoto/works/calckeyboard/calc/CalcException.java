/*
 * A checked error thrown by calculate when a result is infinite, NaN or too long to display.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

public class CalcException extends Exception {
	public CalcException() {
		super();
	}
}
