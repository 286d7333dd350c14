package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory

// Moves the subcategory's transactions to the target category before deleting it.
internal suspend fun transferAndDeleteSubcategory(database: AppDatabase, itemToDelete: Subcategory, targetCategory: String) {
    val dao = database.transactionDao()
    // Transactions are moved first, matched by account id and name, so none still point at the
    // deleted subcategory.
    dao.moveSubcategoryTransactions(itemToDelete.accountId, itemToDelete.name, targetCategory)
    val subcategoryDao = database.subcategoryDao()
    subcategoryDao.deleteSubcategory(itemToDelete.id)
}
