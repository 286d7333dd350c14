/*
 * Renders one vehicle row of a lazy list as a card. The vehicle at the index is matched to its
 * journeys, the most recent journey is picked, and both are handed to the record body along with
 * the shared UI state holders. Reading journeys.value during composition makes the row recompose
 * when the journey list changes.
 */
package com.branotor.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.branotor.app.data.TravelEntry
import com.branotor.app.data.Vehicle
import com.branotor.app.ui.theme.RoyalRecordCard
import kotlin.comparisons.compareBy
import kotlin.comparisons.thenBy

class VehicleItemContent(
    private val items: List<Vehicle>,
    private val journeys: State<List<TravelEntry>>,
    private val busy: MutableState<Boolean>,
    private val adding: MutableState<Boolean>,
    private val editing: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val deleting: MutableState<Boolean>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val v = items[index]
        // Numbers are compared ignoring case and surrounding whitespace, so " ab12 " matches
        // "AB12".
        val vehicleJourneys = journeys.value.filter {
            it.vehicleNumber.trim().uppercase() == v.number.trim().uppercase()
        }
        // Picks the latest date, ties broken by the higher id; null when no journeys match.
        val lastJourney = vehicleJourneys.maxWithOrNull(compareBy<TravelEntry> { it.date }.thenBy { it.id })
        RoyalRecordCard(modifier = Modifier.fillMaxWidth()) {
            // The state holders are passed through unchanged, so every row this instance renders
            // shares the same busy, adding, editing, error and deleting values.
            VehicleRecordBody(
                v = v,
                lastJourney = lastJourney,
                vehicleJourneys = vehicleJourneys,
                busy = busy,
                adding = adding,
                editing = editing,
                error = error,
                deleting = deleting
            )
        }
    }
}
