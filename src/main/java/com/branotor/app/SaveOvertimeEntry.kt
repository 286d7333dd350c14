/*
 * Runs a caller-supplied save for one entry, turning failure into an error message and always
 * clearing busy.
 */
package com.branotor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

/**
 * Cancellation is rethrown, leaving the error unset.
 */
internal suspend fun saveOvertimeEntry(onSave: suspend (OvertimeEntryEntity) -> Unit, entity: OvertimeEntryEntity, error: MutableState<String>, busy: MutableState<Boolean>) { try { onSave(entity) } catch (e: Exception) { if (e is CancellationException) throw e; error.value = "Unable to save this entry. Your previous record is unchanged." } finally { busy.value = false } }
