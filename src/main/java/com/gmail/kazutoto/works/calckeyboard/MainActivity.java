/*
 * Launcher activity. The picker button goes to an InputMethodPickerClickListener and the settings
 * button to a ShowUpgradeClickListener. Billing setup starts at once with a MainSetupListener, and
 * inventoryListener is kept ready for it. The thank-you view is visible only while is_upgrade is
 * true. That check runs on every resume, and refreshThankYou is package-private so other classes
 * in the package can rerun it.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingHelper;

/**
 * Launcher screen: switches the keyboard, opens its settings and thanks a premium user.
 */
public class MainActivity extends Activity {
	SharedPreferences prefs;
	BillingHelper billingHelper;
	MainInventoryListener inventoryListener;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		findViewById(R.id.picker).setOnClickListener(new InputMethodPickerClickListener(this));
		findViewById(R.id.settings).setOnClickListener(new ShowUpgradeClickListener(this));
		inventoryListener = new MainInventoryListener(this);
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new MainSetupListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume, so a change to is_upgrade made while another screen was in
		// front shows on return.
		refreshThankYou();
	}

	void refreshThankYou() {
		findViewById(R.id.thank_you).setVisibility(
				prefs.getBoolean("is_upgrade", false) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Despite the name, this opens UpgradeActivity, which serves as the keyboard's settings
	 * screen.
	 */
	void openImeSettings() {
		startActivity(new Intent(this, UpgradeActivity.class));
	}
}
