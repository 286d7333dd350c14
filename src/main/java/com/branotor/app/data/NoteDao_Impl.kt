/*
 * Stores and loads Note objects in the `notes` table of a Room database, implementing NoteDao by
 * hand-written SQL and column binding. Three statement adapters are built once in init for insert,
 * delete and full-row update. The suspend write methods run them, or raw UPDATE and DELETE
 * statements, through performSuspending on a writable connection inside a transaction. The read
 * methods take a read-only connection, prepare a SELECT, look up column indexes by name and step
 * each row into a Note. Bind order, the column lists and the Note constructor order must stay in
 * step across every method.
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
 * Room DAO implementation over the given database. Each public method is one self-contained call,
 * so no method needs another to have run first.
 */
@Suppress("ktlint:standard:class-signature", "ktlint:standard:annotation")
public class NoteDao_Impl(
  __db: RoomDatabase,
) : NoteDao {
  /**
   * No type converters are needed because every column is bound as text or an integer here, with
   * Boolean handled as 1 or 0 by hand.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  /**
   * Database handed to every performSuspending call, which supplies the connection and, for
   * writes, the transaction.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for inserts. INSERT OR REPLACE means a Note whose id already exists overwrites that
   * row instead of failing.
   */
  private val __insertAdapterOfNote: EntityInsertAdapter<Note>

  /**
   * Adapter for deletes; it matches on id only, so the other fields of the passed Note have no
   * effect on which row goes.
   */
  private val __deleteAdapterOfNote: EntityDeleteOrUpdateAdapter<Note>

  /**
   * Adapter for full-row updates. Every column is rewritten from the Note, so stale fields in the
   * passed object overwrite newer data in the row.
   */
  private val __updateAdapterOfNote: EntityDeleteOrUpdateAdapter<Note>

  init {
    this.__db = __db
    this.__insertAdapterOfNote = object : EntityInsertAdapter<Note>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new Note with id 0 gets its id from the
      // database, while a nonzero id such as 7 targets row 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `notes` (`id`,`title`,`details`,`taskDateTime`,`priority`,`isPinned`,`status`,`completedAt`,`reminderAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Parameters 1 to 9 follow the column list in createQuery exactly, so reordering one side
      // without the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.details)
        statement.bindLong(4, entity.taskDateTime)
        statement.bindText(5, entity.priority)
        // isPinned is stored as an integer: true becomes 1 and false becomes 0, the same encoding
        // updatePin and getPinnedNotes rely on.
        val _tmp: Int = if (entity.isPinned) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.status)
        // A null completedAt is bound as SQL NULL rather than 0, so the stored row keeps the
        // difference between "never completed" and time 0.
        val _tmpCompletedAt: Long? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCompletedAt)
        }
        val _tmpReminderAt: Long? = entity.reminderAt
        if (_tmpReminderAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpReminderAt)
        }
      }
    }
    this.__deleteAdapterOfNote = object : EntityDeleteOrUpdateAdapter<Note>() {
      protected override fun createQuery(): String = "DELETE FROM `notes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfNote = object : EntityDeleteOrUpdateAdapter<Note>() {
      // UPDATE OR ABORT makes a constraint failure abort the statement instead of silently
      // replacing another row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`details` = ?,`taskDateTime` = ?,`priority` = ?,`isPinned` = ?,`status` = ?,`completedAt` = ?,`reminderAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.details)
        statement.bindLong(4, entity.taskDateTime)
        statement.bindText(5, entity.priority)
        val _tmp: Int = if (entity.isPinned) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.status)
        val _tmpCompletedAt: Long? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCompletedAt)
        }
        val _tmpReminderAt: Long? = entity.reminderAt
        if (_tmpReminderAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpReminderAt)
        }
        // Parameter 10 is the WHERE id; the same id is also bound to parameter 1, so the row keeps
        // its key.
        statement.bindLong(10, entity.id.toLong())
      }
    }
  }

  /**
   * Returns the row id produced by the insert: a Note with id 0 yields the id the database
   * assigned, and a Note with id 7 replaces row 7 and yields 7.
   */
  public override suspend fun insertNote(note: Note): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNote.insertAndReturnId(_connection, note)
  }

  /**
   * Inserts the whole list in one transaction with the same replace rule. If two Notes in the list
   * share a nonzero id, the later one in the list is the row that remains.
   */
  public override suspend fun insertNotesForRestore(notes: List<Note>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNote.insert(_connection, notes)
  }

  /**
   * Removes the row whose id matches note.id; a Note with no matching row changes nothing.
   */
  public override suspend fun deleteNote(note: Note): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfNote.handle(_connection, note)
  }

  /**
   * Overwrites the row whose id matches note.id with every field of note; with no matching row
   * nothing is written.
   */
  public override suspend fun updateNote(note: Note): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfNote.handle(_connection, note)
  }

  /**
   * Returns every note, pinned ones first, then by taskDateTime from earliest to latest. An empty
   * table gives an empty list.
   */
  public override suspend fun getAllNotes(): List<Note> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM notes ORDER BY isPinned DESC, taskDateTime ASC"
    // The statement is closed by use when the block ends, even if reading a row throws.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
      val _columnIndexOfTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
      val _columnIndexOfReminderAt: Int = getColumnIndexOrThrow(_stmt, "reminderAt")
      val _result: MutableList<Note> = mutableListOf()
      // Each step() advances one row and returns false after the last, ending the loop.
      while (_stmt.step()) {
        val _item: Note
        val _tmpId: Int
        // The id column is read as a 64-bit integer and converted to the Int that Note holds.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDetails: String
        _tmpDetails = _stmt.getText(_columnIndexOfDetails)
        val _tmpTaskDateTime: Long
        _tmpTaskDateTime = _stmt.getLong(_columnIndexOfTaskDateTime)
        val _tmpPriority: String
        _tmpPriority = _stmt.getText(_columnIndexOfPriority)
        val _tmpIsPinned: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        // Any nonzero stored value reads back as pinned, not only 1.
        _tmpIsPinned = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        // Nullable columns are checked with isNull first, because getLong on a NULL column returns
        // 0 and would hide the difference.
        val _tmpCompletedAt: Long?
        if (_stmt.isNull(_columnIndexOfCompletedAt)) {
          _tmpCompletedAt = null
        } else {
          _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
        }
        val _tmpReminderAt: Long?
        if (_stmt.isNull(_columnIndexOfReminderAt)) {
          _tmpReminderAt = null
        } else {
          _tmpReminderAt = _stmt.getLong(_columnIndexOfReminderAt)
        }
        // Arguments are positional and must match the order of Note's constructor parameters.
        _item = Note(_tmpId,_tmpTitle,_tmpDetails,_tmpTaskDateTime,_tmpPriority,_tmpIsPinned,_tmpStatus,_tmpCompletedAt,_tmpReminderAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns only rows whose status is exactly 'Pending', the value markPending writes, ordered
   * like getAllNotes. The string comparison is case-sensitive, so 'pending' would not match.
   */
  public override suspend fun getPendingNotes(): List<Note> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM notes
        |        WHERE status = 'Pending'
        |        ORDER BY isPinned DESC, taskDateTime ASC
        |    
        """.trimMargin()
    // Row mapping here is identical to getAllNotes; a column change must be repeated in each query
    // method.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
      val _columnIndexOfTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
      val _columnIndexOfReminderAt: Int = getColumnIndexOrThrow(_stmt, "reminderAt")
      val _result: MutableList<Note> = mutableListOf()
      while (_stmt.step()) {
        val _item: Note
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDetails: String
        _tmpDetails = _stmt.getText(_columnIndexOfDetails)
        val _tmpTaskDateTime: Long
        _tmpTaskDateTime = _stmt.getLong(_columnIndexOfTaskDateTime)
        val _tmpPriority: String
        _tmpPriority = _stmt.getText(_columnIndexOfPriority)
        val _tmpIsPinned: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpCompletedAt: Long?
        if (_stmt.isNull(_columnIndexOfCompletedAt)) {
          _tmpCompletedAt = null
        } else {
          _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
        }
        val _tmpReminderAt: Long?
        if (_stmt.isNull(_columnIndexOfReminderAt)) {
          _tmpReminderAt = null
        } else {
          _tmpReminderAt = _stmt.getLong(_columnIndexOfReminderAt)
        }
        _item = Note(_tmpId,_tmpTitle,_tmpDetails,_tmpTaskDateTime,_tmpPriority,_tmpIsPinned,_tmpStatus,_tmpCompletedAt,_tmpReminderAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns rows with status 'Completed', most recently completed first. In SQLite a NULL
   * completedAt sorts as smallest, so under DESC such rows come last.
   */
  public override suspend fun getCompletedNotes(): List<Note> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM notes
        |        WHERE status = 'Completed'
        |        ORDER BY completedAt DESC
        |    
        """.trimMargin()
    // Row mapping repeats getAllNotes, including reading completedAt as null when the column is
    // NULL.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
      val _columnIndexOfTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
      val _columnIndexOfReminderAt: Int = getColumnIndexOrThrow(_stmt, "reminderAt")
      val _result: MutableList<Note> = mutableListOf()
      while (_stmt.step()) {
        val _item: Note
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDetails: String
        _tmpDetails = _stmt.getText(_columnIndexOfDetails)
        val _tmpTaskDateTime: Long
        _tmpTaskDateTime = _stmt.getLong(_columnIndexOfTaskDateTime)
        val _tmpPriority: String
        _tmpPriority = _stmt.getText(_columnIndexOfPriority)
        val _tmpIsPinned: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpCompletedAt: Long?
        if (_stmt.isNull(_columnIndexOfCompletedAt)) {
          _tmpCompletedAt = null
        } else {
          _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
        }
        val _tmpReminderAt: Long?
        if (_stmt.isNull(_columnIndexOfReminderAt)) {
          _tmpReminderAt = null
        } else {
          _tmpReminderAt = _stmt.getLong(_columnIndexOfReminderAt)
        }
        _item = Note(_tmpId,_tmpTitle,_tmpDetails,_tmpTaskDateTime,_tmpPriority,_tmpIsPinned,_tmpStatus,_tmpCompletedAt,_tmpReminderAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns pinned rows ordered by taskDateTime ascending. The filter matches only a stored 1,
   * while reading treats any nonzero value as pinned; every write in this class stores 1 or 0.
   */
  public override suspend fun getPinnedNotes(): List<Note> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM notes
        |        WHERE isPinned = 1
        |        ORDER BY taskDateTime ASC
        |    
        """.trimMargin()
    // Row mapping repeats getAllNotes, so every returned Note has isPinned true.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
      val _columnIndexOfTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
      val _columnIndexOfReminderAt: Int = getColumnIndexOrThrow(_stmt, "reminderAt")
      val _result: MutableList<Note> = mutableListOf()
      while (_stmt.step()) {
        val _item: Note
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDetails: String
        _tmpDetails = _stmt.getText(_columnIndexOfDetails)
        val _tmpTaskDateTime: Long
        _tmpTaskDateTime = _stmt.getLong(_columnIndexOfTaskDateTime)
        val _tmpPriority: String
        _tmpPriority = _stmt.getText(_columnIndexOfPriority)
        val _tmpIsPinned: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpCompletedAt: Long?
        if (_stmt.isNull(_columnIndexOfCompletedAt)) {
          _tmpCompletedAt = null
        } else {
          _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
        }
        val _tmpReminderAt: Long?
        if (_stmt.isNull(_columnIndexOfReminderAt)) {
          _tmpReminderAt = null
        } else {
          _tmpReminderAt = _stmt.getLong(_columnIndexOfReminderAt)
        }
        _item = Note(_tmpId,_tmpTitle,_tmpDetails,_tmpTaskDateTime,_tmpPriority,_tmpIsPinned,_tmpStatus,_tmpCompletedAt,_tmpReminderAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns notes whose taskDateTime lies in the range with both ends included: startDate 1000 and
   * endDate 2000 match rows at 1000, 1500 and 2000. If startDate is greater than endDate, no row
   * matches and the list is empty.
   */
  public override suspend fun getNotesByDate(startDate: Long, endDate: Long): List<Note> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM notes
        |        WHERE taskDateTime BETWEEN ? AND ?
        |        ORDER BY taskDateTime ASC
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Parameter 1 is the lower bound and 2 the upper bound of BETWEEN; swapping them returns an
      // empty list.
      _stmt.bindLong(_argIndex, startDate)
      _argIndex = 2
      _stmt.bindLong(_argIndex, endDate)
      // Column lookups happen after binding; both must finish before the first step().
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
      val _columnIndexOfTaskDateTime: Int = getColumnIndexOrThrow(_stmt, "taskDateTime")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
      val _columnIndexOfReminderAt: Int = getColumnIndexOrThrow(_stmt, "reminderAt")
      val _result: MutableList<Note> = mutableListOf()
      while (_stmt.step()) {
        val _item: Note
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDetails: String
        _tmpDetails = _stmt.getText(_columnIndexOfDetails)
        val _tmpTaskDateTime: Long
        _tmpTaskDateTime = _stmt.getLong(_columnIndexOfTaskDateTime)
        val _tmpPriority: String
        _tmpPriority = _stmt.getText(_columnIndexOfPriority)
        val _tmpIsPinned: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpCompletedAt: Long?
        if (_stmt.isNull(_columnIndexOfCompletedAt)) {
          _tmpCompletedAt = null
        } else {
          _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
        }
        val _tmpReminderAt: Long?
        if (_stmt.isNull(_columnIndexOfReminderAt)) {
          _tmpReminderAt = null
        } else {
          _tmpReminderAt = _stmt.getLong(_columnIndexOfReminderAt)
        }
        _item = Note(_tmpId,_tmpTitle,_tmpDetails,_tmpTaskDateTime,_tmpPriority,_tmpIsPinned,_tmpStatus,_tmpCompletedAt,_tmpReminderAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Sets status and completion time in one statement, so a row never has one changed without the
   * other. An id with no row updates nothing and raises no error.
   */
  public override suspend fun markCompleted(noteId: Int, completedTime: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE notes
        |        SET status = 'Completed', completedAt = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // completedTime is the first placeholder, in SET, and noteId the second, in WHERE.
      _stmt.bindLong(_argIndex, completedTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, noteId.toLong())
      // A single step() runs the UPDATE; there are no result rows to read.
      _stmt.step()
    }
  }

  /**
   * Reverts a note to 'Pending' and clears completedAt to NULL, so it drops out of
   * getCompletedNotes and shows again in getPendingNotes.
   */
  public override suspend fun markPending(noteId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE notes
        |        SET status = 'Pending', completedAt = NULL
        |        WHERE id = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, noteId.toLong())
      // One step() executes the update for the bound id.
      _stmt.step()
    }
  }

  /**
   * Changes only the pin flag, leaving other columns as stored, unlike updateNote, which rewrites
   * the whole row.
   */
  public override suspend fun updatePin(noteId: Int, pinned: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notes SET isPinned = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The Boolean is encoded as 1 or 0, matching the insert and update adapters and the isPinned
      // = 1 filter.
      val _tmp: Int = if (pinned) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, noteId.toLong())
      _stmt.step()
    }
  }

  /**
   * Deletes every row in the table in one transaction, so a following insertNotesForRestore leaves
   * only the notes it inserts.
   */
  public override suspend fun deleteAllNotesForRestore(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notes"
    // The DELETE has no WHERE clause and no parameters; one step() runs it.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }
}
