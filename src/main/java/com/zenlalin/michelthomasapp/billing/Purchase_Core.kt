/*
 * Writes every field of a Play billing Purchase to the debug log through Timber, one line per
 * field under a header line, so purchases returned by the billing client can be inspected.
 */
package com.zenlalin.michelthomasapp.billing

import com.android.billingclient.api.Purchase
import timber.log.Timber

fun Purchase.logDebug() {
    Timber.d("--Billing.Purchase:")
    
    Timber.d("  Billing.Purchase  originalJson: %s", originalJson)
    Timber.d("  Billing.Purchase  packageName: %s", packageName)
    Timber.d("  Billing.Purchase  orderId: %s", orderId)
    Timber.d("  Billing.Purchase  purchaseTime: %s", purchaseTime)
    Timber.d("  Billing.Purchase  isAcknowledged: %s", isAcknowledged)
    Timber.d("  Billing.Purchase  isAutoRenewing: %s", isAutoRenewing)
    Timber.d("  Billing.Purchase  purchaseState: %s", purchaseState)
    Timber.d("  Billing.Purchase  developerPayload: %s", developerPayload)
    Timber.d("  Billing.Purchase  purchaseToken: %s", purchaseToken)
    // skus is a list, so it is logged in its list string form, such as [a, b].
    Timber.d("  Billing.Purchase  sku: %s", skus)
    Timber.d("  Billing.Purchase  signature: %s", signature)
}
