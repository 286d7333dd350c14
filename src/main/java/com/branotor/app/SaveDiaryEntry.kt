/*
 * Saves a diary entry, inserting it when id is 0 and updating it otherwise.
 */
package com.branotor.app

import com.branotor.app.data.AppDatabase
import com.branotor.app.data.DiaryEntry

suspend fun saveDiaryEntry(database: AppDatabase, value: DiaryEntry) {
    val dao = database.diaryEntryDao()
    if (value.id == 0) dao.insert(value) else dao.update(value)
}
