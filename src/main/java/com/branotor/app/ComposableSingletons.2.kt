/*
 * Holds a fixed set of prebuilt lambdas, one per field, each of which hands a single literal
 * string for DutyAttendanceScreen to u0.b together with the composer it receives. Each field is
 * set once, when the nested DutyAttendanceScreenKt object is first used, by passing b.b an integer
 * key, false and the lambda body, so every read of a field returns that same instance. Inside each
 * body the order is fixed: i.d is called with the composer, then composer.j decides from the
 * changed bits whether the body runs. If it runs, an i.h/i.g pair guarded by i.c() brackets the
 * u0.b call; if not, composer.f() is called instead. The lambdas share no mutable state and differ
 * only in key, label text, parameter shape and a few argument values.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.u
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.ui.h

import com.branotor.app.ui.theme.RoyalColors

import kotlin.jvm.functions.c
import kotlin.jvm.functions.d

/**
 * Acts only as a namespace: apart from the nested DutyAttendanceScreenKt object it declares
 * nothing, so callers reach every lambda as ComposableSingletons.DutyAttendanceScreenKt.<field>.
 */
internal object ComposableSingletons {
    // Cached composable lambdas holding the static text labels of DutyAttendanceScreen.
    internal object DutyAttendanceScreenKt {
        /**
         * Key -1894846265 matches the field name, with the leading minus written as an underscore;
         * b.b receives the key and false before the body. Unlike most entries, this one passes
         * RoyalColors.GoldLight as the third u0.b argument, and its paired int arguments change
         * with it (0x186 and 0x3FFFA rather than 6 and 0x3FFFE). The plain copy of the same label
         * is lambda$_30029845.
         */
        internal val `lambda$_1894846265`: d<i0, g, Int, Unit> = b.b(
            -1894846265, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C440@17958L62:DutyAttendanceScreen.kt#ufawmm")
            // The infix and binds tighter than !=, so the first argument is (changed and 0x11) !=
            // 0x10. Worked values: changed = 0x10 gives 0x10 == 0x10, so false with a second
            // argument of 0; changed = 0x11 gives true and 1; changed = 0 gives true and 0. The
            // label call runs only when composer.j returns true; otherwise the else branch runs.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                // i.h is entered only when i.c() returns true. Its arguments are the same key
                // given to b.b, the incoming changed bits, -1 and a text naming this field, so
                // renaming or re-keying a field means editing this call as well.
                if (i.c()) {
                    i.h(
                        -1894846265, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1894846265.<anonymous> (DutyAttendanceScreen.kt:440)"
                    )
                }
                // Arguments are positional: the label comes first, the composer nineteenth, then
                // three trailing ints. Here the third slot carries RoyalColors.GoldLight from the
                // ui.theme package where most entries pass 0L. 0x186 is 6 plus 0x180, and 0x3FFFA
                // is 0x3FFFE with bit 0x4 cleared; the 0x3FFFA value recurs in the other entries
                // that fill the third slot.
                u0.b(
                    "Profile & duty settings",
                    null,
                    RoyalColors.GoldLight,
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
                    0x186,
                    0,
                    0x3FFFA,
                )
                // Closes the i.h call under its own i.c() check. It comes after u0.b so the label
                // call sits between the two, and any call added to this body belongs before this
                // point.
                if (i.c()) {
                    i.g()
                }
            } else {
                // Runs when composer.j returned false; on that pass none of i.h, u0.b or i.g is
                // called.
                composer.f()
            }
        }

        /**
         * Same shape as the first entry, but every u0.b argument apart from the label and composer
         * is left at null, 0L, 0 or false, with 6 and 0x3FFFE as the paired ints. Most entries
         * below follow this plain form.
         */
        internal val `lambda$_443728855`: d<i0, g, Int, Unit> = b.b(
            -443728855, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C446@18287L18:DutyAttendanceScreen.kt#ufawmm")
            // Worked value for this three-parameter check: changed = 0x12 masks to 0x10, so
            // composer.j receives false and 0; bit 0x2 plays no part in the comparison.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    // The i.h text spells the key with a real minus sign, -443728855, while the
                    // field name uses an underscore; both name the same key that b.b receives.
                    i.h(
                        -443728855, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-443728855.<anonymous> (DutyAttendanceScreen.kt:446)"
                    )
                }
                u0.b(
                    "Mark today",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Label "Selected date", key -327860108. The i.d and i.h strings hold a
         * DutyAttendanceScreen.kt reference that differs in each entry, so copying an entry to add
         * a label means replacing both strings as well as the key.
         */
        internal val `lambda$_327860108`: d<i0, g, Int, Unit> = b.b(
            -327860108, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C448@18462L21:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x20 masks to 0 under 0x11, which is not 0x10, so the body runs; the
            // second argument, changed and 1, is 0 in that case.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -327860108, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-327860108.<anonymous> (DutyAttendanceScreen.kt:448)"
                    )
                }
                u0.b(
                    "Selected date",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * The middle dot and slashes are literal characters in the label; u0.b receives the whole
         * string unchanged, and nothing in this body splits or formats it.
         */
        internal val `lambda$_809392168`: d<i0, g, Int, Unit> = b.b(
            -809392168, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C451@18650L50:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -809392168, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-809392168.<anonymous> (DutyAttendanceScreen.kt:451)"
                    )
                }
                // All optional slots stay at their null, 0L, 0 or false values, which leaves 6, 0
                // and 0x3FFFE as the trailing ints.
                u0.b(
                    "Bulk attendance · Present / Absent / Leave",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Holds the single-character label "‹"; its counterpart "›" is lambda$_287199536, and both
         * use the plain argument set.
         */
        internal val `lambda$80692761`: d<i0, g, Int, Unit> = b.b(
            80692761, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C457@19140L9:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x31 masks to 0x11, which differs from 0x10, so composer.j receives true
            // and 1.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        80692761, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$80692761.<anonymous> (DutyAttendanceScreen.kt:457)"
                    )
                }
                u0.b(
                    "‹",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Apart from its key, its two strings and this one character, it matches lambda$80692761
         * exactly.
         */
        internal val `lambda$_287199536`: d<i0, g, Int, Unit> = b.b(
            -287199536, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C461@19463L9:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x30 masks to 0x10, so composer.j receives false and the else branch calls
            // composer.f().
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -287199536, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-287199536.<anonymous> (DutyAttendanceScreen.kt:461)"
                    )
                }
                u0.b(
                    "›",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                // Taken whenever (changed and 0x11) is exactly 0x10, for example changed = 0x10 or
                // 0x30.
                composer.f()
            }
        }

        /**
         * Key -845407387 with label "Retry attendance load". The body reads nothing beyond its own
         * parameters, so the text cannot vary with the screen's current load state.
         */
        internal val `lambda$_845407387`: d<i0, g, Int, Unit> = b.b(
            -845407387, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C482@20787L29:DutyAttendanceScreen.kt#ufawmm")
            // When composer.j is true the remaining steps run in a fixed order: optional i.h,
            // u0.b, optional i.g.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -845407387, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-845407387.<anonymous> (DutyAttendanceScreen.kt:482)"
                    )
                }
                u0.b(
                    "Retry attendance load",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * The string holds two phrases joined by a middle dot. Any wording change is made directly
         * in this literal, because nothing in the body looks the text up elsewhere.
         */
        internal val `lambda$414870337`: d<i0, g, Int, Unit> = b.b(
            414870337, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C489@21329L53:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        414870337, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$414870337.<anonymous> (DutyAttendanceScreen.kt:489)"
                    )
                }
                // The long label is passed as the first argument like any other; its length does
                // not change the trailing ints, which stay 6, 0 and 0x3FFFE.
                u0.b(
                    "View separate CCL record · earned and revoked",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Label "Manage leave types". lambda$_2039845229 carries the differently worded "+ Manage
         * Leave Types", so the two are separate fields and editing one leaves the other unchanged.
         */
        internal val `lambda$_1567883618`: d<i0, g, Int, Unit> = b.b(
            -1567883618, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C508@22895L26:DutyAttendanceScreen.kt#ufawmm")
            // Worked value: changed = 0x01 masks to 0x01, so composer.j gets true and 1.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1567883618, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1567883618.<anonymous> (DutyAttendanceScreen.kt:508)"
                    )
                }
                u0.b(
                    "Manage leave types",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Overtime register" label with the plain argument set; its key -434898564 appears in
         * b.b, in i.h and in the i.h text.
         */
        internal val `lambda$_434898564`: d<i0, g, Int, Unit> = b.b(
            -434898564, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C512@23106L25:DutyAttendanceScreen.kt#ufawmm")
            // As in each three-parameter entry, only bits 0x10 and 0x01 of changed take part in
            // the first argument; changed = 0x13 masks to 0x11 and so gives true.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -434898564, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-434898564.<anonymous> (DutyAttendanceScreen.kt:512)"
                    )
                }
                u0.b(
                    "Overtime register",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * First of two "Edit" entries; the other is lambda$_2076291496. They are separate lambda
         * instances with different keys, even though both make the same u0.b call.
         */
        internal val `lambda$1527353149`: d<i0, g, Int, Unit> = b.b(
            1527353149, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C548@25644L12:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1527353149, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1527353149.<anonymous> (DutyAttendanceScreen.kt:548)"
                    )
                }
                // The i.h call before this one and the i.g call after it are guarded separately,
                // so if i.c() is false the label is still passed to u0.b with neither of them
                // called.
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * First of five entries labelled "Close". This one, lambda$_2026334843 and
         * lambda$865544889 use the plain argument set, while lambda$1413286696 and
         * lambda$1205169217 pass a third argument read through b0.a.a(composer, b0.b).g().
         */
        internal val `lambda$_154096257`: d<i0, g, Int, Unit> = b.b(
            -154096257, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C591@28446L13:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x10 makes this entry call composer.f() and skip the Close label call for
            // that pass.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -154096257, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-154096257.<anonymous> (DutyAttendanceScreen.kt:591)"
                    )
                }
                u0.b(
                    "Close",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Two-parameter form, typed c<g, Int, Unit>: there is no first parameter before the
         * composer, and the changed check uses the 0x3 mask instead of 0x11.
         */
        internal val `lambda$1779898246`: c<g, Int, Unit> = b.b(
            1779898246, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C576@27194L40:DutyAttendanceScreen.kt#ufawmm")
            // Evaluated as (changed and 0x3) != 0x2. changed = 0x2 gives false, so the else branch
            // runs; changed = 0x3 gives true with a second argument of 1; changed = 0x1 gives 0x1,
            // which is not 0x2, so true and 1.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1779898246, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1779898246.<anonymous> (DutyAttendanceScreen.kt:576)"
                    )
                }
                // The label's middle dot is literal text; the arguments after it are the plain set
                // with 6 and 0x3FFFE.
                u0.b(
                    "Encashable CCL · Separate Record",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                // Reached only when the low two bits of changed are exactly 0b10, for example 0x2
                // or 0x6.
                composer.f()
            }
        }

        /**
         * Close label whose third u0.b argument is computed from b0.a.a(composer, b0.b).g(). As in
         * each entry that reads b0.a.a, its i.d string has two comma-separated parts instead of
         * one.
         */
        internal val `lambda$1413286696`: d<i0, g, Int, Unit> = b.b(
            1413286696, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C706@33512L11,706@33476L58:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1413286696, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1413286696.<anonymous> (DutyAttendanceScreen.kt:706)"
                    )
                }
                // The third argument depends on the composer passed in, so it is looked up each
                // time the body runs rather than once when the field is created. The last int is
                // 0x3FFFA, as in the other entries that fill the third slot.
                u0.b(
                    "Close",
                    null,
                    b0.a.a(composer, b0.b).g(),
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
                    0x3FFFA,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Holds "Other leave type / reason" in the two-parameter c form, so it takes only the
         * composer and the changed bits.
         */
        internal val `lambda$_1172118590`: c<g, Int, Unit> = b.b(
            -1172118590, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C828@39449L33:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x6 masks to 0x2 under 0x3, so composer.j receives false and this label is
            // not passed on.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1172118590, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1172118590.<anonymous> (DutyAttendanceScreen.kt:828)"
                    )
                }
                u0.b(
                    "Other leave type / reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * The "+" is literal text at the start of the label; nothing in this body adds it or any
         * other prefix.
         */
        internal val `lambda$_2039845229`: d<i0, g, Int, Unit> = b.b(
            -2039845229, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C831@39664L28:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -2039845229, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-2039845229.<anonymous> (DutyAttendanceScreen.kt:831)"
                    )
                }
                // Plain argument set; the label differs from lambda$_1567883618 in wording and
                // capitalisation, and the two fields share nothing but their shape.
                u0.b(
                    "+ Manage Leave Types",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * First of six consecutive two-parameter entries (Tour title, Start place, End place,
         * Vehicle number, Driver name, Tour remarks); all six use the plain argument set.
         */
        internal val `lambda$_1255118543`: c<g, Int, Unit> = b.b(
            -1255118543, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C848@40758L18:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x7 masks to 0x3, which is not 0x2, so composer.j gets true and 1.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1255118543, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1255118543.<anonymous> (DutyAttendanceScreen.kt:848)"
                    )
                }
                u0.b(
                    "Tour title",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Start place" label. Its key 991008936 is positive, so the field name has no underscore
         * after the dollar sign.
         */
        internal val `lambda$991008936`: c<g, Int, Unit> = b.b(
            991008936, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C849@40922L19:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x4 masks to 0 under 0x3, so composer.j receives true and a second
            // argument of 0.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        991008936, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$991008936.<anonymous> (DutyAttendanceScreen.kt:849)"
                    )
                }
                u0.b(
                    "Start place",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "End place" label. Key -756008855 is negative, which the field name spells with an
         * underscore.
         */
        internal val `lambda$_756008855`: c<g, Int, Unit> = b.b(
            -756008855, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C850@41083L17:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -756008855, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-756008855.<anonymous> (DutyAttendanceScreen.kt:850)"
                    )
                }
                u0.b(
                    "End place",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Only the label text reaches u0.b; nothing here checks or formats a vehicle number.
         */
        internal val `lambda$1791940650`: c<g, Int, Unit> = b.b(
            1791940650, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C851@41251L22:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x5 masks to 0x1, so the body runs with a second argument of 1.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1791940650, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1791940650.<anonymous> (DutyAttendanceScreen.kt:851)"
                    )
                }
                u0.b(
                    "Vehicle number",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Driver name" label; it uses composer.j with the 0x3 mask, as the other two-parameter
         * entries do.
         */
        internal val `lambda$44922859`: c<g, Int, Unit> = b.b(
            44922859, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C852@41419L19:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        44922859, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$44922859.<anonymous> (DutyAttendanceScreen.kt:852)"
                    )
                }
                u0.b(
                    "Driver name",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Last of the tour group. As with its neighbours, an i.c() result of false skips i.h and
         * i.g, but u0.b still runs whenever composer.j returned true.
         */
        internal val `lambda$_1702094932`: c<g, Int, Unit> = b.b(
            -1702094932, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C853@41578L20:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0xA masks to 0x2, so composer.j receives false and composer.f() runs
            // instead.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1702094932, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1702094932.<anonymous> (DutyAttendanceScreen.kt:853)"
                    )
                }
                u0.b(
                    "Tour remarks",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Starts four pairs in which each reason title (Early Arrival, Late Arrival, Early
         * Departure, Late Departure) is followed by a separate "Enter reason" entry.
         */
        internal val `lambda$_931875762`: c<g, Int, Unit> = b.b(
            -931875762, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C960@46532L28:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -931875762, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-931875762.<anonymous> (DutyAttendanceScreen.kt:960)"
                    )
                }
                // Plain argument set; the title is the only value that differs from the "Enter
                // reason" entry that follows it.
                u0.b(
                    "Early Arrival Reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * First of four "Enter reason" entries. Each is a separate field with its own key
         * (531762255, 1403618502, -343399289, -2090417080) and an otherwise identical body, so
         * changing the wording means editing all four.
         */
        internal val `lambda$531762255`: c<g, Int, Unit> = b.b(
            531762255, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C961@46612L20:DutyAttendanceScreen.kt#ufawmm")
            // Worked value: changed = 0x0 masks to 0, which is not 0x2, so the body runs with a
            // second argument of 0.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        531762255, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$531762255.<anonymous> (DutyAttendanceScreen.kt:961)"
                    )
                }
                u0.b(
                    "Enter reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Late Arrival Reason" title, with the same plain argument set as the early arrival
         * title.
         */
        internal val `lambda$_698210043`: c<g, Int, Unit> = b.b(
            -698210043, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1003@48713L27:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x2 is the only low-bit pattern that sends this entry to the else branch;
            // 0x0, 0x1 and 0x3 all run the body.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -698210043, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-698210043.<anonymous> (DutyAttendanceScreen.kt:1003)"
                    )
                }
                u0.b(
                    "Late Arrival Reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Second "Enter reason" copy, following the late arrival title.
         */
        internal val `lambda$1403618502`: c<g, Int, Unit> = b.b(
            1403618502, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1004@48792L20:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1403618502, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1403618502.<anonymous> (DutyAttendanceScreen.kt:1004)"
                    )
                }
                u0.b(
                    "Enter reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Early Departure Reason" title in the two-parameter form.
         */
        internal val `lambda$1849739462`: c<g, Int, Unit> = b.b(
            1849739462, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1025@49858L30:DutyAttendanceScreen.kt#ufawmm")
            // As with each c-typed entry, only the low two bits of changed matter to this check;
            // changed = 0xE masks to 0x2 and gives false.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1849739462, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1849739462.<anonymous> (DutyAttendanceScreen.kt:1025)"
                    )
                }
                u0.b(
                    "Early Departure Reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Third "Enter reason" copy; its key is negative, hence the underscore in the field name.
         */
        internal val `lambda$_343399289`: c<g, Int, Unit> = b.b(
            -343399289, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1026@49940L20:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -343399289, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-343399289.<anonymous> (DutyAttendanceScreen.kt:1026)"
                    )
                }
                u0.b(
                    "Enter reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Late Departure Reason", the last of the four reason titles.
         */
        internal val `lambda$102721671`: c<g, Int, Unit> = b.b(
            102721671, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1047@50973L29:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        102721671, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$102721671.<anonymous> (DutyAttendanceScreen.kt:1047)"
                    )
                }
                u0.b(
                    "Late Departure Reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Fourth "Enter reason" copy, following the late departure title.
         */
        internal val `lambda$_2090417080`: c<g, Int, Unit> = b.b(
            -2090417080, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1048@51054L20:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0xB masks to 0x3, so composer.j receives true and 1.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -2090417080, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-2090417080.<anonymous> (DutyAttendanceScreen.kt:1048)"
                    )
                }
                u0.b(
                    "Enter reason",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Optional remarks" label. The word optional is only text here; no check in this body
         * enforces it.
         */
        internal val `lambda$_66450146`: c<g, Int, Unit> = b.b(
            -66450146, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1165@56645L24:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -66450146, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-66450146.<anonymous> (DutyAttendanceScreen.kt:1165)"
                    )
                }
                // Plain argument set, with the trailing ints 6, 0 and 0x3FFFE.
                u0.b(
                    "Optional remarks",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Second Close entry that reads b0.a.a(composer, b0.b).g(); the other is
         * lambda$1413286696, and the two bodies differ only in key and strings.
         */
        internal val `lambda$1205169217`: d<i0, g, Int, Unit> = b.b(
            1205169217, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1372@68505L11,1372@68469L58:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1205169217, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1205169217.<anonymous> (DutyAttendanceScreen.kt:1372)"
                    )
                }
                // The third argument is evaluated anew on each run from the composer; the last int
                // is 0x3FFFA instead of the plain 0x3FFFE, a difference of bit 0x4.
                u0.b(
                    "Close",
                    null,
                    b0.a.a(composer, b0.b).g(),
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
                    0x3FFFA,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Plain Close entry: the third argument stays 0L, and the trailing ints are 6 and 0x3FFFE.
         */
        internal val `lambda$_2026334843`: d<i0, g, Int, Unit> = b.b(
            -2026334843, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1445@72596L13:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -2026334843, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-2026334843.<anonymous> (DutyAttendanceScreen.kt:1445)"
                    )
                }
                u0.b(
                    "Close",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Leave types" label in the two-parameter form.
         */
        internal val `lambda$1116510668`: c<g, Int, Unit> = b.b(
            1116510668, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1406@69605L19:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x12 masks to 0x2 under 0x3, so the body is passed over; the 0x10 bit that
            // matters in the three-parameter entries plays no part here.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1116510668, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1116510668.<anonymous> (DutyAttendanceScreen.kt:1406)"
                    )
                }
                u0.b(
                    "Leave types",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Leave type name" label, plain argument set.
         */
        internal val `lambda$_261429284`: c<g, Int, Unit> = b.b(
            -261429284, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1411@70133L23:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -261429284, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-261429284.<anonymous> (DutyAttendanceScreen.kt:1411)"
                    )
                }
                u0.b(
                    "Leave type name",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Cancel edit" label in the three-parameter form; its text is separate from the two plain
         * "Cancel" entries.
         */
        internal val `lambda$_23414053`: d<i0, g, Int, Unit> = b.b(
            -23414053, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1430@71562L19:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x11 gives true and 1, so the label call runs.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -23414053, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-23414053.<anonymous> (DutyAttendanceScreen.kt:1430)"
                    )
                }
                u0.b(
                    "Cancel edit",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Second "Edit" entry; the other is lambda$1527353149.
         */
        internal val `lambda$_2076291496`: d<i0, g, Int, Unit> = b.b(
            -2076291496, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1438@72231L12:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -2076291496, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-2076291496.<anonymous> (DutyAttendanceScreen.kt:1438)"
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Remove label whose third argument comes from b0.a.a(composer, b0.b).c(), where the Close
         * entries call .g(). lambda$609042639 repeats the same call under its own key.
         */
        internal val `lambda$1201722561`: d<i0, g, Int, Unit> = b.b(
            1201722561, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1439@72380L11,1439@72343L55:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1201722561, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1201722561.<anonymous> (DutyAttendanceScreen.kt:1439)"
                    )
                }
                // The last int is 0x3FFFA, matching the other entries that pass a non-default
                // third argument; if that argument is set back to 0L, the plain entries pair it
                // with 0x3FFFE.
                u0.b(
                    "Remove",
                    null,
                    b0.a.a(composer, b0.b).c(),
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
                    0x3FFFA,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Second "Remove" entry, identical to lambda$1201722561 apart from key and strings,
         * including the .c() third argument and the 0x3FFFA mask.
         */
        internal val `lambda$609042639`: d<i0, g, Int, Unit> = b.b(
            609042639, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1462@73751L11,1462@73714L55:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        609042639, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$609042639.<anonymous> (DutyAttendanceScreen.kt:1462)"
                    )
                }
                u0.b(
                    "Remove",
                    null,
                    b0.a.a(composer, b0.b).c(),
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
                    0x3FFFA,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Keep" label with the plain argument set; its i.d string has one part, as in each entry
         * that does not read b0.a.a.
         */
        internal val `lambda$_665881007`: d<i0, g, Int, Unit> = b.b(
            -665881007, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1463@73874L12:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -665881007, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-665881007.<anonymous> (DutyAttendanceScreen.kt:1463)"
                    )
                }
                u0.b(
                    "Keep",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * The longest label here, a full sentence passed as one literal that contains no line
         * breaks of its own.
         */
        internal val `lambda$_255597737`: c<g, Int, Unit> = b.b(
            -255597737, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1448@72795L92:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -255597737, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-255597737.<anonymous> (DutyAttendanceScreen.kt:1448)"
                    )
                }
                // Apart from the label, the arguments are the plain set with 6, 0 and 0x3FFFE.
                u0.b(
                    "This removes the name from future choices. Existing attendance records are retained.",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * First of two "Cancel" entries; the other is lambda$1820521313.
         */
        internal val `lambda$1548646438`: d<i0, g, Int, Unit> = b.b(
            1548646438, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1545@78982L14:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1548646438, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1548646438.<anonymous> (DutyAttendanceScreen.kt:1545)"
                    )
                }
                u0.b(
                    "Cancel",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Plain copy of "Profile & duty settings": the third argument is 0L and the ints are 6 and
         * 0x3FFFE, unlike lambda$_1894846265, which passes RoyalColors.GoldLight with 0x186 and
         * 0x3FFFA.
         */
        internal val `lambda$_30029845`: c<g, Int, Unit> = b.b(
            -30029845, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1494@75208L31:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -30029845, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-30029845.<anonymous> (DutyAttendanceScreen.kt:1494)"
                    )
                }
                u0.b(
                    "Profile & duty settings",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Employee name" label in the two-parameter form.
         */
        internal val `lambda$_1407969797`: c<g, Int, Unit> = b.b(
            -1407969797, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1497@75508L21:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1407969797, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1407969797.<anonymous> (DutyAttendanceScreen.kt:1497)"
                    )
                }
                u0.b(
                    "Employee name",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Start HH:mm" label; the HH:mm pattern is only text here and is not parsed or applied by
         * this body.
         */
        internal val `lambda$946722975`: c<g, Int, Unit> = b.b(
            946722975, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1501@75870L19:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        946722975, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$946722975.<anonymous> (DutyAttendanceScreen.kt:1501)"
                    )
                }
                u0.b(
                    "Start HH:mm",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "End HH:mm" label, handled the same way as the start label.
         */
        internal val `lambda$_134218922`: c<g, Int, Unit> = b.b(
            -134218922, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C1502@76045L17:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -134218922, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-134218922.<anonymous> (DutyAttendanceScreen.kt:1502)"
                    )
                }
                u0.b(
                    "End HH:mm",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Fifth "Close" entry, plain argument set.
         */
        internal val `lambda$865544889`: d<i0, g, Int, Unit> = b.b(
            865544889, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C1950@98797L13:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        865544889, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$865544889.<anonymous> (DutyAttendanceScreen.kt:1950)"
                    )
                }
                u0.b(
                    "Close",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * The only entry typed d<u, g, Int, Unit>, so its first parameter is a u instead of an i0,
         * and it is not read either way. It is also the only entry that fills the second u0.b
         * argument, with d0.g(h.a_3, ...) built from 16.0f, and it reads .h() from b0.a.a for the
         * third.
         */
        internal val `lambda$1222191516`: d<u, g, Int, Unit> = b.b(
            1222191516, false,
        ) { it: u, composer: g, changed: Int ->
            i.d(composer, "C1746@87221L11,1743@87024L255:DutyAttendanceScreen.kt#ufawmm")
            // The check uses the 0x11 mask, as in the i0 entries; changed = 0x10 still sends it to
            // composer.f().
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1222191516, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1222191516.<anonymous> (DutyAttendanceScreen.kt:1743)"
                    )
                }
                // With both the second and third arguments filled, the ints become 54 and 0x3FFF8.
                // 54 is 6 plus 0x30, and 0x3FFF8 is 0x3FFFE with bits 0x4 and 0x2 cleared; 0x3FFFA
                // clears only 0x4 in the entries that fill the third slot alone.
                u0.b(
                    "No records found for this period.",
                    d0.g(
                        h.a_3, androidx.compose.ui.unit.b.c(16.0f)
                    ),
                    b0.a.a(composer, b0.b).h(),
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
                    54,
                    0,
                    0x3FFF8,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Save date range" label, plain argument set.
         */
        internal val `lambda$_1152134717`: d<i0, g, Int, Unit> = b.b(
            -1152134717, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C2530@123680L23:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x31 masks to 0x11, so the body runs with a second argument of 1.
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1152134717, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$-1152134717.<anonymous> (DutyAttendanceScreen.kt:2530)"
                    )
                }
                u0.b(
                    "Save date range",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * Second "Cancel" entry; its body matches lambda$1548646438 apart from key and strings.
         */
        internal val `lambda$1820521313`: d<i0, g, Int, Unit> = b.b(
            1820521313, false,
        ) { it: i0, composer: g, changed: Int ->
            i.d(composer, "C2531@123784L14:DutyAttendanceScreen.kt#ufawmm")
            if (composer.j(changed and 0x11 != 0x10, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1820521313, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$1820521313.<anonymous> (DutyAttendanceScreen.kt:2531)"
                    )
                }
                u0.b(
                    "Cancel",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }

        /**
         * "Bulk attendance entry" label, separate from the longer "Bulk attendance · Present /
         * Absent / Leave" text in lambda$_809392168.
         */
        internal val `lambda$569935484`: c<g, Int, Unit> = b.b(
            569935484, false,
        ) { composer: g, changed: Int ->
            i.d(composer, "C2443@118358L29:DutyAttendanceScreen.kt#ufawmm")
            // changed = 0x2 gives false here, so composer.f() runs and this label is not passed to
            // u0.b on that pass.
            if (composer.j(changed and 0x3 != 0x2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        569935484, changed, -1, "com.branotor.app.ComposableSingletons\$DutyAttendanceScreenKt.lambda\$569935484.<anonymous> (DutyAttendanceScreen.kt:2443)"
                    )
                }
                u0.b(
                    "Bulk attendance entry",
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
                    0x3FFFE,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        }
    }
}
