/*
 * Stores reminder rows in an SQLite table named Reminders through Room, and reads them back as
 * Reminders objects. Writes (insert, delete one by id, delete all) are suspending calls run by
 * CoroutinesRoom, and each one is wrapped in its own transaction. Reads either run once as
 * suspending calls or, for the full list, come back as LiveData whose query runs again when Room
 * reports that the Reminders table changed. Every statement runs against the single RoomDatabase
 * passed to the constructor, and the insertion adapter and the two delete statements are built
 * there once and reused by every call. Booleans are written as integer 0 or 1 and read back with
 * any nonzero value meaning true.
 */
package com.zenlalin.michelthomasapp.data.reminder.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlalin.michelthomasapp.models.Reminders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RemindersDao over one RoomDatabase; an instance holds no row data, only the reusable
 * statements below, so one instance can serve every caller of that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemindersDao_Impl implements RemindersDao {
  // Database that all queries, transactions and change tracking in this class go through; it is
  // also the lock passed to each shared statement.
  private final RoomDatabase __db;

  // Reused by insert for every row; it supplies the INSERT text and copies each Reminders field
  // into its placeholder.
  private final EntityInsertionAdapter<Reminders> __insertionAdapterOfReminders;

  // Shared single-row delete statement; each use must acquire it, bind the id, run it, then
  // release it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarm;

  // Shared delete-everything statement; it follows the same acquire, run and release cycle as the
  // single-row delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement holders; no SQL is run in this constructor.
  public RemindersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminders = new EntityInsertionAdapter<Reminders>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that hits a constraint conflict replace the old row instead of
        // failing. nullif(?, 0) turns a bound id of 0 into NULL, so a Reminders with id 0 is
        // inserted without an explicit id, while an id such as 7 is written as 7.
        return "INSERT OR REPLACE INTO `Reminders` (`id`,`time`,`minutes`,`hours`,`repeatNever`,`repeatMonday`,`repeatTuesday`,`repeatWednesday`,`repeatThursday`,`repeatFriday`,`repeatSaturday`,`repeatSunday`,`isAlarmOn`,`isPmEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminders value) {
        // Placeholder positions 1 to 14 follow the column list in createQuery; reordering either
        // side without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getMinutes());
        stmt.bindLong(4, value.getHours());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The read paths and the
        // isAlarmOn=1 filter rely on exactly these two values.
        _tmp = value.getRepeatNever() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRepeatMonday() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRepeatTuesday() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getRepeatWednesday() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getRepeatThursday() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getRepeatFriday() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getRepeatSaturday() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getRepeatSunday() ? 1 : 0;
        stmt.bindLong(12, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isAlarmOn() ? 1 : 0;
        // isAlarmOn is the column that getAllEnabledReminders filters on, so only rows bound with
        // 1 here are returned there.
        stmt.bindLong(13, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isPmEnabled() ? 1 : 0;
        // Last placeholder; its index must equal the count of columns in the INSERT, which is 14.
        stmt.bindLong(14, _tmp_9);
      }
    };
    this.__preparedStmtOfDeleteAlarm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound with the id on each deleteAlarm call before the statement runs.
        final String _query = "DELETE FROM Reminders WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders and no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM Reminders";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Reminders reminders, final Continuation<? super Long> $completion) {
    // The true argument asks CoroutinesRoom to run the Callable as a write inside a transaction
    // context, so the caller suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Explicit transaction: if the insert throws, endTransaction runs without
        // setTransactionSuccessful and the write is rolled back.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigned or kept; for an id-0 reminder this is the new id
          // the caller should store.
          final Long _result = __insertionAdapterOfReminders.insertAndReturnId(reminders);
          // Must come after the insert and before endTransaction; without it, endTransaction
          // discards the insert.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAlarm(final int id, final Continuation<? super Unit> $completion) {
    // Write path like insert; it completes with Unit because nothing is returned to the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire before binding, because the shared statement may be reused; binding here
        // overwrites any id left from an earlier call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarm.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // An id with no matching row deletes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, so the statement goes back for reuse
          // even when the delete throws.
          __preparedStmtOfDeleteAlarm.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind; the statement is acquired and run as it is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // On an empty table this changes no rows and still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned for reuse whatever the outcome, matching the acquire above.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Reminders>> getReminders() {
    // Rows come back sorted by time from earliest to latest; rows with equal time have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM Reminders ORDER BY time ASC";
    // Built once with zero arguments and reused on every rerun of the LiveData query below, so it
    // is not released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the Reminders table; after insert or either delete changes it, the
    // Callable runs again and posts a fresh list to observers. The false argument means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reminders"}, false, new Callable<List<Reminders>>() {
      @Override
      public List<Reminders> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws here,
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfRepeatNever = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatNever");
          final int _cursorIndexOfRepeatMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMonday");
          final int _cursorIndexOfRepeatTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTuesday");
          final int _cursorIndexOfRepeatWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWednesday");
          final int _cursorIndexOfRepeatThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatThursday");
          final int _cursorIndexOfRepeatFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFriday");
          final int _cursorIndexOfRepeatSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSaturday");
          final int _cursorIndexOfRepeatSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSunday");
          final int _cursorIndexOfIsAlarmOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmOn");
          final int _cursorIndexOfIsPmEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPmEnabled");
          // Capacity is set to the row count; an empty table yields an empty list, not null.
          final List<Reminders> _result = new ArrayList<Reminders>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reminders _item;
            final int _tmpId;
            // id is read as an int although the insert binds it as a long; ids above the int range
            // would not read back unchanged.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTime;
            // time is read as a long, the same width it was bound with, and it is the sort key of
            // the query.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final boolean _tmpRepeatNever;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRepeatNever);
            // Any nonzero stored value reads as true, so a value other than 0 or 1 still maps to a
            // boolean.
            _tmpRepeatNever = _tmp != 0;
            final boolean _tmpRepeatMonday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRepeatMonday);
            _tmpRepeatMonday = _tmp_1 != 0;
            final boolean _tmpRepeatTuesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatTuesday);
            _tmpRepeatTuesday = _tmp_2 != 0;
            final boolean _tmpRepeatWednesday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepeatWednesday);
            _tmpRepeatWednesday = _tmp_3 != 0;
            final boolean _tmpRepeatThursday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRepeatThursday);
            _tmpRepeatThursday = _tmp_4 != 0;
            final boolean _tmpRepeatFriday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRepeatFriday);
            _tmpRepeatFriday = _tmp_5 != 0;
            final boolean _tmpRepeatSaturday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRepeatSaturday);
            _tmpRepeatSaturday = _tmp_6 != 0;
            final boolean _tmpRepeatSunday;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRepeatSunday);
            _tmpRepeatSunday = _tmp_7 != 0;
            final boolean _tmpIsAlarmOn;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAlarmOn);
            _tmpIsAlarmOn = _tmp_8 != 0;
            final boolean _tmpIsPmEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPmEnabled);
            _tmpIsPmEnabled = _tmp_9 != 0;
            // Constructor arguments follow the column order: id, time, minutes, hours, then the
            // ten flags ending with isPmEnabled.
            _item = new Reminders(_tmpId,_tmpTime,_tmpMinutes,_tmpHours,_tmpRepeatNever,_tmpRepeatMonday,_tmpRepeatTuesday,_tmpRepeatWednesday,_tmpRepeatThursday,_tmpRepeatFriday,_tmpRepeatSaturday,_tmpRepeatSunday,_tmpIsAlarmOn,_tmpIsPmEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when row mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this Callable is finalized, because each LiveData
        // refresh reuses it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllEnabledReminders(final Continuation<? super List<Reminders>> $completion) {
    // Matches only rows whose isAlarmOn is stored as exactly 1; since the adapter writes only 0 or
    // 1, that is every reminder saved with isAlarmOn true.
    final String _sql = "SELECT * FROM Reminders  WHERE isAlarmOn=1 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction; the caller suspends until the list
    // is built.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reminders>>() {
      @Override
      public List<Reminders> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfRepeatNever = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatNever");
          final int _cursorIndexOfRepeatMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMonday");
          final int _cursorIndexOfRepeatTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTuesday");
          final int _cursorIndexOfRepeatWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWednesday");
          final int _cursorIndexOfRepeatThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatThursday");
          final int _cursorIndexOfRepeatFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFriday");
          final int _cursorIndexOfRepeatSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSaturday");
          final int _cursorIndexOfRepeatSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSunday");
          final int _cursorIndexOfIsAlarmOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmOn");
          final int _cursorIndexOfIsPmEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPmEnabled");
          // An empty result, when no alarm is on, returns an empty list.
          final List<Reminders> _result = new ArrayList<Reminders>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reminders _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final boolean _tmpRepeatNever;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRepeatNever);
            _tmpRepeatNever = _tmp != 0;
            final boolean _tmpRepeatMonday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRepeatMonday);
            _tmpRepeatMonday = _tmp_1 != 0;
            final boolean _tmpRepeatTuesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatTuesday);
            _tmpRepeatTuesday = _tmp_2 != 0;
            final boolean _tmpRepeatWednesday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepeatWednesday);
            _tmpRepeatWednesday = _tmp_3 != 0;
            final boolean _tmpRepeatThursday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRepeatThursday);
            _tmpRepeatThursday = _tmp_4 != 0;
            final boolean _tmpRepeatFriday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRepeatFriday);
            _tmpRepeatFriday = _tmp_5 != 0;
            final boolean _tmpRepeatSaturday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRepeatSaturday);
            _tmpRepeatSaturday = _tmp_6 != 0;
            final boolean _tmpRepeatSunday;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRepeatSunday);
            _tmpRepeatSunday = _tmp_7 != 0;
            final boolean _tmpIsAlarmOn;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAlarmOn);
            _tmpIsAlarmOn = _tmp_8 != 0;
            final boolean _tmpIsPmEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPmEnabled);
            _tmpIsPmEnabled = _tmp_9 != 0;
            _item = new Reminders(_tmpId,_tmpTime,_tmpMinutes,_tmpHours,_tmpRepeatNever,_tmpRepeatMonday,_tmpRepeatTuesday,_tmpRepeatWednesday,_tmpRepeatThursday,_tmpRepeatFriday,_tmpRepeatSaturday,_tmpRepeatSunday,_tmpIsAlarmOn,_tmpIsPmEnabled);
            // Rows are added in cursor order, so the list keeps the ascending time order of the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getReminders, this query is used once, so it is released right after the cursor
          // closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReminderById(final int id, final Continuation<? super Reminders> $completion) {
    final String _sql = "SELECT * FROM Reminders  WHERE id=?";
    // Acquired with room for one argument, the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before execution; the Callable only runs the prepared query.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Single read outside a transaction, cancellable through the signal created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reminders>() {
      @Override
      public Reminders call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfRepeatNever = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatNever");
          final int _cursorIndexOfRepeatMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMonday");
          final int _cursorIndexOfRepeatTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTuesday");
          final int _cursorIndexOfRepeatWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatWednesday");
          final int _cursorIndexOfRepeatThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatThursday");
          final int _cursorIndexOfRepeatFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatFriday");
          final int _cursorIndexOfRepeatSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSaturday");
          final int _cursorIndexOfRepeatSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSunday");
          final int _cursorIndexOfIsAlarmOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmOn");
          final int _cursorIndexOfIsPmEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPmEnabled");
          final Reminders _result;
          // Only the first row is read; if no row has this id, the else branch runs.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final boolean _tmpRepeatNever;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRepeatNever);
            _tmpRepeatNever = _tmp != 0;
            final boolean _tmpRepeatMonday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRepeatMonday);
            _tmpRepeatMonday = _tmp_1 != 0;
            final boolean _tmpRepeatTuesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRepeatTuesday);
            _tmpRepeatTuesday = _tmp_2 != 0;
            final boolean _tmpRepeatWednesday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepeatWednesday);
            _tmpRepeatWednesday = _tmp_3 != 0;
            final boolean _tmpRepeatThursday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRepeatThursday);
            _tmpRepeatThursday = _tmp_4 != 0;
            final boolean _tmpRepeatFriday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRepeatFriday);
            _tmpRepeatFriday = _tmp_5 != 0;
            final boolean _tmpRepeatSaturday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRepeatSaturday);
            _tmpRepeatSaturday = _tmp_6 != 0;
            final boolean _tmpRepeatSunday;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRepeatSunday);
            _tmpRepeatSunday = _tmp_7 != 0;
            final boolean _tmpIsAlarmOn;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAlarmOn);
            _tmpIsAlarmOn = _tmp_8 != 0;
            final boolean _tmpIsPmEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPmEnabled);
            _tmpIsPmEnabled = _tmp_9 != 0;
            _result = new Reminders(_tmpId,_tmpTime,_tmpMinutes,_tmpHours,_tmpRepeatNever,_tmpRepeatMonday,_tmpRepeatTuesday,_tmpRepeatWednesday,_tmpRepeatThursday,_tmpRepeatFriday,_tmpRepeatSaturday,_tmpRepeatSunday,_tmpIsAlarmOn,_tmpIsPmEnabled);
          } else {
            // A missing id, for example one already removed by deleteAlarm, completes the call
            // with null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and query are both released in finally, so a failed lookup still frees them.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps straight to an int, long or boolean with no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
