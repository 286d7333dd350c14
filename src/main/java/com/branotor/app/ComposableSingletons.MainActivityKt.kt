/*
 * Holds one shared instance of each piece of fixed Compose content that the main screens hand to
 * slots: dialog titles and messages, button labels, text-field labels, loading bars, empty-list
 * placeholders and an information panel. Each field wraps a composable block in
 * composableLambdaInstance, and since a Kotlin object is initialised on first access, every block
 * is built once and then reused by all callers. Field types follow the slot being filled:
 * Function2 of Composer and the changed-flags Int for slots without a receiver, and Function3 with
 * a RowScope, ColumnScope or LazyItemScope first for button content, column content and lazy list
 * items. No block reads state or parameters, so any screen can call any instance in any order.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalSectionTitle

/** Stateless composable lambdas shared by the MainActivity screens, created once and reused. */
object `ComposableSingletons$MainActivityKt` {
    /**
     * The integer key identifies this lambda's group to the Compose runtime, and false marks it as
     * not tracked; the cast to Function2 selects the receiver-less view of the lambda, as a dialog
     * text or title slot expects. The message is a fixed escaped string passed straight to Text.
     */
    internal val `lambda$-1684275949`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1684275949,
        false,
        @Composable { -> Text("\u0915\u094d\u092f\u093e \u0906\u092a \u0907\u0938 Transaction \u0915\u094b \u0939\u092e\u0947\u0936\u093e \u0915\u0947 \u0932\u093f\u090f \u0939\u091f\u093e\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902? \u0939\u091f\u093e\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 Balance \u0926\u094b\u092c\u093e\u0930\u093e calculate \u0939\u094b\u0917\u093e\u0964") },
    ) as Function2<Composer, Int, Unit>

    /**
     * This glyph and the next use the same colour and 23 dp size and differ only in the name
     * string given to DashboardGlyph, so changing one leaves the other alone.
     */
    internal val `lambda$1618742254`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1618742254,
        false,
        @Composable { -> DashboardGlyph("settings", RoyalDashboardReference.Gold, Modifier.size(23.dp)) },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$87325231`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        87325231,
        false,
        @Composable { -> DashboardGlyph("power", RoyalDashboardReference.Gold, Modifier.size(23.dp)) },
    ) as Function2<Composer, Int, Unit>

    /**
     * A plain receiver-less text block, usable as a dialog body or any other slot of the same
     * Function2 shape.
     */
    internal val `lambda$101228038`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        101228038,
        false,
        @Composable { -> Text("Your saved records will be available when you return.") },
    ) as Function2<Composer, Int, Unit>

    /**
     * The RowScope argument is unused, so the label adds no weights or row alignment of its own
     * and sits wherever the caller's row places it.
     */
    internal val `lambda$812255516`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        812255516,
        false,
        @Composable { _: RowScope ->
            Text("＋  Add entry")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * LinearProgressIndicator is called without a progress value, so it shows the indeterminate
     * animation, stretched to the full width of the list item.
     */
    internal val `lambda$1856711457`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1856711457,
        false,
        @Composable { _: LazyItemScope ->
            LinearProgressIndicator(Modifier.fillMaxWidth())
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A header item for a lazy list: RoyalSectionTitle receives the title first and the hint text
     * second.
     */
    internal val `lambda$-1375878528`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1375878528,
        false,
        @Composable { _: LazyItemScope ->
            RoyalSectionTitle("Subcategories", "Tap a category to see its individual statement.")
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A placeholder item for a list with no subcategories; its hint names the menu path and the
     * other way subcategories can appear.
     */
    internal val `lambda$-747395175`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -747395175,
        false,
        @Composable { _: LazyItemScope ->
            RoyalEmptyState(
                "No subcategories yet",
                "Add categories from More → Subcategories, or save entries in the main account.",
            )
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A placeholder item for an empty statement list; its hint refers to the same Add entry label
     * used by the button content in this object.
     */
    internal val `lambda$-1315367398`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1315367398,
        false,
        @Composable { _: LazyItemScope ->
            RoyalEmptyState(
                "Your statement starts here",
                "Use Add entry to record your first income or expense.",
            )
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The content matches lambda$812255516, but it is a separate instance with its own key, so
     * either label can be edited without touching the other.
     */
    internal val `lambda$-292791086`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -292791086,
        false,
        @Composable { _: RowScope ->
            Text("＋  Add entry")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Identical to lambda$1856711457 in content; a distinct key and instance lets each list keep
     * its own loading item.
     */
    internal val `lambda$1416308503`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1416308503,
        false,
        @Composable { _: LazyItemScope ->
            LinearProgressIndicator(Modifier.fillMaxWidth())
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The empty-state item for a single subcategory's entry list.
     */
    internal val `lambda$1406298511`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1406298511,
        false,
        @Composable { _: LazyItemScope ->
            RoyalEmptyState("No entries yet", "New entries in this subcategory will appear here.")
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The Row fills the button width and centres its children vertically, so the arrow and the
     * label line up even though the arrow uses a larger text style.
     */
    internal val `lambda$133466673`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        133466673,
        false,
        @Composable { _: RowScope ->
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The arrow is drawn in titleMedium while the label keeps the default style, which
                // makes the icon stand out.
                Text("↓", style = MaterialTheme.typography.titleMedium)
                // A fixed 6 dp gap between arrow and label.
                Spacer(Modifier.width(6.dp))
                // maxLines = 1 keeps the label on one line; with Text's default clip overflow a
                // narrow button cuts the word off instead of growing taller.
                Text(
                    "Income",
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Mirrors lambda$133466673 with the opposite arrow and label; spacing and styles should stay
     * in step so the two buttons match.
     */
    internal val `lambda$-617606040`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -617606040,
        false,
        @Composable { _: RowScope ->
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("↑", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(6.dp))
                Text(
                    "Expense",
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * A text-field label; the rupee sign is only displayed here and plays no part in parsing or
     * formatting amounts.
     */
    internal val `lambda$435044041`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        435044041,
        false,
        @Composable { -> Text("Amount (₹)") },
    ) as Function2<Composer, Int, Unit>

    /**
     * A fixed label describing the default target of an entry, for use as a field label or
     * placeholder slot.
     */
    internal val `lambda$-267771856`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -267771856,
        false,
        @Composable { -> Text("Main account · No subcategory") },
    ) as Function2<Composer, Int, Unit>

    /**
     * Labels for the payment-method and note fields follow the same receiver-less Function2 shape.
     */
    internal val `lambda$184476224`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        184476224,
        false,
        @Composable { -> Text("Payment method") },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$840169833`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        840169833,
        false,
        @Composable { -> Text("Note · Optional") },
    ) as Function2<Composer, Int, Unit>

    /**
     * The outer ColumnScope is ignored, and a nested Column does the layout: padding adds 16 dp on
     * every side, while spacedBy puts 10 dp only between the four paragraphs, not before the first
     * or after the last.
     */
    internal val `lambda$-1239660297`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
        -1239660297,
        false,
        @Composable { _: ColumnScope ->
            Column(
                Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each paragraph is a separate fixed Text, so reordering or adding lines here
                // changes the spacing count directly: n paragraphs get n minus 1 gaps.
                Text("Financial records are kept in the app's database on this device. Exported reports and documents are saved where you choose.")
                Text("Manual Drive backup uses Android Files. For optional encrypted automatic snapshots choose Phone, Selected Folder/Drive or Both in Backup & Restore > Automatic. Cloud upload is provider-dependent; verify it in Drive.")
                Text("Google Play handles purchases and purchase restoration. Keep your device screen lock enabled and use the app's Privacy & Security settings when needed.")
                Text("Before uninstalling the app, resetting the phone or changing devices, export and verify a backup. Store recovery information somewhere you can access without this phone.")
            }
        },
    ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Button labels for the timer screen: the mode switch, reset and lap actions each take their
     * RowScope and ignore it.
     */
    internal val `lambda$-303423984`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -303423984,
        false,
        @Composable { _: RowScope ->
            Text("Countdown Timer")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$710779969`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        710779969,
        false,
        @Composable { _: RowScope ->
            Text("Reset")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$-748967543`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -748967543,
        false,
        @Composable { _: RowScope ->
            Text("＋  Record lap")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The empty-state item shown in the lap list before any lap exists.
     */
    internal val `lambda$-721937651`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -721937651,
        false,
        @Composable { _: LazyItemScope ->
            RoyalEmptyState("No laps yet", "Start the timer and record a lap to compare intervals.")
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * A fixed dialog title in mixed script, passed to Text unchanged.
     */
    internal val `lambda$-452983406`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -452983406,
        false,
        @Composable { -> Text("Entry Delete करें?") },
    ) as Function2<Composer, Int, Unit>

    /**
     * This Delete label uses the fixed Color.Red, unlike lambda$1127190959, which takes the
     * theme's error colour and so changes with the colour scheme.
     */
    internal val `lambda$-2105600885`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -2105600885,
        false,
        @Composable { _: RowScope ->
            Text("Delete", color = Color.Red)
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Neutral dialog button labels with default text colour.
     */
    internal val `lambda$-273218675`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -273218675,
        false,
        @Composable { _: RowScope ->
            Text("Cancel")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$1643980364`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1643980364,
        false,
        @Composable { _: RowScope ->
            Text("Stay")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same content as lambda$-1924637813; the separate instances let two different retry slots
     * differ later without sharing a key.
     */
    internal val `lambda$282445461`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        282445461,
        false,
        @Composable { _: RowScope ->
            Text("Retry")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The title and confirm label for the close-app dialog, split into a receiver-less title and
     * RowScope button content.
     */
    internal val `lambda$-210163033`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -210163033,
        false,
        @Composable { -> Text("Close BranoTor?") },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$1021198222`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1021198222,
        false,
        @Composable { _: RowScope ->
            Text("Close app")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The colour is read from MaterialTheme at composition time, so this label follows whichever
     * colour scheme encloses the caller.
     */
    internal val `lambda$1127190959`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1127190959,
        false,
        @Composable { _: RowScope ->
            Text("Delete", color = MaterialTheme.colorScheme.error)
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * A plain action label with no colour override.
     */
    internal val `lambda$-1611719802`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1611719802,
        false,
        @Composable { _: RowScope ->
            Text("Edit")
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$-1924637813`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1924637813,
        false,
        @Composable { _: RowScope ->
            Text("Retry")
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
