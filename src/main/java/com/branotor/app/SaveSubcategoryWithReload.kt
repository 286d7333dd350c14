/*
 * Saves a subcategory on the IO dispatcher, then closes the editor, posts a success message and
 * reloads the list; any failure other than cancellation leaves the editor open and shows one fixed
 * error text whatever the cause.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveSubcategoryWithReload(
    database: AppDatabase,
    cleanName: String,
    editingSubcategory: MutableState<Subcategory?>,
    selectedAccountId: MutableState<Int>,
    showEditor: MutableState<Boolean>,
    message: MutableState<String>,
    subcategories: MutableState<List<Subcategory>>,
    isLoading: MutableState<Boolean>,
    editorError: MutableState<String>
) {
    try {
        withContext(Dispatchers.IO) {
            saveSubcategory(database, cleanName, editingSubcategory, selectedAccountId)
        }
        showEditor.value = false
        message.value = "Subcategory saved successfully."
        reloadSubcategories(selectedAccountId, subcategories, isLoading, database, message)
    } catch (e: CancellationException) {
        // Cancellation must propagate rather than show the editor error.
        throw e
    } catch (e: Exception) {
        editorError.value = "Category Already Exists ya save error hua."
    }
}
