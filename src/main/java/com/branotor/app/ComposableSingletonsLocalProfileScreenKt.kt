/*
 * Holds the local profile screen's fixed labels as composable lambdas that each emit one Text. The
 * plain lambdas fill unscoped slots such as field labels and dialog titles or bodies. The RowScope
 * ones match the row-scoped content slot that Material buttons take.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared composable lambdas used by the local profile screen. */
object `ComposableSingletons$LocalProfileScreenKt` {

    /**
     * Label for the name input.
     */
    internal val `lambda$907724206`: @Composable () -> Unit = {
        Text("Your name")
    }

    // Title of the remove-profile confirmation dialog
    internal val `lambda$_924014323`: @Composable () -> Unit = {
        Text("Remove local profile?")
    }

    /**
     * Confirming action of the remove-profile dialog, laid out inside a row.
     */
    internal val `lambda$_299340346`: @Composable RowScope.() -> Unit = {
        Text("Remove")
    }

    /**
     * Dismissing action, row-scoped like the other action labels.
     */
    internal val `lambda$1099613256`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * Label for the email input, which the text marks as optional.
     */
    internal val `lambda$1728247127`: @Composable () -> Unit = {
        Text("Email (optional; device only)")
    }

    internal val `lambda$474255780`: @Composable RowScope.() -> Unit = {
        Text("Log out / Lock BranoTor")
    }

    /**
     * Label of the action that leads to the remove-profile confirmation.
     */
    internal val `lambda$1895046083`: @Composable RowScope.() -> Unit = {
        Text("Remove local profile")
    }

    // Body of the remove-profile confirmation dialog
    internal val `lambda$1922946126`: @Composable () -> Unit = {
        Text("Your registration identity will be removed; BranoTor will require registration again. Finance records and premium entitlements are not deleted.")
    }
}
