/*
 * Sells the premium modules through Google Play Billing and shows them in a store dialog. Opening
 * the dialog calls PremiumStore.connect, which builds one billing client, connects if needed and
 * then refreshes the product details and the owned purchases. Each purchase, whether reported by a
 * refresh or by a finished purchase flow, passes through grant, which acknowledges it when needed
 * before adding its product ids to the owned set. The products, the owned set and the status are
 * Compose state, so the dialog redraws as Play's asynchronous answers arrive. Module checks
 * combine this owned set with the owner licence.
 */
package com.branotor.app

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalRecordCard

@Composable
fun PremiumStoreDialog(
    onOpenPurchase: (() -> Unit)? = null,
    onUnlocked: () -> Unit,
) {
    val context = LocalContext.current
    // Runs once each time the dialog enters composition; if the client is already connected,
    // connect only re-queries Play.
    LaunchedEffect(Unit) { PremiumStore.connect(context) }
    // Both flags must be set, and release builds have DEBUG false, so preview is always off there;
    // when on, every buy button is disabled and both metrics read "Preview" whatever is owned.
    val previewUnlock = BuildConfig.DEBUG && BuildConfig.BILLING_PREVIEW_UNLOCK
    RoyalModulePage(
        "Royal Premium",
        "Choose the modules you need",
        onUnlocked,
    ) {
        item { RoyalCapsule("Google Play", Pillar.Sand) }
        item { Text(PremiumStore.status, style = MaterialTheme.typography.bodySmall) }
        if (previewUnlock) {
            item {
                Text(
                    "Debug build only. Not available in release.",
                    style = MaterialTheme.typography.bodySmall,
                    color = ColorTokens.TextSecondary,
                )
            }
        }
        item {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RoyalMetric(
                    "Attendance",
                    if (previewUnlock) "Preview" else if (PremiumStore.attendance(context)) "Active" else "Not active",
                    Modifier.weight(1f),
                )
                // travel() takes no context and reads the licence through the application context
                // saved by connect, so its licence half is false until connect has run.
                RoyalMetric(
                    "Travel",
                    if (previewUnlock) "Preview" else if (PremiumStore.travel()) "Active" else "Not active",
                    Modifier.weight(1f),
                )
            }
        }
        if (OwnerPremiumLicense.isActive(context)) {
            item {
                Surface(
                    color = ColorTokens.CardTint,
                    shape = RoyalShapes.row,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Column(
                        Modifier.padding(Sizing.s18),
                        verticalArrangement = Arrangement.spacedBy(Sizing.s4),
                    ) {
                        Text("Owner upgrade is active", fontWeight = FontWeight.Bold)
                        Text(
                            "Bound to this device using a cryptographically verified BranoTor owner license.",
                            style = MaterialTheme.typography.bodySmall,
                            color = ColorTokens.TextSecondary,
                        )
                    }
                }
            }
        }
        item { RoyalSectionHeader("Premium modules", "Pay only for the current condition.") }

        // Products are replaced only when a details query answers OK, so the skeleton stays while
        // Play is unreachable or returns no products.
        if (PremiumStore.products.isEmpty()) {
            item { LoadingSkeleton(120.dp) }
        }

        for (details in PremiumStore.products) {
            // Keying by product id keeps each card's identity when the products list is replaced
            // with a new one.
            item(key = details.productId) {
                val value = details.oneTimePurchaseOfferDetails
                RoyalRecordCard(Modifier.fillMaxWidth()) {
                    Column(
                        Modifier.padding(18.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Text(details.name, style = MaterialTheme.typography.titleMedium)
                        Text(
                            details.description,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Buying needs a one-time offer and an Activity, since launchBillingFlow
                        // starts from an Activity; a LocalContext that is not an Activity leaves
                        // the button disabled, and the click handler's own cast returns silently
                        // in that case.
                        val ready = !previewUnlock && value != null && context is Activity
                        RoyalButton(
                            onClick = {
                                val activity = context as? Activity ?: return@RoyalButton
                                PremiumStore.buy(activity, details)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = ready,
                        ) {
                            Text(
                                when {
                                    // Example: an offer whose formatted price is "2,99 €" gives
                                    // "Continue · 2,99 €"; a product with no one-time offer gives
                                    // "Unavailable".
                                    previewUnlock -> "Turn preview off to purchase"
                                    else -> value?.formattedPrice?.let { "Continue · $it" } ?: "Unavailable"
                                },
                            )
                        }
                    }
                }
            }
        }

        item {
            Button(
                onClick = remember(context) { { PremiumStore.connect(context) } },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Retry billing") }
        }

        // The owner button appears only when the caller passes a callback.
        if (onOpenPurchase != null) {
            item {
                Button(
                    onClick = onOpenPurchase,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Owner activation: coming soon") }
            }
        }
    }
}

/**
 * The premium modules sold through Google Play. A module is paid only while Play reports its
 * purchase as owned and acknowledged; the owner licence covers every module. Nothing is kept on
 * disk, so each start asks Play again.
 */
object PremiumStore : PurchasesUpdatedListener {
    // Attendance covers the duty attendance and overtime registers; travel covers journeys and
    // vehicles.
    const val ATTENDANCE_PRODUCT = "attendance_module"
    const val TRAVEL_PRODUCT = "travel_module"

    /**
     * Built once by the first connect and reused by every later call.
     */
    private var client: BillingClient? = null

    // travel() is asked without a context, so the owner licence is read through the one given to
    // connect.
    private var appContext: Context? = null

    // Compose state, so the store dialog redraws when Play answers.
    var products by mutableStateOf<List<ProductDetails>>(emptyList())
        private set
    /**
     * Holds product ids from acknowledged, purchased purchases; the purchase query clears and
     * rebuilds it, while grant only ever adds to it.
     */
    private var owned by mutableStateOf<Set<String>>(emptySet())
    var status by mutableStateOf("Not connected to Google Play")
        private set

    fun connect(context: Context) {
        appContext = context.applicationContext
        // setListener(this) sends finished purchase flows to onPurchasesUpdated, and enabling
        // pending one-time purchases lets Play report purchases that are not yet paid.
        val billing = client ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { client = it }
        // A ready client skips startConnection and goes straight to the queries.
        if (billing.isReady) {
            refresh(billing)
            return
        }
        status = "Connecting to Google Play…"
        // The listener answers asynchronously; a disconnect only updates the status and nothing
        // here reconnects, so the Retry billing button is the way back.
        billing.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) refresh(billing)
                else status = "Google Play billing is not available (${result.responseCode})"
            }

            override fun onBillingServiceDisconnected() {
                status = "Disconnected from Google Play"
            }
        })
    }

    private fun refresh(billing: BillingClient) {
        status = "Connected to Google Play"
        // Both modules are queried as one-time in-app products in a single request.
        val wanted = listOf(ATTENDANCE_PRODUCT, TRAVEL_PRODUCT).map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(ProductType.INAPP).build()
        }
        // A failed details query keeps the previous list rather than clearing it.
        billing.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(wanted).build()) { result, details ->
            if (result.responseCode == BillingResponseCode.OK) products = details
        }
        // Play's list is the whole truth: a refunded purchase drops out of it.
        billing.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) {
                // Clearing first drops any id that Play no longer lists; purchases that still need
                // acknowledging come back only when their acknowledge callback succeeds, so a
                // module can briefly show as not active.
                owned = emptySet()
                purchases.forEach(::grant)
            }
        }
    }

    fun buy(activity: Activity, details: ProductDetails) {
        // Without a ready client the purchase is refused with a status message and no connection
        // is attempted; the user must retry.
        val billing = client?.takeIf { it.isReady } ?: run { status = "Not connected to Google Play"; return }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
            .build()
        // The result only says whether the Play sheet opened; the outcome of the purchase arrives
        // later in onPurchasesUpdated.
        val result = billing.launchBillingFlow(activity, params)
        if (result.responseCode != BillingResponseCode.OK) status = "Purchase could not start (${result.responseCode})"
    }

    /** The billing library reports a finished purchase flow here. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // A null list on OK is treated as no purchases.
            BillingResponseCode.OK -> purchases.orEmpty().forEach(::grant)
            BillingResponseCode.USER_CANCELED -> status = "Purchase cancelled"
            else -> status = "Purchase failed (${result.responseCode})"
        }
    }

    // A pending purchase is not paid yet; Play refunds a purchase that stays unacknowledged, so
    // the module opens only once it is acknowledged.
    private fun grant(purchase: Purchase) {
        // Pending and unspecified states are skipped; such a purchase is granted when a later
        // update or refresh reports it as PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (purchase.isAcknowledged) {
            // One purchase may carry several product ids; adding to a set ignores ids already
            // owned.
            owned = owned + purchase.products
            return
        }
        // Without a client the purchase cannot be acknowledged and stays ungranted.
        val billing = client ?: return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // A failed acknowledgement leaves the module closed; the next refresh finds the purchase
        // still unacknowledged and tries again.
        billing.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingResponseCode.OK) owned = owned + purchase.products
        }
    }

    /**
     * Either Play ownership or an active owner licence opens the module.
     */
    fun attendance(context: Context): Boolean =
        ATTENDANCE_PRODUCT in owned || OwnerPremiumLicense.isActive(context)

    fun travel(): Boolean =
        TRAVEL_PRODUCT in owned || appContext?.let(OwnerPremiumLicense::isActive) == true
}
