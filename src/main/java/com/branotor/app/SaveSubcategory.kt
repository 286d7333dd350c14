/*
 * Saves a subcategory name: when nothing is being edited it inserts a new subcategory under the
 * selected account, otherwise it updates a copy of the edited subcategory that carries the new
 * name and keeps its other fields.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory

// Inserts a new subcategory, or renames the one being edited.
internal suspend fun saveSubcategory(database: AppDatabase, cleanName: String, editingSubcategory: MutableState<Subcategory?>, selectedAccountId: MutableState<Int>) {
    val subcategory = editingSubcategory.value
    if (subcategory == null) {
        val dao = database.subcategoryDao()
        val newSubcategory = Subcategory(
            accountId = selectedAccountId.value,
            name = cleanName
        )
        dao.insertSubcategory(newSubcategory)
    } else {
        val dao = database.subcategoryDao()
        val existing = editingSubcategory.value!!
        val updated = existing.copy(name = cleanName)
        dao.updateSubcategory(updated)
    }
}
