/*
 * Shows a date as text inside an outlined button and lets the user change it through the platform
 * date picker. The caller owns the value: each recomposition re-parses `value` with the given
 * pattern, and a picked date goes back only through `onValueChange`. When the field is allowed to
 * clear and holds a value, a Clear button beside it sends an empty string.
 */
package com.branotor.app.ui.theme

import android.app.DatePickerDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun RoyalDateField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    allowClear: Boolean = false,
    format: String = "yyyy-MM-dd"
) {
    val context = LocalContext.current
    // Lenient parsing is off, so an impossible date such as "2024-02-30" fails instead of rolling
    // over into March. `runCatching` turns that failure, or a blank value, into null.
    val formatter = SimpleDateFormat(format, Locale.US).apply { isLenient = false }
    val parsed = runCatching { formatter.parse(value) }.getOrNull()

    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedButton(
            onClick = {
                val cal = Calendar.getInstance().apply { parsed?.let { time = it } }
                DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth ->
                        val text = when (format) {
                            "dd/MM/yyyy" -> String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year)
                            else -> String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
                        }
                        onValueChange(text)
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                ).show()
            },
            enabled = enabled,
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 54.dp),
            shape = RoundedCornerShape(13.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
        ) {
            Text(
                text = "▦  $label: ${value.ifBlank { "Choose date" }}",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
        // Clear shares `enabled` with the picker button, so a disabled field cannot be cleared
        // either.
        if (allowClear && value.isNotBlank()) {
            TextButton(onClick = { onValueChange("") }, enabled = enabled) {
                Text("Clear")
            }
        }
    }
}
