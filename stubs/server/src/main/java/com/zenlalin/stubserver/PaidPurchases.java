// Stand-in for the app's REST backend (not the real server): the record of store purchases that were actually paid.
// Only tests call recordPaidPurchase (standing in for the store's own confirmation); outside tests the registry stays
// empty, so every receipt the app sends is answered as unpaid.
package com.zenlalin.stubserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PaidPurchases {
    private static final Map<String, List<String>> PAID = new ConcurrentHashMap<>();

    private PaidPurchases() {}

    /** Test-only: marks the purchase with this token as paid for the given product ids (course or bundle SKUs). */
    public static void recordPaidPurchase(String purchaseToken, List<String> skus) {
        PAID.put(purchaseToken, List.copyOf(skus));
    }

    /** The paid product ids for this token, or null when no paid purchase has this token. */
    static List<String> paidSkus(String purchaseToken) {
        return purchaseToken == null ? null : PAID.get(purchaseToken);
    }

    /** Test-only: forgets every recorded purchase. */
    public static void clear() {
        PAID.clear();
    }
}
