/*
 * Keeps one cached composable lambda per fixed label, each made once through
 * composableLambdaInstance with its own integer key so every call reuses the same instance. The
 * caller hands in a Composer and a $changed bitmask. The lambda passes that mask to shouldExecute
 * and then either emits one Material 3 Text or skips to its group end, keeping the Text it emitted
 * earlier. While a trace is running, the body is wrapped in traceEventStart and traceEventEnd,
 * tagged with the key and a source label. Some lambdas take no receiver; the rest take a RowScope
 * receiver so they can serve as row content.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * Cached composable lambdas for the static texts of the budget screen.
 */
public object `ComposableSingletons$BudgetScreenKt` {
  /**
   * The key -2105292670 names this lambda's group in the slot table and must not be shared with
   * another lambda here. The false flag makes the instance untracked, which suits a body that
   * captures no state and never changes.
   */
  internal val `lambda$_2105292670`: @Composable() (Composer?, Int) -> Unit =
      composableLambdaInstance(-2105292670, false) { `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C142@5137L30:BudgetScreen.kt#ufawmm")
        // Only bits 0 and 1 of $changed are tested. For $changed = 0b0010, masking gives 2, so the
        // first argument is false and bit 0 is 0, which lets the composer skip. For 0b0011 or 0,
        // the masked value differs from 2, so the body runs.
        if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010,
            `$changed` and 0b0001)) {
          // Tracing is checked twice, once before the Text and once after it, so the start and end
          // events come as a pair only while a trace is in progress.
          if (isTraceInProgress()) {
            traceEventStart(-2105292670, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$-2105292670.<anonymous> (BudgetScreen.kt:142)")
          }
          // Modifier here is the empty modifier. TextOverflow.Clip cuts off any text past the
          // bounds and adds no ellipsis.
          Text(
            text = "Category / Subcategory",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // When shouldExecute reports no change, this jumps past the group's contents so the
          // earlier Text stays in place. Returning without it would leave the group out of step
          // with what was emitted before.
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * It has the same shape as the lambda above, with the key 492237547 and its own label. Only the
   * text differs.
   */
  internal val `lambda$492237547`: @Composable() (Composer?, Int) -> Unit =
      composableLambdaInstance(492237547, false) { `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C150@5379L29:BudgetScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(492237547, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$492237547.<anonymous> (BudgetScreen.kt:150)")
          }
          Text(
            text = "Monthly Budget Amount",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * The key 430807552 keeps this label's group apart from the other plain lambdas that share the
   * same mask logic.
   */
  internal val `lambda$430807552`: @Composable() (Composer?, Int) -> Unit =
      composableLambdaInstance(430807552, false) { `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C175@6278L20:BudgetScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(430807552, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$430807552.<anonymous> (BudgetScreen.kt:175)")
          }
          Text(
            text = "All Accounts",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * The RowScope receiver, named for a TextButton, lets this lambda be passed as button content.
   * The body never reads the receiver.
   */
  internal val `lambda$83314659`: @Composable() (RowScope, Composer?, Int) -> Unit =
      composableLambdaInstance(83314659, false) { `$this$TextButton`: RowScope,
          `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C268@9946L19:BudgetScreen.kt#ufawmm")
        // With a receiver, the mask is 0b00010001 and it tests bit 0 and bit 4. For $changed =
        // 0b00010000, masking gives 0b00010000, which equals the target, so the body is skipped.
        // For 0b00010001 or 0, the body runs.
        if (`$composer`.shouldExecute(`$changed` and 0b00010001 != 0b00010000,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(83314659, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$83314659.<anonymous> (BudgetScreen.kt:268)")
          }
          Text(
            text = "Cancel Edit",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * This is the same receiver form as the one above, with the key -252698843 and a shorter label.
   */
  internal val `lambda$_252698843`: @Composable() (RowScope, Composer?, Int) -> Unit =
      composableLambdaInstance(-252698843, false) { `$this$TextButton`: RowScope,
          `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C360@14079L12:BudgetScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0b00010001 != 0b00010000,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(-252698843, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$-252698843.<anonymous> (BudgetScreen.kt:360)")
          }
          Text(
            text = "Edit",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * The source string lists two calls here, the colorScheme read and the Text, while the other
   * lambdas list one.
   */
  internal val `lambda$987373902`: @Composable() (RowScope, Composer?, Int) -> Unit =
      composableLambdaInstance(987373902, false) { `$this$TextButton`: RowScope,
          `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C368@14470L11,366@14344L185:BudgetScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0b00010001 != 0b00010000,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(987373902, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$987373902.<anonymous> (BudgetScreen.kt:366)")
          }
          // MaterialTheme.colorScheme.error is read inside the body, so the color comes from
          // whatever theme is current when this composes. A theme change reaches it only when the
          // body runs again.
          Text(
            text = "Delete",
            modifier = Modifier,
            color = MaterialTheme.colorScheme.error,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * This lambda has no receiver, so it uses the two-bit mask 0b0011 and not the receiver mask.
   */
  internal val `lambda$1680972175`: @Composable() (Composer?, Int) -> Unit =
      composableLambdaInstance(1680972175, false) { `$composer`: Composer,
          `$changed`: Int ->
        sourceInformation(`$composer`, "C382@14878L30:BudgetScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0b0011 != 0b0010,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(1680972175, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$1680972175.<anonymous> (BudgetScreen.kt:382)")
          }
          Text(
            text = "Delete monthly budget?",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * Like the Delete lambda, its source string records both the colorScheme read and the Text call.
   */
  internal val `lambda$_1197769016`: @Composable() (RowScope, Composer?, Int) -> Unit =
      composableLambdaInstance(-1197769016, false) { `$this$TextButton`: RowScope,
          `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C394@15599L11,394@15558L59:BudgetScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0b00010001 != 0b00010000,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(-1197769016, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$-1197769016.<anonymous> (BudgetScreen.kt:394)")
          }
          // No modifier argument is passed here, so Text falls back to its own default modifier.
          Text(
            text = "Delete budget",
            color = MaterialTheme.colorScheme.error,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

  /**
   * Its key, -699212214, must stay unique among all nine lambdas in this object.
   */
  internal val `lambda$_699212214`: @Composable() (RowScope, Composer?, Int) -> Unit =
      composableLambdaInstance(-699212214, false) { `$this$TextButton`: RowScope,
          `$composer`: Composer, `$changed`: Int ->
        sourceInformation(`$composer`, "C396@15713L14:BudgetScreen.kt#ufawmm")
        // Just as in every receiver lambda here, bit 0 set forces the body to run whatever the
        // value of bit 4.
        if (`$composer`.shouldExecute(`$changed` and 0b00010001 != 0b00010000,
            `$changed` and 0b0001)) {
          if (isTraceInProgress()) {
            traceEventStart(-699212214, `$changed`, -1,
                "com.branotor.app.ComposableSingletons\$BudgetScreenKt.lambda\$-699212214.<anonymous> (BudgetScreen.kt:396)")
          }
          Text(
            text = "Cancel",
            modifier = Modifier,
            overflow = TextOverflow.Clip,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          `$composer`.skipToGroupEnd()
        }
      }
}
