package com.branotor.app

/**
 * A holiday or festival from the offline catalogue or an imported calendar. [classification] is
 * PUBLIC, RESTRICTED, FESTIVAL or IMPORTED; a movable date ([dateIsFixed] false) greets only on
 * the date the user confirms.
 */
data class IndiaHolidayEvent(
    val isoDate: String,
    val name: String,
    val classification: String,
    val scope: String,
    val dateIsFixed: Boolean
)
