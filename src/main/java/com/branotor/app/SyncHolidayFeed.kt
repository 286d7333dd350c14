/*
 * Saves the current selection, custom URL and auto flag through setOptions before calling sync,
 * then refreshes count, last-sync time and status and calls onUpdated; busy is true only while
 * this runs.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

suspend fun syncHolidayFeed(
    context: Context,
    onUpdated: () -> Unit,
    busy: MutableState<Boolean>,
    selected: MutableState<String>,
    customUrl: MutableState<String>,
    auto: MutableState<Boolean>,
    count: MutableIntState,
    lastTime: MutableLongState,
    status: MutableState<String>
) {
    busy.value = true
    try {
        HolidayFeedRepository.setOptions(context, selected.value, customUrl.value, auto.value)
        count.intValue = HolidayFeedRepository.sync(context)
        lastTime.longValue = HolidayFeedRepository.lastSync(context)
        status.value = HolidayFeedRepository.status(context); onUpdated()
    } catch (e: Exception) {
        // The message is cut to 90 characters, and a null message adds nothing.
        status.value = "Sync failed: " + (e.message ?: "").take(90) + ". Old calendar retained."
    } finally { busy.value = false }
}
