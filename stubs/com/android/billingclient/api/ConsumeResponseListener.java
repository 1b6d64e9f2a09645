/*
 * Stand-in for Play Billing's ConsumeResponseListener (billing 6.x/7.x API): the answer of BillingClient.consumeAsync.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
