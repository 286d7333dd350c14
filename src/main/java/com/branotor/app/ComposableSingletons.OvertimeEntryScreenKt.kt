/*
 * Holds one prebuilt lambda per fixed label used by the overtime entry screen; each is created
 * once, when the object is first initialized, and then reused on every access. Every field passes
 * an integer key, false and a lambda to b.b, then casts the result to either Function3<i0, g, Int,
 * Unit> or Function2<g, Int, Unit>, so a caller picks a field by the parameter shape it needs.
 * Each lambda body runs the same steps in order: an i.d call with a tag string, then a test on the
 * changed bits through composer.j. The first branch holds an i.h/i.g pair guarded by i.c() around
 * one u0.b call that carries the label, and the else branch calls composer.f. Only the two Delete
 * fields compute an extra value from composer.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b

/** Cached composable text lambdas used by OvertimeEntryScreen. */
object `ComposableSingletons$OvertimeEntryScreenKt` {

    /**
     * Key -121876127 matches the field name, where the underscore stands in place of the minus
     * sign. The same key also appears as the first argument of i.h below, so copying a field means
     * changing all three together. The scope parameter of type i0 is part of the three-parameter
     * shape, but this body never reads it.
     */
    internal val `lambda$_121876127` = b.b(-121876127, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C158@7873L13:OvertimeEntryScreen.kt#ufawmm")
            // The first argument is false only when bits 1 and 16 of changed are exactly 16. For
            // changed = 16, 16 and 17 gives 16, so the result is false; for 17 it gives 17, so
            // true; for 0 it gives 0, so true. The second argument is the lowest bit of changed: 1
            // for odd values and 0 for even ones.
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    // i.h runs only when i.c() returns true, and the matching i.g below sits under
                    // the same test, so the two calls stay paired on every pass through this
                    // branch.
                    if (i.c()) {
                            // The string names this object, the field key and
                            // OvertimeEntryScreen.kt:158. The same 158 opens the tag string given
                            // to i.d, so keep both strings in step when editing.
                            i.h(-121876127, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-121876127.<anonymous> (OvertimeEntryScreen.kt:158)")
                    }
                    // The label is the first argument. The trailing 6, 0 and 262142 recur
                    // unchanged in every plain-text field here, so a new plain label can copy this
                    // call and change only the string.
                    u0.b("Retry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    // Reached only when the composer.j test is false; on that pass neither the
                    // i.h/i.g pair nor u0.b is called.
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This field has the two-parameter shape: there is no scope argument, so the test below masks
     * changed with 3 instead of 17. Key -1063606115 again mirrors the field name.
     */
    internal val `lambda$_1063606115` = b.b(-1063606115, false, { composer: g, changed: Int ->
            i.d(composer, "C187@10192L32:OvertimeEntryScreen.kt#ufawmm")
            // The first argument is false only when the two low bits of changed equal 2. For
            // changed = 2, 2 and 3 gives 2, so false; for 3 it gives 3, so true; for 6 it gives 2,
            // so false, because only bits 1 and 2 count. The second argument is again the lowest
            // bit.
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1063606115, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1063606115.<anonymous> (OvertimeEntryScreen.kt:187)")
                    }
                    // The label holds one escaped character inside the parentheses. The whole
                    // string is a literal owned by this field alone, so editing it changes no
                    // other label.
                    u0.b("Basic salary (\u20b9 / month)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This field has the same Function2 shape and body as the basic salary field, differing only
     * in key, tag strings and text.
     */
    internal val `lambda$_1012868287` = b.b(-1012868287, false, { composer: g, changed: Int ->
            i.d(composer, "C189@10455L17:OvertimeEntryScreen.kt#ufawmm")
            // This uses the same two-bit test as every Function2 field: any changed value whose
            // low bits are 2 takes the else branch.
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1012868287, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1012868287.<anonymous> (OvertimeEntryScreen.kt:189)")
                    }
                    u0.b("Special %", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This is the third consecutive Function2 label. Its tag strings carry 190, one after the 189
     * of the Special % field; that is the only ordering the strings show between them.
     */
    internal val `lambda$1466065400` = b.b(1466065400, false, { composer: g, changed: Int ->
            i.d(composer, "C190@10592L12:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(1466065400, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$1466065400.<anonymous> (OvertimeEntryScreen.kt:190)")
                    }
                    u0.b("DA %", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * Key 1211519457 is positive, so the field name has no underscore before the digits. The body
     * goes back to the three-parameter shape and the mask 17 test.
     */
    internal val `lambda$1211519457` = b.b(1211519457, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C218@12917L25:OvertimeEntryScreen.kt#ufawmm")
            // This is the same test as in the first field: changed = 16 takes the else branch,
            // while 0, 1 and 17 take the first branch.
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(1211519457, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$1211519457.<anonymous> (OvertimeEntryScreen.kt:218)")
                    }
                    u0.b("Save salary rules", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * The label starts with one escaped character followed by two spaces. The spacing is part of
     * the literal passed to u0.b, so trimming it changes the text this field supplies.
     */
    internal val `lambda$_558791591` = b.b(-558791591, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C223@13225L29:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-558791591, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-558791591.<anonymous> (OvertimeEntryScreen.kt:223)")
                    }
                    u0.b("\uff0b  New overtime entry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This field and lambda$_1999244219 each pass a single escaped character as their whole label.
     * Their tag strings carry 228 and 231, and they differ only in that character, the key and the
     * strings.
     */
    internal val `lambda$_1369167794` = b.b(-1369167794, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C228@13618L9:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1369167794, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1369167794.<anonymous> (OvertimeEntryScreen.kt:228)")
                    }
                    u0.b("\u2039", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is the partner of lambda$_1369167794 above, with the same shape and test. Swapping
     * their characters means editing both literals.
     */
    internal val `lambda$_1999244219` = b.b(-1999244219, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C231@13909L9:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1999244219, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1999244219.<anonymous> (OvertimeEntryScreen.kt:231)")
                    }
                    u0.b("\u203a", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is the first of three consecutive Function2 labels, with tag strings carrying 234, 235
     * and 236 in turn.
     */
    internal val `lambda$_971884805` = b.b(-971884805, false, { composer: g, changed: Int ->
            i.d(composer, "C234@14159L18:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-971884805, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-971884805.<anonymous> (OvertimeEntryScreen.kt:234)")
                    }
                    u0.b("This month", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * Same body as the field above, apart from key, strings and text. Its mask is 3, because this
     * field takes no scope parameter.
     */
    internal val `lambda$_1414931534` = b.b(-1414931534, false, { composer: g, changed: Int ->
            i.d(composer, "C235@14275L17:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1414931534, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1414931534.<anonymous> (OvertimeEntryScreen.kt:235)")
                    }
                    u0.b("All dates", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This completes the run of three Function2 labels. Nothing in it depends on the two fields
     * before it.
     */
    internal val `lambda$745625011` = b.b(745625011, false, { composer: g, changed: Int ->
            i.d(composer, "C236@14385L16:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(745625011, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$745625011.<anonymous> (OvertimeEntryScreen.kt:236)")
                    }
                    u0.b("Calendar", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This is the longest plain label in the Function2 group. It is still one literal with the
     * same trailing arguments, so the length of the text does not change the call.
     */
    internal val `lambda$2095041734` = b.b(2095041734, false, { composer: g, changed: Int ->
            i.d(composer, "C239@14543L36:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(2095041734, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$2095041734.<anonymous> (OvertimeEntryScreen.kt:239)")
                    }
                    u0.b("Search work, duty or remarks", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This is a three-parameter label with tag strings carrying 248. As in every Function3 field
     * here, the scope argument goes unused.
     */
    internal val `lambda$1452428713` = b.b(1452428713, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C248@15261L18:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(1452428713, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$1452428713.<anonymous> (OvertimeEntryScreen.kt:248)")
                    }
                    u0.b("Clear date", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This field and lambda$_1774866094 are adjacent Function3 labels with tag strings 259 and
     * 260. Both bodies are otherwise identical to the plain-label pattern.
     */
    internal val `lambda$_1295623959` = b.b(-1295623959, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C259@15790L13:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1295623959, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1295623959.<anonymous> (OvertimeEntryScreen.kt:259)")
                    }
                    u0.b("Excel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * Same pattern as the field above; only the key, the strings and the three-letter text differ.
     */
    internal val `lambda$_1774866094` = b.b(-1774866094, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C260@15943L11:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1774866094, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1774866094.<anonymous> (OvertimeEntryScreen.kt:260)")
                    }
                    u0.b("PDF", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is a Function2 label with tag 306. It is paired in shape with lambda$_162569009, which
     * follows with tag 309.
     */
    internal val `lambda$1463514918` = b.b(1463514918, false, { composer: g, changed: Int ->
            i.d(composer, "C306@19763L15:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(1463514918, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$1463514918.<anonymous> (OvertimeEntryScreen.kt:306)")
                    }
                    u0.b("Pending", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * Same two-bit test and call as the field above, with a different key and text.
     */
    internal val `lambda$_162569009` = b.b(-162569009, false, { composer: g, changed: Int ->
            i.d(composer, "C309@20057L12:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-162569009, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-162569009.<anonymous> (OvertimeEntryScreen.kt:309)")
                    }
                    u0.b("Paid", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This is a three-parameter label with tag 318. The ampersand is an ordinary character in the
     * literal.
     */
    internal val `lambda$1997733176` = b.b(1997733176, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C318@20916L31:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(1997733176, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$1997733176.<anonymous> (OvertimeEntryScreen.kt:318)")
                    }
                    u0.b("Rate, payment & remarks", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is a three-parameter label with tag 320, one before the Delete field that follows it.
     */
    internal val `lambda$_352368730` = b.b(-352368730, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C320@21169L12:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-352368730, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-352368730.<anonymous> (OvertimeEntryScreen.kt:320)")
                    }
                    u0.b("Edit", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * Unlike the plain labels, this body makes a second call before u0.b, and its tag string has
     * two comma-separated segments instead of one.
     */
    internal val `lambda$_1996938885` = b.b(-1996938885, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C321@21339L11,321@21302L55:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1996938885, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1996938885.<anonymous> (OvertimeEntryScreen.kt:321)")
                    }
                    // Here the third argument is computed on each pass through this branch as
                    // b0.a.a(composer, b0.b).c(), instead of the 0L that every plain label passes.
                    // The last argument is 262138 rather than 262142, a difference of 4. Both
                    // differences appear together in the two Delete fields and nowhere else in
                    // this object.
                    u0.b("Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    // The else branch is unchanged from the plain fields, so b0.a.a is not called
                    // when the test is false.
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * Cancel appears again in lambda$_801321721 under its own key. The two are separate fields, so
     * editing one label leaves the other as it is.
     */
    internal val `lambda$877493850` = b.b(877493850, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C395@26047L14:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(877493850, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$877493850.<anonymous> (OvertimeEntryScreen.kt:395)")
                    }
                    u0.b("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is a Function2 label with tag 399; its text ends in a question mark held inside the
     * literal. It uses the same mask 3 test as the other two-parameter fields.
     */
    internal val `lambda$_1177109114` = b.b(-1177109114, false, { composer: g, changed: Int ->
            i.d(composer, "C399@26192L30:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-1177109114, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-1177109114.<anonymous> (OvertimeEntryScreen.kt:399)")
                    }
                    u0.b("Delete overtime entry?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * Same body as lambda$_1996938885, including the computed third argument and 262138, under a
     * different key with tag strings carrying 412.
     */
    internal val `lambda$146642239` = b.b(146642239, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C412@26963L11,412@26926L55:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(146642239, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$146642239.<anonymous> (OvertimeEntryScreen.kt:412)")
                    }
                    u0.b("Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is a three-parameter label with tag 413, one after the Delete field above it.
     */
    internal val `lambda$166183361` = b.b(166183361, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C413@27078L18:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(166183361, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$166183361.<anonymous> (OvertimeEntryScreen.kt:413)")
                    }
                    u0.b("Keep entry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This field is declared before the two Function2 fields below, although its tag strings carry
     * 472 against their 441 and 442. None of the fields reads another, so their order in the
     * object has no effect on their values.
     */
    internal val `lambda$_801321721` = b.b(-801321721, false, { scope: i0, composer: g, changed: Int ->
            i.d(composer, "C472@31782L14:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 17) != 16, 1 and changed)) {
                    if (i.c()) {
                            i.h(-801321721, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-801321721.<anonymous> (OvertimeEntryScreen.kt:472)")
                    }
                    u0.b("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function3<i0, g, Int, Unit>) as Function3<i0, g, Int, Unit>

    /**
     * This is a Function2 label with tag 441. The slash and spaces are part of the literal.
     */
    internal val `lambda$_166272238` = b.b(-166272238, false, { composer: g, changed: Int ->
            i.d(composer, "C441@29015L26:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(-166272238, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$-166272238.<anonymous> (OvertimeEntryScreen.kt:441)")
                    }
                    u0.b("Work / particulars", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>

    /**
     * This is the last field, with tag 442, and it follows the same Function2 pattern as
     * lambda$_166272238 above it.
     */
    internal val `lambda$262680763` = b.b(262680763, false, { composer: g, changed: Int ->
            i.d(composer, "C442@29184L25:OvertimeEntryScreen.kt#ufawmm")
            if (composer.j((changed and 3) != 2, 1 and changed)) {
                    if (i.c()) {
                            i.h(262680763, changed, -1, "com.branotor.app.ComposableSingletons\$OvertimeEntryScreenKt.lambda\$262680763.<anonymous> (OvertimeEntryScreen.kt:442)")
                    }
                    u0.b("Duty / assignment", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    if (i.c()) {
                            i.g()
                    }
            } else {
                    composer.f()
            }
    } as Function2<g, Int, Unit>) as Function2<g, Int, Unit>
}
