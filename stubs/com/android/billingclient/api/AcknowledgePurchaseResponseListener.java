/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener (billing 6.x/7.x API): the answer of BillingClient.acknowledgePurchase.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
