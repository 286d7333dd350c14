/*
 * Same steps: refreshKey is incremented only once refreshData has finished.
 */
package com.branotor.app

private suspend fun MainActivity.refreshAndBumpKey() {
    refreshData()
    refreshKey++
}
