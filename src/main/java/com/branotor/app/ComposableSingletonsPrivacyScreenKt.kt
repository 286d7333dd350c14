/*
 * Holds fixed labels of the privacy screen as seven composable lambdas, each built once by
 * androidx.compose.runtime.internal.b.b when this object is initialised. Every entry takes an i0
 * and the composer, passes a tag string to i.d, and runs its body only when composer.j accepts the
 * $changed bits; otherwise it calls composer.f(). The body passes one constant string to u0.b,
 * with null as the eighteenth argument and 6, 0 and 262142 as the last three. That call is wrapped
 * in i.h and i.g calls made only while i.c() is true. Entries differ only in key, tag and label
 * text.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i

// Remembered composable lambdas used by the PrivacyScreen.
internal object `ComposableSingletons$PrivacyScreenKt` {
    /**
     * The key -1251409133 is also spelled in the property name, with an underscore for the minus
     * sign, and in the i.h label; all three must agree when an entry is copied.
     */
    internal val `lambda$_1251409133`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-1251409133, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C106@6133L32:PrivacyScreen.kt#ufawmm")
        // Worked case: $changed = 0x10 masks to 16, so the first argument is false. $changed =
        // 0x11 masks to 17 and $changed = 0x01 masks to 1, and both give true. The low bit is
        // passed separately as the second argument.
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-1251409133, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$-1251409133.<anonymous> (PrivacyScreen.kt:106)")
            }
            // The literal is this entry's only distinct value; the i0 parameter it is never read
            // by the body.
            u0.b(
                "Open phone lock settings",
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
                262142
            )
            // i.g closes the i.h call made before the body under the same i.c() test; a return
            // added between them would leave the pair unbalanced.
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
    /**
     * Every key in this object is different, so a new entry should take a number not used here.
     */
    internal val `lambda$_2126488627`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-2126488627, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C154@9390L19:PrivacyScreen.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-2126488627, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$-2126488627.<anonymous> (PrivacyScreen.kt:154)")
            }
            u0.b(
                "Disable PIN",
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
                262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
    /**
     * The i.h label repeats the key and ends with PrivacyScreen.kt:160, the file and line named
     * for this entry.
     */
    internal val `lambda$_243085624`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-243085624, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C160@9787L16:PrivacyScreen.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-243085624, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$-243085624.<anonymous> (PrivacyScreen.kt:160)")
            }
            u0.b(
                "Lock now",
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
                262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
    internal val `lambda$_1592559275`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-1592559275, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C191@12216L33:PrivacyScreen.kt#ufawmm")
        // When composer.j returns false only the else branch runs, so neither the u0.b call nor
        // the i.h and i.g calls happen.
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-1592559275, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$-1592559275.<anonymous> (PrivacyScreen.kt:191)")
            }
            u0.b(
                "Enable Face / Fingerprint",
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
                262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
    /**
     * Key 801115610 is positive, so its property name has no underscore, unlike the other six
     * entries. The closing cast fixes the property type to Function3<i0, g, Int, Unit>, and the
     * lambda's three parameters must keep those types.
     */
    internal val `lambda$801115610`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(801115610, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C195@12613L14:PrivacyScreen.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(801115610, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$801115610.<anonymous> (PrivacyScreen.kt:195)")
            }
            u0.b(
                "Unlock",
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
                262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
    /**
     * Only the wording is supplied here; the lambda holds no click handling, lock state or
     * credential check of its own.
     */
    internal val `lambda$_70436257`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-70436257, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C208@13405L50:PrivacyScreen.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-70436257, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$-70436257.<anonymous> (PrivacyScreen.kt:208)")
            }
            u0.b(
                "Unlock with Phone PIN / Pattern / Password",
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
                262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
    /**
     * Like the others, it returns Unit and keeps no state between runs: every value it uses is a
     * literal or comes from the composer.
     */
    internal val `lambda$_1006204600`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-1006204600, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C218@14081L38:PrivacyScreen.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-1006204600, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PrivacyScreenKt.lambda\$-1006204600.<anonymous> (PrivacyScreen.kt:218)")
            }
            u0.b(
                "Unlock with Face / Fingerprint",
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
                262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<i0, g, Int, Unit>
}
