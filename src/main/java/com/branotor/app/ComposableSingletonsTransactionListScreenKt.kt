/*
 * Holds a single prebuilt composable lambda that draws a small circular progress indicator as
 * lazy-list item content. It is built once by composableLambdaInstance and exposed through a
 * getter, so every caller receives the same instance and the item's content argument stays
 * unchanged across recompositions.
 */
package com.branotor.app

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST", "ktlint:standard:annotation", "ktlint:standard:argument-list-wrapping", "ktlint:standard:backing-property-naming", "ktlint:standard:blank-line-before-declaration", "ktlint:standard:chain-method-continuation", "ktlint:standard:class-signature", "ktlint:standard:colon-spacing", "ktlint:standard:function-expression-body", "ktlint:standard:function-signature", "ktlint:standard:max-line-length", "ktlint:standard:property-naming", "ktlint:standard:property-wrapping")
internal object `ComposableSingletons$TransactionListScreenKt` {
    /**
     * The LazyItemScope receiver is the scope that LazyColumn and LazyRow item content runs in,
     * and this body never reads it.
     */
    private val `$lambda$-352854948`: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -352854948,
            false,
            { scope: LazyItemScope, composer: Composer, changed: Int ->
                sourceInformation(composer, "C83@3440L50:TransactionListScreen.kt#ufawmm")
                // The body may be skipped only when bit 4 is set and bit 0 is clear, as with
                // changed = 16. Skipping keeps the indicator already on screen.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(-352854948, changed, -1, "com.branotor.app.ComposableSingletons\$TransactionListScreenKt.lambda\$-352854948.<anonymous> (TransactionListScreen.kt:83)")
                    // size(24.dp) fixes both width and height. No progress value is passed, so
                    // this is the indeterminate form that keeps animating for as long as the item
                    // stays composed.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.Unspecified,
                        strokeWidth = 0.dp,
                        trackColor = Color.Unspecified,
                        strokeCap = StrokeCap.Butt,
                        gapSize = 0.dp,
                        composer,
                        6,
                        62,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as Function3<LazyItemScope, Composer, Int, Unit>
    val `lambda$-352854948`: Function3<LazyItemScope, Composer, Int, Unit>
        get() = `$lambda$-352854948`
}
