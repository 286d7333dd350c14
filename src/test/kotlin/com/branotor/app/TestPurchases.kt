package com.branotor.app

import androidx.compose.runtime.MutableState
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Test code alone makes a module paid: it hands PremiumStore, through the billing library's own
 * listener, the purchase Play would report (owned, acknowledged).
 */
object TestPurchases {
    fun hand(product: String) {
        val json = """{"orderId":"GPA.0000-0000","packageName":"com.branotor.app","productId":"$product",""" +
            """"purchaseTime":1765000000000,"purchaseState":0,"purchaseToken":"token-$product","quantity":1,"acknowledged":true}"""
        PremiumStore.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(Purchase(json, "")))
    }

    /** The store object outlives a test; drop what a test handed it. */
    @Suppress("UNCHECKED_CAST")
    fun clear() {
        val field = PremiumStore::class.java.getDeclaredField("owned\$delegate").apply { isAccessible = true }
        (field.get(PremiumStore) as MutableState<Set<String>>).value = emptySet()
    }
}
