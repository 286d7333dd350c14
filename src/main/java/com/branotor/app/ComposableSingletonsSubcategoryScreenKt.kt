/*
 * Keeps one prebuilt composable lambda for each fixed label of the subcategory screen, and each
 * lambda draws a single Material3 Text. Each private backing value is built once, on first access
 * to the object, by composableLambdaInstance with its own integer key. A public getter of the same
 * name without the leading dollar sign exposes it, so every read returns the same function object.
 * Eight lambdas take a RowScope receiver and three take only the Composer and change mask. Every
 * body runs in the same order: record source information, ask the composer whether to run, open a
 * trace section if one is active, emit the Text and close the trace, or else skip the whole group.
 */
package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The unchecked-cast suppression covers the casts of each composableLambdaInstance result to a
 * plain Function2 or Function3, and the other entries silence style checks that the backtick names
 * and very long lines would trip. No lambda here captures an outside value, since each reads only
 * its composer, change mask and constants, so one shared instance can serve every caller for the
 * life of the process.
 */
@Suppress("UNCHECKED_CAST", "ktlint:standard:annotation", "ktlint:standard:argument-list-wrapping", "ktlint:standard:backing-property-naming", "ktlint:standard:blank-line-before-declaration", "ktlint:standard:chain-method-continuation", "ktlint:standard:class-signature", "ktlint:standard:colon-spacing", "ktlint:standard:function-expression-body", "ktlint:standard:function-signature", "ktlint:standard:max-line-length", "ktlint:standard:property-naming", "ktlint:standard:property-wrapping")
internal object `ComposableSingletons$SubcategoryScreenKt` {
    /**
     * RowScope label "+ Add Subcategory". The first argument is the group key, the same number
     * that appears in the property name and the trace call, and false is the tracked flag. The
     * block receives the scope, the Composer and the change mask in that order, and the scope is
     * never read.
     */
    private val `$lambda$-1339842170`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1339842170,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C186@6197L25:SubcategoryScreen.kt#ufawmm")
                // The mask test is false only when bit 4 (16) is set and bit 0 (1) is clear. For
                // example, changed = 16 gives 16 != 16, which is false, so shouldExecute may let
                // the composer skip, while changed = 17 gives 17 and changed = 0 gives 0, both
                // reported as a possible change. Bit 0 is also passed on its own, and
                // shouldExecute makes the final run-or-skip decision.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Tracing runs only while a system trace is being captured, and the label
                    // string names this lambda and its source position. The start is matched by
                    // the traceEventEnd inside the same branch, so a skipped group opens no
                    // section.
                    if (isTraceInProgress()) traceEventStart(-1339842170, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-1339842170.<anonymous> (SubcategoryScreen.kt:186)")
                    // Only text carries a real value. Color.Unspecified, TextUnit.Unspecified and
                    // the null font, decoration and alignment arguments let Text take these from
                    // its surroundings, while Clip overflow, soft wrap, unlimited maxLines and one
                    // minimum line keep every label free to wrap over as many lines as it needs.
                    Text(
                        text = "+ Add Subcategory",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // When the composer declines to run, skipToGroupEnd jumps past this lambda's
                    // group and keeps the Text composed last time. That is correct because the
                    // output depends on nothing but constants.
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    /**
     * Read-only access to the instance built above. The getter returns the stored object instead
     * of creating one, so repeated reads are identical, and a slot receiving it sees an unchanged
     * argument on recomposition.
     */
    val `lambda$-1339842170`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$-1339842170`

    private val `$lambda$-1465240252`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1465240252,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C261@9613L50:SubcategoryScreen.kt#ufawmm")
                // Without a receiver the test looks at bits 0 and 1 only. changed and 3 equals 2
                // for values such as 2 or 6, which report no change, while 0, 1 or 3 report a
                // possible change.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1465240252, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-1465240252.<anonymous> (SubcategoryScreen.kt:261)")
                    Text(
                        text = "Long-press actions \u00b7 choose Edit or Delete",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // Skipping leaves the hint text exactly as it was drawn before, since nothing
                    // it shows can differ between compositions.
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
    val `lambda$-1465240252`: Function2<Composer, Int, Unit>
        get() = `$lambda$-1465240252`

    /**
     * RowScope label "Edit". It differs from the add label only in key and text, so a styling
     * change shared by all labels means editing each Text call on its own.
     */
    private val `$lambda$-995401524`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -995401524,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C268@9945L12:SubcategoryScreen.kt#ufawmm")
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-995401524, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-995401524.<anonymous> (SubcategoryScreen.kt:268)")
                    Text(
                        text = "Edit",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    val `lambda$-995401524`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$-995401524`

    /**
     * RowScope label "Delete" drawn in the theme's error color. Reading MaterialTheme.colorScheme
     * inside the body subscribes this group to that composition local, so a theme switch
     * recomposes it even when the mask test alone would allow a skip.
     */
    private val `$lambda$-1306989338`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1306989338,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C275@10289L11,275@10252L55:SubcategoryScreen.kt#ufawmm")
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1306989338, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-1306989338.<anonymous> (SubcategoryScreen.kt:275)")
                    // The last mask here is 262138 instead of the 262142 used by the plain labels.
                    // The two differ only in bit 2 (value 4), and color, the third argument, is
                    // the only one besides text that differs from those labels.
                    Text(
                        text = "Delete",
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.error,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262138,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    val `lambda$-1306989338`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$-1306989338`

    /**
     * The first of three separate "Cancel" labels. They draw the same text but carry distinct
     * keys, so the groups they open stay distinct in the composition.
     */
    private val `$lambda$1564889679`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1564889679,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C276@10384L14:SubcategoryScreen.kt#ufawmm")
                // Same skip rule as the other RowScope labels: only a mask with bit 4 set and bit
                // 0 clear, such as 16 or 48, reports no change.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(1564889679, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$1564889679.<anonymous> (SubcategoryScreen.kt:276)")
                    Text(
                        text = "Cancel",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    val `lambda$1564889679`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$1564889679`

    /**
     * Receiver-less label "Subcategory Name", for a slot that takes a plain composable without a
     * scope.
     */
    private val `$lambda$-1825274558`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1825274558,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C303@11232L24:SubcategoryScreen.kt#ufawmm")
                // Here 3 forces a check because bit 0 is set, whereas 2 lets shouldExecute skip
                // this label.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1825274558, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-1825274558.<anonymous> (SubcategoryScreen.kt:303)")
                    Text(
                        text = "Subcategory Name",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
    val `lambda$-1825274558`: Function2<Composer, Int, Unit>
        get() = `$lambda$-1825274558`

    /**
     * RowScope label "Save". It is static text only, so nothing here disables the label or changes
     * it with the entered name.
     */
    private val `$lambda$-1211049735`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1211049735,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C373@14277L12:SubcategoryScreen.kt#ufawmm")
                // Mask values such as 16 allow this label's group to be skipped, and values like 1
                // or 17 do not.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1211049735, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-1211049735.<anonymous> (SubcategoryScreen.kt:373)")
                    Text(
                        text = "Save",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    val `lambda$-1211049735`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$-1211049735`

    /**
     * The second "Cancel" label, kept apart from the first and third by its own key.
     */
    private val `$lambda$-535889609`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -535889609,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C382@14518L14:SubcategoryScreen.kt#ufawmm")
                // The skip decision depends only on the mask and the composer, never on which
                // control hosts this label.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-535889609, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-535889609.<anonymous> (SubcategoryScreen.kt:382)")
                    Text(
                        text = "Cancel",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    val `lambda$-535889609`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$-535889609`

    /**
     * Receiver-less label "Delete Subcategory", in the same form as the name label, holding only
     * the heading text.
     */
    private val `$lambda$-1518711543`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1518711543,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C401@14924L26:SubcategoryScreen.kt#ufawmm")
                // As with the other receiver-less labels, only the two lowest mask bits matter
                // here.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-1518711543, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$-1518711543.<anonymous> (SubcategoryScreen.kt:401)")
                    Text(
                        text = "Delete Subcategory",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // A skipped group keeps the previous heading text, which cannot have changed.
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
    val `lambda$-1518711543`: Function2<Composer, Int, Unit>
        get() = `$lambda$-1518711543`

    /**
     * RowScope label "Transfer & Delete" in the error color. It takes the same 262138 mask as the
     * "Delete" label, since it too sets color beside text.
     */
    private val `$lambda$1347840752`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1347840752,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C485@18527L11,485@18479L66:SubcategoryScreen.kt#ufawmm")
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(1347840752, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$1347840752.<anonymous> (SubcategoryScreen.kt:485)")
                    // The error color is read from the theme at composition time, so a theme
                    // switch recomposes this label the same way as the plain "Delete" label.
                    Text(
                        text = "Transfer & Delete",
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.error,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262138,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    val `lambda$1347840752`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$1347840752`

    /**
     * The third "Cancel" label, separate from the two earlier ones by key.
     */
    private val `$lambda$1636660142`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1636660142,
            false,
            { scope: RowScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C494@18780L14:SubcategoryScreen.kt#ufawmm")
                // Uses the same RowScope mask rule as the earlier labels.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(1636660142, changed, -1, "com.branotor.app.ComposableSingletons\$SubcategoryScreenKt.lambda\$1636660142.<anonymous> (SubcategoryScreen.kt:494)")
                    Text(
                        text = "Cancel",
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        minLines = 1,
                        onTextLayout = {},
                        style = null,
                        composer,
                        6, 0, 262142,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>
    /**
     * The last getter, which like the others returns the instance made once when the object was
     * first used.
     */
    val `lambda$1636660142`: Function3<RowScope, Composer, Int, Unit>
        get() = `$lambda$1636660142`
}
