/*
 * Holds fixed pieces of the premium store screen as composable lambdas, each built once by
 * androidx.compose.runtime.internal.b.b when this object is initialised and then kept in a
 * property. Every lambda follows the same order: it passes a tag string to i.d, asks composer.j
 * whether to run its body, and draws only between an i.h call and an i.g call, both guarded by
 * i.c(). When composer.j returns false, the body is passed over and composer.f() is called
 * instead. Four entries pass a fixed string to u0.b and one passes PremiumStore.status. The other
 * three call RoyalModuleHero, DevelopmentToolsPanel and RoyalEmptyState.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.lazy.b
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import com.branotor.app.ui.theme.RoyalEmptyState

// Remembered composable lambdas used by the PremiumStore screen.
internal object `ComposableSingletons$PremiumStoreKt` {
    /**
     * The key 432068410 given first matches the number in the property name and the one in the
     * label passed to i.h. A negative key appears in the name with an underscore, so -1373986603
     * below becomes lambda$_1373986603.
     */
    internal val `lambda$432068410`: Function3<b, g, Int, Unit> = androidx.compose.runtime.internal.b.b(432068410, false, {
        it: b, composer: g, `$changed`: Int ->
        i.d(composer, "C101@6099L115:PremiumStore.kt#ufawmm")
        // The first condition is false only when the 0x11 bits of $changed equal exactly 16:
        // $changed = 16 gives 16 and false, 17 gives 17 and true, and 0 gives 0 and true. The
        // lowest bit, 0 or 1, is passed on as the second argument.
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            // i.h here and i.g after the body use the same i.c() test, so every h call gets
            // exactly one g call; an early return between them would break that pairing.
            if (i.c()) {
                i.h(432068410, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$432068410.<anonymous> (PremiumStore.kt:101)")
            }
            // The title, subtitle and note are literals, as is 438 after the composer, so this
            // text does not change with any billing state, and editing it changes every place this
            // lambda is used.
            RoyalModuleHero(
                "BRANOTOR PREMIUM",
                "Your work, organized",
                "One-time purchases · Prices supplied by Google Play",
                composer,
                438
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<b, g, Int, Unit>
    internal val `lambda$_1373986603`: Function3<b, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-1373986603, false, {
        it: b, composer: g, `$changed`: Int ->
        i.d(composer, "C102@6264L23:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-1373986603, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$-1373986603.<anonymous> (PremiumStore.kt:102)")
            }
            // The composer is the only input; whatever DevelopmentToolsPanel shows is decided
            // inside that function, which gets 0 as its last argument.
            DevelopmentToolsPanel(composer, 0)
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<b, g, Int, Unit>
    internal val `lambda$_1954567540`: Function3<b, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-1954567540, false, {
        it: b, composer: g, `$changed`: Int ->
        i.d(composer, "C106@6534L10,107@6595L11,104@6330L298:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-1954567540, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$-1954567540.<anonymous> (PremiumStore.kt:104)")
            }
            // The style is read from b0.a.d through the composer before the call and goes in as
            // the eighteenth argument, while the third argument comes from b0.a.a(...).k(). Both
            // lookups happen on every run of the body.
            val style = b0.a.d(composer, b0.b).b()
            u0.b(
                "Preview access is enabled for this debug session. It does not record a purchase or activation. Turn preview off to test Google Play billing.",
                null,
                b0.a.a(composer, b0.b).k(),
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
                style,
                composer,
                6,
                0,
                131066
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<b, g, Int, Unit>
    internal val `lambda$1455663949`: Function3<b, g, Int, Unit> = androidx.compose.runtime.internal.b.b(1455663949, false, {
        it: b, composer: g, `$changed`: Int ->
        i.d(composer, "C117@7211L11,118@7270L10,117@7118L175:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(1455663949, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$1455663949.<anonymous> (PremiumStore.kt:117)")
            }
            // Same argument layout as the preview notice, except that the eighteenth argument uses
            // .k() instead of .b(). The line is a fixed literal and checks no ownership state
            // itself.
            u0.b(
                "Permanent Owner Access: ACTIVE · Attendance, Overtime & Travel",
                null,
                b0.a.a(composer, b0.b).k(),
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
                b0.a.d(composer, b0.b).k(),
                composer,
                6,
                0,
                131066
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<b, g, Int, Unit>
    internal val `lambda$1907743858`: Function3<b, g, Int, Unit> = androidx.compose.runtime.internal.b.b(1907743858, false, {
        it: b, composer: g, `$changed`: Int ->
        i.d(composer, "C120@7367L10,120@7319L70:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(1907743858, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$1907743858.<anonymous> (PremiumStore.kt:120)")
            }
            // PremiumStore.status is read each time this body runs rather than captured when the
            // object is built, so the text is whatever status holds at that moment. Here the third
            // argument is 0L and the trailing numbers are 0 and 131070, unlike the fixed-text
            // calls above.
            u0.b(
                PremiumStore.status,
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
                b0.a.d(composer, b0.b).b(),
                composer,
                0,
                0,
                131070
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<b, g, Int, Unit>
    internal val `lambda$570928142`: Function3<b, g, Int, Unit> = androidx.compose.runtime.internal.b.b(570928142, false, {
        it: b, composer: g, `$changed`: Int ->
        i.d(composer, "C122@7456L161:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(570928142, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$570928142.<anonymous> (PremiumStore.kt:122)")
            }
            // Both strings are fixed and go to RoyalEmptyState as its first and second arguments,
            // with null third and 54 and 4 after the composer.
            val emptyTitle = "Products are not available yet"
            val emptyMessage = "Connect to Google Play and use Refresh. Purchase options appear when Play makes them available for this app."
            RoyalEmptyState(emptyTitle, emptyMessage, null, composer, 54, 4)
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }) as Function3<b, g, Int, Unit>
    /**
     * This lambda and the next take i0 as their first parameter instead of b, so they only fit
     * where a Function3 over i0 is expected. The closing cast must name the same type.
     */
    internal val `lambda$_1286628571`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-1286628571, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C140@8736L35:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-1286628571, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$-1286628571.<anonymous> (PremiumStore.kt:140)")
            }
            // The eighteenth argument here is null rather than a value from b0.a.d, and the last
            // number is 262142 instead of 131066.
            u0.b(
                "Restore / Refresh purchases",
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
    internal val `lambda$_712367039`: Function3<i0, g, Int, Unit> = androidx.compose.runtime.internal.b.b(-712367039, false, {
        it: i0, composer: g, `$changed`: Int ->
        i.d(composer, "C143@8926L38:PremiumStore.kt#ufawmm")
        if (composer.j((`$changed` and 0x11) != 16, `$changed` and 1)) {
            if (i.c()) {
                i.h(-712367039, `$changed`, -1, "com.branotor.app.ComposableSingletons\$PremiumStoreKt.lambda\$-712367039.<anonymous> (PremiumStore.kt:143)")
            }
            // Same shape as the restore label, with key -712367039. A new label copied from this
            // block needs its own key, written alike in the property name, the b.b call and the
            // i.h label.
            u0.b(
                "Activate owner / existing code",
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
