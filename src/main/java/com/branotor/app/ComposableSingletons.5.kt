/*
 * Holds fixed Compose lambdas that each draw one static Text label, kept in two objects so every
 * lambda is created once, when its object is first used.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared static composable lambdas used by OfflinePreferences.kt
internal object `ComposableSingletons$OfflinePreferencesKt` {
    /**
     * The escapes render a middle dot and an en dash, so the label reads as a month with its
     * allowed range 1 to 12.
     */
    internal val `lambda$-859050396`: @Composable () -> Unit = {
        Text("Month \u00B7 1\u201312")
    }
    internal val `lambda$2068900827`: @Composable () -> Unit = {
        Text("Day")
    }
    internal val `lambda$842354505`: @Composable () -> Unit = {
        Text("Your greeting")
    }
    /**
     * This one and the next two take a RowScope receiver, so they fit only slots whose content
     * runs inside a Row scope.
     */
    internal val `lambda$1231754174`: @Composable RowScope.() -> Unit = {
        Text("Load saved")
    }
    internal val `lambda$1684428297`: @Composable RowScope.() -> Unit = {
        Text("Remove")
    }
    internal val `lambda$2078328461`: @Composable RowScope.() -> Unit = {
        Text("Save greeting")
    }
}

// Shared static composable lambdas used by OvertimePaymentDialog.kt
internal object `ComposableSingletons$OvertimePaymentDialogKt` {
    internal val `lambda$-1918964056`: @Composable () -> Unit = {
        Text("Overtime payment")
    }
    internal val `lambda$265218712`: @Composable () -> Unit = {
        Text("Hourly rate (\u20B9)")
    }
    /**
     * With the hint below, this label asks for a running total paid so far, not an added amount.
     */
    internal val `lambda$172192257`: @Composable () -> Unit = {
        Text("Total already paid (\u20B9)")
    }
    internal val `lambda$-862177010`: @Composable () -> Unit = {
        Text("Enter the total paid so far, not an additional payment.")
    }
    internal val `lambda$-1289446981`: @Composable RowScope.() -> Unit = {
        Text("Mark pending")
    }
    internal val `lambda$1185995684`: @Composable RowScope.() -> Unit = {
        Text("Mark paid")
    }
    internal val `lambda$-1163181472`: @Composable () -> Unit = {
        Text("Payment notes / remarks")
    }
    internal val `lambda$-131978419`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
}
