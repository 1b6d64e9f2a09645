/*
 * Stand-in for Play Billing's BillingClientStateListener (billing 6.x/7.x API): the outcome of BillingClient.startConnection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
