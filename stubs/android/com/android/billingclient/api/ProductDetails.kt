// Stand-in for Google Play Billing's ProductDetails, not the real library: details made from the product id alone,
// with one fixed one-time price ($9.99) for every product.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String) {

    val title: String = "$productId (stand-in store)"
    val name: String = productId
    val description: String = "Stand-in store product $productId"

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        if (productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails() else null

    class OneTimePurchaseOfferDetails internal constructor() {
        val formattedPrice: String = "$9.99"
        val priceAmountMicros: Long = 9_990_000L
        val priceCurrencyCode: String = "USD"
    }

    override fun toString() = "ProductDetails{productId='$productId', productType='$productType'}"
}
