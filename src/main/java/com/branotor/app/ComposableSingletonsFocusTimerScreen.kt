/*
 * Holds the fixed pieces of composable content for the focus timer screen in one shared object:
 * dialog titles and messages, button labels, field labels and one 18 dp list spacer. Each private
 * field wraps a private render function in a composable lambda instance. That instance is built
 * once, when the object is first initialized. A public property hands out that same instance, so
 * callers get an identical lambda on every recomposition. Each render function asks the Composer
 * whether it must run, then emits one Text or Spacer inside optional trace events, or else skips
 * to the end of its group. None of them reads any state.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Singleton composable lambdas used by FocusTimerScreen.kt.
 */
object `ComposableSingletons$FocusTimerScreenKt` {

    /**
     * Built once at object initialization. The integer key given to composableLambdaInstance is
     * the same key the wrapped function later passes to traceEventStart. The cast exposes the
     * instance as a plain two-argument function type, so it fits a content slot that takes only a
     * Composer and a flags word.
     */
    private val lambda1663286102: (Composer, Int) -> Unit = composableLambdaInstance(
        1663286102,
        false,
        ::`lambda_1663286102$lambda$0`
    ) as (Composer, Int) -> Unit

    /**
     * The key here is negative, although the field name carries only the digits. The public getter
     * marks the sign with an underscore instead, as it does for every negative key in this object.
     */
    private val lambda240173993: (Composer, Int) -> Unit = composableLambdaInstance(
        -240173993,
        false,
        ::`lambda_240173993$lambda$2`
    ) as (Composer, Int) -> Unit

    /**
     * Lambdas for button bodies take a RowScope receiver as an extra first argument. For that
     * reason their render functions test a different bit mask on the flags word than the
     * two-argument lambdas do.
     */
    private val lambda657504305: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-657504305, false, ::`lambda_657504305$lambda$4`) as (RowScope, Composer, Int) -> Unit

    private val lambda1447406600: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1447406600, false, ::`lambda_1447406600$lambda$5`) as (RowScope, Composer, Int) -> Unit

    private val lambda585572998: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-585572998, false, ::`lambda_585572998$lambda$6`) as (RowScope, Composer, Int) -> Unit

    private val lambda255852097: (Composer, Int) -> Unit = composableLambdaInstance(
        -255852097,
        false,
        ::`lambda_255852097$lambda$8`
    ) as (Composer, Int) -> Unit

    private val lambda175064704: (Composer, Int) -> Unit = composableLambdaInstance(
        175064704,
        false,
        ::`lambda_175064704$lambda$10`
    ) as (Composer, Int) -> Unit

    private val lambda739396093: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(739396093, false, ::`lambda_739396093$lambda$11`) as (RowScope, Composer, Int) -> Unit

    private val lambda315726710: (Composer, Int) -> Unit =
        composableLambdaInstance(-315726710, false, ::`lambda_315726710$lambda$12`) as (Composer, Int) -> Unit

    private val lambda881144466: (Composer, Int) -> Unit = composableLambdaInstance(
        -881144466,
        false,
        ::`lambda_881144466$lambda$13`
    ) as (Composer, Int) -> Unit

    private val lambda415309851: (Composer, Int) -> Unit = composableLambdaInstance(
        -415309851,
        false,
        ::`lambda_415309851$lambda$14`
    ) as (Composer, Int) -> Unit

    private val lambda193398170: (Composer, Int) -> Unit = composableLambdaInstance(
        -193398170,
        false,
        ::`lambda_193398170$lambda$16`
    ) as (Composer, Int) -> Unit

    private val lambda1874183797: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1874183797, false, ::`lambda_1874183797$lambda$17`) as (RowScope, Composer, Int) -> Unit

    /**
     * This is the only lambda with a LazyItemScope receiver, so it fits an item slot of a lazy
     * list rather than a button or dialog slot.
     */
    private val lambda1698911071: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(1698911071, false, ::`lambda_1698911071$lambda$18`) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Every public property only returns its private field and never builds a new instance. An
     * underscore right after the first dollar sign in the name stands for a negative key, so this
     * property maps to -1447406600, while names without it map to positive keys.
     */
    val `lambda$_1447406600$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda1447406600

    val `lambda$_1874183797$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda1874183797

    val `lambda$_193398170$app`: ((Composer, Int) -> Unit)
        get() = lambda193398170

    val `lambda$_240173993$app`: ((Composer, Int) -> Unit)
        get() = lambda240173993

    val `lambda$_255852097$app`: ((Composer, Int) -> Unit)
        get() = lambda255852097

    val `lambda$_315726710$app`: ((Composer, Int) -> Unit)
        get() = lambda315726710

    val `lambda$_415309851$app`: ((Composer, Int) -> Unit)
        get() = lambda415309851

    val `lambda$_585572998$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda585572998

    val `lambda$_657504305$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda657504305

    val `lambda$_881144466$app`: ((Composer, Int) -> Unit)
        get() = lambda881144466

    val `lambda$1663286102$app`: ((Composer, Int) -> Unit)
        get() = lambda1663286102

    val `lambda$1698911071$app`: ((LazyItemScope, Composer, Int) -> Unit)
        get() = lambda1698911071

    val `lambda$175064704$app`: ((Composer, Int) -> Unit)
        get() = lambda175064704

    val `lambda$739396093$app`: ((RowScope, Composer, Int) -> Unit)
        get() = lambda739396093

    /**
     * Renders the completion title. Every render function in this object follows these same steps,
     * so a change to the skip or trace logic has to be made in all of them alike.
     */
    private fun `lambda_1663286102$lambda$0`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        // Passes a fixed location string to the Composer before any other call, so the string is
        // recorded whether the body runs or is skipped.
        sourceInformation(`$composer`, "C113@5430L25:FocusTimerScreen.kt#ufawmm")
        // With no parameters besides the Composer, only the low two bits of the flags decide. For
        // $changed = 2 the first argument is false, and shouldExecute may skip the body. For 0, 1
        // or 3 it is true, and the body runs. The lowest bit is also passed on separately as the
        // second argument.
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                // Each trace call is guarded by isTraceInProgress, so nothing is recorded when
                // tracing is off. The start call carries the key and a readable location name.
                traceEventStart(
                    1663286102, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$1663286102.<anonymous> (FocusTimerScreen.kt:113)"
                )
            }
            // This Text is the only node emitted. The flags value 6 is the same constant passed to
            // every Text and Spacer call in this object, whatever this function's own $changed is.
            Text(text = "Time is complete!", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When shouldExecute returns false, nothing is emitted and the Composer jumps past
            // this group, keeping the content it already holds for it.
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the longer message that accompanies the completion title. It uses the same two-bit
     * skip test and the same trace flow as the function above.
     */
    private fun `lambda_240173993$lambda$2`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C114@5480L83:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -240173993, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-240173993.<anonymous> (FocusTimerScreen.kt:114)"
                )
            }
            Text(
                text = "Your focus session has finished. Take a short break or begin another timer.",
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
     * Renders the label for a text button, as the RowScope receiver shows. The receiver itself is
     * never read.
     */
    private fun `lambda_657504305$lambda$4`(
        `$this$TextButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C117@5712L12:FocusTimerScreen.kt#ufawmm")
        // Here the mask 0x11 keeps bit 0 and bit 4. For $changed = 16 the result is 16, which
        // equals 16, so the body may be skipped. For 17 or 0 the test is true, and the body runs.
        // Bit 0 alone is still passed as the second argument.
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -657504305, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-657504305.<anonymous> (FocusTimerScreen.kt:117)"
                )
            }
            Text(text = "Done", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the title of the reset confirmation prompt. It pairs with the message rendered by
     * the next function.
     */
    private fun `lambda_255852097$lambda$8`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C126@5898L24:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -255852097, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-255852097.<anonymous> (FocusTimerScreen.kt:126)"
                )
            }
            Text(text = "Reset countdown?", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the message saying that the current focus timer will be cancelled. Like every body
     * here, it has no inputs, so its output never varies between runs.
     */
    private fun `lambda_175064704$lambda$10`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C127@5947L50:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    175064704, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$175064704.<anonymous> (FocusTimerScreen.kt:127)"
                )
            }
            Text(
                text = "The current focus timer will be cancelled.",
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
     * Renders the reset label for the prompt's button. Fields are initialized in declaration
     * order, not in the order these functions appear. The functions are only referenced when each
     * instance is built.
     */
    private fun `lambda_1447406600$lambda$5`(
        `$this$TextButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C133@6231L19:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1447406600, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-1447406600.<anonymous> (FocusTimerScreen.kt:133)"
                )
            }
            Text(text = "Reset timer", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the second button label of the reset prompt. Like every RowScope body, it ignores
     * its receiver and runs only when shouldExecute allows it.
     */
    private fun `lambda_585572998$lambda$6`(
        `$this$TextButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C136@6363L20:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -585572998, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-585572998.<anonymous> (FocusTimerScreen.kt:136)"
                )
            }
            Text(text = "Keep running", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the button content that shows the word Stopwatch. The RowScope receiver is unused,
     * and no state is kept between runs.
     */
    private fun `lambda_739396093$lambda$11`(
        `$this$RoyalButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C154@7175L17:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    739396093, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$739396093.<anonymous> (FocusTimerScreen.kt:154)"
                )
            }
            Text(text = "Stopwatch", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the label for the optional task-name field. As a two-argument lambda, it uses the
     * test of the low two bits against 2 to decide on skipping.
     */
    private fun `lambda_315726710$lambda$12`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C208@10335L35:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -315726710, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-315726710.<anonymous> (FocusTimerScreen.kt:208)"
                )
            }
            Text(
                text = "Work / task name (optional)",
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
     * Renders the hours label. The hours, minutes and seconds labels are three separate instances
     * with their own keys, so each forms a distinct group in the composition.
     */
    private fun `lambda_881144466$lambda$13`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C218@10934L13:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -881144466, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-881144466.<anonymous> (FocusTimerScreen.kt:218)"
                )
            }
            Text(text = "Hours", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the minutes label. It follows the same flow as the hours label above, with its own
     * key.
     */
    private fun `lambda_415309851$lambda$14`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C226@11435L11:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -415309851, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-415309851.<anonymous> (FocusTimerScreen.kt:226)"
                )
            }
            Text(text = "Min", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the seconds label, the last of the three time-field labels.
     */
    private fun `lambda_193398170$lambda$16`(
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C234@11934L11:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -193398170, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-193398170.<anonymous> (FocusTimerScreen.kt:234)"
                )
            }
            Text(text = "Sec", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the label of an outlined reset button. It is kept apart from the prompt's reset
     * label, so each has its own key and group.
     */
    private fun `lambda_1874183797$lambda$17`(
        `$this$OutlinedButton`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C279@14352L13:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1874183797, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$-1874183797.<anonymous> (FocusTimerScreen.kt:279)"
                )
            }
            Text(text = "Reset", composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders a lazy list item that emits no text, only vertical space.
     */
    private fun `lambda_1698911071$lambda$18`(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int
    ): Unit {
        sourceInformation(`$composer`, "C302@15782L30:FocusTimerScreen.kt#ufawmm")
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1698911071, `$changed`, -1,
                    "com.branotor.app.ComposableSingletons\$FocusTimerScreenKt.lambda\$1698911071.<anonymous> (FocusTimerScreen.kt:302)"
                )
            }
            // Sets a fixed 18 dp height and no width. The modifier is rebuilt only when the body
            // actually runs, that is, when shouldExecute allows it.
            Spacer(modifier = Modifier.height(18.dp), composer = `$composer`, changed = 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
