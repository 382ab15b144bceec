// Stand-in for the Play Store side of Google Play Billing, not part of the real library: the paid purchases the
// stand-in BillingClient knows about. It starts empty and nothing in the app adds to it, so the app runs unpaid;
// only test code calls addPaidPurchase (standing in for a user who completed checkout).
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

object StandInStore {

    /** The owned purchases: queryPurchasesAsync returns these, launchBillingFlow hands over an unacknowledged one. */
    @JvmField
    val purchases: MutableList<Purchase> = mutableListOf()

    /**
     * Test-only: records a paid, not yet acknowledged purchase of these product ids and returns it. Its originalJson
     * holds orderId, packageName, productId, productIds, purchaseTime, purchaseState, purchaseToken and acknowledged.
     */
    @JvmStatic
    @JvmOverloads
    fun addPaidPurchase(
        productIds: List<String>,
        purchaseToken: String = "stand-in-token-" + UUID.randomUUID(),
        packageName: String = "com.zenlalin.michelthomasapp"
    ): Purchase {
        val json = JSONObject()
            .put("orderId", "GPA.STAND-IN-" + purchaseToken.hashCode().toUInt())
            .put("packageName", packageName)
            .put("productId", productIds.first())
            .put("productIds", JSONArray(productIds))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", purchaseToken)
            .put("quantity", 1)
            .put("acknowledged", false)
        val purchase = Purchase(json.toString(), "stand-in-signature")
        synchronized(purchases) { purchases.add(purchase) }
        return purchase
    }

    /** Test-only: forgets every purchase. */
    @JvmStatic
    fun clear() {
        synchronized(purchases) { purchases.clear() }
    }

    internal fun find(purchaseToken: String): Purchase? =
        synchronized(purchases) { purchases.firstOrNull { it.purchaseToken == purchaseToken } }
}
