/*
 * Holds the fixed label content for the greeting schedule screen in one shared object: a calendar
 * sync button label, a greeting heading, and Save and Remove button labels. Each private field
 * wraps a private render function in a composable lambda instance created once at initialization.
 * A public getter returns that same instance, so callers reuse it across recompositions. Every
 * render function records its location and checks shouldExecute against its flags. It then emits
 * one Text inside optional trace events, or else skips to its group end.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Singleton composable lambdas used by GreetingSchedule.kt.
 */
object `ComposableSingletons$GreetingScheduleKt` {

    /**
     * Three of the four instances take a RowScope receiver for button bodies. Only the heading in
     * the next field is a plain two-argument lambda.
     */
    private val lambda148041692: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(148041692, false, ::`lambda_148041692$lambda$0`) as (RowScope, Composer, Int) -> Unit

    /**
     * Holds the negative key -907166699. Its getter marks the minus sign with an underscore at the
     * start of the name.
     */
    private val lambda907166699: (Composer, Int) -> Unit = composableLambdaInstance(
        -907166699,
        false,
        ::`lambda_907166699$lambda$2`
    ) as (Composer, Int) -> Unit

    private val lambda1994380541: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(1994380541, false, ::`lambda_1994380541$lambda$3`) as (RowScope, Composer, Int) -> Unit

    private val lambda169731694: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-169731694, false, ::`lambda_169731694$lambda$4`) as (RowScope, Composer, Int) -> Unit

    /**
     * The getters only return the stored fields, so every call yields the same instance.
     */
    val `lambda$_169731694$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda169731694

    val `lambda$_907166699$app`: ((Composer, Int) -> Unit)
        get() = lambda907166699

    val `lambda$148041692$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda148041692

    val `lambda$1994380541$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda1994380541

    /**
     * Renders the outlined button body with a single long, fixed label. Any change to that wording
     * is made only here.
     */
    private fun `lambda_148041692$lambda$0`(
        `$this$OutlinedButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C73@3834L67:GreetingSchedule.kt#ufawmm")
        // The mask 0x11 tests bits 0 and 4. A flags value of 16 lets shouldExecute skip the body,
        // and any other combination of those two bits forces it to run.
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    148041692, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$GreetingScheduleKt.lambda\$148041692.<anonymous> (GreetingSchedule.kt:73)"
                )
            }
            Text(
                text = "Holiday & Festival Sync - Import or refresh public calendar",
                composer = `$composer`,
                changed = 6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the heading for the greeting section. The label mixes plain text with characters
     * written as Unicode escapes in the string literal.
     */
    private fun `lambda_907166699$lambda$2`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C89@5149L27:GreetingSchedule.kt#ufawmm")
        // In this two-argument form, the body can be skipped only when the low two bits of the
        // flags equal 2. The values 0, 1 and 3 all make it run.
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -907166699, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$GreetingScheduleKt.lambda\$-907166699.<anonymous> (GreetingSchedule.kt:89)"
                )
            }
            Text(text = "Greeting / \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the Save label for a RowScope button. The receiver is unused.
     */
    private fun `lambda_1994380541$lambda$3`(
        `$this$RoyalButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C96@5827L12:GreetingSchedule.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1994380541, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$GreetingScheduleKt.lambda\$1994380541.<anonymous> (GreetingSchedule.kt:96)"
                )
            }
            Text(text = "Save", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the Remove label for an outlined button. It uses the same 0x11 skip test and trace
     * flow as the Save label.
     */
    private fun `lambda_169731694$lambda$4`(
        `$this$OutlinedButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C101@6319L14:GreetingSchedule.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -169731694, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$GreetingScheduleKt.lambda\$-169731694.<anonymous> (GreetingSchedule.kt:101)"
                )
            }
            Text(text = "Remove", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
