/*
 * A click handler that closes UpgradeActivity by finishing it, without touching billing or
 * preferences.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.view.View;

class UpgradeCloseClickListener implements View.OnClickListener {
	final UpgradeActivity activity;

	UpgradeCloseClickListener(final UpgradeActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
