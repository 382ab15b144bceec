// Stand-in for Google Play Billing (com.android.billingclient:billing), not the real library: only the members the app
// calls. It answers UNPAID: every requested product id gets product details with a fixed price, queryPurchasesAsync
// returns only what StandInStore holds (empty unless a test adds to it), and launchBillingFlow completes no purchase
// (USER_CANCELED) unless a test has put a paid purchase of that product in StandInStore. Results arrive on the main
// looper, as the real client delivers them.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build(): BillingClient =
            BillingClient(listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."))
    }

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    val isReady: Boolean
        get() = connected

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.map { ProductDetails(it.productId, it.productType) }
        main.post { listener.onProductDetailsResponse(ready(), if (connected) details else emptyList()) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = synchronized(StandInStore.purchases) { StandInStore.purchases.toList() }
        main.post { listener.onQueryPurchasesResponse(ready(), if (connected) owned else emptyList()) }
    }

    /**
     * No checkout is shown: the flow ends as cancelled, unless a test has stored a paid purchase of the product. A
     * stored purchase not yet acknowledged is handed over as just bought; an acknowledged one is already owned.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        val productId = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId
        val paid = synchronized(StandInStore.purchases) { StandInStore.purchases.firstOrNull { productId in it.products } }
        main.post {
            when {
                paid == null -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
                paid.isAcknowledged -> listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null)
                else -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(paid))
            }
        }
        return result(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = StandInStore.find(params.purchaseToken)
        purchase?.isAcknowledged = true
        val code = if (purchase == null) BillingResponseCode.ITEM_NOT_OWNED else BillingResponseCode.OK
        main.post { listener.onAcknowledgePurchaseResponse(if (connected) result(code) else ready()) }
    }

    /** Consuming gives the product up, so it leaves the store's owned purchases. */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val purchase = StandInStore.find(params.purchaseToken)
        if (purchase != null && connected) synchronized(StandInStore.purchases) { StandInStore.purchases.remove(purchase) }
        val code = if (purchase == null) BillingResponseCode.ITEM_NOT_OWNED else BillingResponseCode.OK
        main.post { listener.onConsumeResponse(if (connected) result(code) else ready(), params.purchaseToken) }
    }

    private fun ready() = result(if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}
