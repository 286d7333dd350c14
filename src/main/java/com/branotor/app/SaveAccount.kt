/*
 * Saves a bill account off the main thread via saveBillAccount, which validates it and inserts
 * when id is 0 or updates otherwise, then closes the new-account form and posts a notice; failures
 * leave the form open and show their message.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillAccount

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveAccount(
    account: BillAccount,
    db: AppDatabase,
    showNewAccount: MutableState<Boolean>,
    noticeDelegate: MutableState<String>,
    busyDelegate: MutableState<Boolean>,
) {
    try {
        withContext(Dispatchers.IO) { saveBillAccount(account, db) }
        showNewAccount.value = false
        noticeDelegate.value = "Bill account saved"
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        noticeDelegate.value = "Unable to save account: ${error.localizedMessage ?: "invalid details"}"
    } finally {
        // Busy is cleared even on cancellation.
        busyDelegate.value = false
    }
}
