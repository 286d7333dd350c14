/*
 * Builds the body of one report card from a single Transaction and an already resolved account
 * name. It emits the lines in a fixed order: category, account name, signed amount, formatted
 * date, payment method, and the note only when it has visible text. invoke returns before emitting
 * any line when composer.j rejects the changed flags.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.u
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.unit.b

import com.branotor.app.data.Transaction

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.functions.Function3

/**
 * accountName is printed as given; ReportsItemContent resolves it and passes Unknown Account when
 * no account id matches.
 */
internal class RecordCardContent(
    private val transaction: Transaction,
    private val accountName: String
) : Function3<u, g, Int, Unit> {
    override fun invoke(cardScope: u, composer: g, changed: Int) {
        i.d(composer, "C579@18691L1567:ReportsScreen.kt#ufawmm")
        // When composer.j returns false, composer.f() runs and none of the lines below are
        // emitted.
        if (!composer.j((changed and 0x11) != 16, changed and 1)) {
            composer.f()
            return
        }
        if (i.c()) {
            // 465474001 is also the key ReportsItemContent passes to runtime.internal.b.c together
            // with this instance.
            i.h(465474001, changed, -1, "com.branotor.app.ReportsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReportsScreen.kt:579)")
        }

        // Padded column holding the record's lines
        val modifier = d0.g(h.a_3, b.c(12.0f))
        i.f(
            composer,
            1341605231,
            "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
        )
        val measurePolicy = s.a(
            androidx.compose.foundation.layout.g.a.f(),
            androidx.compose.ui.b.a_3.f(),
            composer,
            0
        )
        i.f(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
        val compositeKeyHash = androidx.compose.runtime.e.b(composer, 0).hashCode()
        val localMap = composer.v()
        val materializedModifier = androidx.compose.ui.g.c(composer, modifier)
        val factory = androidx.compose.ui.node.g.d_3.b()
        i.f(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
        if (composer.R() !is androidx.compose.runtime.a) {
            androidx.compose.runtime.e.c()
        }
        composer.G()
        if (composer.t()) {
            composer.V(factory)
        } else {
            composer.x()
        }
        val updater = j0.a(composer)
        j0.d(updater, measurePolicy, androidx.compose.ui.node.g.d_3.d())
        j0.d(updater, localMap, androidx.compose.ui.node.g.d_3.f())
        j0.b(updater, compositeKeyHash, androidx.compose.ui.node.g.d_3.c())
        j0.c(updater, androidx.compose.ui.node.g.d_3.a())
        j0.d(updater, materializedModifier, androidx.compose.ui.node.g.d_3.e())
        i.f(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
        i.f(
            composer,
            -217711421,
            "C585@18933L10,583@18819L166,588@19015L17,590@19062L632,603@19724L271,610@20025L45:ReportsScreen.kt#ufawmm"
        )

        // The category is the only line given an explicit style argument, read from
        // b0.a.d(...).k().
        u0.b(
            transaction.category, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, b0.a.d(composer, b0.b).k(), composer, 0, 0, 131070
        )

        u0.b(
            accountName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 262142
        )

        // Only a type exactly equal to INCOME gets the plus sign; any other value, including a
        // lowercase spelling, is shown as an expense. %.2f rounds to two places in the default
        // locale, so an English-locale income of 1234.5 reads Income: +₹ 1234.50.
        val amountString = if (transaction.type == "INCOME") {
            "Income: +₹ %.2f".format(transaction.amount)
        } else {
            "Expense: -₹ %.2f".format(transaction.amount)
        }
        // The color uses the same exact INCOME test as the text, so label and color always agree.
        // It is passed as the amount line's third argument.
        val amountColor = if (transaction.type == "INCOME") {
            composer.T(-217126979)
            i.d(composer, "597@19501L11")
            val color = b0.a.a(composer, b0.b).p()
            composer.D()
            color
        } else {
            composer.T(-217015968)
            i.d(composer, "599@19613L11")
            val color = b0.a.a(composer, b0.b).c()
            composer.D()
            color
        }
        u0.b(
            amountString, null, amountColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 262138
        )

        // Month names and the AM or PM marker follow the device locale, with the hour on a 12-hour
        // clock.
        val dateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        u0.b(
            dateFormat.format(transaction.transactionDate), null, 0L, null, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
        )

        u0.b(
            "Payment: ${transaction.paymentMethod}", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 0, 0, 262142
        )

        // isNotBlank also skips notes that are only whitespace, so no bare Note: line appears.
        if (transaction.note.isNotBlank()) {
            composer.T(-216446746)
            i.d(composer, "613@20169L33")
            u0.b(
                "Note: ${transaction.note}", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 262142
            )
        } else {
            // This branch still calls composer.T, so composer.D() after the if follows a
            // composer.T on both paths.
            composer.T(-236424665)
        }
        composer.D()
        // The five i.e calls and composer.O() mirror, in reverse, the five i.f calls and
        // composer.G() made before the first line, so both sides must change together.
        i.e(composer)
        i.e(composer)
        composer.O()
        i.e(composer)
        i.e(composer)
        i.e(composer)

        if (i.c()) {
            i.g()
        }
    }
}
