// Stand-in for Google Play Billing's Purchase, not the real library: a purchase read from its original JSON (the
// receipt the app sends to its server) and a signature. Only test code makes one, through StandInStore.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    private val json = JSONObject(originalJson)

    val orderId: String? = json.optString("orderId").ifEmpty { null }
    val packageName: String = json.optString("packageName")
    val purchaseTime: Long = json.optLong("purchaseTime")
    val purchaseToken: String = json.optString("purchaseToken", json.optString("token"))
    val developerPayload: String = json.optString("developerPayload")
    val isAutoRenewing: Boolean = json.optBoolean("autoRenewing")

    /** The JSON state 4 is a pending purchase; any other is purchased. */
    val purchaseState: Int = if (json.optInt("purchaseState", 0) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    var isAcknowledged: Boolean = json.optBoolean("acknowledged", true)
        internal set

    val products: List<String> = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
        ?: listOfNotNull(json.optString("productId").ifEmpty { null })

    val skus: ArrayList<String>
        get() = ArrayList(products)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    override fun toString() = "Purchase. Json: $originalJson"
}
