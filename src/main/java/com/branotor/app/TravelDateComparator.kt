/*
 * Orders travel entries by date, ascending, using Kotlin's compareValues.
 */
package com.branotor.app

import com.branotor.app.data.TravelEntry

internal class TravelDateComparator : Comparator<TravelEntry> {
    override fun compare(a: TravelEntry, b: TravelEntry) = compareValues(a.date, b.date)
}
