/*
 * Holds the fixed pieces of UI for the travel reports screen as composable lambdas that are
 * created once and reused across recompositions. These are date-field captions, captions for
 * row-scoped content such as date pickers, filters and export choices, and two lazy-list items: a
 * section heading and a message for when no journeys match. Every lambda takes the same path. It
 * records source information, asks the composer from its changed bitmask whether its body must
 * run, and then either emits one element or skips to the end of its group so the earlier output
 * stays in place. Tracing calls wrap the emission only while a trace is running, and the lambdas
 * share no state.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalSectionTitle

// Shared, non-capturing composable lambdas used by the travel reports screen.
internal object `ComposableSingletons$TravelReportsKt` {
  /**
   * The integer key identifies this lambda instance to the runtime. The same number is repeated in
   * the traceEventStart call below, so a change to one should be made to the other. The false
   * argument is the tracked flag, and this body reads no outer values that could change.
   */
  internal val `lambda$1337030198`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1337030198,
          false,
      ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C77@4939L25:TravelReports.kt#ufawmm")
        // Only bits 0 and 1 of changed are tested here. With changed = 2, 2 and 3 gives 2, so the
        // inputs count as unchanged and the composer may skip. With changed = 0 or 3, the result
        // is 0 or 3, which differs from 2, so the body runs. Bit 0 is also passed on separately as
        // the force flag.
        val it =
            if (composer.shouldExecute(changed and 0x00000003 != 0x00000002, changed and 0x00000001)) {
              // The start event is paired with traceEventEnd after the emission. An early return
              // added between the two would leave the trace section open.
              if (isTraceInProgress()) {
                traceEventStart(
                    1337030198,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$1337030198.<anonymous> (TravelReports.kt:77)",
                )
              }

              // The caption shows the date pattern the user is expected to type: year, month and
              // day separated by hyphens.
              Text("From · YYYY-MM-DD", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              // When shouldExecute returns false, skipToGroupEnd moves past this group and keeps
              // what it emitted last time. Without this call, the group structure would no longer
              // line up with the previous composition.
              composer.skipToGroupEnd()
            }
        // The lambda yields Unit whichever branch ran.
        Unit
      } as Function2<Composer, Int, Unit>

  /**
   * The RowScope receiver is named _ and never read, so the output is the same in whatever row
   * this content is placed.
   */
  internal val `lambda$-1006392550`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1006392550,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C78@5156L25:TravelReports.kt#ufawmm")
        // The mask 0x11 tests bit 0 and bit 4 and ignores bits 1 to 3. With changed = 16, 16 and
        // 17 gives 16, which equals 0x10, so skipping is allowed. With changed = 17, the result is
        // 17, so the body runs, and with changed = 0, the result is 0, which also runs it.
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    -1006392550,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$-1006392550.<anonymous> (TravelReports.kt:78)",
                )
              }

              // This is the row content for starting the start-date choice, separate from the
              // field caption above.
              Text("Choose start date", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              // The skip keeps the text emitted earlier for this group.
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * This one mirrors the start-date caption lambda for the end of the range, with its own key and
   * the same two-bit skip test.
   */
  internal val `lambda$1594073709`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1594073709,
          false,
      ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C79@5255L23:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000003 != 0x00000002, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    1594073709,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$1594073709.<anonymous> (TravelReports.kt:79)",
                )
              }

              // The pattern matches the start-date caption, so both ends of the range are typed
              // the same way.
              Text("To · YYYY-MM-DD", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function2<Composer, Int, Unit>

  /**
   * This is the row-scoped counterpart for the end date. Its skip test uses the 0x11 mask like the
   * other RowScope lambdas.
   */
  internal val `lambda$127675985`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          127675985,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C80@5466L23:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    127675985,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$127675985.<anonymous> (TravelReports.kt:80)",
                )
              }

              // This emits only text. Any action tied to it belongs to the component that receives
              // this content.
              Text("Choose end date", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * This caption has no scope receiver, so it uses the two-bit test, like the date captions.
   */
  internal val `lambda$1509264238`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1509264238,
          false,
      ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C81@5564L22:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000003 != 0x00000002, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    1509264238,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$1509264238.<anonymous> (TravelReports.kt:81)",
                )
              }

              // The caption asks for a vehicle number and sets no rules on its format.
              Text("Vehicle number", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function2<Composer, Int, Unit>

  /**
   * This row content is one of the range or filter choices; its key again reappears in its trace
   * call.
   */
  internal val `lambda$-1156736578`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1156736578,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C83@5912L20:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    -1156736578,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$-1156736578.<anonymous> (TravelReports.kt:83)",
                )
              }

              // Only the caption text is emitted here. How the list is filtered is decided outside
              // this lambda.
              Text("All journeys", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * This is a second row-scoped choice, built the same way, with a different key and caption.
   */
  internal val `lambda$863442101`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          863442101,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C86@6266L26:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    863442101,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$863442101.<anonymous> (TravelReports.kt:86)",
                )
              }

              // This emits only a fixed caption and computes no dates.
              Text("This month to date", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * The export captions start here. Each one is a separate instance with its own key, so each
   * caption keeps its own group in the composition.
   */
  internal val `lambda$-1225227301`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1225227301,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C95@6894L23:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    -1225227301,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$-1225227301.<anonymous> (TravelReports.kt:95)",
                )
              }

              // This is a fixed caption for the PDF export choice.
              Text("Save PDF report", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * The spreadsheet choice follows the same row-scoped pattern.
   */
  internal val `lambda$578370754`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          578370754,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C97@7222L13:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    578370754,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$578370754.<anonymous> (TravelReports.kt:97)",
                )
              }

              // The short caption leaves the spacing and styling to the defaults, as with the
              // other Text calls here.
              Text("Excel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * This is the last row-scoped lambda, with the same 0x11 skip test.
   */
  internal val `lambda$1703449515`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(
          1703449515,
          false,
      ) { _: RowScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C98@7438L11:TravelReports.kt#ufawmm")
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    1703449515,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$1703449515.<anonymous> (TravelReports.kt:98)",
                )
              }

              // This is a fixed caption for the comma-separated export.
              Text("CSV", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<RowScope, Composer, Int, Unit>

  /**
   * The LazyItemScope receiver is ignored, which lets this lambda serve as lazy-list item content
   * without depending on the item's scope.
   */
  internal val `lambda$-1732819411`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1732819411,
          false,
      ) { _: LazyItemScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C105@7856L36:TravelReports.kt#ufawmm")
        // The skip test is the same as for the RowScope lambdas: bit 4 set and bit 0 clear allows
        // skipping.
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    -1732819411,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$-1732819411.<anonymous> (TravelReports.kt:105)",
                )
              }

              // A theme heading is emitted here instead of plain Text, with null in both of its
              // two optional argument slots.
              RoyalSectionTitle("Vehicle summary", null, null, composer, 6, 6)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * This item content holds the message for when the list has nothing to show, again with the same
   * key in its trace call.
   */
  internal val `lambda$228033611`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(
          228033611,
          false,
      ) { _: LazyItemScope, composer: Composer, changed: Int ->
        sourceInformation(composer, "C106@7943L103:TravelReports.kt#ufawmm")
        // With changed = 17, the force bit is set and the result differs from 16, so the message
        // is emitted again even if nothing else changed.
        val it =
            if (composer.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
              if (isTraceInProgress()) {
                traceEventStart(
                    228033611,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons\$TravelReportsKt.lambda\$228033611.<anonymous> (TravelReports.kt:106)",
                )
              }

              // The first argument is the title and the second is the hint. The hint points the
              // user at the date range and the vehicle filter, which are the two inputs whose
              // captions are defined above.
              RoyalEmptyState("No matching journeys", "Change the date range or vehicle filter to prepare a report.", null, composer, 54, 4)

              if (isTraceInProgress()) {
                traceEventEnd()
              }
            } else {
              // When skipped, the empty-state element from the previous composition stays on
              // screen unchanged.
              composer.skipToGroupEnd()
            }
        Unit
      } as Function3<LazyItemScope, Composer, Int, Unit>
}
