/*
 * Keeps nine function values, each passed to `b.b` with the number its field name carries. Seven
 * hand one fixed string to u0.b: four of these take only a composer and change flags, and three
 * take an i0 TextButton receiver. The two with an androidx.compose.foundation.lazy.b receiver call
 * g0.a with a value built from h.a_3 and 24.0f, or RoyalEmptyState with a no-results title and
 * hint. Each body gates its work on composer.j, falls back to composer.f(), and brackets the call
 * with i.h and i.g() when i.c() is true. One getter reads each value.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.i0
import androidx.compose.material3.g0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.ui.h

import com.branotor.app.ui.theme.RoyalEmptyState

// Cached composable lambdas used by the search screen.
object `ComposableSingletons$SearchScreenKt` {
    /**
     * Composer-only lambda holding the search field hint; key 530365491 is repeated in the i.h
     * call and in the name of `getLambda$530365491$app`.
     */
    private val `lambda$530365491`: (g, Int) -> Unit =
        b.b(530365491, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C182@5996L44:SearchScreen.kt#ufawmm")
            // Mask 3 keeps bits 0 and 1, so `$changed` = 2 or 10 gives 2 and a false first
            // argument, while 1 gives 1 and a true one; the second argument is bit 0 alone.
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    // This call is made only when i.c() is true; the -1 and the text naming
                    // SearchScreen.kt:182 are fixed for this lambda.
                    i.h(
                        530365491,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$530365491.<anonymous> (SearchScreen.kt:182)",
                    )
                }
                u0.b(
                    "Search details, category, payment...",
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
                // Reached when composer.j returns false; on this path none of i.h, u0.b or i.g is
                // called.
                composer.f()
            }
        } as (g, Int) -> Unit

    /**
     * Holds the fixed "All Accounts" text; the body reads nothing but its flags, so every run
     * passes the same string.
     */
    private val `lambda$-1038446960`: (g, Int) -> Unit =
        b.b(-1038446960, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C212@7287L20:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -1038446960,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$-1038446960.<anonymous> (SearchScreen.kt:212)",
                    )
                }
                u0.b(
                    "All Accounts",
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
     * Paired with the Maximum lambda below: the two bodies are identical apart from key, position
     * text and the string handed to u0.b.
     */
    private val `lambda$500381481`: (g, Int) -> Unit =
        b.b(500381481, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C296@10034L15:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        500381481,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$500381481.<anonymous> (SearchScreen.kt:296)",
                    )
                }
                u0.b(
                    "Minimum",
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
     * Maximum counterpart of the Minimum lambda above, built under key -1967002016.
     */
    private val `lambda$-1967002016`: (g, Int) -> Unit =
        b.b(-1967002016, false) { composer: g, `$changed`: Int ->
            i.d(composer, "C307@10417L15:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 3 != 2, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -1967002016,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$-1967002016.<anonymous> (SearchScreen.kt:307)",
                    )
                }
                u0.b(
                    "Maximum",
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
     * With a TextButton receiver, the check below masks the flags with 0x11: `$changed` = 0x10
     * gives composer.j a false first argument, while 0x01 or 0x11 gives true.
     */
    private val `lambda$-1915786729`: (i0, g, Int) -> Unit =
        b.b(-1915786729, false) { `$this$TextButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C369@12422L25:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -1915786729,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$-1915786729.<anonymous> (SearchScreen.kt:369)",
                    )
                }
                // Same argument list as the other u0.b calls here; only the "Clear All Filters"
                // string differs.
                u0.b(
                    "Clear All Filters",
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
     * Item lambda with an androidx.compose.foundation.lazy.b receiver; unlike the text lambdas, it
     * calls g0.a and passes no string.
     */
    private val `lambda$1601073023`: (androidx.compose.foundation.lazy.b, g, Int) -> Unit =
        b.b(1601073023, false) { `$this$item`: androidx.compose.foundation.lazy.b, composer: g, `$changed`: Int ->
            i.d(composer, "C391@13312L50:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        1601073023,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$1601073023.<anonymous> (SearchScreen.kt:391)",
                    )
                }
                // Only the first argument is built from values: d0.g over h.a_3 and
                // androidx.compose.ui.unit.b.c(24.0f), with 24.0f the only non-zero number passed
                // into it. The remaining arguments are zeros, then the composer and the fixed 6
                // and 62.
                g0.a(
                    d0.g(h.a_3, androidx.compose.ui.unit.b.c(24.0f)),
                    0L,
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composer,
                    6,
                    62,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as (androidx.compose.foundation.lazy.b, g, Int) -> Unit

    /**
     * Second item lambda on the same receiver type; it calls RoyalEmptyState with a title, a hint,
     * null and the fixed ints 54 and 4.
     */
    private val `lambda$-234171032`: (androidx.compose.foundation.lazy.b, g, Int) -> Unit =
        b.b(-234171032, false) { `$this$item`: androidx.compose.foundation.lazy.b, composer: g, `$changed`: Int ->
            i.d(composer, "C393@13437L110:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -234171032,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$-234171032.<anonymous> (SearchScreen.kt:393)",
                    )
                }
                // The lambda takes no data besides its receiver and flags, so the same title and
                // hint are passed every time it runs.
                RoyalEmptyState(
                    "No matching records",
                    "Try a shorter search or clear your filters to see more transactions.",
                    null,
                    composer,
                    54,
                    4,
                )
                // Closes the bracket opened by i.h above, again only when i.c() is true at this
                // point.
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as (androidx.compose.foundation.lazy.b, g, Int) -> Unit

    /**
     * Edit label on a TextButton receiver; the Delete lambda below has the same body apart from
     * key, position text and string.
     */
    private val `lambda$-747931311`: (i0, g, Int) -> Unit =
        b.b(-747931311, false) { `$this$TextButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C439@15804L12:SearchScreen.kt#ufawmm")
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        -747931311,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$-747931311.<anonymous> (SearchScreen.kt:439)",
                    )
                }
                u0.b(
                    "Edit",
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

    private val `lambda$327740794`: (i0, g, Int) -> Unit =
        b.b(327740794, false) { `$this$TextButton`: i0, composer: g, `$changed`: Int ->
            i.d(composer, "C445@16040L14:SearchScreen.kt#ufawmm")
            // Example: `$changed` = 0x11 gives 17, not 16, so the first argument is true and bit 0
            // passes 1; 0x10 gives 16 and false.
            if (composer.j(`$changed` and 0x11 != 16, `$changed` and 1)) {
                if (i.c()) {
                    i.h(
                        327740794,
                        `$changed`,
                        -1,
                        "com.branotor.app.ComposableSingletons\$SearchScreenKt.lambda\$327740794.<anonymous> (SearchScreen.kt:445)",
                    )
                }
                u0.b(
                    "Delete",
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
     * Each getter returns its private val, so every call hands back the same instance; a negative
     * key is written with an underscore, as -1038446960 becomes _1038446960.
     */
    fun `getLambda$_1038446960$app`(): (g, Int) -> Unit = `lambda$-1038446960`

    fun `getLambda$_1915786729$app`(): (i0, g, Int) -> Unit = `lambda$-1915786729`

    fun `getLambda$_1967002016$app`(): (g, Int) -> Unit = `lambda$-1967002016`

    /**
     * Its type keeps the lazy.b receiver, so callers can invoke it only with such a receiver, a
     * composer and flags.
     */
    fun `getLambda$_234171032$app`(): (androidx.compose.foundation.lazy.b, g, Int) -> Unit = `lambda$-234171032`

    fun `getLambda$_747931311$app`(): (i0, g, Int) -> Unit = `lambda$-747931311`

    /**
     * Returns the g0.a item lambda built under key 1601073023.
     */
    fun `getLambda$1601073023$app`(): (androidx.compose.foundation.lazy.b, g, Int) -> Unit = `lambda$1601073023`

    fun `getLambda$327740794$app`(): (i0, g, Int) -> Unit = `lambda$327740794`

    fun `getLambda$500381481$app`(): (g, Int) -> Unit = `lambda$500381481`

    /**
     * Returns the search hint lambda, the first value built in the object.
     */
    fun `getLambda$530365491$app`(): (g, Int) -> Unit = `lambda$530365491`
}
