/*
 * Holds six lambdas, each built once as a field of a Kotlin object. Five pass one fixed label to
 * u0.b: a search prompt, "All accounts", "Reset filters", "Edit" and "Delete". The sixth builds a
 * header. It computes a modifier, an alignment and a spacing value, and opens nested i.f sections.
 * It then starts a node with it.G(), using it.V or it.x depending on it.t(). It applies five
 * values through j0 calls, emits three u0.b texts, and closes the sections in reverse order.
 * Two-parameter lambdas test the change mask with 3 and 2, and three-parameter lambdas test it
 * with 0x11 and 16.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.v
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.e
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.layout.a
import kotlin.jvm.functions.c
import kotlin.jvm.functions.d
import kotlin.m

// Shared composable lambdas for the balance statement screen's fixed content.
object `ComposableSingletons$BalanceStatementScreenKt` {

    /**
     * The key -370908715 is written in the field name as "_370908715". The trace string places
     * this lambda at BalanceStatementScreen.kt:116.
     */
    internal val `lambda$_370908715`: c<g, Int, m> =
        b.b(-370908715, false) { it: g, changed: Int ->
            i.d(it, "C116@6648L43:BalanceStatementScreen.kt#ufawmm");
            // For changed=2, 2 and 3 gives 2, so the test is false and the label is skipped via
            // it.f(). For changed=0 or changed=3 it is true.
            if (it.j((changed and 3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -370908715,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}BalanceStatementScreenKt.lambda${'$'}-370908715.<anonymous> (BalanceStatementScreen.kt:116)"
                    );
                }
                // Only this string and the final integers 6, 0 and 262142 are non-default. The
                // text is the search field's prompt.
                u0.b(
                    "Search transaction, note or payment",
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
                    it,
                    6,
                    0,
                    262142
                )
                if (i.c()) {
                    i.g();
                }
            } else {
                it.f();
            }
            m.a
        } as c<g, Int, m>

    /**
     * This is built the same way as the prompt lambda, with key 1239529332 and trace position 132.
     */
    internal val `lambda$1239529332`: c<g, Int, m> =
        b.b(1239529332, false) { it: g, changed: Int ->
            i.d(it, "C132@7919L20:BalanceStatementScreen.kt#ufawmm");
            if (it.j((changed and 3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1239529332,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}BalanceStatementScreenKt.lambda${'$'}1239529332.<anonymous> (BalanceStatementScreen.kt:132)"
                    );
                }
                u0.b(
                    "All accounts",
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
                    it,
                    6,
                    0,
                    262142
                )
                if (i.c()) {
                    i.g();
                }
            } else {
                it.f();
            }
            m.a
        } as c<g, Int, m>

    /**
     * This lambda takes an i0 first argument but binds it to `_`. So, unlike the two-parameter
     * lambdas above, its mask test uses 0x11 and 16.
     */
    internal val `lambda$_1662319470`: d<i0, g, Int, m> =
        b.b(-1662319470, false) { _: i0, it: g, changed: Int ->
            i.d(it, "C136@8353L21:BalanceStatementScreen.kt#ufawmm");
            // For changed=16, 16 and 0x11 gives 16, so the test is false. For changed=1 it gives
            // 1, so the test is true and "Reset filters" is emitted.
            if (it.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1662319470,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}BalanceStatementScreenKt.lambda${'$'}-1662319470.<anonymous> (BalanceStatementScreen.kt:136)"
                    );
                }
                u0.b(
                    "Reset filters",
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
                    it,
                    6,
                    0,
                    262142
                )
                if (i.c()) {
                    i.g();
                }
            } else {
                it.f();
            }
            m.a
        } as d<i0, g, Int, m>

    internal val `lambda$173249027`: d<i0, g, Int, m> =
        b.b(173249027, false) { _: i0, it: g, changed: Int ->
            i.d(it, "C161@10324L12:BalanceStatementScreen.kt#ufawmm");
            // This is the same three-parameter pattern for the "Edit" label, with trace position
            // 161.
            if (it.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        173249027,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}BalanceStatementScreenKt.lambda${'$'}173249027.<anonymous> (BalanceStatementScreen.kt:161)"
                    );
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
                    it,
                    6,
                    0,
                    262142
                )
                if (i.c()) {
                    i.g();
                }
            } else {
                it.f();
            }
            m.a
        } as d<i0, g, Int, m>

    /**
     * Its i.d string lists two entries, "162@10442L11" and "162@10405L55", where each other label
     * lists one.
     */
    internal val `lambda$258060588`: d<i0, g, Int, m> =
        b.b(258060588, false) { _: i0, it: g, changed: Int ->
            i.d(it, "C162@10442L11,162@10405L55:BalanceStatementScreen.kt#ufawmm");
            if (it.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        258060588,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}BalanceStatementScreenKt.lambda${'$'}258060588.<anonymous> (BalanceStatementScreen.kt:162)"
                    );
                }
                // "Delete" is the only label that passes a non-zero third argument, taken from
                // b0.a.a(it, b0.b).c(). Its final integer is 262138 rather than the 262142 used by
                // the other labels.
                u0.b(
                    "Delete",
                    null,
                    b0.a.a(it, b0.b).c(),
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
                    it,
                    6,
                    0,
                    262138
                )
                if (i.c()) {
                    i.g();
                }
            } else {
                it.f();
            }
            m.a
        } as d<i0, g, Int, m>

    // Header: three centered title lines stacked in a padded column.
    internal val `lambda$_1373990902`: c<g, Int, m> =
        b.b(-1373990902, false) { it: g, changed: Int ->
            i.d(it, "C84@3909L817:BalanceStatementScreen.kt#ufawmm");
            // The header uses the two-parameter mask test. changed=2 skips the whole block via
            // it.f(), and changed=3 builds it.
            if (it.j((changed and 3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1373990902,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}BalanceStatementScreenKt.lambda${'$'}-1373990902.<anonymous> (BalanceStatementScreen.kt:84)"
                    );
                }
                // l0.f(h.a_3, 0.0f, 1, null) is passed through d0.g with 16.0f converted by
                // unit.b.c. The result becomes localRememberedValue5 once it goes through ui.g.c
                // further down.
                val modifier = d0.g(
                    l0.f(h.a_3, 0.0f, 1, null),
                    androidx.compose.ui.unit.b.c(16.0f)
                );
                val alignment = androidx.compose.ui.b.a_3.b();
                // The 7.0f value is converted by unit.b.c, passed to g.a.l, and then handed to s.a
                // along with the alignment and flag 54.
                val arrangement = androidx.compose.foundation.layout.g.a.l(androidx.compose.ui.unit.b.c(7.0f));
                // The i.f calls here and below nest like brackets: three open before it.G() and
                // two after it. At the end, two i.e calls close the inner pair, it.O() matches
                // it.G(), and three i.e calls close the outer sections. Adding or removing one
                // side without the other breaks that pairing.
                i.f(it, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo");
                // s.a combines the arrangement and alignment computed above into a value of type
                // a. The first j0.d call applies this value.
                val localRememberedValue: a = s.a(
                    arrangement,
                    alignment,
                    it,
                    54
                )
                i.f(
                    it,
                    -1159599143,
                    "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
                );
                // Four values are read before it.G(): e.b(it, 0) and its hashCode, it.v(), and the
                // modifier passed through ui.g.c. Each one is applied by the updater after the
                // node starts.
                val localRememberedValue2 = e.b(it, 0);
                val localRememberedValue3 = localRememberedValue2.hashCode()
                val localRememberedValue4 = it.v()
                val localRememberedValue5 = androidx.compose.ui.g.c(it, modifier);
                val value = androidx.compose.ui.node.g.d_3.b()
                i.f(it, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp");
                // e.c() is called only when it.R() is not an androidx.compose.runtime.a. Otherwise
                // control goes straight on to it.G().
                if (it.R() !is androidx.compose.runtime.a) {
                    e.c();
                }
                it.G()
                // it.t() picks between two paths. When it is true, it.V receives the factory value
                // from d_3.b(). When it is false, it.x() runs with no factory.
                if (it.t()) {
                    it.V(value)
                } else {
                    it.x()
                }
                // Five updater calls follow, each pairing a value with a different d_3 member.
                // j0.d takes the s.a result, it.v() and the modifier. j0.b takes the hash. j0.c
                // takes no computed value, only d_3.a().
                val updater = j0.a(it)
                j0.d(updater, localRememberedValue, androidx.compose.ui.node.g.d_3.d());
                j0.d(updater, localRememberedValue4, androidx.compose.ui.node.g.d_3.f());
                j0.b(updater, localRememberedValue3, androidx.compose.ui.node.g.d_3.c());
                j0.c(updater, androidx.compose.ui.node.g.d_3.a())
                j0.d(updater, localRememberedValue5, androidx.compose.ui.node.g.d_3.e());
                i.f(it, 2093002350, "C89@4557L9:Column.kt#2w3rfo");
                val localRememberedValue6: u = v.a
                i.f(it, 1806167443, "C88@4265L10,87@4108L179,90@4454L10,89@4304L205,92@4691L10,91@4526L186:BalanceStatementScreen.kt#ufawmm");
                u0.b(
                    "BRANOTOR \u00b7 ROYAL GOLDEN",
                    l0.f(h.a_3, 0.0f, 1, null),
                    androidx.compose.ui.graphics.g.c(4294960288L),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.c.a(androidx.compose.ui.text.style.c.b.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    b0.a.d(it, b0.b).i(),
                    it,
                    438,
                    0,
                    130040
                )
                // The second line's modifier, colour, alignment and style are bound to locals
                // before the call. Its colour comes from graphics.e.b.d(), not a Long constant.
                val modifier2 = l0.f(h.a_3, 0.0f, 1, null);
                val color = androidx.compose.ui.graphics.e.b.d();
                val textAlign = androidx.compose.ui.text.style.c.b.a();
                val textStyle = b0.a.d(it, b0.b).f();
                // Unlike the other two header lines, this call fills the seventh slot with
                // text.font.g.f.b(). It passes flags 1573302 and 129976 instead of 438 and 130040.
                u0.b(
                    "Total Balance Statement",
                    modifier2,
                    color,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.font.g.f.b(),
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.c.a(textAlign),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    it,
                    1573302,
                    0,
                    129976
                )
                // The third line matches the first in argument shape and flags. It differs in its
                // Long colour and in taking style .c() instead of .i().
                u0.b(
                    "All accounts \u00b7 Recorded finances",
                    l0.f(h.a_3, 0.0f, 1, null),
                    androidx.compose.ui.graphics.g.c(4294961859L),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.c.a(androidx.compose.ui.text.style.c.b.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    b0.a.d(it, b0.b).c(),
                    it,
                    438,
                    0,
                    130040
                )
                // These two i.e calls close the sections opened by the Column.kt and
                // BalanceStatementScreen.kt i.f calls made after it.G().
                i.e(it)
                i.e(it)
                // it.O() pairs with the it.G() above and must come after the inner two closes and
                // before the outer three.
                it.O()
                // The last three i.e calls close, in reverse order, the i.f sections for
                // ReusableComposeNode, Layout and Column.
                i.e(it)
                i.e(it)
                i.e(it)
                // i.g runs only under its own i.c() check, matching the i.h call at the top of the
                // block.
                if (i.c()) {
                    i.g();
                }
            } else {
                // Reached when the mask test fails, so none of the header's layout or text calls
                // run on that pass.
                it.f();
            }
            // Both branches end here, so the lambda always returns m.a whether or not the header
            // was built.
            m.a
        } as c<g, Int, m>
}
