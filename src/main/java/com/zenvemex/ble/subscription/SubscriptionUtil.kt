/*
 * Runs a Google Play Billing subscription for one activity. It connects the billing client, reads
 * the user's subscription purchases, and offers a purchase dialog when no matching purchase is
 * active. billingSetup connects the client and then calls hasSubscription. checkSubscriptionStatus
 * queries purchases and, when none match, calls querySubscriptionPlans, which shows the offer
 * dialog. Its button starts the billing flow, whose result reaches purchaseUpdateListener and then
 * handlePurchase, which acknowledges the purchase and shows a success dialog. Every path writes
 * the same result to two places, the subscribed preference flag and _subscriptions, and the
 * queries need billingSetup to have connected the client first.
 */
package com.zenvemex.ble.subscription

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList
import com.zenvemex.ble.blescanner.R
import com.zenvemex.ble.common.AdvUtils
import com.zenvemex.ble.common.AppLog
import com.zenvemex.ble.font.SourceSansProRegularButton
import com.zenvemex.ble.font.SourceSansProSemibold

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one BillingClient tied to the given activity. The same activity also serves as the Context
 * for preferences, strings and the dialogs.
 */
class SubscriptionUtil(
    private val activity:Activity,
    private val mTracker: FirebaseAnalytics?) {

    /**
     * Assigned once in init, so every query and flow in this class goes through the same client
     * and its single purchase listener.
     */
    private var  billingClient:BillingClient
    /**
     * This is the only product ID that querySubscriptionPlans asks details for.
     */
    val productID = "push_data_subscription"
    val basePlanID = "monthly-plan"
    /**
     * Holds the product IDs of the active purchase that was found last, or an empty list when none
     * is found or an error occurs. It is updated only with postValue, so the billing callbacks may
     * post from any thread.
     */
    val _subscriptions = MutableLiveData<List<String>>(emptyList())

    /**
     * Receives the outcome of each launchBillingFlow call made from the subscription dialog.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult,list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            AppLog.e("Alex","user cancel")
            AdvUtils.saveSubscribedDataToPreference(
                activity,
                activity.getString(R.string.inapp_subscribed_product),
                false
            )
            _subscriptions.postValue(emptyList())
            mTracker?.let {
                val bundle = Bundle()
                bundle.putString("content", "Subscription")
                bundle.putString("content_type", "User Canceled Subscription")
                it.logEvent("select_content", bundle)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            AppLog.e("Alex","ITEM_ALREADY_OWNED")
            list?.forEach { purchase: Purchase -> handlePurchase(purchase) }
        } else {
            AdvUtils.saveSubscribedDataToPreference(
                activity,
                activity.getString(R.string.inapp_subscribed_product),
                false
            )
            _subscriptions.postValue(emptyList())
            AppLog.e("Alex","error")
        }
    }

    /**
     * The listener is attached at build time, so every billing flow result from this client
     * arrives in purchaseUpdateListener.
     */
    init {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Only a PURCHASED purchase that is not yet acknowledged changes state here. Pending
     * purchases, and purchases already acknowledged, leave the preference and the LiveData
     * untouched.
     */
    private fun handlePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // The consume listener has an empty body, so the result of consumeAsync has no effect on
        // anything below.
        val listener = ConsumeResponseListener { billingResult, purchaseToken -> }

        billingClient.consumeAsync(consumeParams, listener)
        AppLog.e("Alex", "purchaseState ${purchase.purchaseState}")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            AppLog.e("Alex", "handlePurchase ${purchase.isAcknowledged}")
            if (!purchase.isAcknowledged) {

                val acknowledgeParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                // If acknowledgement succeeds, the purchase's products are posted and the flag is
                // set. If it fails, the state is rebuilt from a fresh hasSubscription query.
                billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                    AppLog.e("Alex","billingResult ${billingResult.responseCode}")
                    val responseCode = billingResult.responseCode
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        _subscriptions.postValue(purchase.products)
                        AdvUtils.saveSubscribedDataToPreference(
                            activity,
                            activity.getString(R.string.inapp_subscribed_product),
                            true
                        )
                        AppLog.e("Alex", "acknowledgePurchase >>> success purchase dialog")
                        // The acknowledge callback is not assumed to run on the main thread, so
                        // the success dialog is shown from a Main-dispatcher coroutine.
                        CoroutineScope(Dispatchers.Main).launch {
                            showSubscriptionSuccess()
                        }

                    } else {
                        hasSubscription()
                    }
                }
            }
        }
    }

    /**
     * Must complete before any purchase or product query can succeed. A successful connection
     * immediately refreshes the subscription state through hasSubscription.
     */
    fun billingSetup() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                AppLog.e("Alex","onBillingSetupFinished ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    hasSubscription()
                }
            }

            // Reconnects by calling billingSetup again at once. Each retry starts a new connection
            // with a new listener object.
            override fun onBillingServiceDisconnected() {
                AppLog.e("Alex","onBillingServiceDisconnected")
                // Retry the connection here.
                billingSetup()
            }
        })
    }

    /**
     * Looks at every subscription purchase, whatever its product. The first PURCHASED entry sets
     * the flag and posts its products, and the return stops the loop. If the code is OK but
     * nothing is PURCHASED, for example when the list is empty or only pending, nothing is written
     * and the previous state stays.
     */
    fun hasSubscription() {

        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, list ->
            val responseCode = billingResult.responseCode
            // The numeric branches match BillingResponseCode OK (0), USER_CANCELED (1) and
            // ITEM_ALREADY_OWNED (7), which checkSubscriptionStatus spells out by name.
            when(responseCode){
                0 ->{
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            AppLog.e("Alex", "hasSubscription purchased ${purchase.products}")
                            AdvUtils.saveSubscribedDataToPreference(
                                activity,
                                activity.getString(R.string.inapp_subscribed_product),
                                true
                            )
                            _subscriptions.postValue(purchase.products)
                            mTracker?.let {
                                val bundle = Bundle()
                                bundle.putString("content", "Subscription")
                                bundle.putString("content_type", "User Purchased Subscription")
                                it.logEvent("select_content", bundle)
                            }
                            return@queryPurchasesAsync
                        }
                    }
                }
                1 ->{
                    AppLog.e("Alex","user cancel...")
                    AdvUtils.saveSubscribedDataToPreference(
                        activity,
                        activity.getString(R.string.inapp_subscribed_product),
                        false
                    )
                    _subscriptions.postValue(emptyList())
                    mTracker?.let {
                        val bundle = Bundle()
                        bundle.putString("content", "Subscription")
                        bundle.putString("content_type", "User Canceled Subscription")
                        it.logEvent("select_content", bundle)
                    }
                }
                // Handled exactly like the OK branch above.
                7 ->{
                    AppLog.e("Alex","ITEM_ALREADY_OWNED...")
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            AppLog.e("Alex", "hasSubscription purchased ${purchase.products}")
                            AdvUtils.saveSubscribedDataToPreference(
                                activity,
                                activity.getString(R.string.inapp_subscribed_product),
                                true
                            )
                            _subscriptions.postValue(purchase.products)
                            mTracker?.let {
                                val bundle = Bundle()
                                bundle.putString("content", "Subscription")
                                bundle.putString("content_type", "User Purchased Subscription")
                                it.logEvent("select_content", bundle)
                            }
                            return@queryPurchasesAsync
                        }
                    }
                }
                else -> {
                    AdvUtils.saveSubscribedDataToPreference(
                        activity,
                        activity.getString(R.string.inapp_subscribed_product),
                        false
                    )
                    AppLog.e("Alex","error...")
                    _subscriptions.postValue(emptyList())
                }
            }
        }
    }
    /**
     * Works like hasSubscription, but a purchase counts only if its product list contains
     * subscriptionPlanId. In querySubscriptionPlans, the same argument is compared against base
     * plan IDs instead.
     */
    fun checkSubscriptionStatus(subscriptionPlanId: String) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // Only the return@ exits in the two matching branches skip the final
        // querySubscriptionPlans call. Every other case, including no match, a cancel and an
        // error, still offers the plan.
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            val responseCode = billingResult.responseCode
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Check if any of the user's subscriptions match the provided subscription plan ID
                    AppLog.e("Alex","checkSubscriptionStatus ${purchases.map { it.products }}")
                    for (purchase in purchases) {
                        // For example, a PURCHASED purchase with products ["a"] does not match
                        // when subscriptionPlanId is "b", so the loop goes on and the plan is
                        // offered at the end.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(subscriptionPlanId)) {
                            // Subscription is active for the provided subscription plan ID
                            AdvUtils.saveSubscribedDataToPreference(
                                activity,activity.getString(R.string.inapp_subscribed_product),
                                true
                            )
                            _subscriptions.postValue(purchase.products)
                            return@queryPurchasesAsync
                        }
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    AppLog.e("Alex","user cancel>>")
                    AdvUtils.saveSubscribedDataToPreference(
                        activity,activity.getString(R.string.inapp_subscribed_product),
                        false
                    )
                    _subscriptions.postValue(emptyList())
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    AppLog.e("Alex","ITEM_ALREADY_OWNED >>")
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(subscriptionPlanId)) {
                            // Subscription is active for the provided subscription plan ID
                            AdvUtils.saveSubscribedDataToPreference(
                                activity,activity.getString(R.string.inapp_subscribed_product),
                                true
                            )
                            _subscriptions.postValue(purchase.products)
                            return@queryPurchasesAsync
                        }
                    }
                }
                else -> {
                    AdvUtils.saveSubscribedDataToPreference(
                        activity,activity.getString(R.string.inapp_subscribed_product),
                        false
                    )
                    AppLog.e("Alex","error>>")
                    _subscriptions.postValue(emptyList())
                }
            }
            // No matching active subscription found: offer the subscription plan
            querySubscriptionPlans(subscriptionPlanId)
        }
    }

    /**
     * Fetches details for productID and looks for an offer whose basePlanId equals
     * subscriptionPlanId. When one is found, it builds the flow parameters and shows the offer
     * dialog. If the response code is not OK, or no offer matches, no dialog appears and nothing
     * is logged as a failure.
     */
    private fun querySubscriptionPlans(subscriptionPlanId:String) {
        // Create a list with the subscription product ID
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        // Query subscription product details
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult, productDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Find the first product offering the requested base plan
                AppLog.e("SubscriptionUtil", "Subscription plans found: $productDetailsList")
                // These locals are filled in from inside the any() lambda below. Only the first
                // matching offer writes them, because any() stops at the first true.
                var productDetail: ProductDetails? = null
                var isSubPlanExist= false
                var selectedToken = ""
                var formattedPrice = ""
                var offerType:String? = null
                for (productDetails in productDetailsList){
                    if (productDetails.subscriptionOfferDetails != null){
                        // This flag is reassigned for each product that has offer details. A
                        // product without them keeps the earlier value, which can only be false
                        // here, because a true value would already have hit the break.
                        isSubPlanExist = productDetails.subscriptionOfferDetails!!.any {offerDetails->
                            val basePlanId = offerDetails.basePlanId
                            if (basePlanId==subscriptionPlanId){
                                selectedToken = offerDetails.offerToken
                                val pricingPhases = offerDetails.pricingPhases
                                val pricingPhaseList = pricingPhases.pricingPhaseList
                                // The last pricing phase is the one shown. For example, in a
                                // two-phase offer with a free period and then a monthly price, the
                                // dialog shows the monthly price, not the free one.
                                formattedPrice =pricingPhaseList.last().formattedPrice
                                // offerId is null for a plain base plan offer. The dialog uses
                                // this to choose the button text.
                                offerType = offerDetails.offerId
                                true
                            } else {
                                false
                            }
                        }
                    }
                    // The first product that holds a matching offer is used, and later products
                    // are not examined.
                    if (isSubPlanExist){
                        productDetail = productDetails
                        break
                    }
                }

                AppLog.e("Alex", "offerToken $selectedToken")
                // Launch billing flow for the matching subscription plan
                if (productDetail != null) {
                    // The offer token is required to pick which offer of the subscription the flow
                    // will buy.
                    val  productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetail)
                            // Offer token from the matching SubscriptionOfferDetails
                            .setOfferToken(selectedToken)
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // The product details callback is not assumed to run on the main thread, so
                    // the dialog is created on the Main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        showSubscriptionDialog(billingFlowParams, formattedPrice, offerType)
                    }
                }

            }
        }
    }
    /**
     * Shows a dialog that cannot be cancelled with the price and a buy button. Pressing the button
     * launches the prepared billing flow and closes the dialog, and its result later reaches
     * purchaseUpdateListener.
     */
    @SuppressLint("MissingInflatedId")
    internal fun showSubscriptionDialog(billingFlowParams: BillingFlowParams, price: String, offerId: String?) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = layoutInflater.inflate(R.layout.dialog_subscription, null, false)
        dialog.setContentView(view)
        // Back and outside taps are ignored, so only the close icon or the buy button removes the
        // dialog.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        // These lookups come after setContentView, and the results are used as non-null. The
        // dialog_subscription layout must therefore contain all three IDs with these view types.
        val subscriptionBtn = dialog.findViewById<SourceSansProRegularButton>(R.id.btn_subscription)
        val closeIc = dialog.findViewById<ImageView>(R.id.ic_close)
        val priceText = dialog.findViewById<SourceSansProSemibold>(R.id.text_price)
        // A non-null offerId switches the button text to the trial wording. Otherwise the button
        // keeps the text from the layout.
        if (offerId != null) {
            subscriptionBtn.text = "Start 7-Day Free Trial"
        }
        // For example, a price string of "$4.99" is shown as "$4.99 /month".
        priceText.text = "$price /month"
        closeIc.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is dismissed right after the flow launches. It is not shown again when the
        // flow ends.
        subscriptionBtn.setOnClickListener {
            billingClient.launchBillingFlow(activity, billingFlowParams)
            dialog.dismiss()
        }
    }

    /**
     * Shows the dialog_sub_success layout after an acknowledged purchase. Unlike the offer dialog,
     * it can be dismissed with back or an outside tap.
     */
    @SuppressLint("MissingInflatedId")
    internal fun showSubscriptionSuccess() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = layoutInflater.inflate(R.layout.dialog_sub_success, null, false)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
    }


}
