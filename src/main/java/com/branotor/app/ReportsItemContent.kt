/*
 * Supplies the content for one index of a lazy list. It takes the Transaction at that index from
 * items and looks up the Account with the same id in accounts to get a display name. Both values
 * go to RecordCardContent, which is wrapped and handed to RoyalUiKt.RoyalRecordCard. items and
 * accounts are untyped lists, so each element is cast where it is used.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.ui.h

import com.branotor.app.data.Account
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalUiKt

import kotlin.jvm.functions.Function4

class ReportsItemContent(
    private val items: List<Any>,
    private val accounts: List<Any>
) : Function4<b, Int, g, Int, Unit> {

    override fun invoke(itemScope: b, index: Int, composer: g, changed: Int) {
        var dirty = changed
        i.d(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.S(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.n(index)) 32 else 16
        }
        // The card is built only when composer.j accepts the combined dirty flags; otherwise
        // composer.f() runs instead.
        if (composer.j((dirty and 0x93) != 146, dirty and 1)) {
            if (i.c()) {
                i.h(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // index must be within items, and an element that is not a Transaction throws
            // ClassCastException here.
            val transaction = items[index] as Transaction
            composer.T(-627671951)
            i.d(
                composer,
                "CN(transaction)*577@18664L1616,575@18542L1738:ReportsScreen.kt#ufawmm"
            )
            // Account the transaction belongs to, if any
            var account: Account? = null
            // The linear scan stops at the first Account whose id equals the transaction's
            // accountId. With account ids 1, 2, 2 and accountId 2, the first id-2 entry is used.
            val iterator: Iterator<*> = accounts.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next() as Account
                    if (next.id == transaction.accountId) {
                        account = next
                        break
                    }
                } else {
                    break
                }
            }
            // An empty accounts list or a missing id leaves account null, and the card shows
            // Unknown Account.
            val accountName: String = account?.name ?: "Unknown Account"
            RoyalUiKt.RoyalRecordCard(
                d0.k(
                    l0.f(h.a_3, 0.0f, 1, null),
                    0.0f,
                    0.0f,
                    0.0f,
                    androidx.compose.ui.unit.b.c(10.0f),
                    7,
                    null
                ),
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b.c(
                    465474001,
                    true,
                    RecordCardContent(transaction, accountName),
                    composer,
                    54
                ),
                composer,
                196614,
                30
            )
            composer.D()
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    }
}
