package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared composable lambdas used by the holiday feed sync dialog. */
object `ComposableSingletons$HolidayFeedSyncDialogKt` {

    // Label of the feed URL field
    internal val `lambda$2093546497`: @Composable () -> Unit = {
        Text("Public HTTPS iCalendar (.ics) URL")
    }

    // Supporting text of the feed URL field
    internal val `lambda$767343246`: @Composable () -> Unit = {
        Text("Use a trusted public feed only. Never paste a private/secret calendar address.")
    }

    /**
     * The RowScope receiver fits a Material3 button's content slot.
     */
    internal val `lambda$_218901058`: @Composable RowScope.() -> Unit = {
        Text("Save calendar settings")
    }

    /**
     * This uses the same RowScope typing as the save label. The text names the .ics import action.
     */
    internal val `lambda$996532789`: @Composable RowScope.() -> Unit = {
        Text("Import holiday .ics file")
    }
}
