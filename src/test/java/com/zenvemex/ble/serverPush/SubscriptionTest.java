/*
 * Checks that the home screen's cloud button is gated by a subscription, driving HomeActivity
 * under Robolectric against the billing stubs. With nothing owned, a tap shows an offer dialog
 * priced from the stub's product details, and no activity starts. Pressing subscribe then closes
 * the dialog. The stub ends every billing flow as cancelled, so the app stays unsubscribed and a
 * second tap still starts nothing. When the product is owned before start, a tap opens
 * ServerActivity. tearDown calls TestBilling.clear and destroys the activity.
 */
package com.zenvemex.ble.serverPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.TestBilling;
import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.blescanner.HomeActivity;
import com.zenvemex.ble.blescanner.R;
import com.zenvemex.ble.common.AdvUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J32 and the way into J28: the cloud on the Nearby tab is behind the push_data_subscription. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

	private ActivityController<HomeActivity> home;

	@After
	public void tearDown() {
		TestBilling.clear();
		// home is still null when a test fails before startHome returns, so destroy is skipped
		// then.
		if (home != null) {
			home.destroy();
		}
	}

	@Test
	public void unpaidCloudOffersThePlanAndStaysLocked() {
		home = BleTest.startHome();
		HomeActivity activity = home.get();
		activity.findViewById(R.id.imgCloud).performClick();
		// The stub billing client answers through main-thread posts; idle is called so they run
		// before the dialog is checked.
		BleTest.idle();

		Dialog offer = ShadowDialog.getLatestDialog();
		assertNotNull("the subscription is offered", offer);
		assertTrue(offer.isShowing());
		// "$1.99" is the stub's MONTHLY_PRICE, so the " /month" suffix is added by the app.
		assertEquals("$1.99 /month", ((TextView) offer.findViewById(R.id.text_price)).getText().toString());
		assertNull("ServerActivity stays closed", shadowOf(activity).getNextStartedActivity());

		// Subscribing goes to Play; the purchase does not complete, so nothing unlocks.
		offer.findViewById(R.id.btn_subscription).performClick();
		BleTest.idle();
		assertFalse(offer.isShowing());
		assertFalse(AdvUtils.isInAppSubscribe(activity));
		activity.findViewById(R.id.imgCloud).performClick();
		BleTest.idle();
		// getNextStartedActivity consumes each intent it returns, so null here means this second
		// tap started nothing new.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void paidCloudOpensServerScreen() {
		// Ownership is set before startHome because the assertion below expects the app to restore
		// it during start.
		TestBilling.own("push_data_subscription");
		home = BleTest.startHome();
		HomeActivity activity = home.get();
		assertTrue("the owned subscription is restored at start", AdvUtils.isInAppSubscribe(activity));
		activity.findViewById(R.id.imgCloud).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(ServerActivity.class.getName(), started.getComponent().getClassName());
	}
}
