/*
 * Draws one row of a lazy travel list. invoke takes the TravelEntry at the given index from items
 * and wraps it in a RoyalRecordCard. The card's body is a TravelRegisterEntryCardContent that gets
 * the entry, the cumulative totals map and the four shared w holders. Every row drawn by one
 * instance gets the same map and holders.
 */
package com.branotor.app

import androidx.compose.foundation.layout.l0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.w
import androidx.compose.ui.h

import com.branotor.app.data.TravelEntry
import com.branotor.app.ui.theme.RoyalUiKt

/** Lazy list item content: renders one travel entry inside a record card. */
private class TravelEntryItemContent(
    private val items: List<TravelEntry>,
    private val cumulative: Map<String, Long>,
    private val busy: w,
    private val error: w,
    private val editing: w,
    private val deleting: w,
) : (androidx.compose.foundation.lazy.b, Int, g, Int) -> Unit {
    override fun invoke(it: androidx.compose.foundation.lazy.b, index: Int, composer: g, changed: Int) {
        var changed = changed
        i.d(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Record whether the item scope and index changed since the last composition
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.S(it)) 4 else 2
        }
        var changed1 = changed
        // When bits 0x30 are clear, the index result fills them: 32 if composer.n(index) is true,
        // otherwise 16.
        if ((changed1 and 0x30) == 0) {
            changed1 = changed1 or if (composer.n(index)) 32 else 16
        }
        // If changed1 equals 0x92 (bits 2, 16 and 0x80), the first argument is false; any other
        // pattern under mask 0x93 makes it true.
        if (composer.j(changed1 and 0x93 != 0x92, changed1 and 0x1)) {
            if (i.c()) {
                i.h(802480018, changed1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws IndexOutOfBoundsException when index falls outside items.
            val item = items[index]
            composer.T(953093472)
            i.d(composer, "CN(entry)*114@7223L2242,114@7182L2283:TravelRegister.kt#ufawmm")
            RoyalUiKt.RoyalRecordCard(
                l0.f(h.a_3, 0f, 1, null),
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b.c(
                    -741107456,
                    true,
                    TravelRegisterEntryCardContent(item, cumulative, busy, error, editing, deleting),
                    composer,
                    0x36,
                ),
                composer,
                196614,
                30,
            )
            composer.D()
            if (i.c()) {
                i.g()
            }
        } else {
            // Reached only when composer.j returns false, so no card is emitted in this call.
            composer.f()
        }
    }
}
