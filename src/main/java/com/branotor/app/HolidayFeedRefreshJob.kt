package com.branotor.app

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The weekly holiday calendar refresh that the device's job scheduler runs when online. */
class HolidayFeedRefreshJob : JobService() {
    private var work: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        work = CoroutineScope(Dispatchers.IO).launch {
            // A failed refresh keeps the saved events; the scheduler retries with back-off.
            val synced = runCatching { HolidayFeedRepository.sync(applicationContext) }.isSuccess
            jobFinished(params, !synced)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        work?.cancel()
        return true
    }
}
