/*
 * Checks the Room DAOs, and the app's helpers that write through them, against the database
 * AppDatabase.getDatabase opens, with no screen composed. Every test works on that shared
 * instance, and dropDatabaseInstance after each test closes it so the next access opens it again.
 * Balances are read back after each write, to show that the save, update and delete helpers keep
 * account balances in step with the transaction rows.
 */
package com.branotor.app

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.BillAccount
import com.branotor.app.data.BillRecord
import com.branotor.app.data.CclAwardSync
import com.branotor.app.data.DatabaseEncryptionMigration
import com.branotor.app.data.DiaryEntry
import com.branotor.app.data.DutyAttendance
import com.branotor.app.data.Note
import com.branotor.app.data.Receipt
import com.branotor.app.data.Transaction
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database as the program opens it (AppDatabase.getDatabase), one module per test. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db: AppDatabase get() = AppDatabase.getDatabase(context)

    // Each test gets a fresh file system, so the process-wide instance is closed and dropped.
    @After
    fun dropInstance() {
        dropDatabaseInstance()
    }

    /**
     * first throws when no account has that id.
     */
    private fun balance(id: Int) = runBlocking { db.accountDao().getAllAccounts().first { it.id == id }.currentBalance }

    @Test
    fun transactionSavedEditedAndDeletedKeepsTheBalance() = runBlocking {
        // getDatabase, AppDatabase.get and openDiary must all return the same object.
        assertSame(db, AppDatabase.get(context))
        assertSame(db, openDiary(context))
        // Cash gets no opening balance, and the checks below treat it as starting at 0.
        db.accountDao().insertAccounts(listOf(Account(id = 1, name = "Saving", openingBalance = 100.0), Account(id = 2, name = "Cash")))
        val accounts = db.accountDao()
        accounts.saveTransactionAndAdjustBalance(Transaction(0, 1, "INCOME", 50.0, "Salary", 1_000L, "Cash", ""))
        assertEquals(150.0, balance(1), 0.0)
        val saved = db.transactionDao().getAllTransactions().single()
        // Moving the row undoes the income on Saving (150 → 100) and charges a 30 expense to Cash
        // (0 → −30).
        accounts.updateTransactionAndAdjustBalance(saved.copy(type = "EXPENSE", amount = 30.0, accountId = 2))
        assertEquals(100.0, balance(1), 0.0)
        assertEquals(-30.0, balance(2), 0.0)
        // Deleting takes the expense back out, returning Cash from −30 to 0.
        accounts.deleteTransactionAndAdjustBalance(saved)
        assertEquals(0.0, balance(2), 0.0)
        // Budgets sum only the month's expense under the category, any letter case.
        accounts.saveTransactionsAndAdjustBalance(listOf(
            Transaction(0, 1, "EXPENSE", 40.0, "Food", 5_000L, "Cash", ""),
            Transaction(0, 2, "EXPENSE", 15.0, "food", 6_000L, "UPI", ""),
            Transaction(0, 1, "EXPENSE", 99.0, "Food", 9_000L, "Cash", "")
        ))
        // "food" and "Food" both count under "FOOD": 40 + 15 = 55. The 99 entry at 9_000 is left
        // out, so the upper time bound is exclusive; null covers all accounts.
        assertEquals(55.0, db.budgetDao().getCategoryExpense("FOOD", null, 5_000L, 9_000L), 0.0)
        // Limited to account 1, only the 40 entry is left.
        assertEquals(40.0, db.budgetDao().getCategoryExpense("Food", 1, 5_000L, 9_000L), 0.0)
        // Saving now stands at 100 − 40 − 99 = −39.
        assertEquals(-39.0, balance(1), 0.0)
    }

    @Test
    fun openingMovesAnOldPlaintextDatabaseOnceAndKeepsItsRows() = runBlocking {
        // The previous app version kept the same schema in a plaintext file.
        Room.databaseBuilder(context, AppDatabase::class.java, DatabaseEncryptionMigration.DATABASE_NAME).build().apply {
            accountDao().insertAccounts(listOf(Account(name = "Saving", openingBalance = 10.0)))
            close()
        }
        // The first open must move the old file's rows into the database it opens.
        assertEquals("Saving", db.accountDao().getAllAccounts().single().name)
        // Closes and drops the instance, so the next db access opens the database again.
        dropInstance()
        // The plaintext file stays, so a later start must not copy it again.
        assertEquals(listOf(10.0), db.accountDao().getAllAccounts().map { it.currentBalance })
    }

    @Test
    fun notesAndDiaryWriteAndReadBack() = runBlocking {
        val notes = db.noteDao()
        // insertNote returns the new row id, used below to replace and complete the same note.
        val id = notes.insertNote(Note(title = "Call", details = "", taskDateTime = 20L, priority = "High", status = "Pending")).toInt()
        notes.insertNote(Note(title = "Pay", details = "", taskDateTime = 10L, priority = "Low", status = "Pending"))
        // An edit saved through insertNote replaces the row (NotesScreen).
        notes.insertNote(Note(id = id, title = "Call bank", details = "", taskDateTime = 5L, priority = "High", status = "Pending"))
        // Pending notes come in ascending taskDateTime order: the edited note at 5 before "Pay" at
        // 10.
        assertEquals(listOf("Call bank", "Pay"), notes.getPendingNotes().map { it.title })
        notes.markCompleted(id, 99L)
        assertEquals(99L, notes.getCompletedNotes().single().completedAt)
        saveDiaryEntry(db, DiaryEntry(0, 7L, "Office", "Met", ""))
        assertEquals("Met", db.diaryEntryDao().observe().first().single().particulars)
    }

    @Test
    fun billAccountDeleteKeepsItsReceiptsUnlinked() = runBlocking {
        saveBillAccount(BillAccount(name = "Power", kind = "Electricity"), db)
        val account = db.billRegisterDao().allAccounts().single()
        saveRecordInTransaction(BillRecord(accountId = account.id, billDate = 1L, amountPaise = 500L), db)
        val receipt = Receipt(0, "Bill", "application/pdf", byteArrayOf(1, 2, 3), 1L, account.id)
        // The receipt's content is three bytes, the total that totalBytes reports next.
        insertReceiptWithLimits(db, receipt.content, account.id, receipt)
        assertEquals(3L, db.receiptDao().totalBytes())
        // The state holders stand for the screen's state.
        deleteBillAccount(account, mutableStateOf(db), mutableStateOf<Int?>(account.id), mutableStateOf(""), mutableStateOf(true))
        assertEquals(emptyList<BillRecord>(), db.billRegisterDao().allRecords())
        val kept = db.receiptDao().get(db.receiptDao().all().single().id)!!
        assertNull(kept.billId)
        // Apart from the cleared link, every field of the receipt is unchanged.
        assertEquals(receipt.copy(id = kept.id, billId = null), kept)
    }

    @Test
    fun tourAttendanceFeedsTravelCclAndOvertimeRepricing() = runBlocking {
        // Local midnight on 1 March 2026, used as the attendance date throughout.
        val sunday = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 1, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // From 09:00 to 14:00 is 300 minutes, the duty time the award records.
        val tour = DutyAttendance(attendanceDate = sunday, status = "Tour", dutyStartTime = "09:00", dutyEndTime = "14:00", tourVehicleNumber = "BR 01")
        db.dutyAttendanceDao().saveAttendance(tour)
        val stored = db.dutyAttendanceDao().getAttendanceByDate(sunday)!!
        AttendanceTourSync.sync(db, stored)
        assertEquals("2026-03-01", db.travelDao().linkedAttendance(sunday)!!.date)
        CclAwardSync.sync(db, stored, Calendar.SUNDAY)
        assertEquals(300, db.cclAwardDao().forDate(sunday)!!.dutyMinutes)
        CclAwardSync.sync(db, stored.copy(status = "Leave"), Calendar.SUNDAY)
        // The award row stays, and its status becomes REVOKED.
        assertEquals("REVOKED", db.cclAwardDao().all().single().status)
        // Changing the salary reprices the rows synced from attendance ("att:..."), not others.
        val entries = db.overtimeEntryDao()
        entries.insertEntry(OvertimeEntryEntity(date = "01/03/2026", year = 2026, month = 3, overtimeMinutes = 60, sourceKey = "att:$sunday"))
        // The same entry without a sourceKey, which the repricing must leave alone.
        entries.insertEntry(OvertimeEntryEntity(date = "01/03/2026", year = 2026, month = 3, overtimeMinutes = 60))
        val salary = OvertimeSalarySettings(basicSalaryPaise = 2_080_000L)
        saveOvertimeSalary(db, salary, mutableStateOf<OvertimeSalarySettings?>(null), mutableStateOf(""), mutableStateOf(true))
        assertEquals(salary, db.overtimeSalaryDao().get())
        // The row synced from attendance is priced at 20_000 paise an hour; the other keeps 0.
        assertEquals(listOf(0L, 20_000L), entries.getAllEntries().first().map { it.hourlyRatePaise }.sorted())
    }
}
