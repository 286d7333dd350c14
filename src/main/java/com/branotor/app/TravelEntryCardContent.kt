/*
 * Renders the body of a travel register card from one TravelEntry. It shows purpose, date and run
 * distance on top, then the route and optional particulars, then vehicle, driver, odometer
 * readings and cumulative distance, with edit and delete buttons at the end. The buttons never
 * touch the database; they only write this entry into the shared editingState or deletingState and
 * leave the response to whoever observes those states. Both buttons are disabled while busyState
 * is true. Cumulative distances come precomputed from the caller as a map keyed by entry id.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.branotor.app.data.TravelEntry

import java.math.BigInteger

// Body of a travel register card shown inside RoyalRecordCard.
internal class TravelEntryCardContent(
    private val entry : TravelEntry,
    private val cumulative : Map<Int, BigInteger>,
    private val busyState : MutableState<Boolean>,
    private val errorState : MutableState<String?>,
    private val editingState : MutableState<TravelEntry?>,
    private val deletingState : MutableState<TravelEntry?>
) {

    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp)
        ) {
            // In the header row, the left column takes the remaining width via weight(1f), so the
            // run distance keeps its natural width at the right edge.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(entry.purpose, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    Text(entry.date, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                }
                Text(
                    text = "${entry.runKm} km",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
            }
            // Only entries with a non-null sourceAttendanceDate show the attendance link label.
            if (entry.sourceAttendanceDate != null) {
                Text("Linked from Duty Attendance · Tour", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
            Text("${entry.startPlace}  →  ${entry.endPlace}", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.SemiBold)
            // Blank particulars, like blank driver names below, are left out entirely instead of
            // showing an empty line.
            if (entry.particular.isNotBlank()) {
                Text(entry.particular, style = MaterialTheme.typography.bodySmall)
            }
            HorizontalDivider()
            Text(entry.vehicleNumber, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
            if (entry.driverName.isNotBlank()) {
                Text("Driver · ${entry.driverName}", style = MaterialTheme.typography.bodySmall)
            }
            Text("Odometer ${entry.startKm} → ${entry.endKm} km", style = MaterialTheme.typography.bodySmall)
            // If the map has no value for this entry's id, zero is shown instead of null, so a
            // missing id prints "Cumulative vehicle distance 0 km".
            Text(
                "Cumulative vehicle distance ${cumulative[entry.id] ?: BigInteger.ZERO} km",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Reading busyState.value during composition makes the buttons recompose and
                // re-enable as soon as the busy flag is cleared.
                val enabled = !busyState.value
                // Keying remember on entry keeps the same lambda across recompositions until the
                // card shows a different entry. The lambda captures that entry, so a click always
                // edits the card's own record.
                val onClick = remember(entry) {
                    {
                        // Clears any earlier error message before marking this entry as the one
                        // being edited.
                        errorState.value = null
                        editingState.value = entry
                    }
                }
                TextButton(
                    enabled = enabled,
                    onClick = onClick,
                ) {
                    Icon(Icons.Default.Edit, "Modify entry")
                }
                val deleteEnabled = !busyState.value
                // Delete only records the pending entry in deletingState, and no database call
                // happens here.
                val onDeleteClick = remember(entry) {
                    { deletingState.value = entry }
                }
                TextButton(
                    enabled = deleteEnabled,
                    onClick = onDeleteClick
                ) {
                    Icon(Icons.Default.Delete, "Delete entry")
                }
            }
        }
    }
}
