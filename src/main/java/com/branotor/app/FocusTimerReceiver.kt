package com.branotor.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The focus timer's alarm: FocusTimerManager sets it with the generation of the run it belongs to. */
class FocusTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "${context.packageName}.FOCUS_TIMER_FINISHED") return
        FocusTimerManager.finishIfDue(context, intent.getLongExtra("generation", 0L), notify = true)
    }
}

/** Alarms do not survive a restart: a running focus timer sets its alarm again after boot. */
class FocusTimerBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) FocusTimerManager.restoreAfterBoot(context)
    }
}
