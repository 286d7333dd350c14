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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalRecordCard

/**
 * Store dialog listing the premium modules sold through Google Play, with each module's current
 * status and a purchase button per product.
 */
@Composable
fun PremiumStoreDialog(
    onLegacyActivation: (() -> Unit)? = null,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on Unit, so connect runs once when the dialog enters composition. The Retry button is
    // the only other caller here.
    LaunchedEffect(Unit) { PremiumStore.connect(context) }
    // Both the debug build and the preview flag must be set. Preview shows every module as
    // "Preview" and disables purchasing.
    val previewUnlock = BuildConfig.DEBUG && BuildConfig.BILLING_PREVIEW_UNLOCK
    RoyalModulePage(
        "Royal Premium",
        "Choose the modules you need",
        onClose,
    ) {
        item { RoyalCapsule("Google Play", Pillar.Sand) }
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
                RoyalMetric(
                    "Travel",
                    if (previewUnlock) "Preview" else if (PremiumStore.travel()) "Active" else "Not active",
                    Modifier.weight(1f),
                )
            }
        }
        // The owner-license card depends only on OwnerPremiumLicense, not on the Play purchase
        // state shown above.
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

        // The placeholder shows whenever the product list is empty, including before connect has
        // filled it.
        if (PremiumStore.products.isEmpty()) {
            item { LoadingSkeleton(120.dp) }
        }

        for (details in PremiumStore.products) {
            // Product ids are used as item keys, so they must be unique within the list.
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
                        // A purchase needs a one-time offer and an Activity context to launch the
                        // billing flow. Preview mode blocks it even when both are present.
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
                                    // The preview message takes priority over the price. A missing
                                    // offer shows "Unavailable".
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

        // This button appears only when the caller supplies a callback.
        if (onLegacyActivation != null) {
            item {
                Button(
                    onClick = onLegacyActivation,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Owner activation: coming soon") }
            }
        }
    }
}
