/*
 * Keeps one function value, taking a composer of type g and an Int of change flags, that passes
 * the text "Find a feature" to u0.b. The value is built once, on first use of the object, and read
 * through the single getter. Its body either makes the u0.b call or, when composer.j returns
 * false, only calls composer.f().
 */
package com.branotor.app

import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b

// Cached composable lambdas used by the RoyalMoreMenu screen.
object `ComposableSingletons$RoyalMoreMenuKt` {
    private val `lambda$-2047678978`: (g, Int) -> Unit =
        b.b(-2047678978, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C39@2096L22:RoyalMoreMenu.kt#ufawmm")
            // The first argument is false only when the low two bits of `$changed` equal 2. For
            // example, 2 gives false, while 0, 1 and 3 give true; the second argument is bit 0
            // alone.
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -2047678978,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RoyalMoreMenuKt.lambda\$-2047678978.<anonymous> (RoyalMoreMenu.kt:39)",
                    )
                }
                u0.b(
                    "Find a feature",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    262142,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as (g, Int) -> Unit

    fun `getLambda$_2047678978$app`(): (g, Int) -> Unit = `lambda$-2047678978`
}
