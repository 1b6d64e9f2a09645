package com.android.billingclient.api;

/**
 * Test code only: makes the billing stand-in report a subscription as owned, and forgets it again.
 */
public final class TestBilling {

	private TestBilling() {
	}

	public static void own(String productId) {
		BillingClient.testOwnedSubscriptions.add(productId);
	}

	public static void clear() {
		BillingClient.testOwnedSubscriptions.clear();
	}
}
