package com.branotor.app

import android.content.Context
import java.util.Calendar

/**
 * The dashboard's greeting slides for today: the date greeting (ScheduledGreetingDialog), the
 * yearly greeting (OfflinePreferencesDialog, greeting_<month>_<day>) and the holiday and
 * festival slides of the offline catalogue and the saved calendar.
 */
object DashboardGreetings {
    fun yearly(context: Context, now: Long): String? {
        val today = Calendar.getInstance().apply { timeInMillis = now }
        val key = "greeting_${today.get(Calendar.MONTH) + 1}_${today.get(Calendar.DAY_OF_MONTH)}"
        return OfflinePreferences.prefs(context).getString(key, null)?.takeIf { it.isNotBlank() }
    }

    fun slides(context: Context, now: Long = System.currentTimeMillis()): List<DashboardGreetingSlide> {
        val personal = listOfNotNull(
            GreetingSchedule.forDate(context, now)?.let { DashboardGreetingSlide("शुभकामनाएँ · Greetings", it) },
            yearly(context, now)?.let { DashboardGreetingSlide("Personal festival greeting", it) }
        )
        val holidays = (IndiaHolidayCatalogue.read(context) + HolidayFeedRepository.read(context))
            .distinctBy(FestivalDateRules::key)
        return (personal + IndiaHolidayCatalogue.slides(holidays, now) { FestivalDatePreferences.confirmedDate(context, it) })
            .distinctBy { it.title to it.message }
    }
}
