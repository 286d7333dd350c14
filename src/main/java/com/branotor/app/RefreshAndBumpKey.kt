/*
 * Reloads data, then increments refreshKey only after the suspending refresh has returned.
 */
package com.branotor.app

private suspend fun MainActivity.refreshAndBumpKey() {
    refreshData()
    refreshKey++
}
