/*
 * Removes one diary entry from the database through its entry DAO.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DiaryEntry

suspend fun deleteDiaryEntry(database: AppDatabase, entry: DiaryEntry) {
    database.diaryEntryDao().delete(entry)
}
