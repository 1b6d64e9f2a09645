/*
 * Stand-in for Play Billing's BillingClient (billing 6.x/7.x API): a store that answers unpaid.
 * No Play store is reached. Every listener is called on the main thread.
 * - startConnection: setup finishes OK.
 * - queryPurchasesAsync: OK with the owned subscriptions, which are none: see the test hook below.
 * - queryProductDetailsAsync: OK with each subscription product asked for, offering one monthly
 *   base plan ("monthly-plan", no offer id) at MONTHLY_PRICE.
 * - launchBillingFlow: starts, but no purchase is ever completed: the flow ends as cancelled by
 *   the user (USER_CANCELED to the PurchasesUpdatedListener, no purchases).
 * - consumeAsync / acknowledgePurchase: OK for the token of an owned subscription, else
 *   ITEM_NOT_OWNED; nothing changes.
 *
 * Test hook: the package-private static list {@link #testOwnedSubscriptions} holds the ids of the
 * subscriptions the store reports as owned (purchased and acknowledged). It is empty by default and
 * nothing in the app writes it; only test code (in this package) may add to it, to make the store
 * report a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {

        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {

        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Test hook: ids of the subscriptions the store reports as owned. Test code only. */
    static final List<String> testOwnedSubscriptions = new ArrayList<>();

    static final String MONTHLY_BASE_PLAN_ID = "monthly-plan";
    static final String MONTHLY_PRICE = "$1.99";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = new ArrayList<>();
        if (ProductType.SUBS.equals(params.productType)) {
            for (String productId : testOwnedSubscriptions) {
                purchases.add(new Purchase(productId, tokenFor(productId), Purchase.PurchaseState.PURCHASED, true));
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ProductType.SUBS.equals(product.productType)) {
                ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                        Collections.singletonList(new ProductDetails.PricingPhase(MONTHLY_PRICE)));
                ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                        MONTHLY_BASE_PLAN_ID, null, product.productId + ":" + MONTHLY_BASE_PLAN_ID, phases);
                details.add(new ProductDetails(product.productId, product.productType, Collections.singletonList(offer)));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = resultForToken(params.purchaseToken);
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = resultForToken(params.purchaseToken);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static String tokenFor(String productId) {
        return "purchase:" + productId;
    }

    private static BillingResult resultForToken(String purchaseToken) {
        for (String productId : testOwnedSubscriptions) {
            if (tokenFor(productId).equals(purchaseToken)) {
                return new BillingResult(BillingResponseCode.OK);
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
    }
}
