/*
 * Runs refreshData on its own, leaving refreshKey at its current value.
 */
package com.branotor.app

private suspend fun MainActivity.refreshOnly() {
    refreshData()
}
