/*
 * Holds thirteen prebuilt lambdas, each stored in an internal val of this object and so computed
 * once, when the object is first initialized. Every lambda follows one shape: it passes a fixed
 * string to i.d, asks composer.j whether to run by testing bits of changed, and calls composer.f
 * when the answer is false. When it runs, it brackets one call between i.h and i.g, both guarded
 * by i.c(). Twelve lambdas hand a literal English string to u0.b and one calls g0.d; the object
 * holds only vals, so there is no mutable state shared between them.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.material3.b0
import androidx.compose.material3.g0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.ui.h
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Cached composable lambdas used by the vehicle register screen.
internal object `ComposableSingletons$VehicleRegisterKt` {
    /**
     * The key 999880414 appears three times: in the field name, as the first argument to b.b and
     * in the i.h call. All three match in every lambda here, so a new entry needs the same number
     * in all three places.
     */
    internal val `lambda$999880414`: Function3<i0, g, Int, Unit> = b.b(
        999880414,
        false,
    ) { _: i0, composer: g, changed: Int ->

        i.d(composer, "C53@2916L21:VehicleRegister.kt#ufawmm")
        // Worked values for changed and 0x11 against 16: changed = 16 masks to 16, so the first
        // argument is false. changed = 17 masks to 17 and changed = 0 masks to 0, so both give
        // true. The low bit, changed and 1, is passed as the second argument.
        if (composer.j(changed and 0x11 != 16, changed and 1)) {
            // i.h runs only when i.c() is true, and the i.g below is guarded the same way. The two
            // calls therefore pair up as long as i.c() gives the same answer at both points.
            if (i.c()) {
                i.h(
                    999880414,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$999880414.<anonymous> (VehicleRegister.kt:53)"
                )
            }
            // Only the literal varies; every other positional argument is null, 0L, 0 or false.
            // The trailing 6, 0, 262142 are the same in every plain-text call in this object.
            u0.b(
                "+ Add vehicle", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            // Taken when composer.j returns false: u0.b is not called, and i.h and i.g are skipped
            // as well.
            composer.f()
        }
    } as Function3<i0, g, Int, Unit>

    /**
     * Unlike the three-parameter lambdas, this one takes only composer and changed, and its
     * composer.j test masks changed with 3 instead of 0x11.
     */
    internal val `lambda$-1975156837`: Function2<g, Int, Unit> = b.b(
        -1975156837,
        false,
    ) { composer: g, changed: Int ->

        i.d(composer, "C55@3013L39:VehicleRegister.kt#ufawmm")
        // Worked values: changed = 2 masks to 2, so the test is false. changed = 3 masks to 3 and
        // changed = 0 masks to 0, so both give true.
        if (composer.j(changed and 3 != 2, changed and 1)) {
            if (i.c()) {
                i.h(
                    -1975156837,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-1975156837.<anonymous> (VehicleRegister.kt:55)"
                )
            }
            // Same defaults and the same trailing 6, 0, 262142 as the other plain-text calls, with
            // a different literal.
            u0.b(
                "Search vehicle, driver or notes", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function2<g, Int, Unit>

    /**
     * Its first parameter, of type androidx.compose.foundation.lazy.b, is ignored. This is the
     * only lambda here whose body calls g0.d rather than u0.b.
     */
    internal val `lambda$-1588837156`: Function3<androidx.compose.foundation.lazy.b, g, Int, Unit> =
        b.b(
            -1588837156,
            false,
        ) { _: androidx.compose.foundation.lazy.b, composer: g, changed: Int ->

            i.d(composer, "C57@3263L48:VehicleRegister.kt#ufawmm")
            if (composer.j(changed and 0x11 != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1588837156,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-1588837156.<anonymous> (VehicleRegister.kt:57)"
                    )
                }
                // The first argument is l0.f applied to h.a_3, 0.0f, 1 and null. The remaining
                // values, 0L, 0L, 0, 0.0f and the trailing 6 and 30, are fixed.
                g0.d(
                    l0.f(h.a_3, 0.0f, 1, null),
                    0L, 0L, 0, 0.0f,
                    composer, 6, 30,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as Function3<androidx.compose.foundation.lazy.b, g, Int, Unit>

    /**
     * Same shape as the first lambda; only the key and the literal "Edit profile" differ.
     */
    internal val `lambda$1572001418`: Function3<i0, g, Int, Unit> = b.b(
        1572001418,
        false,
    ) { _: i0, composer: g, changed: Int ->

        i.d(composer, "C76@5382L20:VehicleRegister.kt#ufawmm")
        if (composer.j(changed and 0x11 != 16, changed and 1)) {
            if (i.c()) {
                i.h(
                    1572001418,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$1572001418.<anonymous> (VehicleRegister.kt:76)"
                )
            }
            u0.b(
                "Edit profile", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function3<i0, g, Int, Unit>

    /**
     * First of two Delete lambdas. The second, under key -535582108, makes an identical u0.b call.
     */
    internal val `lambda$-691116109`: Function3<i0, g, Int, Unit> =
        b.b(
            -691116109,
            false,
        ) { _: i0, composer: g, changed: Int ->

            i.d(composer, "C77@5530L11,77@5493L55:VehicleRegister.kt#ufawmm")
            if (composer.j(changed and 0x11 != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -691116109,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-691116109.<anonymous> (VehicleRegister.kt:77)"
                    )
                }
                // Differs from the plain-text calls in two places: the third argument is read at
                // call time from b0.a.a(composer, b0.b).c(), and the last integer is 262138 rather
                // than 262142. Both Delete lambdas carry this same pair of differences.
                u0.b(
                    "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262138,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as Function3<i0, g, Int, Unit>

    /**
     * One of two separate Cancel lambdas, under keys -774322243 and 1989913574. They are distinct
     * objects, though their u0.b calls have identical arguments.
     */
    internal val `lambda$-774322243`: Function3<i0, g, Int, Unit> =
        b.b(
            -774322243,
            false,
        ) { _: i0, composer: g, changed: Int ->

            i.d(composer, "C102@7786L14:VehicleRegister.kt#ufawmm")
            if (composer.j(changed and 0x11 != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -774322243,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-774322243.<anonymous> (VehicleRegister.kt:102)"
                    )
                }
                u0.b(
                    "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as Function3<i0, g, Int, Unit>

    /**
     * This lambda and the three after it, through key -1494698101, differ only in key and in the
     * literal passed to u0.b: "Vehicle number *", "Vehicle name", "Default driver" and "Notes".
     * The asterisk is part of the literal itself.
     */
    internal val `lambda$323411794`: Function2<g, Int, Unit> = b.b(
        323411794,
        false,
    ) { composer: g, changed: Int ->

        i.d(composer, "C91@6432L24:VehicleRegister.kt#ufawmm")
        if (composer.j(changed and 3 != 2, changed and 1)) {
            if (i.c()) {
                i.h(
                    323411794,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$323411794.<anonymous> (VehicleRegister.kt:91)"
                )
            }
            u0.b(
                "Vehicle number *", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function2<g, Int, Unit>

    /**
     * Worked value: with changed = 6, 6 and 3 is 2, so composer.j gets false as its first
     * argument.
     */
    internal val `lambda$-1833201271`: Function2<g, Int, Unit> = b.b(
        -1833201271,
        false,
    ) { composer: g, changed: Int ->

        i.d(composer, "C92@6760L20:VehicleRegister.kt#ufawmm")
        if (composer.j(changed and 3 != 2, changed and 1)) {
            if (i.c()) {
                i.h(
                    -1833201271,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-1833201271.<anonymous> (VehicleRegister.kt:92)"
                )
            }
            u0.b(
                "Vehicle name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function2<g, Int, Unit>

    internal val `lambda$-1663949686`: Function2<g, Int, Unit> = b.b(
        -1663949686,
        false,
    ) { composer: g, changed: Int ->

        i.d(composer, "C93@6932L22:VehicleRegister.kt#ufawmm")
        if (composer.j(changed and 3 != 2, changed and 1)) {
            if (i.c()) {
                i.h(
                    -1663949686,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-1663949686.<anonymous> (VehicleRegister.kt:93)"
                )
            }
            u0.b(
                "Default driver", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function2<g, Int, Unit>

    internal val `lambda$-1494698101`: Function2<g, Int, Unit> = b.b(
        -1494698101,
        false,
    ) { composer: g, changed: Int ->

        i.d(composer, "C94@7105L13:VehicleRegister.kt#ufawmm")
        if (composer.j(changed and 3 != 2, changed and 1)) {
            if (i.c()) {
                i.h(
                    -1494698101,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-1494698101.<anonymous> (VehicleRegister.kt:94)"
                )
            }
            u0.b(
                "Notes", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function2<g, Int, Unit>

    /**
     * Second Delete lambda. Its u0.b call matches the one under key -691116109, including the
     * b0.a.a(composer, b0.b).c() third argument and the final 262138.
     */
    internal val `lambda$-535582108`: Function3<i0, g, Int, Unit> =
        b.b(
            -535582108,
            false,
        ) { _: i0, composer: g, changed: Int ->

            i.d(composer, "C106@8418L11,106@8381L55:VehicleRegister.kt#ufawmm")
            if (composer.j(changed and 0x11 != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -535582108,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$-535582108.<anonymous> (VehicleRegister.kt:106)"
                    )
                }
                u0.b(
                    "Delete", null, b0.a.a(composer, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262138,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as Function3<i0, g, Int, Unit>

    /**
     * Second Cancel lambda; apart from its key, its body matches the one under key -774322243.
     */
    internal val `lambda$1989913574`: Function3<i0, g, Int, Unit> =
        b.b(
            1989913574,
            false,
        ) { _: i0, composer: g, changed: Int ->

            i.d(composer, "C106@8521L14:VehicleRegister.kt#ufawmm")
            if (composer.j(changed and 0x11 != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1989913574,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$1989913574.<anonymous> (VehicleRegister.kt:106)"
                    )
                }
                u0.b(
                    "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142,
                )
                if (i.c()) {
                    i.g()
                }
            } else {
                composer.f()
            }
        } as Function3<i0, g, Int, Unit>

    /**
     * Passes the literal question "Delete vehicle profile?". Its only parameters are composer and
     * changed, so the text is the same on every call.
     */
    internal val `lambda$1876458539`: Function2<g, Int, Unit> = b.b(
        1876458539,
        false,
    ) { composer: g, changed: Int ->

        i.d(composer, "C104@7916L31:VehicleRegister.kt#ufawmm")
        if (composer.j(changed and 3 != 2, changed and 1)) {
            if (i.c()) {
                i.h(
                    1876458539,
                    changed,
                    -1,
                    "com.branotor.app.ComposableSingletons${'$'}VehicleRegisterKt.lambda\$1876458539.<anonymous> (VehicleRegister.kt:104)"
                )
            }
            u0.b(
                "Delete vehicle profile?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142,
            )
            if (i.c()) {
                i.g()
            }
        } else {
            composer.f()
        }
    } as Function2<g, Int, Unit>
}
