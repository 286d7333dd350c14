/*
 * Deletes one overtime entry, reporting the outcome through Compose state and clearing busy on
 * every exit.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

/**
 * A null DAO shows the delete-failure message; cancellation is rethrown, skipping any message.
 */
internal suspend fun deleteOvertimeEntry(entryDao: OvertimeEntryDao?, entry: OvertimeEntryEntity, deleting: MutableState<OvertimeEntryEntity?>, operationMessage: MutableState<String>, busy: MutableState<Boolean>) { try { (entryDao ?: error("Register unavailable")).deleteEntry(entry); deleting.value = null; operationMessage.value = "Entry deleted." } catch (e: Exception) { if (e is CancellationException) throw e; operationMessage.value = "Unable to delete this entry." } finally { busy.value = false } }
