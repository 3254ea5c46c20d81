/*
 * Upgrade screen: the restore and close buttons get listeners that hold this activity, and billing
 * setup starts at once with an UpgradeSetupListener, with inventoryListener kept for later use.
 * ScreensTest expects a successful restore to set is_upgrade and finish the activity.
 */
package com.gmail.kazutoto.works.calckeyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import com.gmail.kazutoto.works.calckeyboard.billing.BillingHelper;

/**
 * Upgrade screen, also the keyboard's settings: buys or restores "premium".
 */
public class UpgradeActivity extends Activity {
	SharedPreferences prefs;
	BillingHelper billingHelper;
	UpgradeInventoryListener inventoryListener;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		findViewById(R.id.restore).setOnClickListener(new UpgradeRestoreClickListener(this));
		findViewById(R.id.close).setOnClickListener(new UpgradeCloseClickListener(this));
		inventoryListener = new UpgradeInventoryListener(this);
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new UpgradeSetupListener(this));
	}

	/**
	 * billingHelper is set only in onCreate, so this must not run before it; the outcome goes to
	 * an UpgradePurchaseListener.
	 */
	void launchPurchase() {
		billingHelper.launchPurchaseFlow(this, "premium", new UpgradePurchaseListener(this));
	}
}
