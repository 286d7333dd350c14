package com.branotor.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import com.branotor.app.OvertimeEntryDao
import com.branotor.app.OvertimeEntryEntity
import com.branotor.app.OvertimeSalaryDao
import com.branotor.app.OvertimeSalarySettings

/**
 * The one encrypted database of the app. Version 17 is the last plaintext schema that
 * DatabaseEncryptionMigration.createEncryptedCopy accepts (user_version 1..17).
 */
@Database(
    entities = [
        Account::class, Transaction::class, Subcategory::class, Budget::class, RecurringEntry::class,
        Note::class, DiaryEntry::class, CalendarEvent::class,
        BillAccount::class, BillRecord::class, Receipt::class, FinancialPlan::class,
        DutyAttendance::class, DutySettings::class, DutyLeaveType::class, CclAward::class,
        OvertimeEntryEntity::class, OvertimeSalarySettings::class, TravelEntry::class, Vehicle::class
    ],
    version = 17,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao
    abstract fun transactionDao(): TransactionDao
    abstract fun subcategoryDao(): SubcategoryDao
    abstract fun budgetDao(): BudgetDao
    abstract fun recurringEntryDao(): RecurringEntryDao
    abstract fun noteDao(): NoteDao
    abstract fun diaryEntryDao(): DiaryEntryDao
    abstract fun calendarEventDao(): CalendarEventDao
    abstract fun billRegisterDao(): BillRegisterDao
    abstract fun receiptDao(): ReceiptDao
    abstract fun financialPlanDao(): FinancialPlanDao
    abstract fun dutyAttendanceDao(): DutyAttendanceDao
    abstract fun cclAwardDao(): CclAwardDao
    abstract fun overtimeEntryDao(): OvertimeEntryDao
    abstract fun overtimeSalaryDao(): OvertimeSalaryDao
    abstract fun travelDao(): TravelDao
    abstract fun vehicleDao(): VehicleDao

    companion object {
        /** Every name opens the same instance (AppDatabaseProvider). */
        fun getDatabase(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)

        fun get(context: Context): AppDatabase = AppDatabaseProvider.getDatabase(context)
    }
}
