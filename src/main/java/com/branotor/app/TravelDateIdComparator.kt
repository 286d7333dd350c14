/*
 * Wraps another comparator and consults entry ids only when that comparator reports a tie.
 */
package com.branotor.app

import com.branotor.app.data.TravelEntry

internal class TravelDateIdComparator(
    private val primary: Comparator<TravelEntry>,
) : Comparator<TravelEntry> {
    override fun compare(a: TravelEntry, b: TravelEntry): Int {
        val primResult = primary.compare(a, b)
        if (primResult != 0) return primResult
        // For example, with equal primary results, id 3 sorts before id 7.
        return (a.id).compareTo(b.id)
    }
}
