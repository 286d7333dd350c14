/*
 * Transfers a subcategory's entries and deletes it on the IO dispatcher, then, back on the
 * caller's context, closes the dialog, clears the pending target, posts a message and reloads the
 * list; failures other than cancellation only set the message and leave the dialog open.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteSubcategoryWithTransfer(
    database: AppDatabase,
    itemToDelete: Subcategory,
    targetCategory: String,
    showDeleteDialog: MutableState<Boolean>,
    deleteTarget: MutableState<Subcategory?>,
    message: MutableState<String>,
    selectedAccountId: MutableState<Int>,
    subcategories: MutableState<List<Subcategory>>,
    isLoading: MutableState<Boolean>
) {
    try {
        withContext(Dispatchers.IO) {
            transferAndDeleteSubcategory(database, itemToDelete, targetCategory)
        }
        showDeleteDialog.value = false
        deleteTarget.value = null
        message.value = "Entries transfer ho gayi aur Subcategory delete ho gayi."
        reloadSubcategories(selectedAccountId, subcategories, isLoading, database, message)
    } catch (e: CancellationException) {
        // Rethrown because the Exception catch below would otherwise swallow cancellation and
        // report it as an error.
        throw e
    } catch (e: Exception) {
        message.value = "Delete/Transfer nahi ho saka: ${e.message}"
    }
}
