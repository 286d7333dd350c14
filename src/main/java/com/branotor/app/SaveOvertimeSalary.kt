package com.branotor.app

import androidx.compose.runtime.MutableState
import com.branotor.app.data.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the salary settings, then reprices attendance-synced entries whose paid amount does not exceed the new overtime amount.
internal suspend fun saveOvertimeSalary(db: AppDatabase, next: OvertimeSalarySettings, salary: MutableState<OvertimeSalarySettings?>, salaryNotice: MutableState<String>, busy: MutableState<Boolean>) { try { withContext(Dispatchers.IO) { db.overtimeSalaryDao().save(next); db.overtimeEntryDao().allBySourcePrefix("att:").forEach { entity -> val date = parseRegisterDate(entity.date) ?: return@forEach; val repriced = entity.copy(hourlyRatePaise = monthlyOvertimeRatePaise(next, date.time)); if (entity.paidPaise <= overtimeAmount(repriced)) db.overtimeEntryDao().updateEntry(repriced) } }; salary.value = next; salaryNotice.value = "Salary settings saved in encrypted database; eligible attendance entries repriced" } catch (e: Exception) { if (e is CancellationException) throw e; salaryNotice.value = "Unable to save salary settings" } finally { busy.value = false } }
