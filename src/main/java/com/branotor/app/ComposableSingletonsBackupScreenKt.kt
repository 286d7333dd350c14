/*
 * Holds fixed pieces of the BackupScreen UI as Jetpack Compose lambdas. Each one is created once
 * through b.b with its own numeric key and kept as an internal val of a Kotlin object, so every
 * val is built the first time the object is touched and is then shared. Most lambdas pass one
 * fixed label, such as "Cancel" or "Verify Backup", to u0.b. The two u-scoped ones instead set up
 * a padded column node and emit a heading and a body text, each styled from b0.a.d(composer,
 * b0.b). Every lambda runs in the same order: i.d, a bitmask test of changed through composer.j,
 * an i.h/i.g pair guarded by i.c(), the content, and composer.f() when composer.j returns false.
 * None of the lambdas captures a variable, so what they emit depends only on the values written
 * here and on the composer.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.v
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.layout.a

/** Cached composable lambdas used by BackupScreen. */
object `ComposableSingletons$BackupScreenKt` {
  /**
   * Built during object initialisation. b.b receives the key -282090633, which is the same number
   * later passed to i.h, plus false, and its result is cast to Function3<u, g, Int, Unit>. Generic
   * arguments are erased at runtime, so the cast checks only the Function3 interface; a result
   * that is not a Function3 would raise ClassCastException when the object first loads.
   */
  internal val `lambda$_282090633`: Function3<u, g, Int, Unit> =
      b.b(-282090633, false) { cardScope: u, composer: g, changed: Int ->
    i.d(composer, "C352@16072L339:BackupScreen.kt#ufawmm")
    // changed is masked with 17 (bits 0 and 4). For changed = 16, 16 and 17 = 16, so composer.j
    // receives (false, 0). For changed = 17 it receives (true, 1). For changed = 0 it receives
    // (true, 0). The column below is built only when composer.j returns true.
    if (composer.j((changed and 17) != 16, changed and 1)) {
        // i.h here and i.g at the end are both wrapped in i.c(), so the two calls appear together
        // or not at all. i.h receives the lambda's key, the raw changed value, -1 and a name
        // string.
        if (i.c()) {
        i.h(
                -282090633, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-282090633.<anonymous> (BackupScreen.kt:352)"
        )
    }

        // Column with 16dp padding and 6dp spacing between its texts
        val paddingModifier: h = d0.g(h.a_3, androidx.compose.ui.unit.b.c(16.0f))
        // The arrangement and alignment are computed before the first i.f call because s.a below
        // needs both to derive rowColumnMeasurePolicy. That policy is the only place the 6-unit
        // spacing value is used.
        val verticalArrangement: androidx.compose.foundation.layout.g.c =
            androidx.compose.foundation.layout.g.a.l(androidx.compose.ui.unit.b.c(6.0f))
        // horizontalAlignment comes from androidx.compose.ui.b.a_3.f() and reaches the node only
        // through the measure policy built from it.
        val horizontalAlignment = androidx.compose.ui.b.a_3.f()
        i.f(
                composer,
                1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
        )
        // The trailing 6 is a fixed Int argument, passed alongside the composer. The resulting
        // policy is the first value written to the node's updater, paired with d_3.d().
        val rowColumnMeasurePolicy: a = s.a(verticalArrangement, horizontalAlignment, composer, 6)
        i.f(
                composer,
                -1159599143,
                "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
        )
        // Read from the composer before the node is created. It is the only Int written through
        // the updater, and it goes in through j0.b with d_3.c().
        val currentCompositeKeyHash: Int = androidx.compose.runtime.e.b(composer, 0).hashCode()
        // localMap comes from composer.v() and is the second value written to the node, right
        // after the measure policy.
        val localMap: androidx.compose.runtime.m = composer.v()
        // paddingModifier reaches the node only through this derived value. g.c takes the composer
        // as well, and its result is the last value j0.d writes.
        val modifier: h = androidx.compose.ui.g.c(composer, paddingModifier)
        // factory is handed to composer.V only when composer.t() is true. On the other branch only
        // composer.x() runs and factory is not used.
        val factory: () -> androidx.compose.ui.node.g = androidx.compose.ui.node.g.d_3.b()
        i.f(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
        )
        // Type check on composer.R(). When it is not an androidx.compose.runtime.a, e.c() is
        // called. The calls that follow run in the same order whatever the check returns.
        if (composer.R() !is androidx.compose.runtime.a) {
        androidx.compose.runtime.e.c()
    }

        // composer.G() is matched by the single composer.O() after the two texts. New content for
        // this column must go between those two calls.
        composer.G()
        // The branch taken depends only on composer.t(). True passes factory to composer.V; false
        // calls composer.x() with no arguments.
        if (composer.t()) {
        composer.V(factory)
    } else {
        composer.x()
    }

        // Five writes follow on this updater, each pairing a value with a different d_3 accessor:
        // the measure policy (d), the locals (f), the key hash through j0.b (c), a value-less j0.c
        // call (a), and the padded modifier (e), which is written last.
        val updater: g = j0.a(composer)
        j0.d(updater, rowColumnMeasurePolicy, androidx.compose.ui.node.g.d_3.d())
        j0.d(updater, localMap, androidx.compose.ui.node.g.d_3.f())
        j0.b(updater, currentCompositeKeyHash, androidx.compose.ui.node.g.d_3.c())
        // j0.c takes only the updater and d_3.a(), with no value. This sets it apart from the
        // three j0.d writes and the single j0.b write around it.
        j0.c(updater, androidx.compose.ui.node.g.d_3.a())
        j0.d(updater, modifier, androidx.compose.ui.node.g.d_3.e())
        i.f(
                composer,
                2093002350,
                "C89@4557L9:Column.kt#2w3rfo"
        )
        val columnScope: u = v.a

        i.f(
                composer,
                1761867169,
                "C353@16226L10,353@16172L77,354@16375L10,354@16266L131:BackupScreen.kt#ufawmm"
        )

        // Heading, styled with .k() of b0.a.d(composer, b0.b); the body text below uses .b() of
        // the same lookup. Both card texts pass 131070 as the last argument. Every single-label
        // lambda passes 262142 there, a difference of 131072 (one bit), and that difference goes
        // with a style being supplied instead of null in the slot before composer.
        u0.b(
                "Keep a copy you control",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                b0.a.d(composer, b0.b).k(),
                composer,
                6,
                0,
                131070
        )

        // b0.a.d(composer, b0.b) is evaluated again here instead of being reused from the heading
        // call, so each text reads the lookup at its own call.
        u0.b(
                "Password-protected files can be saved to your device or a location you choose.",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                b0.a.d(composer, b0.b).b(),
                composer,
                6,
                0,
                131070
        )
        // Five i.e calls mirror, in reverse order, the five i.f calls opened above: the
        // BackupScreen group, the inner Column group, the node group, the Layout group and the
        // outer Column group. composer.O() sits exactly where composer.G() sat in that sequence.
        // Changing one side without the other breaks the symmetry.
        i.e(composer)
        i.e(composer)
        composer.O()
        i.e(composer)
        i.e(composer)
        i.e(composer)
        if (i.c()) {
        i.g()
    }
    } else {
        // Reached when composer.j returns false. Only composer.f() runs, so in this pass no column
        // or text is emitted and neither i.h nor i.g is called.
        composer.f()
    }
  } as Function3<u, g, Int, Unit>

  /**
   * Single-label lambda with an i0 receiver. Its whole body is one u0.b call with the fixed text,
   * a null style, 6 after composer, and 262142 as the last argument. The key -1079109014 is
   * repeated in the i.h call.
   */
  internal val `lambda$_1079109014`: Function3<i0, g, Int, Unit> =
      b.b(-1079109014, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C390@18520L44:BackupScreen.kt#ufawmm")
    // Same 17/16 mask as the card lambdas, because this is also a three-parameter lambda. For
    // example, changed = 0 gives 0 != 16, so the first value passed to composer.j is true.
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -1079109014, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-1079109014.<anonymous> (BackupScreen.kt:390)"
        )
    }

        // Label naming account and folder selection. This lambda only emits the text; whatever
        // happens on selection is not decided here.
        u0.b(
                "Select Google Drive account & folder",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        // As in the card lambdas, composer.f() alone runs when the mask test fails, so the label
        // is not emitted in that pass.
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Same shape as the lambda above. Only the key -195046117 and the text differ.
   */
  internal val `lambda$_195046117`: Function3<i0, g, Int, Unit> =
      b.b(-195046117, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C410@19699L28:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -195046117, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-195046117.<anonymous> (BackupScreen.kt:410)"
        )
    }

        u0.b(
                "Forget chosen folder",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Two-parameter variant with no scope receiver. It tests changed with mask 3 instead of the 17
   * used by the three-parameter lambdas.
   */
  internal val `lambda$_921439325`: Function2<g, Int, Unit> =
      b.b(-921439325, false) { composer: g, changed: Int ->
    i.d(composer, "C419@20152L33:BackupScreen.kt#ufawmm")
    // For changed = 2, 2 and 3 = 2, so composer.j receives (false, 0). For changed = 1 it receives
    // (true, 1). For changed = 3 it receives (true, 1).
    if (composer.j((changed and 3) != 2, changed and 1)) {
        if (i.c()) {
        i.h(
                -921439325, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-921439325.<anonymous> (BackupScreen.kt:419)"
        )
    }

        // Emits the fixed label "Encrypted backup password". This lambda has the Function2 shape,
        // unlike the row-scoped label lambdas around it.
        u0.b(
                "Encrypted backup password",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function2<g, Int, Unit>

  /**
   * Row-scoped label lambda for saving to the selected folder. It has the same body layout as the
   * other single-label lambdas, keyed by -296740385.
   */
  internal val `lambda$_296740385`: Function3<i0, g, Int, Unit> =
      b.b(-296740385, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C458@22516L48:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -296740385, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-296740385.<anonymous> (BackupScreen.kt:458)"
        )
    }

        u0.b(
                "Save encrypted backup to selected folder",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label that names Google Drive reached through the Files picker. The em dash is part of the
   * literal and is emitted as written.
   */
  internal val `lambda$_1267615533`: Function3<i0, g, Int, Unit> =
      b.b(-1267615533, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C470@23400L46:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -1267615533, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-1267615533.<anonymous> (BackupScreen.kt:470)"
        )
    }

        u0.b(
                "Save As — choose Google Drive in Files",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * The arguments to b.b are split across lines here, but they are the same pair as elsewhere: the
   * key 828220018, which is repeated in i.h, and false.
   */
  internal val `lambda$828220018`: Function3<i0, g, Int, Unit> =
      b.b(
    828220018, false
    ) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C481@24154L47:BackupScreen.kt#ufawmm")
    // The mask test is unchanged from the other row-scoped lambdas. Only changed values whose bits
    // 0 and 4 equal 0 and 1 respectively give composer.j a false first argument.
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                828220018, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$828220018.<anonymous> (BackupScreen.kt:481)"
        )
    }

        u0.b(
                "Select a Google Drive backup to restore",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label for exporting the latest scheduled copy, keyed by -1626187935. Like every single-label
   * lambda, it passes a null style and the mask 262142.
   */
  internal val `lambda$_1626187935`: Function3<i0, g, Int, Unit> =
      b.b(-1626187935, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C506@25867L36:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -1626187935, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-1626187935.<anonymous> (BackupScreen.kt:506)"
        )
    }

        u0.b(
                "Export latest scheduled copy",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Emits the same text as lambda$_1827751011 further down. The two are separate instances with
   * different keys, so editing the wording in one leaves the other unchanged.
   */
  internal val `lambda$536090651`: Function2<g, Int, Unit> =
      b.b(536090651, false) { composer: g, changed: Int ->
    i.d(composer, "C521@26397L39:BackupScreen.kt#ufawmm")
    // Mask 3 test, as in the other Function2 lambdas. Only changed = 2 modulo 4 makes the first
    // argument false.
    if (composer.j((changed and 3) != 2, changed and 1)) {
        if (i.c()) {
        i.h(
                536090651, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$536090651.<anonymous> (BackupScreen.kt:521)"
        )
    }

        u0.b(
                "Backup Password or Recovery Key",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function2<g, Int, Unit>

  /**
   * Label combining backup creation with file or Drive saving. It is row-scoped and has the same
   * body as the other label lambdas.
   */
  internal val `lambda$_423649449`: Function3<i0, g, Int, Unit> =
      b.b(-423649449, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C547@27505L41:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -423649449, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-423649449.<anonymous> (BackupScreen.kt:547)"
        )
    }

        u0.b(
                "Create Backup & Save File / Drive",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label for generating a recovery key, keyed by 304937699.
   */
  internal val `lambda$304937699`: Function3<i0, g, Int, Unit> =
      b.b(304937699, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C563@28399L29:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                304937699, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$304937699.<anonymous> (BackupScreen.kt:563)"
        )
    }

        u0.b(
                "Generate Recovery Key",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label for saving a recovery copy. It has the same argument list as the neighbouring label
   * lambdas; only the text and key differ.
   */
  internal val `lambda$381887837`: Function3<i0, g, Int, Unit> =
      b.b(381887837, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C571@28988L26:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                381887837, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$381887837.<anonymous> (BackupScreen.kt:571)"
        )
    }

        u0.b(
                "Save Recovery Copy",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label text with a slash, "Hide / Clear Key", emitted as written, keyed by 1279634792.
   */
  internal val `lambda$1279634792`: Function3<i0, g, Int, Unit> =
      b.b(1279634792, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C572@29100L24:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                1279634792, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$1279634792.<anonymous> (BackupScreen.kt:572)"
        )
    }

        u0.b(
                "Hide / Clear Key",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label for selecting a backup file or Drive location, keyed by 1507476185.
   */
  internal val `lambda$1507476185`: Function3<i0, g, Int, Unit> =
      b.b(1507476185, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C595@29988L34:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                1507476185, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$1507476185.<anonymous> (BackupScreen.kt:595)"
        )
    }

        u0.b(
                "Select Backup File / Drive",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Label for an alternate Files picker. Like every row-scoped lambda here, it ends by pairing
   * i.c() with i.g() inside the true branch only.
   */
  internal val `lambda$1270500516`: Function3<i0, g, Int, Unit> =
      b.b(1270500516, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C603@30446L30:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                1270500516, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$1270500516.<anonymous> (BackupScreen.kt:603)"
        )
    }

        u0.b(
                "Alternate Files picker",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Second copy of the "Backup Password or Recovery Key" label, with its own key -1827751011. The
   * argument list is identical to lambda$536090651.
   */
  internal val `lambda$_1827751011`: Function2<g, Int, Unit> =
      b.b(-1827751011, false) { composer: g, changed: Int ->
    i.d(composer, "C608@30673L39:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 3) != 2, changed and 1)) {
        if (i.c()) {
        i.h(
                -1827751011, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-1827751011.<anonymous> (BackupScreen.kt:608)"
        )
    }

        u0.b(
                "Backup Password or Recovery Key",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function2<g, Int, Unit>

  /**
   * Label for verifying a backup, keyed by 604713410.
   */
  internal val `lambda$604713410`: Function3<i0, g, Int, Unit> =
      b.b(604713410, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C647@32093L21:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                604713410, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$604713410.<anonymous> (BackupScreen.kt:647)"
        )
    }

        u0.b(
                "Verify Backup",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Second card-scoped lambda. The column setup matches lambda$_282090633 call for call, so the
   * same updater write order and the same i.f/i.e mirror apply. Only the key, the string given to
   * the last i.f, the two texts and their style accessors (.l() and .c() instead of .k() and .b())
   * differ.
   */
  internal val `lambda$_195702482`: Function3<u, g, Int, Unit> =
      b.b(-195702482, false) { cardScope: u, composer: g, changed: Int ->
    i.d(composer, "C669@32681L428:BackupScreen.kt#ufawmm")
    // Same 17/16 mask as the first card lambda. When composer.j returns false, the padded column
    // is skipped entirely.
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -195702482, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-195702482.<anonymous> (BackupScreen.kt:669)"
        )
    }

        // Column with 16dp padding and 6dp spacing between its texts
        val paddingModifier: h = d0.g(h.a_3, androidx.compose.ui.unit.b.c(16.0f))
        val verticalArrangement: androidx.compose.foundation.layout.g.c =
            androidx.compose.foundation.layout.g.a.l(androidx.compose.ui.unit.b.c(6.0f))
        val horizontalAlignment = androidx.compose.ui.b.a_3.f()
        i.f(
                composer,
                1341605231,
                "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo"
        )
        // Built from this lambda's own arrangement and alignment values; nothing is shared with
        // the first card's policy beyond the identical inputs.
        val rowColumnMeasurePolicy: a = s.a(verticalArrangement, horizontalAlignment, composer, 6)
        i.f(
                composer,
                -1159599143,
                "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh"
        )
        val currentCompositeKeyHash: Int = androidx.compose.runtime.e.b(composer, 0).hashCode()
        val localMap: androidx.compose.runtime.m = composer.v()
        val modifier: h = androidx.compose.ui.g.c(composer, paddingModifier)
        val factory: () -> androidx.compose.ui.node.g = androidx.compose.ui.node.g.d_3.b()
        i.f(
                composer,
                -553112988,
                "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp"
        )
        // Same type check on composer.R() before composer.G(), in the same place as in the first
        // card lambda.
        if (composer.R() !is androidx.compose.runtime.a) {
        androidx.compose.runtime.e.c()
    }

        composer.G()
        if (composer.t()) {
        composer.V(factory)
    } else {
        composer.x()
    }

        // The five updater writes repeat the first card's order exactly: policy, locals, key hash,
        // the value-less j0.c call, then the modifier.
        val updater: g = j0.a(composer)
        j0.d(updater, rowColumnMeasurePolicy, androidx.compose.ui.node.g.d_3.d())
        j0.d(updater, localMap, androidx.compose.ui.node.g.d_3.f())
        j0.b(updater, currentCompositeKeyHash, androidx.compose.ui.node.g.d_3.c())
        j0.c(updater, androidx.compose.ui.node.g.d_3.a())
        j0.d(updater, modifier, androidx.compose.ui.node.g.d_3.e())
        i.f(
                composer,
                2093002350,
                "C89@4557L9:Column.kt#2w3rfo"
        )
        val columnScope: u = v.a

        // The key -1646010927 here differs from the 1761867169 used by the first card. The four
        // i.f calls before it use the same keys in both cards.
        i.f(
                composer,
                -1646010927,
                "C670@32840L10,670@32781L81,671@33074L10,671@32879L216:BackupScreen.kt#ufawmm"
        )

        // Heading for the location card, styled with .l() of the lookup. As in the first card, the
        // last argument is 131070 because a style is supplied.
        u0.b(
                "File / Google Drive location",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                b0.a.d(composer, b0.b).l(),
                composer,
                6,
                0,
                131070
        )

        // Long explanatory body text, styled with .c() of the lookup. The literal is emitted as a
        // single string with no line breaks of its own.
        u0.b(
                "To use Google Drive, select it through Android Files after signing in. Enable optional automatic copies under Automatic; the provider manages actual remote uploads.",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                b0.a.d(composer, b0.b).c(),
                composer,
                6,
                0,
                131070
        )
        // Closing sequence identical to the first card: two i.e calls, composer.O(), then three
        // i.e calls, balancing the i.f calls and composer.G() above.
        i.e(composer)
        i.e(composer)
        composer.O()
        i.e(composer)
        i.e(composer)
        i.e(composer)
        if (i.c()) {
        i.g()
    }
    } else {
        // Skip branch: composer.f() replaces the whole column when composer.j returns false.
        composer.f()
    }
  } as Function3<u, g, Int, Unit>

  /**
   * Row-scoped label for saving a safety copy and then restoring, keyed by -1022098726.
   */
  internal val `lambda$_1022098726`: Function3<i0, g, Int, Unit> =
      b.b(-1022098726, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C704@34500L34:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                -1022098726, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-1022098726.<anonymous> (BackupScreen.kt:704)"
        )
    }

        u0.b(
                "Save safety copy & restore",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Row-scoped "Cancel" label, keyed by 1222459672. It has the same argument list as the other
   * single-label lambdas.
   */
  internal val `lambda$1222459672`: Function3<i0, g, Int, Unit> =
      b.b(1222459672, false) { rowScope: i0, composer: g, changed: Int ->
    i.d(composer, "C713@34776L14:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 17) != 16, changed and 1)) {
        if (i.c()) {
        i.h(
                1222459672, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$1222459672.<anonymous> (BackupScreen.kt:713)"
        )
    }

        u0.b(
                "Cancel",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function3<i0, g, Int, Unit>

  /**
   * Two-parameter label "Confirm Restore". Its mask-3 test behaves like the other Function2
   * lambdas.
   */
  internal val `lambda$_2092040141`: Function2<g, Int, Unit> =
      b.b(-2092040141, false) { composer: g, changed: Int ->
    i.d(composer, "C682@33317L23:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 3) != 2, changed and 1)) {
        if (i.c()) {
        i.h(
                -2092040141, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-2092040141.<anonymous> (BackupScreen.kt:682)"
        )
    }

        u0.b(
                "Confirm Restore",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        composer.f()
    }
  } as Function2<g, Int, Unit>

  /**
   * Two-parameter lambda that emits only the long restore warning. Its key -969760942 is shared
   * with its i.h call.
   */
  internal val `lambda$_969760942`: Function2<g, Int, Unit> =
      b.b(-969760942, false) { composer: g, changed: Int ->
    i.d(composer, "C685@33393L320:BackupScreen.kt#ufawmm")
    if (composer.j((changed and 3) != 2, changed and 1)) {
        if (i.c()) {
        i.h(
                -969760942, changed, -1,
                "com.branotor.app.ComposableSingletons\$BackupScreenKt.lambda$-969760942.<anonymous> (BackupScreen.kt:685)"
        )
    }

        // Unlike every other text call here, this one passes 0 rather than 6 in the argument after
        // composer. The style slot is still null and the last argument is still 262142.
        u0.b(
                "Restore this backup? Your current app data will be replaced by the backup data. You must save a separate encrypted safety backup before restore. Use the same password or recovery key to open that safety copy.",
                null,
                0,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                262142
        )
        if (i.c()) {
        i.g()
    }
    } else {
        // Skip branch for the warning text. As everywhere in this object, nothing else runs on
        // this path.
        composer.f()
    }
  } as Function2<g, Int, Unit>
}
