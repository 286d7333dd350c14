/*
 * Holds thirteen lambdas, each built once by a b.b call with its own integer key and kept in a
 * field of this object, so every read returns the same instance. Each lambda runs the same steps
 * in order. It calls i.d with a location string, then asks composer.j whether to run the body. If
 * yes, it runs the body, bracketed by i.h and i.g when i.c() is true; if not, it calls composer.f.
 * The body is one u0.b call with a literal string such as "Edit" or "Cancel". Nine fields are
 * typed d and take an unused first argument; four are typed c and take only the composer and the
 * changed flags.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import kotlin.jvm.functions.c
import kotlin.jvm.functions.d
import kotlin.m

// Cached composable lambdas for the labels and button texts of RecurringEntryScreen.
internal object `ComposableSingletons$RecurringEntryScreenKt` {

    /**
     * The key 335092134 passed here is the same number that appears in the field name and in the
     * i.h call below. Each field uses a different key, and the second argument to b.b is false in
     * every field.
     */
    internal val `lambda$335092134`: d<i0, g, Int, m> = b.b(
        335092134,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C194@6475L28:RecurringEntryScreen.kt#ufawmm")
            // Skips the body when nothing changed and the composer allows skipping
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                // i.h before the body and i.g after it are each guarded by a separate call to
                // i.c(), so the pair brackets the u0.b call; change both together.
                if (i.c()) {
                    // The i.h label names this field and cites RecurringEntryScreen.kt:194, the
                    // same 194 that follows C in the i.d string above.
                    i.h(
                        335092134,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$335092134.<anonymous> (RecurringEntryScreen.kt:194)"
                    )
                }
                // The string starts with a full-width plus sign and mixes Devanagari with Latin
                // letters. Every argument except the string, the composer and the last three
                // integers is 0, 0L, null or false.
                u0.b(
                    "＋ नई Recurring Entry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                // Reached only when composer.j returns false; then neither u0.b nor the i.h and
                // i.g pair runs for this call.
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * Same steps as the first field, with key 1791897404 and the string "Edit".
     */
    internal val `lambda$1791897404`: d<i0, g, Int, m> = b.b(
        1791897404,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C271@10655L12:RecurringEntryScreen.kt#ufawmm")
            // Worked masks: changed = 16 gives 16 and 0x11 = 16, so the first argument to
            // composer.j is false. changed = 17 gives 17, so it is true. The second argument is
            // the low bit of changed.
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1791897404,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$1791897404.<anonymous> (RecurringEntryScreen.kt:271)"
                    )
                }
                u0.b(
                    "Edit", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * Same steps as the other three-argument fields, with key 77292596 and the string "Delete".
     */
    internal val `lambda$77292596`: d<i0, g, Int, m> = b.b(
        77292596,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C313@12882L11,313@12845L55:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        77292596,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$77292596.<anonymous> (RecurringEntryScreen.kt:313)"
                    )
                }
                // Unlike the plain string fields, this call passes the result of b0.a.a(composer,
                // b0.b).c() as the third argument instead of 0L, and ends with 262138 rather than
                // 262142. Keep both differences together when editing.
                u0.b(
                    "Delete", null, b0.a.a(composer, b0.b)
                        .c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262138
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * A negative key shows up in the field name as a leading underscore: -156470125 becomes
     * lambda$_156470125. The i.h label below keeps the minus sign.
     */
    internal val `lambda$_156470125`: d<i0, g, Int, m> = b.b(
        -156470125,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C342@14057L14:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -156470125,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$-156470125.<anonymous> (RecurringEntryScreen.kt:342)"
                    )
                }
                // Passes "Income"; the field with key 1231607178 just below has the same shape and
                // passes "Expense".
                u0.b(
                    "Income", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    internal val `lambda$1231607178`: d<i0, g, Int, m> = b.b(
        1231607178,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C353@14597L15:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1231607178,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$1231607178.<anonymous> (RecurringEntryScreen.kt:353)"
                    )
                }
                u0.b(
                    "Expense", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * Typed c, so the lambda takes only the composer and the changed flags, with no first argument
     * to ignore.
     */
    internal val `lambda$1087001003`: c<g, Int, m> = b.b(
        1087001003,
        false,
        { composer: g, changed: Int ->
            i.d(composer, "C421@16941L16:RecurringEntryScreen.kt#ufawmm")
            // Two-argument fields test the mask 0x3 against 2 instead of 0x11 against 16. changed
            // = 2 or 6 gives 2, so the first argument is false. changed = 3 gives 3, so it is
            // true.
            if (composer.j((changed and 0x3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1087001003,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$1087001003.<anonymous> (RecurringEntryScreen.kt:421)"
                    )
                }
                // The string holds Devanagari text and the rupee sign inside parentheses; the rest
                // of the call matches the plain string fields.
                u0.b(
                    "राशि (₹)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as c<g, Int, m>

    /**
     * Same two-argument shape with key -1871954974, named with a leading underscore, and the
     * string "Payment Method".
     */
    internal val `lambda$_1871954974`: c<g, Int, m> = b.b(
        -1871954974,
        false,
        { composer: g, changed: Int ->
            i.d(composer, "C459@18365L22:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1871954974,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$-1871954974.<anonymous> (RecurringEntryScreen.kt:459)"
                    )
                }
                u0.b(
                    "Payment Method", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as c<g, Int, m>

    /**
     * Same two-argument shape with key 320558819. The string mixes Latin and Devanagari, with the
     * Devanagari part in parentheses.
     */
    internal val `lambda$320558819`: c<g, Int, m> = b.b(
        320558819,
        false,
        { composer: g, changed: Int ->
            i.d(composer, "C468@18632L23:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        320558819,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$320558819.<anonymous> (RecurringEntryScreen.kt:468)"
                    )
                }
                u0.b(
                    "Note (वैकल्पिक)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as c<g, Int, m>

    /**
     * Three-argument field with negative key -615831062. Its string starts with "End Date"
     * followed by a Devanagari word.
     */
    internal val `lambda$_615831062`: d<i0, g, Int, m> = b.b(
        -615831062,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C498@19617L22:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -615831062,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$-615831062.<anonymous> (RecurringEntryScreen.kt:498)"
                    )
                }
                u0.b(
                    "End Date हटाएँ", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * The string "Cancel" here is repeated in the field with key 195756794 at the end of the
     * object. They are separate instances because their keys differ.
     */
    internal val `lambda$_1476587889`: d<i0, g, Int, m> = b.b(
        -1476587889,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C595@23816L14:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1476587889,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$-1476587889.<anonymous> (RecurringEntryScreen.kt:595)"
                    )
                }
                u0.b(
                    "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * Two-argument field whose string is a question, "Delete recurring schedule?", unlike the
     * plain labels elsewhere.
     */
    internal val `lambda$1221427007`: c<g, Int, m> = b.b(
        1221427007,
        false,
        { composer: g, changed: Int ->
            i.d(composer, "C602@24010L34:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1221427007,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$1221427007.<anonymous> (RecurringEntryScreen.kt:602)"
                    )
                }
                // Plain string call ending with 262142, with the default 0L in the third position.
                u0.b(
                    "Delete recurring schedule?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as c<g, Int, m>

    /**
     * Like the "Delete" field, this one reads b0.a.a(composer, b0.b).c() for the third argument.
     * Its i.d string likewise has two comma-separated entries.
     */
    internal val `lambda$_707163784`: d<i0, g, Int, m> = b.b(
        -707163784,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C614@24774L11,614@24731L61:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -707163784,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$-707163784.<anonymous> (RecurringEntryScreen.kt:614)"
                    )
                }
                // Ends with 262138, matching the other call that passes a computed third argument.
                u0.b(
                    "Delete schedule", null, b0.a.a(composer, b0.b)
                        .c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262138
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

    /**
     * Second field passing "Cancel", with its own key 195756794, so it is a separate instance from
     * lambda$_1476587889.
     */
    internal val `lambda$195756794`: d<i0, g, Int, m> = b.b(
        195756794,
        false,
        { _: i0, composer: g, changed: Int ->
            i.d(composer, "C615@24875L14:RecurringEntryScreen.kt#ufawmm")
            if (composer.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        195756794,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons\$RecurringEntryScreenKt.lambda\$195756794.<anonymous> (RecurringEntryScreen.kt:615)"
                    )
                }
                u0.b(
                    "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                // As in every field, this branch runs only when composer.j returns false, so u0.b
                // is not called.
                composer.f()
            }
        }
    ) as d<i0, g, Int, m>

}
