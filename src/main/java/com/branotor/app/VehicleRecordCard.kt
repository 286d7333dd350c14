/*
 * Renders one vehicle as a card showing its number, optional name, driver, journey count and
 * distance, latest journey and notes, followed by Edit and Delete buttons. The card only reads the
 * vehicle and trip data. Every effect goes through the MutableState holders passed in, which the
 * caller owns and observes. Edit puts that shared state into update mode, so a later saveVehicle
 * calls update rather than insert. Delete only marks the vehicle for removal.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.TravelEntry
import com.branotor.app.data.Vehicle
import com.branotor.app.ui.theme.RoyalMetric

@Composable
    internal fun ColumnScope.VehicleCard(
        vehicle: Vehicle,
        latest: TravelEntry?,
        trips: List<TravelEntry>,
        busy: MutableState<Boolean>,
        adding: MutableState<Boolean>,
        editing: MutableState<Vehicle?>,
        error: MutableState<String>,
        deleting: MutableState<Vehicle?>,
    ) {
        // The 16dp inset and 10dp spacing apply between every child, including the divider and the
        // button row.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(vehicle.number, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge)
            // A blank name (empty or whitespace only) produces no line at all, rather than an
            // empty Text.
            if (vehicle.name.isNotBlank()) Text(vehicle.name, style = MaterialTheme.typography.bodyLarge)
            // Unlike the name, a blank driver still gets a line, with a placeholder in place of
            // the name.
            Text(if (vehicle.driver.isBlank()) "No default driver set" else "Driver · ${vehicle.driver}",
                style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider()
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // Equal weights split the row's width in half between the two metrics, whatever
                // their text lengths.
                RoyalMetric("Journeys", "${trips.size}", Modifier.weight(1f))
                RoyalMetric("Distance", "${travelDistance(trips)} km", Modifier.weight(1f))
            }
            // With no latest entry, for example a vehicle with no journeys yet, this line is left
            // out entirely.
            latest?.let { last -> Text("Last journey ${last.date} · odometer ${last.endKm} km", color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelLarge) }
            if (vehicle.notes.isNotBlank()) Text(vehicle.notes, style = MaterialTheme.typography.labelLarge)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Clearing adding makes a later saveVehicle take the update branch, and resetting
                // error keeps an old message from showing on the edit form. Both buttons are
                // disabled while busy is true.
                TextButton(onClick = { adding.value = false; editing.value = vehicle; error.value = "" }, enabled = !busy.value) { Icon(Icons.Default.Edit, null); Spacer(Modifier.width(4.dp)); Text("Edit") }
                // Only records this vehicle as the deletion candidate; no database call happens
                // here.
                TextButton(onClick = { deleting.value = vehicle }, enabled = !busy.value) { Icon(Icons.Default.Delete, null); Spacer(Modifier.width(4.dp)); Text("Delete") }
            }
        }
    }
