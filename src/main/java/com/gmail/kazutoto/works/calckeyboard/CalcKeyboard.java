/*
 * A keyboard built from an XML layout resource id; it adds nothing to the Android Keyboard base
 * class.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class CalcKeyboard extends Keyboard {

	public CalcKeyboard(final Context context, final int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}
}
