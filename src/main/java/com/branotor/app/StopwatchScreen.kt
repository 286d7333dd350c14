package com.branotor.app

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalEmptyState
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalRecordCard
import kotlinx.coroutines.delay

// Minutes, seconds and hundredths, with hours in front once an hour has passed.
private fun stopwatchText(millis: Long): String {
    val hundredths = millis / 10L % 100L
    val totalSeconds = millis / 1000L
    val clock = "%02d:%02d.%02d".format(totalSeconds / 60L % 60L, totalSeconds % 60L, hundredths)
    return if (totalSeconds >= 3600L) "${totalSeconds / 3600L}:$clock" else clock
}

/**
 * Stopwatch with laps; "Countdown Timer" swaps in FocusTimerScreen, whose "Stopwatch" button comes
 * back. The stopwatch state is held here, above that swap, so it keeps running meanwhile.
 */
@Composable
fun StopwatchScreen(onBack: () -> Unit) {
    var showTimer by remember { mutableStateOf(false) }
    // Time counts on the monotonic clock, so a change of the wall clock does not move it.
    var runningSince by remember { mutableStateOf<Long?>(null) }
    var banked by remember { mutableLongStateOf(0L) }
    var now by remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    // Each lap holds the total time at which it was recorded.
    val laps = remember { mutableStateListOf<Long>() }
    fun elapsed(at: Long = SystemClock.elapsedRealtime()) = banked + (runningSince?.let { at - it } ?: 0L)

    LaunchedEffect(runningSince) {
        while (runningSince != null) {
            now = SystemClock.elapsedRealtime()
            delay(50L)
        }
    }

    if (showTimer) {
        FocusTimerScreen(onBack = onBack, onStopwatch = { showTimer = false })
        return
    }

    LazyColumn(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { RoyalPageHeader("Stopwatch", "Time an activity and compare its laps.", onBack) }
        item {
            RoyalButton(onClick = { showTimer = true }, modifier = Modifier.fillMaxWidth()) { Text("Countdown Timer") }
        }
        item {
            RoyalRecordCard(Modifier.fillMaxWidth()) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stopwatchText(elapsed(now)),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displayMedium
                    )
                }
            }
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                RoyalButton(
                    onClick = {
                        val at = SystemClock.elapsedRealtime()
                        val since = runningSince
                        if (since == null) {
                            runningSince = at
                        } else {
                            banked += at - since
                            runningSince = null
                        }
                        now = at
                    },
                    modifier = Modifier.weight(1f)
                ) { Text(if (runningSince != null) "Pause" else if (banked > 0L) "Resume" else "Start") }
                OutlinedButton(
                    onClick = {
                        runningSince = null
                        banked = 0L
                        laps.clear()
                        now = SystemClock.elapsedRealtime()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                ) { Text("Reset") }
            }
        }
        item {
            RoyalButton(
                onClick = { laps.add(elapsed()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = runningSince != null
            ) { Text("＋  Record lap") }
        }
        if (laps.isEmpty()) {
            item { RoyalEmptyState("No laps yet", "Start the timer and record a lap to compare intervals.") }
        } else {
            // Newest lap first; each shows its own interval and the total at which it ended.
            itemsIndexed(laps.reversed()) { index, total ->
                val number = laps.size - index
                val previous = if (number > 1) laps[number - 2] else 0L
                RoyalRecordCard(Modifier.fillMaxWidth()) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("Lap $number", fontWeight = FontWeight.Bold)
                        Text(stopwatchText(total - previous), color = MaterialTheme.colorScheme.primary)
                        Text(stopwatchText(total), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
