/*
 * Holds five lambdas, each built once as a field of a Kotlin object, and each passes one fixed
 * English string to u0.b. Three take an i0 value they ignore, plus g and an Int mask, and test the
 * mask with 0x11. Two take only g and the mask, and test it with 3. Each lambda runs the same
 * steps: i.d with a trace string, then it.j on the mask, then the label call between i.h and i.g,
 * each behind its own i.c() check. When it.j returns false, it.f() runs instead, and every path
 * ends with m.a.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import kotlin.jvm.functions.c
import kotlin.jvm.functions.d
import kotlin.m

// Shared composable lambdas for the activation code dialog's fixed labels.
object `ComposableSingletons$ActivationCodeDialogKt` {

    /**
     * The key -544123350 given to b.b matches the field name. The field name writes "_" for the
     * minus sign, because a Kotlin name cannot hold "-". Keep the key and the name matched if
     * either changes.
     */
    internal val `lambda$_544123350`: d<i0, g, Int, m> =
        b.b(-544123350, false) { _: i0, it: g, changed: Int ->
            i.d(it, "C124@4221L16:ActivationCodeDialog.kt#ufawmm");
            // The first argument to it.j is false only when the masked bits equal 16. For
            // changed=16, 16 and 0x11 gives 16, so the test is false. For changed=17 it gives 17,
            // and for changed=0 it gives 0, so both are true. The low bit is passed on separately
            // as changed and 1.
            if (it.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    // The trace string holds the same key and the position
                    // ActivationCodeDialog.kt:124. This matches the "C124@" prefix in the i.d
                    // string above, so edit both together.
                    i.h(-544123350, changed, -1, "com.branotor.app.ComposableSingletons${'$'}ActivationCodeDialogKt.lambda${'$'}-544123350.<anonymous> (ActivationCodeDialog.kt:124)");
                }
                // The string here and the final three integers, 6, 0 and 262142, are the only
                // non-default inputs. The other four labels in this object pass the same integers,
                // so only the text differs.
                u0.b("Activate", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142);
                if (i.c()) {
                    i.g();
                }
            } else {
                // This branch runs when it.j returns false, so u0.b is not called on that pass.
                it.f();
            }
            m.a
        } as d<i0, g, Int, m>

    /**
     * The i0 parameter is bound to `_` and never read, so the label is the same whatever i0 value
     * the caller passes.
     */
    internal val `lambda$1709929477`: d<i0, g, Int, m> =
        b.b(1709929477, false) { _: i0, it: g, changed: Int ->
            i.d(it, "C73@2419L25:ActivationCodeDialog.kt#ufawmm");
            if (it.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        1709929477,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}ActivationCodeDialogKt.lambda${'$'}1709929477.<anonymous> (ActivationCodeDialog.kt:73)"
                    );
                }
                u0.b(
                    "Copy Request Code",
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

    internal val `lambda$190697804`: d<i0, g, Int, m> =
        b.b(190697804, false) { _: i0, it: g, changed: Int ->
            i.d(it, "C129@4351L14:ActivationCodeDialog.kt#ufawmm");
            // The same 0x11/16 test as the other three-parameter lambdas. For example, changed=18
            // gives 16, which is false, so it.f() runs.
            if (it.j((changed and 0x11) != 16, changed and 1)) {
                if (i.c()) {
                    i.h(
                        190697804,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}ActivationCodeDialogKt.lambda${'$'}190697804.<anonymous> (ActivationCodeDialog.kt:129)"
                    );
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
     * This two-parameter form has type c<g, Int, m>, with no i0 argument. Its mask uses 3 and 2
     * instead of 0x11 and 16.
     */
    internal val `lambda$31711249`: c<g, Int, m> =
        b.b(31711249, false) { it: g, changed: Int ->
            i.d(it, "C54@1745L34:ActivationCodeDialog.kt#ufawmm");
            // For changed=2, 2 and 3 gives 2, so the test is false and it.f() runs. For changed=6
            // it also gives 2. For changed=1 or changed=3 the test is true.
            if (it.j((changed and 3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        31711249,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}ActivationCodeDialogKt.lambda${'$'}31711249.<anonymous> (ActivationCodeDialog.kt:54)"
                    );
                }
                u0.b(
                    "Activate BranoTor Premium",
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

    internal val `lambda$_1881711071`: c<g, Int, m> =
        b.b(-1881711071, false) { it: g, changed: Int ->
            i.d(it, "C92@3085L39:ActivationCodeDialog.kt#ufawmm");
            if (it.j((changed and 3) != 2, changed and 1)) {
                if (i.c()) {
                    i.h(
                        -1881711071,
                        changed,
                        -1,
                        "com.branotor.app.ComposableSingletons${'$'}ActivationCodeDialogKt.lambda${'$'}-1881711071.<anonymous> (ActivationCodeDialog.kt:92)"
                    );
                }
                // This is the last label in the object. Its key -1881711071 appears as
                // "_1881711071" in the field name, and "-1881711071" in the trace string.
                u0.b(
                    "Owner or Device Activation Code",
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
}
