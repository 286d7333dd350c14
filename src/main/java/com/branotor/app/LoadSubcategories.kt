/*
 * Returns the selected account's subcategories from the database, or an empty list without any
 * query when the account id is 0.
 */
package com.branotor.app

import androidx.compose.runtime.MutableIntState
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory

suspend fun loadSubcategories(
    database: AppDatabase,
    accountId: MutableIntState
): List<Subcategory> {

    if (accountId.intValue == 0) {
        return emptyList()
    }

    return database.subcategoryDao()
        .getSubcategoriesByAccount(accountId.intValue)
}
