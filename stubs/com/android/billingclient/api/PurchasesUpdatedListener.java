/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (billing 6.x/7.x API): the outcome of a purchase flow (list null when there is no purchase).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
