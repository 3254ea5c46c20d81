/*
 * A click handler whose only action is to call MainActivity.openImeSettings.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.view.View;

class ShowUpgradeClickListener implements View.OnClickListener {
	final MainActivity activity;

	ShowUpgradeClickListener(final MainActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(final View v) {
		activity.openImeSettings();
	}
}
