package com.zenlalin.michelthomasapp.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zenlalin.michelthomasapp.R
import timber.log.Timber

/**
 * Expects valid responseCode values when their issued in any `on...` method.
 */
class Billing(private val context: Context, var listener: Listener? = null) : PurchasesUpdatedListener, BillingClientStateListener {
    
    /** The Play billing client.  */
    private lateinit var billing: BillingClient
    
    /**
     * The client is built here so the lateinit field is set before any other method can run.
     */
    init {
        reset()
    }
    
    private fun reset() {
        // A fresh client is not connected; connect() must be called before queries or purchases.
        billing = BillingClient
            .newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }
    
    /** Connects to the billing service using [BillingClient.startConnection].  */
    fun connect() {
        // The outcome arrives later on this object, through onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billing.startConnection(this)
    }
    
    /** Disconnects from the billing service.  */
    fun disconnect() {
        billing.endConnection()
        // A new client replaces the ended one, so a later connect() starts on a new client.
        reset()
    }
    
    /**
     * Initiates a `purchase` command in the `billing`
     *
     * @param sku * The item details to purchase, attained from
     * [Billing.Listener.billingDidFetchProducts]
     * @param activity * Activity passed in so that `launchBillingFlow` has a reference to an activity so it can do purchase UI
     */
    fun purchase(sku: ProductDetails, activity: Activity) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(sku)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The purchase result is not returned here; it arrives through onPurchasesUpdated.
        billing.launchBillingFlow(
            activity,
            billingFlowParams
        )
    }
    
    fun fetchInAppProducts(skuList: List<String>) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skuList.map { sku ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
        // Products reach the listener only on OK; other codes go through handleResult to
        // billingFailure or billingUserCancelled.
        billing.queryProductDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            handleResult(billingResult, "querySkuDetailsAsync") { listener?.billingDidFetchProducts(this, skuDetailsList) }
        }
    }
    
    /**
     * Queries the `inapp` purchases and passes them to `success`
     *
     * @param success The method to execute if the `handleResult` function is success
     */
    
    private fun combineReceiptsInApp(success: (List<Purchase>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // The count is logged before the response code is checked, so it is also printed for
        // failed queries.
        billing.queryPurchasesAsync(params) { billingResult, purchases ->
            Timber.d("Billing.onPurchaseHistoryResponse: ${purchases.size} records returned")
            handleResult(billingResult, "onPurchaseHistoryResponse") { success(purchases) }
        }
    }
    
    /**
     * Queries [BillingClient.queryPurchasesAsync] and executes
     * [Listener.billingDidQueryPurchases] with the results.
     */
    fun queryPurchases() {
        // Only INAPP purchases are queried, and the result is passed on as a new list.
        combineReceiptsInApp() { inapp ->
            val purchases = ArrayList<Purchase>()
            purchases.addAll(inapp)
            listener?.billingDidQueryPurchases(this, purchases)
        }
    }
    
    /**
     * Consumes a purchase token to make the purchase again from the store
     *
     * @param purchasedToken The purchase token to consume
     */
    fun consume(purchasedToken: String) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchasedToken).build()
        billing.consumeAsync(consumeParams) { consumeResult, purchaseToken -> }
    }
    
    /**
     * Acknowledge the fulfillment on a list of purchase tokens
     *
     * @param purchaseTokens A list of purchase tokens that you need to acknowledge
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun acknowledge(purchaseTokens: List<String>) {
        Timber.d("Billing.acknowledge: ${purchaseTokens.size} tokens:")
        purchaseTokens.forEach { token ->
            Timber.d("    -- ${token}")
        }
        
        // Counts finished callbacks, failed ones included. With 3 tokens the listener is told
        // once, on the third callback, with all 3 tokens. With an empty list no callback runs, so
        // the listener is never told.
        var numTokensFinished = 0
        purchaseTokens.forEach { token ->
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
            billing.acknowledgePurchase(acknowledgeParams) {
                Timber.d("Billing.acknowledgePurchase: responseCode=${it.responseCode} debugMessage=${it.debugMessage}")
                
                // Jump out if we're not done acknowledging.
                numTokensFinished++
                if (numTokensFinished != purchaseTokens.size) return@acknowledgePurchase
                
                // Now that they're acknowledged, alert the listener and exit.
                listener?.billingDidAcknowledgePurchases(this, purchaseTokens)
                
            }
        }
    }
    
    /**
     * Takes a block of code to execute in case of success, any other response code is an error
     *
     * @param billingResult * The billing result from a billing request
     * @param tag * The tag of the method calling `handleResult`, commonly the name of the method
     * @param success * The code executed in case of success
     */
    private fun handleResult(billingResult: BillingResult?, tag: String, success: () -> Unit) {
        val responseCode = billingResult?.responseCode
        val debugMessage = billingResult?.debugMessage
        // Logs the raw values, so a null result prints "null" for both.
        Timber.d("Billing.$tag: responseCode=$responseCode debugMessage=$debugMessage")
        
        // In case the result is null, report billing is unavailable
        val safeResponseCode = billingResult?.responseCode ?: BillingClient.BillingResponseCode.ERROR
        // A null result is treated as ERROR with the "billing unavailable" text.
        var safeDebugMessage = billingResult?.debugMessage ?: context.resources.getString(R.string.billing_unavailable)
        
        // An empty debug message is replaced by the generic error text, formatted with the
        // response code.
        if (safeDebugMessage.isEmpty()) safeDebugMessage = String.format(context.resources.getString(R.string.billing_generic_error, safeResponseCode))
        // BILLING_UNAVAILABLE always shows the fixed text, whatever debug message came with it.
        if (safeResponseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) safeDebugMessage = context.resources.getString(R.string.billing_unavailable)
        when (safeResponseCode) {
            
            BillingClient.BillingResponseCode.OK -> success()
            
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // The owned items are fetched again, so the listener gets them through
                // billingDidQueryPurchases as well as the failure below.
                queryPurchases()
                
                listener?.billingFailure(this, Throwable(context.getString(R.string.item_already_owned)))
            }
            
            // A cancellation goes to its own callback and is not reported as a failure.
            BillingClient.BillingResponseCode.USER_CANCELED -> listener?.billingUserCancelled(this)
            
            else -> listener?.billingFailure(this, Throwable(safeDebugMessage))
        }
    }
    
    /**
     * Executes logic for when the purchase has been updated via [Billing]
     *
     * @param billingResult * The billing result from the purchase
     * @param purchases * The list of purchases
     */
    override fun onPurchasesUpdated(billingResult: BillingResult,
        purchases: MutableList<Purchase>?) {
        // A null purchase list reaches the listener as an empty list.
        handleResult(billingResult, "onPurchasesUpdated") { listener?.billingPurchasesUpdated(this, purchases ?: emptyList()) }
    }
    
    /**
     * Executes logic for when the billing service setup is complete
     *
     * @param billingResult * The billing result for the connection
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The listener hears of a connection only on OK; any other setup code is reported as a
        // failure or a cancellation.
        handleResult(billingResult, "onBillingSetupFinished") { listener?.billingServiceConnected(this) }
    }
    
    /**
     * Executes logic for when the billing service disconnected
     */
    override fun onBillingServiceDisconnected() {
        listener?.billingServiceDisconnected(this)
    }
    
    /**
     * Reads the current client, so this is false after disconnect() until connect() succeeds
     * again.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val isConnected: Boolean
        get() = billing.isReady
    
    /**
     * Only billingFailure has no default body, so every implementer must handle failures.
     */
    interface Listener {
        
        fun billingDidFetchProducts(billing: Billing, products: List<ProductDetails>) { }
        fun billingDidQueryPurchases(billing: Billing, purchases: List<Purchase>) { }
        fun billingPurchasesUpdated(billing: Billing, purchases: List<Purchase>) { }
        fun billingDidAcknowledgePurchases(billing: Billing, productTokens: List<String>) { }
        fun billingServiceConnected(billing: Billing) { }
        fun billingServiceDisconnected(billing: Billing) { }
        fun billingFailure(billing: Billing, t: Throwable)
        fun billingUserCancelled(billing: Billing) { }
    }
}
