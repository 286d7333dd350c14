package com.branotor.app.data

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import com.branotor.app.OvertimeEntryEntity
import com.branotor.app.OvertimeSalarySettings

/**
 * The backup engine behind every backup, restore, recovery and scheduled copy. A backup is one
 * JSON document ({"format", "version", "createdAt", "tables": {name: [row, ...]}}) holding every
 * table that the DAOs' restore members cover, encrypted with AES-256-GCM under a key derived from
 * the password by PBKDF2-HMAC-SHA256 with a random salt.
 *
 * File layout, version 1: "BRNTBK" · version byte · iteration count (4 bytes) · 16-byte salt ·
 * 12-byte nonce · ciphertext and tag. The header is authenticated with the ciphertext, so a
 * changed byte anywhere, or a wrong password, makes decryptBackup throw.
 */
object BackupManager {
    private const val FORMAT = "BranoTor encrypted backup"
    private const val VERSION = 1
    private val MAGIC = "BRNTBK".toByteArray(Charsets.US_ASCII)
    private const val ITERATIONS = 120_000
    private const val SALT_SIZE = 16
    private const val NONCE_SIZE = 12
    private val HEADER_SIZE = MAGIC.size + 1 + 4 + SALT_SIZE + NONCE_SIZE

    /** One table: how the backup reads it and how a restore empties and refills it. */
    private class Table<T : Any>(
        val name: String,
        val type: Class<T>,
        val read: suspend (AppDatabase) -> List<T>,
        val clear: suspend (AppDatabase) -> Unit,
        val insert: suspend (AppDatabase, List<T>) -> Unit
    )

    // Parents come before the rows that point at them (bill_record → bill_account): a restore
    // refills in this order and empties in the reverse one.
    private val tables: List<Table<*>> = listOf(
        Table("accounts", Account::class.java, { it.accountDao().getAllAccounts() },
            { it.accountDao().deleteAllAccountsForRestore() }, { db, rows -> db.accountDao().insertAccountsForRestore(rows) }),
        Table("subcategories", Subcategory::class.java, { it.subcategoryDao().getAllSubcategories() },
            { it.subcategoryDao().deleteAllSubcategoriesForRestore() }, { db, rows -> db.subcategoryDao().insertSubcategoriesForRestore(rows) }),
        Table("transactions", Transaction::class.java, { it.transactionDao().getAllTransactions() },
            { it.transactionDao().deleteAllTransactionsForRestore() }, { db, rows -> db.transactionDao().insertTransactionsForRestore(rows) }),
        Table("recurring_entries", RecurringEntry::class.java, { it.recurringEntryDao().getAll() },
            { it.recurringEntryDao().deleteAllRecurringEntriesForRestore() }, { db, rows -> db.recurringEntryDao().insertRecurringEntriesForRestore(rows) }),
        Table("notes", Note::class.java, { it.noteDao().getAllNotes() },
            { it.noteDao().deleteAllNotesForRestore() }, { db, rows -> db.noteDao().insertNotesForRestore(rows) }),
        Table("duty_attendance", DutyAttendance::class.java, { it.dutyAttendanceDao().getAllAttendance() },
            { it.dutyAttendanceDao().deleteAllAttendanceForRestore() }, { db, rows -> db.dutyAttendanceDao().insertAttendanceForRestore(rows) }),
        Table("duty_leave_types", DutyLeaveType::class.java, { it.dutyAttendanceDao().getAllLeaveTypesForBackup() },
            { it.dutyAttendanceDao().deleteAllLeaveTypesForRestore() }, { db, rows -> db.dutyAttendanceDao().insertLeaveTypesForRestore(rows) }),
        Table("bill_account", BillAccount::class.java, { it.billRegisterDao().allAccounts() },
            { it.billRegisterDao().clearAccounts() }, { db, rows -> rows.forEach { db.billRegisterDao().insertAccount(it) } }),
        Table("bill_record", BillRecord::class.java, { it.billRegisterDao().allRecords() },
            { it.billRegisterDao().clearRecords() }, { db, rows -> rows.forEach { db.billRegisterDao().insertRecord(it) } }),
        Table("overtime_entries", OvertimeEntryEntity::class.java, { it.overtimeEntryDao().getAllEntries().first() },
            { it.overtimeEntryDao().deleteAllEntries() }, { db, rows -> rows.forEach { db.overtimeEntryDao().insertEntry(it) } }),
        Table("overtime_salary_settings", OvertimeSalarySettings::class.java, { listOfNotNull(it.overtimeSalaryDao().get()) },
            { it.overtimeSalaryDao().clear() }, { db, rows -> rows.forEach { db.overtimeSalaryDao().save(it) } })
    )

    /** The tables a backup holds, by their names in the database. */
    val tableNames: List<String> get() = tables.map { it.name }

    suspend fun createEncryptedBackup(db: AppDatabase, password: CharArray): ByteArray {
        val document = JSONObject()
            .put("format", FORMAT)
            .put("version", VERSION)
            .put("createdAt", System.currentTimeMillis())
            .put("tables", JSONObject().also { all ->
                tables.forEach { table -> all.put(table.name, JSONArray(table.read(db).map(::rowToJson))) }
            })
        val plain = document.toString().toByteArray(Charsets.UTF_8)
        try {
            val salt = ByteArray(SALT_SIZE).also(SecureRandom()::nextBytes)
            val nonce = ByteArray(NONCE_SIZE).also(SecureRandom()::nextBytes)
            val header = ByteBuffer.allocate(HEADER_SIZE)
                .put(MAGIC).put(VERSION.toByte()).putInt(ITERATIONS).put(salt).put(nonce).array()
            val cipher = cipher(Cipher.ENCRYPT_MODE, password, salt, ITERATIONS, nonce)
            cipher.updateAAD(header)
            return header + cipher.doFinal(plain)
        } finally {
            plain.fill(0)
        }
    }

    /** Throws on a wrong password, a damaged or foreign file, or an unknown version. */
    fun decryptBackup(bytes: ByteArray, password: CharArray): JSONObject {
        require(bytes.size > HEADER_SIZE && bytes.copyOf(MAGIC.size).contentEquals(MAGIC)) { "Not a BranoTor backup" }
        val header = ByteBuffer.wrap(bytes, 0, HEADER_SIZE).position(MAGIC.size) as ByteBuffer
        require(header.get().toInt() == VERSION) { "Unsupported backup version" }
        val iterations = header.int
        require(iterations in 1..10_000_000) { "Damaged backup header" }
        val salt = ByteArray(SALT_SIZE).also { header.get(it) }
        val nonce = ByteArray(NONCE_SIZE).also { header.get(it) }
        val cipher = cipher(Cipher.DECRYPT_MODE, password, salt, iterations, nonce)
        cipher.updateAAD(bytes, 0, HEADER_SIZE)
        val plain = cipher.doFinal(bytes, HEADER_SIZE, bytes.size - HEADER_SIZE)
        try {
            val root = JSONObject(String(plain, Charsets.UTF_8))
            require(root.optString("format") == FORMAT && root.optInt("version") == VERSION) { "Unsupported backup" }
            return root
        } finally {
            plain.fill(0)
        }
    }

    /**
     * Replaces every covered table with the backup's rows. The caller runs it inside one database
     * transaction; every row is read before anything is deleted, so a malformed backup throws
     * with the current data untouched.
     */
    suspend fun restoreDatabase(db: AppDatabase, root: JSONObject) {
        val content = root.getJSONObject("tables")
        val rows = tables.map { table ->
            val array = content.getJSONArray(table.name)
            List(array.length()) { rowFromJson(table.type, array.getJSONObject(it)) }
        }
        tables.asReversed().forEach { it.clear(db) }
        tables.zip(rows).forEach { (table, list) -> insertRows(db, table, list) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> insertRows(db: AppDatabase, table: Table<T>, rows: List<Any>) =
        table.insert(db, rows as List<T>)

    private fun cipher(mode: Int, password: CharArray, salt: ByteArray, iterations: Int, nonce: ByteArray): Cipher {
        val spec = PBEKeySpec(password, salt, iterations, 256)
        val key = try {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
        try {
            return Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            }
        } finally {
            key.fill(0)
        }
    }

    // Rows are the entities themselves: each property under its Kotlin name, rebuilt through the
    // entity's full constructor, whose parameters follow the properties in order.
    private fun columns(type: Class<*>): List<Field> =
        type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.onEach { it.isAccessible = true }

    private fun rowToJson(row: Any): JSONObject =
        JSONObject().also { json -> columns(row.javaClass).forEach { json.put(it.name, it.get(row) ?: JSONObject.NULL) } }

    private fun rowFromJson(type: Class<*>, json: JSONObject): Any {
        val fields = columns(type)
        val constructor = type.declaredConstructors.single { it.parameterTypes.toList() == fields.map(Field::getType) }
        val values = fields.map { field ->
            val name = field.name
            if (json.isNull(name)) null else when (field.type) {
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> json.getInt(name)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> json.getLong(name)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> json.getDouble(name)
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> json.getDouble(name).toFloat()
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> json.getBoolean(name)
                String::class.java -> json.getString(name)
                else -> error("Unsupported column ${type.simpleName}.$name")
            }
        }
        return constructor.newInstance(*values.toTypedArray())
    }
}
