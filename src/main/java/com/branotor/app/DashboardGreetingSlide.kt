package com.branotor.app

/** One slide of the dashboard's greeting carousel: a short title over its message. */
data class DashboardGreetingSlide(val title: String, val message: String)
