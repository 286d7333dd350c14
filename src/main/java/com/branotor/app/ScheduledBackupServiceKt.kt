/*
 * Keeps six function values, each passed to `b.b` with the number its field name carries, and each
 * handing one fixed label or notice string to u0.b. Four take an i0 receiver, named for
 * OutlinedButton, RoyalButton or TextButton, and two take only a composer and change flags. Every
 * body runs in the same order: the composer.j check, i.h when i.c() is true, the u0.b call, then
 * i.g() under the same guard. If the check fails, only composer.f() runs. The values are built
 * once, on first access to the object, and read through six getters.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b

// Cached composable lambdas used by the scheduled backup screen.
object `ComposableSingletons$ScheduledBackupServiceKt` {
    /**
     * Key 698860328 is given both to `b.b` and to i.h below, so the two calls name the same
     * lambda; the receiver comes first, then the composer and the flags.
     */
    private val `lambda$698860328`: (i0, g, Int) -> Unit =
        b.b(698860328, false) { `$this$OutlinedButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C229@12511L57:ScheduledBackupService.kt#ufawmm")
            // With a receiver the mask is 0x11, which keeps bits 0 and 4, and the first argument
            // is false only when bit 4 is set and bit 0 is clear. Example: 16 gives 16 != 16,
            // false; 17 gives 17, true; 0 gives true.
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                // i.h here and i.g() after u0.b are both guarded by i.c(), so they run as a pair
                // around the u0.b call; i.h gets the key, the raw flags, -1 and text naming this
                // lambda.
                if (i.c()) {
                    i.h(
                        698860328,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$ScheduledBackupServiceKt.lambda\$698860328.<anonymous> (ScheduledBackupService.kt:229)",
                    )
                }
                // The label is the only string passed; the other arguments are null, 0L, 0 or
                // false, followed by the composer and the fixed ints 6, 0 and 262142.
                u0.b(
                    "Select folder in Android Files (Drive if offered)",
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
                // Runs in place of everything above when composer.j returns false, so neither i.h
                // nor u0.b is reached on that path.
                composer.f()
            }
        } as (i0, g, Int) -> Unit

    /**
     * This lambda has no receiver, so the check below masks the flags with 3, as the other
     * composer-only lambda does, instead of 0x11.
     */
    private val `lambda$-1625743052`: (g, Int) -> Unit =
        b.b(-1625743052, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C244@13659L40:ScheduledBackupService.kt#ufawmm")
            // Example: `$changed` = 6 gives 6 and 3 = 2, so the first argument is false; 4 gives 0
            // and a true first argument.
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -1625743052,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$ScheduledBackupServiceKt.lambda\$-1625743052.<anonymous> (ScheduledBackupService.kt:244)",
                    )
                }
                u0.b(
                    "Backup password - 12+ characters",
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

    /**
     * Holds the notice about keeping the password outside the phone; it is separate from the
     * password hint lambda above and has its own getter.
     */
    private val `lambda$1991837447`: (g, Int) -> Unit =
        b.b(1991837447, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C245@13808L102:ScheduledBackupService.kt#ufawmm")
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        1991837447,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$ScheduledBackupServiceKt.lambda\$1991837447.<anonymous> (ScheduledBackupService.kt:245)",
                    )
                }
                // The whole notice is one literal; apart from this string, the argument list
                // matches every other u0.b call in the object, down to the trailing 6, 0 and
                // 262142.
                u0.b(
                    "Store this password OUTSIDE the phone. Without it, restored encrypted copies cannot be opened.",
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

    /**
     * The receiver is named for RoyalButton, unlike the OutlinedButton and TextButton lambdas
     * here, but it has the same i0 type.
     */
    private val `lambda$255673720`: (i0, g, Int) -> Unit =
        b.b(255673720, false) { `$this$RoyalButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C263@15122L50:ScheduledBackupService.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        255673720,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$ScheduledBackupServiceKt.lambda\$255673720.<anonymous> (ScheduledBackupService.kt:263)",
                    )
                }
                u0.b(
                    "Enable / update encrypted automatic backup",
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
        } as (i0, g, Int) -> Unit

    /**
     * Same body as the folder lambda at the top of the object, with key -511956467 and the disable
     * label; the two differ only in key, position text and string.
     */
    private val `lambda$-511956467`: (i0, g, Int) -> Unit =
        b.b(-511956467, false) { `$this$OutlinedButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C265@15338L32:ScheduledBackupService.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -511956467,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$ScheduledBackupServiceKt.lambda\$-511956467.<anonymous> (ScheduledBackupService.kt:265)",
                    )
                }
                u0.b(
                    "Disable automatic backup",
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
        } as (i0, g, Int) -> Unit

    /**
     * TextButton variant for the refresh label; key -1571262952 also appears, with its minus sign,
     * in the text passed to i.h.
     */
    private val `lambda$-1571262952`: (i0, g, Int) -> Unit =
        b.b(-1571262952, false) { `$this$TextButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C270@15800L22:ScheduledBackupService.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -1571262952,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$ScheduledBackupServiceKt.lambda\$-1571262952.<anonymous> (ScheduledBackupService.kt:270)",
                    )
                }
                u0.b(
                    "Refresh status",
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
        } as (i0, g, Int) -> Unit

    /**
     * Each getter returns its private val directly, so every call hands back the same instance; a
     * negative key shows up in the getter name as an underscore, as -1571262952 becomes
     * _1571262952.
     */
    fun `getLambda$_1571262952$app`(): (i0, g, Int) -> Unit = `lambda$-1571262952`

    fun `getLambda$_1625743052$app`(): (g, Int) -> Unit = `lambda$-1625743052`

    fun `getLambda$_511956467$app`(): (i0, g, Int) -> Unit = `lambda$-511956467`

    fun `getLambda$1991837447$app`(): (g, Int) -> Unit = `lambda$1991837447`

    /**
     * No underscore appears here because key 255673720 is positive.
     */
    fun `getLambda$255673720$app`(): (i0, g, Int) -> Unit = `lambda$255673720`

    fun `getLambda$698860328$app`(): (i0, g, Int) -> Unit = `lambda$698860328`
}
