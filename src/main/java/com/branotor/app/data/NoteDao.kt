/*
 * Room access for the notes table. Status is held as the literal strings 'Pending' and
 * 'Completed'. markCompleted and markPending write them and the filtered queries read them, so all
 * of these must agree. Restore runs deleteAllNotesForRestore and then insertNotesForRestore.
 */
package com.branotor.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NoteDao {

    /**
     * A note with an existing id replaces it, which is how NotesScreen saves an edit. The return
     * value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote(
        note: Note
    ): Long

    /**
     * All notes, latest task time first.
     */
    @Query(
        """
        select * from notes
        order by dateMillis desc
        """
    )
    suspend fun getAllNotes(): List<Note>

    /**
     * Filters and sorts on the task time (dateMillis). BETWEEN is inclusive.
     */
    @Query(
        """
        select * from notes
        where dateMillis between :startDate and :endDate
        order by dateMillis desc
        """
    )
    suspend fun getNotesByDate(
        startDate: Long,
        endDate: Long
    ): List<Note>

    /**
     * Earliest task time first.
     */
    @Query(
        """
        select * from notes
        where status = 'Pending'
        order by dateMillis asc
        """
    )
    suspend fun getPendingNotes(): List<Note>

    /**
     * Sorted by the time markCompleted stored, latest first.
     */
    @Query(
        """
        select * from notes
        where status = 'Completed'
        order by completedTimeMillis desc
        """
    )
    suspend fun getCompletedNotes(): List<Note>

    @Query(
        """
        select * from notes
        where pinned = 1
        order by dateMillis desc
        """
    )
    suspend fun getPinnedNotes(): List<Note>

    @Query(
        """
        update notes
        set status = 'Completed',
            completedTimeMillis = :completedTime
        where id = :noteId
        """
    )
    /**
     * Sets status and completion time in one statement; an unknown id changes nothing.
     */
    suspend fun markCompleted(
        noteId: Int,
        completedTime: Long
    )

    @Query(
        """
        update notes
        set status = 'Pending',
            completedTimeMillis = null
        where id = :noteId
        """
    )
    /**
     * Clears the completion time so a reopened note carries no stale value.
     */
    suspend fun markPending(
        noteId: Int
    )

    @Query(
        """
        update notes
        set pinned = :pinned
        where id = :noteId
        """
    )
    /**
     * Room stores the Boolean as 1 or 0, which is what the pinned = 1 filter in getPinnedNotes
     * matches.
     */
    suspend fun updatePin(
        noteId: Int,
        pinned: Boolean
    )

    /**
     * Matches on primary key and changes nothing if the row is absent, unlike insertNote, which
     * would add it.
     */
    @Update
    suspend fun updateNote(
        note: Note
    )

    @Delete
    suspend fun deleteNote(
        note: Note
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotesForRestore(
        notes: List<Note>
    )

    /**
     * Empties the table before insertNotesForRestore writes the backup list.
     */
    @Query("DELETE FROM notes")
    suspend fun deleteAllNotesForRestore()
}
