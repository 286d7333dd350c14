/*
 * Implements DutyAttendanceDao on a Room database over three tables: duty_attendance,
 * duty_leave_types and duty_settings. Writes go through insert and delete adapters that are built
 * once in the init block. Each adapter pairs one SQL statement with a bind step that copies entity
 * fields into numbered parameters. Reads prepare a SELECT, find each column by name, step through
 * the rows and rebuild entities from them. Every method runs its work through performSuspending on
 * the shared database: writes run inside a transaction, reads run read-only without one. Restoring
 * a table takes two separate calls, a full delete and then a bulk insert, and each runs in its own
 * transaction.
 */
package com.branotor.app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Every method is a suspend call, and the database passed in is the only state shared by the
 * adapters and queries; no results are cached between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_LABEL_WARNING", "UNUSED_ANONYMOUS_PARAMETER")
public class DutyAttendanceDao_Impl(
  __db: RoomDatabase,
) : DutyAttendanceDao {
  /**
   * This is the database that every method passes to performSuspending, which supplies the
   * connection used by the adapters and the prepared statements.
   */
  private val __db: RoomDatabase

  /**
   * Both single saves and restore batches of attendance use this adapter, so both replace on
   * conflict.
   */
  private val __insertAdapterOfDutyAttendance: EntityInsertAdapter<DutyAttendance>
  /**
   * Only the default-seeding path uses this ignore-on-conflict adapter; it writes the same table
   * and columns as the replacing adapter below.
   */
  private val __insertAdapterOfDutyLeaveType: EntityInsertAdapter<DutyLeaveType>

  /**
   * This replace-on-conflict adapter is used when saving one leave type and when restoring the
   * whole list.
   */
  private val __insertAdapterOfDutyLeaveTypeSingle: EntityInsertAdapter<DutyLeaveType>

  /**
   * Settings rows are written with their id exactly as given; no key is chosen by the database.
   */
  private val __insertAdapterOfDutySettings: EntityInsertAdapter<DutySettings>
  /**
   * The delete adapters match rows by id alone, so the other fields of the entity passed in play
   * no part in which row is removed.
   */
  private val __deleteAdapterOfDutyAttendance: EntityDeleteOrUpdateAdapter<DutyAttendance>
  private val __deleteAdapterOfDutyLeaveType: EntityDeleteOrUpdateAdapter<DutyLeaveType>
  /**
   * The adapters are built once per DAO instance and reused by every call. Each createQuery text
   * fixes the parameter order that its bind method must follow.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE first removes any row that the new one conflicts with on a unique
    // constraint, such as the same id, and then inserts the new row. Saving an edited record
    // therefore overwrites it instead of failing.
    this.__insertAdapterOfDutyAttendance = object : EntityInsertAdapter<DutyAttendance>() {
      // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key for an integer
      // primary key. For example, an entity with id 0 is stored under a new key, while one with id
      // 7 replaces row 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `duty_attendance` (`id`,`attendanceDate`,`status`,`leaveType`,`remarks`,`dutyStartTime`,`dutyEndTime`,`earlyArrivalReason`,`lateArrivalReason`,`earlyDepartureReason`,`lateDepartureReason`,`earlyArrivalOvertimeApproved`,`lateDepartureOvertimeApproved`,`weeklyOffOvertimeApproved`,`earlyArrivalOvertimeMinutes`,`lateDepartureOvertimeMinutes`,`weeklyOffOvertimeMinutes`,`totalOvertimeMinutes`,`halfDayPart`,`tourTitle`,`tourStartPlace`,`tourEndPlace`,`tourVehicleNumber`,`tourDriverName`,`tourRemarks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds 25 parameters in the exact order of the column list in the query. Shifting one index
      // would write every later field into the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: DutyAttendance) {
        // The id goes to parameter 1, the one wrapped in nullif, so an id of 0 here means a new
        // row.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.attendanceDate)
        statement.bindText(3, entity.status)
        // leaveType, dutyStartTime and dutyEndTime are the only nullable fields, so only they get
        // an explicit bindNull branch. Every other field is bound directly as text or as a number.
        val _tmpLeaveType: String? = entity.leaveType
        if (_tmpLeaveType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLeaveType)
        }
        statement.bindText(5, entity.remarks)
        val _tmpDutyStartTime: String? = entity.dutyStartTime
        if (_tmpDutyStartTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDutyStartTime)
        }
        val _tmpDutyEndTime: String? = entity.dutyEndTime
        if (_tmpDutyEndTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDutyEndTime)
        }
        // The four reason columns take non-null strings and are written on every save, so callers
        // must supply a string for each one.
        statement.bindText(8, entity.earlyArrivalReason)
        statement.bindText(9, entity.lateArrivalReason)
        statement.bindText(10, entity.earlyDepartureReason)
        statement.bindText(11, entity.lateDepartureReason)
        // Booleans are stored as 1 or 0; the readers below treat any nonzero value as true.
        val _tmp: Int = if (entity.earlyArrivalOvertimeApproved) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmp_1: Int = if (entity.lateDepartureOvertimeApproved) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.weeklyOffOvertimeApproved) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        // The minute counts are Ints widened to Long. totalOvertimeMinutes is written exactly as
        // the entity carries it and is not recomputed from the three parts. For example, parts of
        // 30, 45 and 0 with a total of 60 are stored as 60.
        statement.bindLong(15, entity.earlyArrivalOvertimeMinutes.toLong())
        statement.bindLong(16, entity.lateDepartureOvertimeMinutes.toLong())
        statement.bindLong(17, entity.weeklyOffOvertimeMinutes.toLong())
        statement.bindLong(18, entity.totalOvertimeMinutes.toLong())
        // halfDayPart and the six tour fields fill parameters 19 to 25, closing out the column
        // list.
        statement.bindText(19, entity.halfDayPart)
        statement.bindText(20, entity.tourTitle)
        statement.bindText(21, entity.tourStartPlace)
        statement.bindText(22, entity.tourEndPlace)
        statement.bindText(23, entity.tourVehicleNumber)
        statement.bindText(24, entity.tourDriverName)
        statement.bindText(25, entity.tourRemarks)
      }
    }
    // Keeps leave types that already exist
    this.__insertAdapterOfDutyLeaveType = object : EntityInsertAdapter<DutyLeaveType>() {
      // On a conflict the stored row stays and the new row is skipped without error. Because
      // nullif turns an id of 0 into NULL and a fresh key is chosen, a row passed with id 0 can
      // only be skipped by a unique constraint other than the key.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `duty_leave_types` (`id`,`name`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: DutyLeaveType) {
        // The binding is identical to the replacing leave-type adapter; only the conflict clause
        // differs.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
      }
    }
    this.__insertAdapterOfDutyLeaveTypeSingle = object : EntityInsertAdapter<DutyLeaveType>() {
      // In this replacing variant, a leave type with an existing id overwrites that row's name,
      // while id 0 inserts a new row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `duty_leave_types` (`id`,`name`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: DutyLeaveType) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
      }
    }
    this.__insertAdapterOfDutySettings = object : EntityInsertAdapter<DutySettings>() {
      // Unlike the other inserts, the id is bound as given with no nullif, so id 0 is stored as
      // key 0 rather than a fresh key. getDutySettings reads only the row with id 1, so settings
      // meant to be read back must carry id 1.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `duty_settings` (`id`,`normalDutyStartTime`,`normalDutyEndTime`,`weeklyOffDay`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DutySettings) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.normalDutyStartTime)
        statement.bindText(3, entity.normalDutyEndTime)
        // weeklyOffDay is an Int stored as a number; nothing here checks its range.
        statement.bindLong(4, entity.weeklyOffDay.toLong())
      }
    }
    this.__deleteAdapterOfDutyAttendance = object : EntityDeleteOrUpdateAdapter<DutyAttendance>() {
      // Deletes by id only. An entity whose id matches no row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `duty_attendance` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DutyAttendance) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfDutyLeaveType = object : EntityDeleteOrUpdateAdapter<DutyLeaveType>() {
      // Matches on id only, so two leave types that share a name are removed one at a time by
      // their own ids.
      protected override fun createQuery(): String = "DELETE FROM `duty_leave_types` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DutyLeaveType) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Runs in a write transaction: performSuspending is called with read-only false and transaction
   * true. The replacing adapter then decides between a new row and an overwrite from the entity's
   * id.
   */
  public override suspend fun saveAttendance(attendance: DutyAttendance): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDutyAttendance.insert(_connection, attendance)
  }

  /**
   * Inserts the whole list in one transaction, so an exception partway through rolls the entire
   * batch back. On a table already emptied by deleteAllAttendanceForRestore, nonzero ids come back
   * unchanged; on a full table, rows with matching ids are replaced. An empty list inserts
   * nothing.
   */
  public override suspend fun insertAttendanceForRestore(attendance: List<DutyAttendance>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDutyAttendance.insert(_connection, attendance)
  }

  /**
   * Seeds leave types without overwriting anything. A list item whose id already exists leaves the
   * stored name as it is, so calling this again does not change names stored under those ids.
   */
  public override suspend fun insertDefaultLeaveTypes(leaveTypes: List<DutyLeaveType>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDutyLeaveType.insert(_connection, leaveTypes)
  }

  /**
   * Unlike insertDefaultLeaveTypes, this overwrites on conflict, so renaming a type means saving
   * it again with its existing id.
   */
  public override suspend fun saveLeaveType(leaveType: DutyLeaveType): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDutyLeaveTypeSingle.insert(_connection, leaveType)
  }

  /**
   * Uses the replacing adapter, so restored ids overwrite any rows still present. Calling
   * deleteAllLeaveTypesForRestore first leaves exactly the restored set in the table.
   */
  public override suspend fun insertLeaveTypesForRestore(leaveTypes: List<DutyLeaveType>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDutyLeaveTypeSingle.insert(_connection, leaveTypes)
  }

  /**
   * Any row with the same id is replaced, so repeated saves with id 1 keep a single settings row.
   */
  public override suspend fun saveDutySettings(settings: DutySettings): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDutySettings.insert(_connection, settings)
  }

  /**
   * Removes the row with the entity's id inside a write transaction. The row count returned by
   * handle is discarded, so a missing row passes silently.
   */
  public override suspend fun deleteAttendance(attendance: DutyAttendance): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDutyAttendance.handle(_connection, attendance)
  }

  /**
   * Leave types use the same id-only delete, and the caller gets no signal whether a row existed.
   */
  public override suspend fun deleteLeaveType(leaveType: DutyLeaveType): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDutyLeaveType.handle(_connection, leaveType)
  }

  /**
   * Finds the row whose attendanceDate equals date; the comparison is on the raw Long, so only an
   * identical stored value matches. Returns null when no row matches.
   */
  public override suspend fun getAttendanceByDate(date: Long): DutyAttendance? {
    val _sql: String = "SELECT * FROM duty_attendance WHERE attendanceDate = ? LIMIT 1"
    // The read runs read-only and outside a transaction, and the block's last expression becomes
    // the method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement on every path, including when a column lookup
      // throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, date)
        // SELECT * leaves the column order to the table definition, so each index is looked up by
        // name. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttendanceDate: Int = getColumnIndexOrThrow(_stmt, "attendanceDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLeaveType: Int = getColumnIndexOrThrow(_stmt, "leaveType")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfDutyStartTime: Int = getColumnIndexOrThrow(_stmt, "dutyStartTime")
        val _columnIndexOfDutyEndTime: Int = getColumnIndexOrThrow(_stmt, "dutyEndTime")
        val _columnIndexOfEarlyArrivalReason: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalReason")
        val _columnIndexOfLateArrivalReason: Int = getColumnIndexOrThrow(_stmt, "lateArrivalReason")
        val _columnIndexOfEarlyDepartureReason: Int = getColumnIndexOrThrow(_stmt, "earlyDepartureReason")
        val _columnIndexOfLateDepartureReason: Int = getColumnIndexOrThrow(_stmt, "lateDepartureReason")
        val _columnIndexOfEarlyArrivalOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeApproved")
        val _columnIndexOfLateDepartureOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeApproved")
        val _columnIndexOfWeeklyOffOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeApproved")
        val _columnIndexOfEarlyArrivalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeMinutes")
        val _columnIndexOfLateDepartureOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeMinutes")
        val _columnIndexOfWeeklyOffOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeMinutes")
        val _columnIndexOfTotalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalOvertimeMinutes")
        val _columnIndexOfHalfDayPart: Int = getColumnIndexOrThrow(_stmt, "halfDayPart")
        val _columnIndexOfTourTitle: Int = getColumnIndexOrThrow(_stmt, "tourTitle")
        val _columnIndexOfTourStartPlace: Int = getColumnIndexOrThrow(_stmt, "tourStartPlace")
        val _columnIndexOfTourEndPlace: Int = getColumnIndexOrThrow(_stmt, "tourEndPlace")
        val _columnIndexOfTourVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "tourVehicleNumber")
        val _columnIndexOfTourDriverName: Int = getColumnIndexOrThrow(_stmt, "tourDriverName")
        val _columnIndexOfTourRemarks: Int = getColumnIndexOrThrow(_stmt, "tourRemarks")
        // LIMIT 1 with a single step returns at most one row. The query has no ORDER BY, so if
        // several rows share the date, which one comes back is not fixed.
        val _result: DutyAttendance?
        if (_stmt.step()) {
          val _tmpId: Int
          // Ids are read as Long and narrowed with toInt, so a value beyond the Int range wraps;
          // for example, 2147483648 becomes -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAttendanceDate: Long
          _tmpAttendanceDate = _stmt.getLong(_columnIndexOfAttendanceDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          // Nullable columns are checked with isNull first, so a stored NULL becomes a Kotlin
          // null; non-null columns are read with getText directly.
          val _tmpLeaveType: String?
          if (_stmt.isNull(_columnIndexOfLeaveType)) {
            _tmpLeaveType = null
          } else {
            _tmpLeaveType = _stmt.getText(_columnIndexOfLeaveType)
          }
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpDutyStartTime: String?
          if (_stmt.isNull(_columnIndexOfDutyStartTime)) {
            _tmpDutyStartTime = null
          } else {
            _tmpDutyStartTime = _stmt.getText(_columnIndexOfDutyStartTime)
          }
          val _tmpDutyEndTime: String?
          if (_stmt.isNull(_columnIndexOfDutyEndTime)) {
            _tmpDutyEndTime = null
          } else {
            _tmpDutyEndTime = _stmt.getText(_columnIndexOfDutyEndTime)
          }
          val _tmpEarlyArrivalReason: String
          _tmpEarlyArrivalReason = _stmt.getText(_columnIndexOfEarlyArrivalReason)
          val _tmpLateArrivalReason: String
          _tmpLateArrivalReason = _stmt.getText(_columnIndexOfLateArrivalReason)
          val _tmpEarlyDepartureReason: String
          _tmpEarlyDepartureReason = _stmt.getText(_columnIndexOfEarlyDepartureReason)
          val _tmpLateDepartureReason: String
          _tmpLateDepartureReason = _stmt.getText(_columnIndexOfLateDepartureReason)
          val _tmpEarlyArrivalOvertimeApproved: Boolean
          val _tmp: Int
          // A stored 0 gives false and any other value gives true; for example, 1 and 2 both read
          // as true.
          _tmp = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeApproved).toInt()
          _tmpEarlyArrivalOvertimeApproved = _tmp != 0
          val _tmpLateDepartureOvertimeApproved: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLateDepartureOvertimeApproved).toInt()
          _tmpLateDepartureOvertimeApproved = _tmp_1 != 0
          val _tmpWeeklyOffOvertimeApproved: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeApproved).toInt()
          _tmpWeeklyOffOvertimeApproved = _tmp_2 != 0
          val _tmpEarlyArrivalOvertimeMinutes: Int
          _tmpEarlyArrivalOvertimeMinutes = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeMinutes).toInt()
          val _tmpLateDepartureOvertimeMinutes: Int
          _tmpLateDepartureOvertimeMinutes = _stmt.getLong(_columnIndexOfLateDepartureOvertimeMinutes).toInt()
          val _tmpWeeklyOffOvertimeMinutes: Int
          _tmpWeeklyOffOvertimeMinutes = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeMinutes).toInt()
          val _tmpTotalOvertimeMinutes: Int
          _tmpTotalOvertimeMinutes = _stmt.getLong(_columnIndexOfTotalOvertimeMinutes).toInt()
          val _tmpHalfDayPart: String
          _tmpHalfDayPart = _stmt.getText(_columnIndexOfHalfDayPart)
          val _tmpTourTitle: String
          _tmpTourTitle = _stmt.getText(_columnIndexOfTourTitle)
          val _tmpTourStartPlace: String
          _tmpTourStartPlace = _stmt.getText(_columnIndexOfTourStartPlace)
          val _tmpTourEndPlace: String
          _tmpTourEndPlace = _stmt.getText(_columnIndexOfTourEndPlace)
          val _tmpTourVehicleNumber: String
          _tmpTourVehicleNumber = _stmt.getText(_columnIndexOfTourVehicleNumber)
          val _tmpTourDriverName: String
          _tmpTourDriverName = _stmt.getText(_columnIndexOfTourDriverName)
          val _tmpTourRemarks: String
          _tmpTourRemarks = _stmt.getText(_columnIndexOfTourRemarks)
          // The constructor arguments are positional and follow the entity's declared field order.
          // Adding or reordering a field in DutyAttendance needs matching changes here, in the
          // other three readers and in the insert adapter's bind.
          _result = DutyAttendance(_tmpId,_tmpAttendanceDate,_tmpStatus,_tmpLeaveType,_tmpRemarks,_tmpDutyStartTime,_tmpDutyEndTime,_tmpEarlyArrivalReason,_tmpLateArrivalReason,_tmpEarlyDepartureReason,_tmpLateDepartureReason,_tmpEarlyArrivalOvertimeApproved,_tmpLateDepartureOvertimeApproved,_tmpWeeklyOffOvertimeApproved,_tmpEarlyArrivalOvertimeMinutes,_tmpLateDepartureOvertimeMinutes,_tmpWeeklyOffOvertimeMinutes,_tmpTotalOvertimeMinutes,_tmpHalfDayPart,_tmpTourTitle,_tmpTourStartPlace,_tmpTourEndPlace,_tmpTourVehicleNumber,_tmpTourDriverName,_tmpTourRemarks)
        } else {
          // When no row matches, the method returns null rather than throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every attendance row with the newest attendanceDate first; an empty table gives an
   * empty list. Rows with equal dates have no fixed order among themselves.
   */
  public override suspend fun getAllAttendance(): List<DutyAttendance> {
    val _sql: String = "SELECT * FROM duty_attendance ORDER BY attendanceDate DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved once per call before the loop and reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttendanceDate: Int = getColumnIndexOrThrow(_stmt, "attendanceDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLeaveType: Int = getColumnIndexOrThrow(_stmt, "leaveType")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfDutyStartTime: Int = getColumnIndexOrThrow(_stmt, "dutyStartTime")
        val _columnIndexOfDutyEndTime: Int = getColumnIndexOrThrow(_stmt, "dutyEndTime")
        val _columnIndexOfEarlyArrivalReason: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalReason")
        val _columnIndexOfLateArrivalReason: Int = getColumnIndexOrThrow(_stmt, "lateArrivalReason")
        val _columnIndexOfEarlyDepartureReason: Int = getColumnIndexOrThrow(_stmt, "earlyDepartureReason")
        val _columnIndexOfLateDepartureReason: Int = getColumnIndexOrThrow(_stmt, "lateDepartureReason")
        val _columnIndexOfEarlyArrivalOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeApproved")
        val _columnIndexOfLateDepartureOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeApproved")
        val _columnIndexOfWeeklyOffOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeApproved")
        val _columnIndexOfEarlyArrivalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeMinutes")
        val _columnIndexOfLateDepartureOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeMinutes")
        val _columnIndexOfWeeklyOffOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeMinutes")
        val _columnIndexOfTotalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalOvertimeMinutes")
        val _columnIndexOfHalfDayPart: Int = getColumnIndexOrThrow(_stmt, "halfDayPart")
        val _columnIndexOfTourTitle: Int = getColumnIndexOrThrow(_stmt, "tourTitle")
        val _columnIndexOfTourStartPlace: Int = getColumnIndexOrThrow(_stmt, "tourStartPlace")
        val _columnIndexOfTourEndPlace: Int = getColumnIndexOrThrow(_stmt, "tourEndPlace")
        val _columnIndexOfTourVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "tourVehicleNumber")
        val _columnIndexOfTourDriverName: Int = getColumnIndexOrThrow(_stmt, "tourDriverName")
        val _columnIndexOfTourRemarks: Int = getColumnIndexOrThrow(_stmt, "tourRemarks")
        val _result: MutableList<DutyAttendance> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, so the loop
        // builds one entity per row in the query's order.
        while (_stmt.step()) {
          val _item: DutyAttendance
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAttendanceDate: Long
          _tmpAttendanceDate = _stmt.getLong(_columnIndexOfAttendanceDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLeaveType: String?
          if (_stmt.isNull(_columnIndexOfLeaveType)) {
            _tmpLeaveType = null
          } else {
            _tmpLeaveType = _stmt.getText(_columnIndexOfLeaveType)
          }
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpDutyStartTime: String?
          if (_stmt.isNull(_columnIndexOfDutyStartTime)) {
            _tmpDutyStartTime = null
          } else {
            _tmpDutyStartTime = _stmt.getText(_columnIndexOfDutyStartTime)
          }
          val _tmpDutyEndTime: String?
          if (_stmt.isNull(_columnIndexOfDutyEndTime)) {
            _tmpDutyEndTime = null
          } else {
            _tmpDutyEndTime = _stmt.getText(_columnIndexOfDutyEndTime)
          }
          val _tmpEarlyArrivalReason: String
          _tmpEarlyArrivalReason = _stmt.getText(_columnIndexOfEarlyArrivalReason)
          val _tmpLateArrivalReason: String
          _tmpLateArrivalReason = _stmt.getText(_columnIndexOfLateArrivalReason)
          val _tmpEarlyDepartureReason: String
          _tmpEarlyDepartureReason = _stmt.getText(_columnIndexOfEarlyDepartureReason)
          val _tmpLateDepartureReason: String
          _tmpLateDepartureReason = _stmt.getText(_columnIndexOfLateDepartureReason)
          val _tmpEarlyArrivalOvertimeApproved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeApproved).toInt()
          _tmpEarlyArrivalOvertimeApproved = _tmp != 0
          val _tmpLateDepartureOvertimeApproved: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLateDepartureOvertimeApproved).toInt()
          _tmpLateDepartureOvertimeApproved = _tmp_1 != 0
          val _tmpWeeklyOffOvertimeApproved: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeApproved).toInt()
          _tmpWeeklyOffOvertimeApproved = _tmp_2 != 0
          val _tmpEarlyArrivalOvertimeMinutes: Int
          _tmpEarlyArrivalOvertimeMinutes = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeMinutes).toInt()
          val _tmpLateDepartureOvertimeMinutes: Int
          _tmpLateDepartureOvertimeMinutes = _stmt.getLong(_columnIndexOfLateDepartureOvertimeMinutes).toInt()
          val _tmpWeeklyOffOvertimeMinutes: Int
          _tmpWeeklyOffOvertimeMinutes = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeMinutes).toInt()
          val _tmpTotalOvertimeMinutes: Int
          _tmpTotalOvertimeMinutes = _stmt.getLong(_columnIndexOfTotalOvertimeMinutes).toInt()
          val _tmpHalfDayPart: String
          _tmpHalfDayPart = _stmt.getText(_columnIndexOfHalfDayPart)
          val _tmpTourTitle: String
          _tmpTourTitle = _stmt.getText(_columnIndexOfTourTitle)
          val _tmpTourStartPlace: String
          _tmpTourStartPlace = _stmt.getText(_columnIndexOfTourStartPlace)
          val _tmpTourEndPlace: String
          _tmpTourEndPlace = _stmt.getText(_columnIndexOfTourEndPlace)
          val _tmpTourVehicleNumber: String
          _tmpTourVehicleNumber = _stmt.getText(_columnIndexOfTourVehicleNumber)
          val _tmpTourDriverName: String
          _tmpTourDriverName = _stmt.getText(_columnIndexOfTourDriverName)
          val _tmpTourRemarks: String
          _tmpTourRemarks = _stmt.getText(_columnIndexOfTourRemarks)
          // The mapping is the same positional one used in getAttendanceByDate.
          _item = DutyAttendance(_tmpId,_tmpAttendanceDate,_tmpStatus,_tmpLeaveType,_tmpRemarks,_tmpDutyStartTime,_tmpDutyEndTime,_tmpEarlyArrivalReason,_tmpLateArrivalReason,_tmpEarlyDepartureReason,_tmpLateDepartureReason,_tmpEarlyArrivalOvertimeApproved,_tmpLateDepartureOvertimeApproved,_tmpWeeklyOffOvertimeApproved,_tmpEarlyArrivalOvertimeMinutes,_tmpLateDepartureOvertimeMinutes,_tmpWeeklyOffOvertimeMinutes,_tmpTotalOvertimeMinutes,_tmpHalfDayPart,_tmpTourTitle,_tmpTourStartPlace,_tmpTourEndPlace,_tmpTourVehicleNumber,_tmpTourDriverName,_tmpTourRemarks)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * BETWEEN includes both ends, and results come back oldest first. For example, startDate 100 and
   * endDate 200 include rows dated 100 and 200; if startDate is greater than endDate, the list is
   * empty.
   */
  public override suspend fun getAttendanceBetween(startDate: Long, endDate: Long): List<DutyAttendance> {
    val _sql: String = "SELECT * FROM duty_attendance WHERE attendanceDate BETWEEN ? AND ? ORDER BY attendanceDate ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameter 1 is the lower bound and parameter 2 the upper bound, matching the two
        // placeholders in order.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttendanceDate: Int = getColumnIndexOrThrow(_stmt, "attendanceDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLeaveType: Int = getColumnIndexOrThrow(_stmt, "leaveType")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfDutyStartTime: Int = getColumnIndexOrThrow(_stmt, "dutyStartTime")
        val _columnIndexOfDutyEndTime: Int = getColumnIndexOrThrow(_stmt, "dutyEndTime")
        val _columnIndexOfEarlyArrivalReason: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalReason")
        val _columnIndexOfLateArrivalReason: Int = getColumnIndexOrThrow(_stmt, "lateArrivalReason")
        val _columnIndexOfEarlyDepartureReason: Int = getColumnIndexOrThrow(_stmt, "earlyDepartureReason")
        val _columnIndexOfLateDepartureReason: Int = getColumnIndexOrThrow(_stmt, "lateDepartureReason")
        val _columnIndexOfEarlyArrivalOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeApproved")
        val _columnIndexOfLateDepartureOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeApproved")
        val _columnIndexOfWeeklyOffOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeApproved")
        val _columnIndexOfEarlyArrivalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeMinutes")
        val _columnIndexOfLateDepartureOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeMinutes")
        val _columnIndexOfWeeklyOffOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeMinutes")
        val _columnIndexOfTotalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalOvertimeMinutes")
        val _columnIndexOfHalfDayPart: Int = getColumnIndexOrThrow(_stmt, "halfDayPart")
        val _columnIndexOfTourTitle: Int = getColumnIndexOrThrow(_stmt, "tourTitle")
        val _columnIndexOfTourStartPlace: Int = getColumnIndexOrThrow(_stmt, "tourStartPlace")
        val _columnIndexOfTourEndPlace: Int = getColumnIndexOrThrow(_stmt, "tourEndPlace")
        val _columnIndexOfTourVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "tourVehicleNumber")
        val _columnIndexOfTourDriverName: Int = getColumnIndexOrThrow(_stmt, "tourDriverName")
        val _columnIndexOfTourRemarks: Int = getColumnIndexOrThrow(_stmt, "tourRemarks")
        val _result: MutableList<DutyAttendance> = mutableListOf()
        // Rows are appended in ascending date order, so the list keeps the order of the ORDER BY
        // clause.
        while (_stmt.step()) {
          val _item: DutyAttendance
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAttendanceDate: Long
          _tmpAttendanceDate = _stmt.getLong(_columnIndexOfAttendanceDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLeaveType: String?
          if (_stmt.isNull(_columnIndexOfLeaveType)) {
            _tmpLeaveType = null
          } else {
            _tmpLeaveType = _stmt.getText(_columnIndexOfLeaveType)
          }
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpDutyStartTime: String?
          if (_stmt.isNull(_columnIndexOfDutyStartTime)) {
            _tmpDutyStartTime = null
          } else {
            _tmpDutyStartTime = _stmt.getText(_columnIndexOfDutyStartTime)
          }
          val _tmpDutyEndTime: String?
          if (_stmt.isNull(_columnIndexOfDutyEndTime)) {
            _tmpDutyEndTime = null
          } else {
            _tmpDutyEndTime = _stmt.getText(_columnIndexOfDutyEndTime)
          }
          val _tmpEarlyArrivalReason: String
          _tmpEarlyArrivalReason = _stmt.getText(_columnIndexOfEarlyArrivalReason)
          val _tmpLateArrivalReason: String
          _tmpLateArrivalReason = _stmt.getText(_columnIndexOfLateArrivalReason)
          val _tmpEarlyDepartureReason: String
          _tmpEarlyDepartureReason = _stmt.getText(_columnIndexOfEarlyDepartureReason)
          val _tmpLateDepartureReason: String
          _tmpLateDepartureReason = _stmt.getText(_columnIndexOfLateDepartureReason)
          val _tmpEarlyArrivalOvertimeApproved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeApproved).toInt()
          _tmpEarlyArrivalOvertimeApproved = _tmp != 0
          val _tmpLateDepartureOvertimeApproved: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLateDepartureOvertimeApproved).toInt()
          _tmpLateDepartureOvertimeApproved = _tmp_1 != 0
          val _tmpWeeklyOffOvertimeApproved: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeApproved).toInt()
          _tmpWeeklyOffOvertimeApproved = _tmp_2 != 0
          val _tmpEarlyArrivalOvertimeMinutes: Int
          _tmpEarlyArrivalOvertimeMinutes = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeMinutes).toInt()
          val _tmpLateDepartureOvertimeMinutes: Int
          _tmpLateDepartureOvertimeMinutes = _stmt.getLong(_columnIndexOfLateDepartureOvertimeMinutes).toInt()
          val _tmpWeeklyOffOvertimeMinutes: Int
          _tmpWeeklyOffOvertimeMinutes = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeMinutes).toInt()
          val _tmpTotalOvertimeMinutes: Int
          _tmpTotalOvertimeMinutes = _stmt.getLong(_columnIndexOfTotalOvertimeMinutes).toInt()
          val _tmpHalfDayPart: String
          _tmpHalfDayPart = _stmt.getText(_columnIndexOfHalfDayPart)
          val _tmpTourTitle: String
          _tmpTourTitle = _stmt.getText(_columnIndexOfTourTitle)
          val _tmpTourStartPlace: String
          _tmpTourStartPlace = _stmt.getText(_columnIndexOfTourStartPlace)
          val _tmpTourEndPlace: String
          _tmpTourEndPlace = _stmt.getText(_columnIndexOfTourEndPlace)
          val _tmpTourVehicleNumber: String
          _tmpTourVehicleNumber = _stmt.getText(_columnIndexOfTourVehicleNumber)
          val _tmpTourDriverName: String
          _tmpTourDriverName = _stmt.getText(_columnIndexOfTourDriverName)
          val _tmpTourRemarks: String
          _tmpTourRemarks = _stmt.getText(_columnIndexOfTourRemarks)
          _item = DutyAttendance(_tmpId,_tmpAttendanceDate,_tmpStatus,_tmpLeaveType,_tmpRemarks,_tmpDutyStartTime,_tmpDutyEndTime,_tmpEarlyArrivalReason,_tmpLateArrivalReason,_tmpEarlyDepartureReason,_tmpLateDepartureReason,_tmpEarlyArrivalOvertimeApproved,_tmpLateDepartureOvertimeApproved,_tmpWeeklyOffOvertimeApproved,_tmpEarlyArrivalOvertimeMinutes,_tmpLateDepartureOvertimeMinutes,_tmpWeeklyOffOvertimeMinutes,_tmpTotalOvertimeMinutes,_tmpHalfDayPart,_tmpTourTitle,_tmpTourStartPlace,_tmpTourEndPlace,_tmpTourVehicleNumber,_tmpTourDriverName,_tmpTourRemarks)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * status = ? is an exact text match; under SQLite's default binary collation, 'Leave' and
   * 'leave' are different values. Results come back newest first, and an unknown status gives an
   * empty list.
   */
  public override suspend fun getAttendanceByStatus(status: String): List<DutyAttendance> {
    val _sql: String = "SELECT * FROM duty_attendance WHERE status = ? ORDER BY attendanceDate DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // status is bound as text. The parameter is a non-null String, so this query never matches
        // rows whose status is NULL.
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttendanceDate: Int = getColumnIndexOrThrow(_stmt, "attendanceDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLeaveType: Int = getColumnIndexOrThrow(_stmt, "leaveType")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfDutyStartTime: Int = getColumnIndexOrThrow(_stmt, "dutyStartTime")
        val _columnIndexOfDutyEndTime: Int = getColumnIndexOrThrow(_stmt, "dutyEndTime")
        val _columnIndexOfEarlyArrivalReason: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalReason")
        val _columnIndexOfLateArrivalReason: Int = getColumnIndexOrThrow(_stmt, "lateArrivalReason")
        val _columnIndexOfEarlyDepartureReason: Int = getColumnIndexOrThrow(_stmt, "earlyDepartureReason")
        val _columnIndexOfLateDepartureReason: Int = getColumnIndexOrThrow(_stmt, "lateDepartureReason")
        val _columnIndexOfEarlyArrivalOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeApproved")
        val _columnIndexOfLateDepartureOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeApproved")
        val _columnIndexOfWeeklyOffOvertimeApproved: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeApproved")
        val _columnIndexOfEarlyArrivalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "earlyArrivalOvertimeMinutes")
        val _columnIndexOfLateDepartureOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "lateDepartureOvertimeMinutes")
        val _columnIndexOfWeeklyOffOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "weeklyOffOvertimeMinutes")
        val _columnIndexOfTotalOvertimeMinutes: Int = getColumnIndexOrThrow(_stmt, "totalOvertimeMinutes")
        val _columnIndexOfHalfDayPart: Int = getColumnIndexOrThrow(_stmt, "halfDayPart")
        val _columnIndexOfTourTitle: Int = getColumnIndexOrThrow(_stmt, "tourTitle")
        val _columnIndexOfTourStartPlace: Int = getColumnIndexOrThrow(_stmt, "tourStartPlace")
        val _columnIndexOfTourEndPlace: Int = getColumnIndexOrThrow(_stmt, "tourEndPlace")
        val _columnIndexOfTourVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "tourVehicleNumber")
        val _columnIndexOfTourDriverName: Int = getColumnIndexOrThrow(_stmt, "tourDriverName")
        val _columnIndexOfTourRemarks: Int = getColumnIndexOrThrow(_stmt, "tourRemarks")
        val _result: MutableList<DutyAttendance> = mutableListOf()
        while (_stmt.step()) {
          val _item: DutyAttendance
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAttendanceDate: Long
          _tmpAttendanceDate = _stmt.getLong(_columnIndexOfAttendanceDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLeaveType: String?
          if (_stmt.isNull(_columnIndexOfLeaveType)) {
            _tmpLeaveType = null
          } else {
            _tmpLeaveType = _stmt.getText(_columnIndexOfLeaveType)
          }
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpDutyStartTime: String?
          if (_stmt.isNull(_columnIndexOfDutyStartTime)) {
            _tmpDutyStartTime = null
          } else {
            _tmpDutyStartTime = _stmt.getText(_columnIndexOfDutyStartTime)
          }
          val _tmpDutyEndTime: String?
          if (_stmt.isNull(_columnIndexOfDutyEndTime)) {
            _tmpDutyEndTime = null
          } else {
            _tmpDutyEndTime = _stmt.getText(_columnIndexOfDutyEndTime)
          }
          val _tmpEarlyArrivalReason: String
          _tmpEarlyArrivalReason = _stmt.getText(_columnIndexOfEarlyArrivalReason)
          val _tmpLateArrivalReason: String
          _tmpLateArrivalReason = _stmt.getText(_columnIndexOfLateArrivalReason)
          val _tmpEarlyDepartureReason: String
          _tmpEarlyDepartureReason = _stmt.getText(_columnIndexOfEarlyDepartureReason)
          val _tmpLateDepartureReason: String
          _tmpLateDepartureReason = _stmt.getText(_columnIndexOfLateDepartureReason)
          val _tmpEarlyArrivalOvertimeApproved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeApproved).toInt()
          _tmpEarlyArrivalOvertimeApproved = _tmp != 0
          val _tmpLateDepartureOvertimeApproved: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLateDepartureOvertimeApproved).toInt()
          _tmpLateDepartureOvertimeApproved = _tmp_1 != 0
          val _tmpWeeklyOffOvertimeApproved: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeApproved).toInt()
          _tmpWeeklyOffOvertimeApproved = _tmp_2 != 0
          val _tmpEarlyArrivalOvertimeMinutes: Int
          _tmpEarlyArrivalOvertimeMinutes = _stmt.getLong(_columnIndexOfEarlyArrivalOvertimeMinutes).toInt()
          val _tmpLateDepartureOvertimeMinutes: Int
          _tmpLateDepartureOvertimeMinutes = _stmt.getLong(_columnIndexOfLateDepartureOvertimeMinutes).toInt()
          val _tmpWeeklyOffOvertimeMinutes: Int
          _tmpWeeklyOffOvertimeMinutes = _stmt.getLong(_columnIndexOfWeeklyOffOvertimeMinutes).toInt()
          val _tmpTotalOvertimeMinutes: Int
          _tmpTotalOvertimeMinutes = _stmt.getLong(_columnIndexOfTotalOvertimeMinutes).toInt()
          val _tmpHalfDayPart: String
          _tmpHalfDayPart = _stmt.getText(_columnIndexOfHalfDayPart)
          val _tmpTourTitle: String
          _tmpTourTitle = _stmt.getText(_columnIndexOfTourTitle)
          val _tmpTourStartPlace: String
          _tmpTourStartPlace = _stmt.getText(_columnIndexOfTourStartPlace)
          val _tmpTourEndPlace: String
          _tmpTourEndPlace = _stmt.getText(_columnIndexOfTourEndPlace)
          val _tmpTourVehicleNumber: String
          _tmpTourVehicleNumber = _stmt.getText(_columnIndexOfTourVehicleNumber)
          val _tmpTourDriverName: String
          _tmpTourDriverName = _stmt.getText(_columnIndexOfTourDriverName)
          val _tmpTourRemarks: String
          _tmpTourRemarks = _stmt.getText(_columnIndexOfTourRemarks)
          _item = DutyAttendance(_tmpId,_tmpAttendanceDate,_tmpStatus,_tmpLeaveType,_tmpRemarks,_tmpDutyStartTime,_tmpDutyEndTime,_tmpEarlyArrivalReason,_tmpLateArrivalReason,_tmpEarlyDepartureReason,_tmpLateDepartureReason,_tmpEarlyArrivalOvertimeApproved,_tmpLateDepartureOvertimeApproved,_tmpWeeklyOffOvertimeApproved,_tmpEarlyArrivalOvertimeMinutes,_tmpLateDepartureOvertimeMinutes,_tmpWeeklyOffOvertimeMinutes,_tmpTotalOvertimeMinutes,_tmpHalfDayPart,_tmpTourTitle,_tmpTourStartPlace,_tmpTourEndPlace,_tmpTourVehicleNumber,_tmpTourDriverName,_tmpTourRemarks)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sorts by name ascending. Under the default binary collation, uppercase letters sort before
   * lowercase ones; for example, 'Sick' comes before 'casual'.
   */
  public override suspend fun getAllLeaveTypes(): List<DutyLeaveType> {
    val _sql: String = "SELECT * FROM duty_leave_types ORDER BY name ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<DutyLeaveType> = mutableListOf()
        while (_stmt.step()) {
          val _item: DutyLeaveType
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // The arguments are id then name, following DutyLeaveType's constructor order.
          _item = DutyLeaveType(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Settings live in a single row fixed at id 1. Until a row with id 1 is saved, this returns
   * null, so callers must handle the missing case.
   */
  public override suspend fun getDutySettings(): DutySettings? {
    val _sql: String = "SELECT * FROM duty_settings WHERE id = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNormalDutyStartTime: Int = getColumnIndexOrThrow(_stmt, "normalDutyStartTime")
        val _columnIndexOfNormalDutyEndTime: Int = getColumnIndexOrThrow(_stmt, "normalDutyEndTime")
        val _columnIndexOfWeeklyOffDay: Int = getColumnIndexOrThrow(_stmt, "weeklyOffDay")
        val _result: DutySettings?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNormalDutyStartTime: String
          _tmpNormalDutyStartTime = _stmt.getText(_columnIndexOfNormalDutyStartTime)
          val _tmpNormalDutyEndTime: String
          _tmpNormalDutyEndTime = _stmt.getText(_columnIndexOfNormalDutyEndTime)
          val _tmpWeeklyOffDay: Int
          // weeklyOffDay is narrowed from Long to Int exactly as stored.
          _tmpWeeklyOffDay = _stmt.getLong(_columnIndexOfWeeklyOffDay).toInt()
          _result = DutySettings(_tmpId,_tmpNormalDutyStartTime,_tmpNormalDutyEndTime,_tmpWeeklyOffDay)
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
   * Removes every attendance row in its own write transaction. The insert that follows runs as a
   * separate transaction, so the table is empty between the two calls and stays empty if that
   * insert fails.
   */
  public override suspend fun deleteAllAttendanceForRestore() {
    val _sql: String = "DELETE FROM duty_attendance"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no rows, so a single step() runs it to completion, and its result is
        // not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every leave type in the same way; insertLeaveTypesForRestore or insertDefaultLeaveTypes
   * can refill the table afterwards.
   */
  public override suspend fun deleteAllLeaveTypesForRestore() {
    val _sql: String = "DELETE FROM duty_leave_types"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every field maps straight
   * to a Long or text column, with booleans stored as 1 or 0.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
