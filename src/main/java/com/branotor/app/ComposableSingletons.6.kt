/*
 * Supplies fixed label bodies for the receipt and bill-account screens: each field holds one
 * lambda that passes a single literal string, plus the current g, to u0.b. Every lambda is built
 * by b.b from an integer key that is repeated in the field name and in the text given to i.h, and
 * the result is cast to a plain function type so callers can invoke it directly. Each body runs
 * i.d first, then asks composer.j whether to go on; on true it calls u0.b, with i.h before and i.g
 * after when i.c() holds, and on false it only calls composer.f(). Fields taking (i0, g, Int) test
 * the flags with the 0x11 mask, and fields taking (g, Int) test them with the 3 mask. Because they
 * are properties of an object, all of them are created together on first access to the object, and
 * the same instances are handed out afterwards.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b

// Shared composable lambdas (button labels, dialog titles, field labels) used by ReceiptRegister.kt.
internal object `ComposableSingletons$ReceiptRegisterKt` {
    /**
     * Key 462455306 appears in four places: as the first b.b argument, in the field name, as the
     * first i.h argument and inside the i.h text. When copying this block for a new label, give
     * the copy its own key and change all four together, or the i.h details of two fields would be
     * identical.
     */
    internal val `lambda$462455306`: (i0, g, Int) -> Unit = b.b(
        462455306, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C280@15849L76:ReceiptRegister.kt#ufawmm")
        // Worked example for the 0x11 test: with flags 16, (16 and 0x11) is 16, so the first
        // argument is false; with flags 17 or 0, the masked values 17 and 0 both differ from 16,
        // so it is true. The second argument is just the low bit, which is 1 for 17 and 0 for 16.
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    462455306, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$462455306.<anonymous> (ReceiptRegister.kt:280)"
                )
            }
            // Unlike most labels, this call passes billBrown as the third argument and
            // androidx.compose.ui.text.font.g.f.b() as the seventh, and ends with 1573254, 0,
            // 262074 instead of 6, 0, 262142. Those integers differ along with the argument list,
            // so copy them from a call whose filled arguments match.
            u0.b(
                "+ Create new bill account", null, billBrown, null, 0L, null,
                androidx.compose.ui.text.font.g.f.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 1573254, 0, 262074
            )
            if (i.c()) {
                i.g()
            }
        } else {
            // When composer.j returns false nothing is drawn here: composer.f() is the only call,
            // so neither i.h nor i.g runs on this path.
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * Built like the create-account label but with key -1941468438. The field name spells the
     * negative key with a leading underscore, while the i.h text keeps the minus sign, so search
     * for the digits alone when matching a field to its text.
     */
    internal val `lambda$_1941468438`: (i0, g, Int) -> Unit = b.b(
        -1941468438, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C317@18570L78:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1941468438, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1941468438.<anonymous> (ReceiptRegister.kt:317)"
                )
            }
            // Shares billBrown, the font argument and the integers 1573254, 0, 262074 with the
            // create-account label, so these two entries are styled alike. Each holds its own
            // copy, so restyling one leaves the other unchanged.
            u0.b(
                "+ Add bill / recharge entry", null, billBrown, null, 0L, null,
                androidx.compose.ui.text.font.g.f.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 1573254, 0, 262074
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * First plain label: apart from the text and the composer, every argument to u0.b stays at a
     * literal null, 0L, 0 or false. The line named in the i.d marker (C342) matches the
     * ReceiptRegister.kt:342 text passed to i.h.
     */
    internal val `lambda$1832305518`: (i0, g, Int) -> Unit = b.b(
        1832305518, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C342@21378L12:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1832305518, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1832305518.<anonymous> (ReceiptRegister.kt:342)"
                )
            }
            // The integers 6, 0, 262142 go with this all-literal argument list and recur in every
            // plain label below. A label that starts passing a color or font, as the two
            // account-entry labels do, carries a different triple.
            u0.b(
                "Edit", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$1698268069`: (i0, g, Int) -> Unit = b.b(
        1698268069, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C343@21506L11,343@21472L52:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1698268069, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1698268069.<anonymous> (ReceiptRegister.kt:343)"
                )
            }
            // The third argument is computed on each run of the body from b0.a.a(composer,
            // b0.b).c(), so it follows whatever b0.a.a returns for this composer at that moment.
            // With that slot filled, the last integer is 262138 instead of the plain labels'
            // 262142.
            u0.b(
                "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262138
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * First label taking only (g, Int): it has no i0 parameter, so it fits where a two-argument
     * function is expected, and its gate masks the flags with 3 instead of 0x11.
     */
    internal val `lambda$1237445028`: (g, Int) -> Unit = b.b(
        1237445028, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C352@22033L34:ReceiptRegister.kt#ufawmm")
        // Worked example for the 3 mask: flags 2 give (2 and 3) = 2, so 2 != 2 is false and the
        // else branch runs; flags 3 give 3 and flags 0 give 0, both true. As in the three-argument
        // fields, the second argument is the low bit.
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1237445028, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1237445028.<anonymous> (ReceiptRegister.kt:352)"
                )
            }
            u0.b(
                "Receipt title or reference", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    /**
     * The field name again writes negative key -1605337780 with an underscore. C355 in the i.d
     * marker and ReceiptRegister.kt:355 in the i.h text name the same line, three lines after the
     * receipt-title label at 352.
     */
    internal val `lambda$_1605337780`: (i0, g, Int) -> Unit = b.b(
        -1605337780, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C355@22276L28:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1605337780, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1605337780.<anonymous> (ReceiptRegister.kt:355)"
                )
            }
            u0.b(
                "Choose file & attach", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$_1185351669`: (i0, g, Int) -> Unit = b.b(
        -1185351669, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C364@23005L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1185351669, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1185351669.<anonymous> (ReceiptRegister.kt:364)"
                )
            }
            u0.b(
                "Export", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * Second field whose text is Delete. Its body matches the field keyed 1698268069 except for
     * the key and the line numbers in i.d and i.h, so the two can be edited separately.
     */
    internal val `lambda$997112258`: (i0, g, Int) -> Unit = b.b(
        997112258, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C365@23147L11,365@23113L52:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    997112258, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$997112258.<anonymous> (ReceiptRegister.kt:365)"
                )
            }
            u0.b(
                "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262138
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * Two-argument text "Choose an action for this account". Like every (g, Int) field it tests
     * (flags and 3) != 2, so flags 6 give 2 != 2, which is false, and only composer.f() runs.
     */
    internal val `lambda$349842400`: (g, Int) -> Unit = b.b(
        349842400, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C377@23643L41:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    349842400, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$349842400.<anonymous> (ReceiptRegister.kt:377)"
                )
            }
            u0.b(
                "Choose an action for this account", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$800121688`: (i0, g, Int) -> Unit = b.b(
        800121688, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C378@23804L20:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    800121688, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$800121688.<anonymous> (ReceiptRegister.kt:378)"
                )
            }
            u0.b(
                "Edit account", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$779072766`: (i0, g, Int) -> Unit = b.b(
        779072766, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C380@23986L11,380@23952L52:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    779072766, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$779072766.<anonymous> (ReceiptRegister.kt:380)"
                )
            }
            u0.b(
                "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262138
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * Seven fields carry the text Cancel: keys -1363363595, -933113758, 1923133675, 389270464,
     * 1898861784, -1192207340 and -675924369. Each has its own key and source line, so rewording
     * one Cancel leaves the others unchanged.
     */
    internal val `lambda$_1363363595`: (i0, g, Int) -> Unit = b.b(
        -1363363595, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C381@24068L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1363363595, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1363363595.<anonymous> (ReceiptRegister.kt:381)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * "Delete account" gets its third argument from b0.a.a(composer, b0.b).c() and ends with
     * 262138, the same way as the plain Delete fields, but with longer text.
     */
    internal val `lambda$474612192`: (i0, g, Int) -> Unit = b.b(
        474612192, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C450@27882L11,450@27840L60:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    474612192, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$474612192.<anonymous> (ReceiptRegister.kt:450)"
                )
            }
            u0.b(
                "Delete account", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$_933113758`: (i0, g, Int) -> Unit = b.b(
        -933113758, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C451@27979L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -933113758, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-933113758.<anonymous> (ReceiptRegister.kt:451)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$_2043191001`: (g, Int) -> Unit = b.b(
        -2043191001, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C435@26855L28:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -2043191001, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-2043191001.<anonymous> (ReceiptRegister.kt:435)"
                )
            }
            u0.b(
                "Delete bill account?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$1414354861`: (i0, g, Int) -> Unit = b.b(
        1414354861, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C461@28704L11,461@28670L52:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1414354861, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1414354861.<anonymous> (ReceiptRegister.kt:461)"
                )
            }
            u0.b(
                "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262138
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$1923133675`: (i0, g, Int) -> Unit = b.b(
        1923133675, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C462@28800L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1923133675, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1923133675.<anonymous> (ReceiptRegister.kt:462)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$86209414`: (g, Int) -> Unit = b.b(
        86209414, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C454@28115L26:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    86209414, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$86209414.<anonymous> (ReceiptRegister.kt:454)"
                )
            }
            u0.b(
                "Delete bill entry?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$1796996414`: (i0, g, Int) -> Unit = b.b(
        1796996414, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C472@29459L11,472@29425L52:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1796996414, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1796996414.<anonymous> (ReceiptRegister.kt:472)"
                )
            }
            u0.b(
                "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262138
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$389270464`: (i0, g, Int) -> Unit = b.b(
        389270464, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C473@29556L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    389270464, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$389270464.<anonymous> (ReceiptRegister.kt:473)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$_720806779`: (g, Int) -> Unit = b.b(
        -720806779, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C465@28933L29:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -720806779, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-720806779.<anonymous> (ReceiptRegister.kt:465)"
                )
            }
            u0.b(
                "Delete saved receipt?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$1037028182`: (i0, g, Int) -> Unit = b.b(
        1037028182, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C518@32222L20:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1037028182, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1037028182.<anonymous> (ReceiptRegister.kt:518)"
                )
            }
            u0.b(
                "Save account", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$1898861784`: (i0, g, Int) -> Unit = b.b(
        1898861784, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C519@32299L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1898861784, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1898861784.<anonymous> (ReceiptRegister.kt:519)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$1257951342`: (g, Int) -> Unit = b.b(
        1257951342, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C505@31382L28:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1257951342, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1257951342.<anonymous> (ReceiptRegister.kt:505)"
                )
            }
            u0.b(
                "Account / meter name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$1474306213`: (g, Int) -> Unit = b.b(
        1474306213, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C515@31923L42:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1474306213, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1474306213.<anonymous> (ReceiptRegister.kt:515)"
                )
            }
            u0.b(
                "Consumer / phone number · optional", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$_244155374`: (i0, g, Int) -> Unit = b.b(
        -244155374, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C559@36194L17:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -244155374, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-244155374.<anonymous> (ReceiptRegister.kt:559)"
                )
            }
            u0.b(
                "Save bill", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    internal val `lambda$_1192207340`: (i0, g, Int) -> Unit = b.b(
        -1192207340, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C560@36268L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1192207340, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1192207340.<anonymous> (ReceiptRegister.kt:560)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * "Bill amount (₹)" and "Amount paid (₹)" carry the rupee sign directly in the literal, as
     * does "Total paid (₹)" further down. Changing the currency symbol means editing each of the
     * three strings.
     */
    internal val `lambda$_1372347735`: (g, Int) -> Unit = b.b(
        -1372347735, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C542@34137L23:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1372347735, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1372347735.<anonymous> (ReceiptRegister.kt:542)"
                )
            }
            u0.b(
                "Bill amount (₹)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$_1500722720`: (g, Int) -> Unit = b.b(
        -1500722720, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C543@34364L23:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1500722720, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1500722720.<anonymous> (ReceiptRegister.kt:543)"
                )
            }
            u0.b(
                "Amount paid (₹)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    /**
     * "Other payment method" (546) and the later "Other method *" (599) are separate fields with
     * different texts; the asterisk in the latter is part of the string itself.
     */
    internal val `lambda$_1074473980`: (g, Int) -> Unit = b.b(
        -1074473980, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C546@34746L28:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1074473980, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1074473980.<anonymous> (ReceiptRegister.kt:546)"
                )
            }
            u0.b(
                "Other payment method", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$_10154015`: (g, Int) -> Unit = b.b(
        -10154015, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C547@34922L42:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -10154015, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-10154015.<anonymous> (ReceiptRegister.kt:547)"
                )
            }
            u0.b(
                "Bill number / reference · optional", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$1480414690`: (g, Int) -> Unit = b.b(
        1480414690, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C548@35103L24:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1480414690, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1480414690.<anonymous> (ReceiptRegister.kt:548)"
                )
            }
            u0.b(
                "Notes · optional", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$_675924369`: (i0, g, Int) -> Unit = b.b(
        -675924369, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C608@39586L14:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -675924369, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-675924369.<anonymous> (ReceiptRegister.kt:608)"
                )
            }
            u0.b(
                "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * The Save payment field for 608 is listed after the Cancel from the same line, even though
     * its marker number is the smaller one.
     */
    internal val `lambda$_1351084495`: (i0, g, Int) -> Unit = b.b(
        -1351084495, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C608@39502L20:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1351084495, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1351084495.<anonymous> (ReceiptRegister.kt:608)"
                )
            }
            u0.b(
                "Save payment", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit

    /**
     * "Record bill payment" (589) is the two-argument title that comes before the 594 and 599
     * labels in source order.
     */
    internal val `lambda$1412409994`: (g, Int) -> Unit = b.b(
        1412409994, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C589@37823L27:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1412409994, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1412409994.<anonymous> (ReceiptRegister.kt:589)"
                )
            }
            u0.b(
                "Record bill payment", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    /**
     * Worked example for this (g, Int) gate: flags 1 give (1 and 3) = 1, so 1 != 2 is true, the
     * second argument is 1, and the "Total paid (₹)" text is passed to u0.b.
     */
    internal val `lambda$_1965309318`: (g, Int) -> Unit = b.b(
        -1965309318, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C594@38389L22:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1965309318, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1965309318.<anonymous> (ReceiptRegister.kt:594)"
                )
            }
            u0.b(
                "Total paid (₹)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    /**
     * The C599 marker in i.d and ReceiptRegister.kt:599 in the i.h text name the same line. Keep
     * both in step if this lambda is made to point at another line.
     */
    internal val `lambda$1772926020`: (g, Int) -> Unit = b.b(
        1772926020, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C599@38876L22:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    1772926020, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$1772926020.<anonymous> (ReceiptRegister.kt:599)"
                )
            }
            u0.b(
                "Other method *", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    /**
     * Two-argument field whose entire text is a single calendar emoji. u0.b receives it like any
     * other string, with the plain-label tail 6, 0, 262142.
     */
    internal val `lambda$_1621470276`: (g, Int) -> Unit = b.b(
        -1621470276, false
    ) { composer: g, _composableParamChanged: Int ->
        i.d(composer, "C655@42109L10:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 3) != 2, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -1621470276, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-1621470276.<anonymous> (ReceiptRegister.kt:655)"
                )
            }
            u0.b(
                "📅", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (g, Int) -> Unit

    internal val `lambda$_253254334`: (i0, g, Int) -> Unit = b.b(
        -253254334, false
    ) { scope: i0, composer: g, _composableParamChanged: Int ->
        i.d(composer, "C656@42218L13:ReceiptRegister.kt#ufawmm")
        if (composer.j((_composableParamChanged and 0x11) != 16, _composableParamChanged and 1)) {
            if (i.c()) {
                i.h(
                    -253254334, _composableParamChanged, -1,
                    "com.branotor.app.ComposableSingletons\$ReceiptRegisterKt.lambda\$-253254334.<anonymous> (ReceiptRegister.kt:656)"
                )
            }
            u0.b(
                "Clear", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as (i0, g, Int) -> Unit
}
