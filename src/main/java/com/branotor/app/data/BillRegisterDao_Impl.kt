/*
 * Implements BillRegisterDao on top of a RoomDatabase for two tables, bill_accounts and
 * bill_records. Inserts and updates go through adapter objects that are built once in init and
 * then reused. Reads prepare a SELECT, find each column by name and turn every row into a
 * BillAccount or BillRecord. The observe methods return Flows that run their query again whenever
 * their named table changes, while the all/get methods run once. Deletes and clears run plain
 * statements, and each statement touches only the one table it names.
 */
package com.branotor.app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BillRegisterDao_Impl(
  __db: RoomDatabase,
) : BillRegisterDao {
  /**
   * The one database that all methods run against; it is passed to performSuspending and
   * createFlow, which supply the connection for each call.
   */
  private val __db: RoomDatabase

  /**
   * Shared for every insertAccount call, so the INSERT text is built once and only the bound
   * values change per entity.
   */
  private val __insertAdapterOfBillAccount: EntityInsertAdapter<BillAccount>

  private val __insertAdapterOfBillRecord: EntityInsertAdapter<BillRecord>

  /**
   * Used by updateAccount; the row to change is found by the entity's own id, so the id acts as
   * both the key and a value that is written.
   */
  private val __updateAdapterOfBillAccount: EntityDeleteOrUpdateAdapter<BillAccount>

  private val __updateAdapterOfBillRecord: EntityDeleteOrUpdateAdapter<BillRecord>
  /**
   * All four adapters are assigned here because their fields are non-null vals; every suspend
   * method below relies on them already being set.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfBillAccount = object : EntityInsertAdapter<BillAccount>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new key for the row. Any other
      // id takes the REPLACE path: for example, BillAccount(id = 7, ...) deletes the existing row
      // 7 and writes the new values in its place.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `bill_accounts` (`id`,`name`,`kind`,`details`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"

      // Positions 1 to 5 must follow the column list in the query above; binding in a different
      // order would put values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: BillAccount) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.kind)
        statement.bindText(4, entity.details)
        statement.bindLong(5, entity.createdAt)
      }
    }
    this.__insertAdapterOfBillRecord = object : EntityInsertAdapter<BillRecord>() {
      // Same nullif(?, 0) rule as for accounts: a record with id 0 gets a new key, and a nonzero
      // id replaces that row with all twelve columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `bill_records` (`id`,`accountId`,`billDate`,`dueDate`,`amountPaise`,`paidPaise`,`reference`,`note`,`createdAt`,`paymentDate`,`paymentMethod`,`paymentOther`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // accountId is bound as it is given, so nothing in this method checks that the account
      // exists.
      protected override fun bind(statement: SQLiteStatement, entity: BillRecord) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.accountId.toLong())
        statement.bindLong(3, entity.billDate)
        // dueDate is nullable and bindLong takes a non-null Long, so a missing date is written as
        // SQL NULL rather than as a number.
        if (entity.dueDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.dueDate)
        }
        statement.bindLong(5, entity.amountPaise)
        statement.bindLong(6, entity.paidPaise)
        statement.bindText(7, entity.reference)
        statement.bindText(8, entity.note)
        statement.bindLong(9, entity.createdAt)
        // paymentDate follows the same rule, so a record with no payment date keeps NULL in that
        // column.
        if (entity.paymentDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.paymentDate)
        }
        statement.bindText(11, entity.paymentMethod)
        statement.bindText(12, entity.paymentOther)
      }
    }
    this.__updateAdapterOfBillAccount = object : EntityDeleteOrUpdateAdapter<BillAccount>() {
      // Every column is written, including id. The trailing WHERE `id` = ? picks the row, so an
      // entity whose id matches no row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE `bill_accounts` SET `id` = ?,`name` = ?,`kind` = ?,`details` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BillAccount) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.kind)
        statement.bindText(4, entity.details)
        statement.bindLong(5, entity.createdAt)
        // The sixth parameter is the WHERE key. It reuses the same id bound at position 1, so the
        // SET of id leaves the key as it was.
        statement.bindLong(6, entity.id.toLong())
      }
    }
    this.__updateAdapterOfBillRecord = object : EntityDeleteOrUpdateAdapter<BillRecord>() {
      // Same shape as the account update: twelve SET values plus the id again as parameter 13 for
      // the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `bill_records` SET `id` = ?,`accountId` = ?,`billDate` = ?,`dueDate` = ?,`amountPaise` = ?,`paidPaise` = ?,`reference` = ?,`note` = ?,`createdAt` = ?,`paymentDate` = ?,`paymentMethod` = ?,`paymentOther` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BillRecord) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.accountId.toLong())
        statement.bindLong(3, entity.billDate)
        if (entity.dueDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.dueDate)
        }
        statement.bindLong(5, entity.amountPaise)
        statement.bindLong(6, entity.paidPaise)
        statement.bindText(7, entity.reference)
        statement.bindText(8, entity.note)
        statement.bindLong(9, entity.createdAt)
        if (entity.paymentDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.paymentDate)
        }
        statement.bindText(11, entity.paymentMethod)
        statement.bindText(12, entity.paymentOther)
        // The WHERE key is bound last, matching the final placeholder; if it were left out the
        // statement would have an unbound parameter.
        statement.bindLong(13, entity.id.toLong())
      }
    }
  }

  /**
   * The two flags passed to performSuspending ask for a writable connection inside a transaction.
   * The result is the row id that SQLite reports: a new key when the account's id was 0, or the
   * same id when an existing row was replaced.
   */
  public override suspend fun insertAccount(account: BillAccount): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfBillAccount.insertAndReturnId(_connection, account)
    _result
  }

  /**
   * Works like insertAccount for records; callers can use the returned id to refer to a record
   * that was just created with id 0.
   */
  public override suspend fun insertRecord(record: BillRecord): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfBillRecord.insertAndReturnId(_connection, record)
    _result
  }

  /**
   * handle runs the UPDATE, and this method returns Unit, so the caller cannot tell whether any
   * row matched the account's id.
   */
  public override suspend fun updateAccount(account: BillAccount): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfBillAccount.handle(_connection, account)
  }

  /**
   * Like updateAccount. Every column, including both nullable dates, is overwritten with the
   * record's current values.
   */
  public override suspend fun updateRecord(record: BillRecord): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfBillRecord.handle(_connection, record)
  }

  /**
   * The table list given to createFlow says which table's writes make the query run again. Newest
   * ids come first, and an empty table emits an empty list.
   */
  public override fun observeAccounts(): Flow<List<BillAccount>> {
    val _sql: String = "SELECT * FROM bill_accounts ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("bill_accounts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the column order of SELECT * does not matter; a missing
        // column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<BillAccount> = mutableListOf()
        while (_stmt.step()) {
          val _item: BillAccount
          val _tmpId: Int
          // The key is stored as an SQLite integer, read as a Long and narrowed to the Int field
          // that BillAccount holds.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = BillAccount(_tmpId,_tmpName,_tmpKind,_tmpDetails,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only rows for the given account are returned, newest billDate first, and id DESC settles ties:
   * two records on the same billDate with ids 4 and 9 come out as 9, then 4. The flow watches only
   * bill_records, so changes to accounts do not make it run again.
   */
  public override fun observeRecords(accountId: Int): Flow<List<BillRecord>> {
    val _sql: String =
        "SELECT * FROM bill_records WHERE accountId = ? ORDER BY billDate DESC, id DESC"
    return createFlow(__db, false, arrayOf("bill_records")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The one placeholder is bound before any row is read. The Flow keeps the accountId it was
        // created with.
        _stmt.bindLong(_argIndex, accountId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBillDate: Int = getColumnIndexOrThrow(_stmt, "billDate")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfAmountPaise: Int = getColumnIndexOrThrow(_stmt, "amountPaise")
        val _columnIndexOfPaidPaise: Int = getColumnIndexOrThrow(_stmt, "paidPaise")
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "paymentDate")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _columnIndexOfPaymentOther: Int = getColumnIndexOrThrow(_stmt, "paymentOther")
        val _result: MutableList<BillRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: BillRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccountId: Int
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId).toInt()
          val _tmpBillDate: Long
          _tmpBillDate = _stmt.getLong(_columnIndexOfBillDate)
          val _tmpDueDate: Long?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate)
          }
          val _tmpAmountPaise: Long
          _tmpAmountPaise = _stmt.getLong(_columnIndexOfAmountPaise)
          val _tmpPaidPaise: Long
          _tmpPaidPaise = _stmt.getLong(_columnIndexOfPaidPaise)
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPaymentDate: Long?
          if (_stmt.isNull(_columnIndexOfPaymentDate)) {
            _tmpPaymentDate = null
          } else {
            _tmpPaymentDate = _stmt.getLong(_columnIndexOfPaymentDate)
          }
          val _tmpPaymentMethod: String
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          val _tmpPaymentOther: String
          _tmpPaymentOther = _stmt.getText(_columnIndexOfPaymentOther)
          _item =
              BillRecord(_tmpId,_tmpAccountId,_tmpBillDate,_tmpDueDate,_tmpAmountPaise,_tmpPaidPaise,_tmpReference,_tmpNote,_tmpCreatedAt,_tmpPaymentDate,_tmpPaymentMethod,_tmpPaymentOther)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping and ordering as observeRecords, but for every account; it runs again on any
   * change to bill_records.
   */
  public override fun observeAllRecords(): Flow<List<BillRecord>> {
    val _sql: String = "SELECT * FROM bill_records ORDER BY billDate DESC, id DESC"
    return createFlow(__db, false, arrayOf("bill_records")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBillDate: Int = getColumnIndexOrThrow(_stmt, "billDate")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfAmountPaise: Int = getColumnIndexOrThrow(_stmt, "amountPaise")
        val _columnIndexOfPaidPaise: Int = getColumnIndexOrThrow(_stmt, "paidPaise")
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "paymentDate")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _columnIndexOfPaymentOther: Int = getColumnIndexOrThrow(_stmt, "paymentOther")
        val _result: MutableList<BillRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: BillRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccountId: Int
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId).toInt()
          val _tmpBillDate: Long
          _tmpBillDate = _stmt.getLong(_columnIndexOfBillDate)
          val _tmpDueDate: Long?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate)
          }
          val _tmpAmountPaise: Long
          _tmpAmountPaise = _stmt.getLong(_columnIndexOfAmountPaise)
          val _tmpPaidPaise: Long
          _tmpPaidPaise = _stmt.getLong(_columnIndexOfPaidPaise)
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPaymentDate: Long?
          if (_stmt.isNull(_columnIndexOfPaymentDate)) {
            _tmpPaymentDate = null
          } else {
            _tmpPaymentDate = _stmt.getLong(_columnIndexOfPaymentDate)
          }
          val _tmpPaymentMethod: String
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          val _tmpPaymentOther: String
          _tmpPaymentOther = _stmt.getText(_columnIndexOfPaymentOther)
          _item =
              BillRecord(_tmpId,_tmpAccountId,_tmpBillDate,_tmpDueDate,_tmpAmountPaise,_tmpPaidPaise,_tmpReference,_tmpNote,_tmpCreatedAt,_tmpPaymentDate,_tmpPaymentMethod,_tmpPaymentOther)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-time read: the flags ask for a read-only connection without a transaction. Rows come
   * back in ascending id order, the reverse of observeAccounts.
   */
  public override suspend fun allAccounts(): List<BillAccount> {
    val _sql: String = "SELECT * FROM bill_accounts ORDER BY id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<BillAccount> = mutableListOf()
        while (_stmt.step()) {
          val _item: BillAccount
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = BillAccount(_tmpId,_tmpName,_tmpKind,_tmpDetails,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every record from all accounts, ordered only by id, so the billDate ordering used by
   * the flows does not apply here.
   */
  public override suspend fun allRecords(): List<BillRecord> {
    val _sql: String = "SELECT * FROM bill_records ORDER BY id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfBillDate: Int = getColumnIndexOrThrow(_stmt, "billDate")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfAmountPaise: Int = getColumnIndexOrThrow(_stmt, "amountPaise")
        val _columnIndexOfPaidPaise: Int = getColumnIndexOrThrow(_stmt, "paidPaise")
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "paymentDate")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "paymentMethod")
        val _columnIndexOfPaymentOther: Int = getColumnIndexOrThrow(_stmt, "paymentOther")
        val _result: MutableList<BillRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: BillRecord
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccountId: Int
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId).toInt()
          val _tmpBillDate: Long
          _tmpBillDate = _stmt.getLong(_columnIndexOfBillDate)
          val _tmpDueDate: Long?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate)
          }
          val _tmpAmountPaise: Long
          _tmpAmountPaise = _stmt.getLong(_columnIndexOfAmountPaise)
          val _tmpPaidPaise: Long
          _tmpPaidPaise = _stmt.getLong(_columnIndexOfPaidPaise)
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPaymentDate: Long?
          if (_stmt.isNull(_columnIndexOfPaymentDate)) {
            _tmpPaymentDate = null
          } else {
            _tmpPaymentDate = _stmt.getLong(_columnIndexOfPaymentDate)
          }
          val _tmpPaymentMethod: String
          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod)
          val _tmpPaymentOther: String
          _tmpPaymentOther = _stmt.getText(_columnIndexOfPaymentOther)
          _item =
              BillRecord(_tmpId,_tmpAccountId,_tmpBillDate,_tmpDueDate,_tmpAmountPaise,_tmpPaidPaise,_tmpReference,_tmpNote,_tmpCreatedAt,_tmpPaymentDate,_tmpPaymentMethod,_tmpPaymentOther)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the account with the given id, or null when none exists.
   */
  public override suspend fun getAccount(id: Int): BillAccount? {
    val _sql: String = "SELECT * FROM bill_accounts WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: BillAccount?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = BillAccount(_tmpId,_tmpName,_tmpKind,_tmpDetails,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * use closes the prepared statement after step runs the DELETE. An id that matches no row does
   * nothing, and the number of removed rows is not returned.
   */
  public override suspend fun deleteRecord(id: Int): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM bill_records WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Removes every record whose accountId matches; an account with no records gives no error.
   */
  public override suspend fun deleteRecordsForAccount(accountId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bill_records WHERE accountId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId.toLong())
      _stmt.step()
    }
  }

  /**
   * Only bill_accounts is named in this statement. Records that point to the account are removed
   * by deleteRecordsForAccount, not by this method.
   */
  public override suspend fun deleteAccount(id: Int): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM bill_accounts WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Deletes every record from all accounts in one statement inside a transaction; accounts stay.
   */
  public override suspend fun clearRecords(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM bill_records"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Empties bill_accounts but leaves bill_records alone, so records can remain with accountId
   * values that no longer match any account unless clearRecords runs too.
   */
  public override suspend fun clearAccounts(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM bill_accounts"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * An empty list, since each field is bound and read directly as Long, Int or String, so no
     * type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
