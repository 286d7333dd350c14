/*
 * Provides a calculator page in which the user builds an expression in a text field or on a
 * keypad, evaluates it with RoyalCalculatorEngine, and keeps up to ten recent results. Every edit,
 * whether typed, from a key or from a history entry, goes through the local change function, which
 * enforces the length limit and clears any stale result or error. calculate reads the current
 * text, formats the engine's value, and pushes a history entry. All state is held in remember
 * blocks and is shared by the local functions and the list content built for RoyalModulePage.
 */
package com.branotor.app

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle

@Composable
fun RoyalCalculator(onClose: () -> Unit) {
    // Holds the text together with its selection, because insert and backspace edit at the cursor
    // or selection rather than at the end of the text.
    val expression = remember { mutableStateOf(TextFieldValue("")) }
    // Null means no result is shown, so the result line displays a dash.
    val result = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Newest entries come first. The list is held with remember, not rememberSaveable, so it lasts
    // only while this page stays in composition.
    val history = remember { mutableStateListOf<CalculatorHistory>() }
    val focusManager = LocalFocusManager.current
    // Every edit path calls this function, so the 256-character limit holds for typing, keys and
    // history taps alike.
    fun change(value: TextFieldValue) {
        // An over-long edit is dropped entirely and the previous text stays in place. For example,
        // pasting 300 characters leaves the old expression unchanged and shows this error instead.
        if (value.text.length > 256) {
            error.value = "Use at most 256 characters."
            return
        }
        expression.value = value
        // Any edit makes the last result stale, so both the result and the error are cleared.
        result.value = null
        error.value = null
    }

    // Replaces the current selection, or inserts at the caret when the selection is empty, and
    // places the caret just after the new text. For example, with "12+3" and positions 2 to 3
    // selected, inserting "×" gives "12×3" with the caret at 3.
    fun insert(text: String) {
        val start = expression.value.selection.min
        val end = expression.value.selection.max
        val value = expression.value.text.replaceRange(start, end, text)
        change(TextFieldValue(value, TextRange(start + text.length)))
    }

    fun backspace() {
        // When a range is selected, backspace deletes the whole range by replacing it with
        // nothing.
        if (!expression.value.selection.collapsed) return insert("")
        val cursor = expression.value.selection.start
        if (cursor == 0) return
        // Steps back by one code point rather than one char, so a surrogate pair is removed as a
        // single unit.
        val start = expression.value.text.offsetByCodePoints(cursor, -1)
        change(
            TextFieldValue(
                expression.value.text.removeRange(start, cursor),
                TextRange(start),
            ),
        )
    }

    // Focus is cleared first so the soft keyboard closes before the result or error appears.
    fun calculate() {
        focusManager.clearFocus()
        try {
            val output = RoyalCalculatorEngine.format(
                RoyalCalculatorEngine.evaluate(expression.value.text),
            )
            result.value = output
            error.value = null
            val item = CalculatorHistory(expression.value.text, output)
            // The entry is skipped when it equals the current top entry, so pressing Calculate
            // repeatedly does not stack duplicates. Older matching entries further down are kept.
            if (history.firstOrNull() != item) history.add(0, item)
            // Trims from the end, where the oldest entries are, so at most ten remain.
            while (history.size > 10) history.removeAt(history.lastIndex)
        } catch (exception: IllegalArgumentException) {
            result.value = null
            // Parse errors from the engine are shown with the engine's own message, or with this
            // generic text if the message is null.
            error.value = exception.message ?: "Check the expression and try again."
        } catch (exception: ArithmeticException) {
            result.value = null
            // An ArithmeticException from the engine or the formatter is reported as an over-large
            // calculation rather than with its own message.
            error.value = "This calculation is too large. Try a shorter expression."
        }
    }
    // Builds the page as lazy list items: the input card, the keypad, a precision note, and the
    // history section when the history is not empty.
    val pageContent: LazyListScope.() -> Unit = {
        item {
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                Column(
                    Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The Done key on the soft keyboard runs calculate, the same action as the
                    // Calculate button.
                    OutlinedTextField(
                        value = expression.value,
                        onValueChange = { change(it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Type a calculation") },
                        placeholder = { Text("12.5 \u00d7 (4 + 2)") },
                        supportingText = {
                            Text(
                                error.value
                                    ?: "${expression.value.text.length}/256 characters"
                            )
                        },
                        isError = error.value != null,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { calculate() },
                        ),
                        maxLines = 3,
                        shape = RoundedCornerShape(14.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.surface,
                            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                        ),
                    )
                    Text(
                        "Result",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The result can be selected for copying. It stays on one line and scrolls
                    // sideways when it is long.
                    SelectionContainer {
                        Text(
                            result.value ?: "\u2014",
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState()),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    }
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The keys insert the display symbols ×, ÷ and − themselves, not ASCII operators,
                // so the engine receives these characters exactly as the user sees them.
                val rows = listOf(
                    listOf("AC", "\u232b", "%", "\u00f7"),
                    listOf("7", "8", "9", "\u00d7"),
                    listOf("4", "5", "6", "\u2212"),
                    listOf("1", "2", "3", "+"),
                    listOf("(", "0", ".", ")"),
                )
                rows.forEach { row ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        row.forEach { key ->
                            val isOperator = listOf("%", "\u00f7", "\u00d7", "\u2212", "+", "(", ")").contains(key)
                            // Clearing focus hides the soft keyboard when a key is pressed. The
                            // edit still applies at the stored selection.
                            RoyalButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    when (key) {
                                        "AC" -> change(TextFieldValue(""))
                                        "\u232b" -> backspace()
                                        else -> insert(key)
                                    }
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .heightIn(min = 54.dp)
                                    .semantics {
                                        // Spoken names for the symbol keys
                                        contentDescription = when (key) {
                                            "%" -> "Percent, divide by one hundred"
                                            "+" -> "Plus"
                                            "\u00d7" -> "Multiply"
                                            "\u00f7" -> "Divide"
                                            "AC" -> "Clear expression"
                                            "\u2212" -> "Minus"
                                            "\u232b" -> "Backspace"
                                            "(" -> "Open bracket"
                                            ")" -> "Close bracket"
                                            else -> key
                                        }
                                    },
                                colors = if (isOperator) {
                                    // Null leaves the choice of colors to RoyalButton.
                                    null
                                } else {
                                    ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.surface,
                                        contentColor = MaterialTheme.colorScheme.onSurface,
                                    )
                                },
                                contentPadding = PaddingValues(8.dp),
                            ) {
                                Text(
                                    key,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.titleLarge,
                                )
                            }
                        }
                    }
                }
                RoyalButton(
                    onClick = { calculate() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 54.dp),
                ) {
                    Text("Calculate")
                }
            }
        }
        item {
            Text(
                "Precision: decimal, not binary floating point.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (history.isNotEmpty()) {
            // The header's Clear button empties the history but leaves the current expression and
            // result as they are.
            item {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    RoyalSectionTitle("Recent calculations", "This open session only", Modifier.weight(1f))
                    TextButton(onClick = { history.clear() }) { Text("Clear") }
                }
            }
            // Tapping an entry loads its expression with the caret at the end. Because this goes
            // through change, the shown result is cleared until Calculate is pressed again.
            itemsIndexed(history) { _, entry ->
                RoyalRecordCard(
                    onClick = {
                        change(TextFieldValue(entry.expression, TextRange(entry.expression.length)))
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Column(
                        Modifier.padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            entry.expression,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(
                            "= " + entry.result,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text("Tap to reuse expression", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
    // The list content built above is handed to RoyalModulePage, and onClose is passed through
    // unchanged.
    RoyalModulePage(
        title = "Calculator",
        subtitle = "Decimal arithmetic, clearly presented",
        onClose = onClose,
        content = pageContent,
    )
}
