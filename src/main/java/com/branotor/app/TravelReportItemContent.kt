/*
 * Takes the entry at a list position, a String key paired with a List<TravelEntry>, and gives
 * RoyalRecordCard a body built from it. The body lays out a column with the key, a row with the
 * journey count and distance in km, an optional line of distinct non-blank driver names, and the
 * earliest-to-latest date range. The outer invoke and the card body each test their changed bits
 * first and call composer.f() instead when the test fails. Every i.f, composer.G, composer.T and
 * i.h call is closed later by an i.e, composer.O, composer.D or i.g in reverse order, so added
 * steps must keep that nesting.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.u
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.unit.b
import com.branotor.app.data.TravelEntry
import com.branotor.app.ui.theme.RoyalMetric_xqIIw2o
import com.branotor.app.ui.theme.RoyalRecordCard
import kotlin.jvm.functions.d
import kotlin.jvm.functions.e

class TravelReportItemContent(private val items: List<Any?>) :
    e<androidx.compose.foundation.lazy.b, Int, g, Int, Unit> {
    /**
     * Handles one index: it widens the caller's changed bits for itemScope and index, then either
     * runs the body or calls composer.f().
     */
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.b,
        index: Int,
        composer: g,
        changed: Int
    ) {
        var changed = changed
        i.d(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Mark which parameters differ from the previous composition
        if (changed and 0b0110 == 0) {
            changed = changed or if (composer.S(itemScope)) 0b0100 else 0b0010
        }
        // The same for index in bits 4 and 5: composer.n(index) true adds 0b00100000 and false
        // adds 0b00010000, and bits already set there are left alone.
        if (changed and 0b00110000 == 0) {
            changed = changed or if (composer.n(index)) 0b00100000 else 0b00010000
        }
        // The first argument is false only when the masked value is exactly 0b10010010, that is
        // bits 7, 4 and 1 set with bit 0 clear; changed 0b00010010 masks to 0b00010010 and gives
        // true.
        if (composer.j(changed and 0b10010011 != 0b10010010, changed and 1)) {
            if (i.c()) i.h(
                802480018,
                changed,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
            )
            // Each item must be a Map.Entry: any other type fails here with ClassCastException,
            // the type arguments are not checked at runtime, and a null item passes this cast but
            // fails at the !! below.
            val entry = items[index] as Map.Entry<String, List<TravelEntry>>?
            composer.T(2128621943)
            i.d(composer, "C*108@8177L1005,108@8136L1046:TravelReports.kt#ufawmm")
            val (number, journeys) = entry!!
            // The body comes from androidx.compose.runtime.internal.b.c with key 631275710, the
            // same number the body passes to i.h; the object below is its invoke.
            RoyalRecordCard(
                l0.f(h.a_3, 0.0f, 1, null),
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b.c(
                    631275710,
                    true,
                    object : d<u, g, Int, Unit> {
                        // cardScope is never read; the body works only from number and journeys
                        // captured by the outer invoke.
                        override fun invoke(cardScope: u, composer: g, changed: Int) {
                            i.d(composer, "C109@8195L973:TravelReports.kt#ufawmm")
                            // The first argument is false only when bit 4 of changed is set and
                            // bit 0 is clear: changed 16 gives false, while 17 or 0 give true.
                            if (composer.j(changed and 0b0010001 != 0b10000, changed and 1)) {
                                if (i.c()) i.h(
                                    631275710,
                                    changed,
                                    -1,
                                    "com.branotor.app.TravelReports.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TravelReports.kt:109)"
                                )
                                // Column holding the card body
                                val columnModifier = d0.g(h.a_3, b.c(16.0f))
                                val columnArrangement = androidx.compose.foundation.layout.g.a.l(b.c(8.0f))
                                i.f(composer, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo")
                                val columnMeasurePolicy = s.a(columnArrangement, androidx.compose.ui.b.a_3.f(), composer, 6)
                                i.f(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
                                // columnHash, columnLocals and columnMaterialized are read before
                                // the node step and handed to columnUpdater after it.
                                val columnHash = androidx.compose.runtime.e.b(composer, 0).hashCode()
                                val columnLocals = composer.v()
                                val columnMaterialized = androidx.compose.ui.g.c(composer, columnModifier)
                                val columnFactory = androidx.compose.ui.node.g.d_3.b()
                                i.f(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
                                if (composer.R() !is androidx.compose.runtime.a) {
                                    androidx.compose.runtime.e.c()
                                }
                                // After composer.G(), composer.t() picks composer.V(columnFactory)
                                // or composer.x(), so the factory is passed only on the t()
                                // branch.
                                composer.G()
                                if (composer.t()) {
                                    composer.V(columnFactory)
                                } else {
                                    composer.x()
                                }
                                // The five j0 calls feed columnUpdater the measure policy, the
                                // locals, the hash, a d_3.a() call that takes no value, and the
                                // materialized modifier, each with its own d_3 member; the row
                                // repeats this order.
                                val columnUpdater = j0.a(composer)
                                j0.d(columnUpdater, columnMeasurePolicy, androidx.compose.ui.node.g.d_3.d())
                                j0.d(columnUpdater, columnLocals, androidx.compose.ui.node.g.d_3.f())
                                j0.b(columnUpdater, columnHash, androidx.compose.ui.node.g.d_3.c())
                                j0.c(columnUpdater, androidx.compose.ui.node.g.d_3.a())
                                j0.d(columnUpdater, columnMaterialized, androidx.compose.ui.node.g.d_3.e())
                                i.f(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
                                i.f(
                                    composer,
                                    -338007736,
                                    "C110@8334L10,110@8410L11,110@8299L131,111@8451L273,117@9075L10,117@9121L11,117@8982L168:TravelReports.kt#ufawmm"
                                )
                                val numberStyle = b0.a.d(composer, b0.b).k()
                                val numberWeight = androidx.compose.ui.text.font.g.f.b()
                                // number goes to u0.b together with the .k() values from b0.a.a
                                // and b0.a.d and with numberWeight.
                                u0.b(
                                    number, null, b0.a.a(composer, b0.b).k(), null, 0L, null, numberWeight, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 1572864, 0, 131002
                                )
                                // Row of journey count and distance metrics
                                val rowArrangement = androidx.compose.foundation.layout.g.a.l(b.c(10.0f))
                                // The row repeats the column's node sequence step for step, with
                                // g0.a in place of s.a and an unmodified h.a_3 as its modifier.
                                i.f(composer, 844473419, "CC(Row)N(modifier,horizontalArrangement,verticalAlignment,content)99@5125L58,100@5188L131:Row.kt#2w3rfo")
                                val rowModifier = h.a_3
                                val rowMeasurePolicy = g0.a(rowArrangement, androidx.compose.ui.b.a_3.g(), composer, 6)
                                i.f(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
                                val rowHash = androidx.compose.runtime.e.b(composer, 0).hashCode()
                                val rowLocals = composer.v()
                                val rowMaterialized = androidx.compose.ui.g.c(composer, rowModifier)
                                val rowFactory = androidx.compose.ui.node.g.d_3.b()
                                i.f(composer, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
                                if (composer.R() !is androidx.compose.runtime.a) {
                                    androidx.compose.runtime.e.c()
                                }
                                composer.G()
                                if (composer.t()) {
                                    composer.V(rowFactory)
                                } else {
                                    composer.x()
                                }
                                val rowUpdater = j0.a(composer)
                                j0.d(rowUpdater, rowMeasurePolicy, androidx.compose.ui.node.g.d_3.d())
                                j0.d(rowUpdater, rowLocals, androidx.compose.ui.node.g.d_3.f())
                                j0.b(rowUpdater, rowHash, androidx.compose.ui.node.g.d_3.c())
                                j0.c(rowUpdater, androidx.compose.ui.node.g.d_3.a())
                                j0.d(rowUpdater, rowMaterialized, androidx.compose.ui.node.g.d_3.e())
                                i.f(composer, 1456264949, "C101@5233L9:Row.kt#2w3rfo")
                                // rowScope is needed as the first argument of i0.b for both
                                // metrics.
                                val rowScope = androidx.compose.foundation.layout.j0.a as i0
                                i.f(composer, 1401967223, "C112@8534L70,113@8629L73:TravelReports.kt#ufawmm")
                                // Both metrics get identical i0.b(rowScope, h.a_3, 1.0f, false, 2,
                                // null) values, so they are treated alike in the row; the count is
                                // journeys.size as text.
                                RoyalMetric_xqIIw2o(
                                    "Journeys",
                                    journeys.size.toString(),
                                    i0.b(
                                        rowScope,
                                        h.a_3,
                                        1.0f,
                                        false,
                                        2,
                                        null
                                    ),
                                    null,
                                    composer,
                                    0b0110,
                                    0b01000
                                )
                                // Shows journeys.travelDistance() followed by " km", so a result
                                // of 42 reads "42 km".
                                RoyalMetric_xqIIw2o(
                                    "Run",
                                    "${journeys.travelDistance()} km",
                                    i0.b(
                                        rowScope,
                                        h.a_3,
                                        1.0f,
                                        false,
                                        2,
                                        null
                                    ),
                                    null,
                                    composer,
                                    0b0110,
                                    0b01000
                                )
                                // These five i.e calls, with composer.O() between them, close the
                                // row's five i.f calls and its composer.G() in reverse order.
                                i.e(composer)
                                i.e(composer)
                                composer.O()
                                i.e(composer)
                                i.e(composer)
                                i.e(composer)
                                // Keeps the order in which names first appear, drops blanks and
                                // removes duplicates: A, "", B, A gives [A, B].
                                val drivers = journeys.map { it.driverName }.filter { it.isNotBlank() }.distinct()
                                // The drivers line is drawn only when a name remains, joined with
                                // joinToString's default ", " separator, so A and B follow the
                                // prefix as "A, B".
                                if (drivers.isNotEmpty()) {
                                    // Each branch calls composer.T with its own number, and both
                                    // rejoin at composer.D(), so the pair stays matched whichever
                                    // branch runs.
                                    composer.T(-1673453825)
                                    i.d(
                                        composer,
                                        "116@8940L10,116@8874L87"
                                    )
                                    u0.b(
                                        "Drivers " +
                                                "\u00b7 " +
                                                drivers.joinToString(),
                                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        b0.a.d(
                                            composer,
                                            b0.b
                                        ).c(),
                                        composer, 0, 0, 131070
                                    )
                                } else {
                                    composer.T(-346267718)
                                }
                                composer.D()
                                // minOf and maxOf throw NoSuchElementException on an empty
                                // journeys list, so each entry must hold at least one journey; a
                                // single journey dated X gives "X to X".
                                val dateRange = "${journeys.minOf { it.date }} to ${journeys.maxOf { it.date }}"
                                val dateStyle = b0.a.d(
                                    composer,
                                    b0.b
                                ).h()
                                u0.b(
                                    dateRange, null, b0.a.a(composer, b0.b).h(), null, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 131066
                                )
                                // Closes the column's five i.f calls and its composer.G() the same
                                // way, before i.g ends the body under the same i.c() test as its
                                // i.h.
                                i.e(composer)
                                i.e(composer)
                                composer.O()
                                i.e(composer)
                                i.e(composer)
                                i.e(composer)
                                if (i.c()) i.g()
                            } else composer.f()
                        }
                    },
                    composer,
                    54
                ) as d<u, g, Int, Unit>,
                composer,
                196614,
                30
            )
            composer.D()
            // Runs under the same i.c() test as the i.h that began this index.
            if (i.c()) i.g()
        } else composer.f()
    }
}
