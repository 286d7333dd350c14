/*
 * Holds fixed composable lambdas for the module reports screen: row labels for an all-dates choice
 * and PDF and Excel exports, a full-width progress bar, and an empty-range message. The receivers
 * fix where each lambda can run: RowScope ones inside row content, LazyItemScope ones as lazy-list
 * items.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.branotor.app.ui.theme.RoyalEmptyState

/**
 * Shared composable lambdas used by the module reports screen.
 */
internal object `ComposableSingletons$ModuleReportsKt` {
  internal val `lambda$_550359122`: @Composable RowScope.() -> Unit = {
    Text("All dates")
  }

  /**
   * No progress value is passed, so the bar is indeterminate and shows activity but not how far
   * loading has got.
   */
  internal val `lambda$_1491756067`: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
  }

  internal val `lambda$_113016362`: @Composable RowScope.() -> Unit = {
    Text("PDF")
  }

  internal val `lambda$2061799211`: @Composable RowScope.() -> Unit = {
    Text("Excel")
  }

  /**
   * Shown as a list item when the chosen range yields no records.
   */
  internal val `lambda$_236761936`: @Composable LazyItemScope.() -> Unit = {
    RoyalEmptyState("No records in this range",
        "Change the module or date range and prepare the report again.")
  }
}
