/*
 * Stores and loads KanaData objects in the SQLite table kana through a Room database. Writes go
 * through two helpers built in the constructor: insert uses a reusable insertion adapter, and
 * deleteAll uses a shared DELETE statement, each inside its own transaction. Reads build a pooled
 * RoomSQLiteQuery, bind any arguments in 1-based order, run it through DBUtil.query and turn
 * cursor rows into KanaData by looking up column indexes by name. allKanaDatas hands its query to
 * CoroutinesRoom.execute so it completes through the caller's continuation, while the other read
 * and write methods block and first assert they are not inside a suspending transaction. Each
 * cursor and pooled query is closed and released in a finally block, whether the read succeeds or
 * throws.
 */
package com.zalratec.kanaorigin.wear.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KanaDataDao_Impl implements KanaDataDao {
  // Database that every statement, transaction and query in this class runs against; the two
  // helpers below hold a reference to it as well.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding of KanaData fields to its placeholders; insert delegates
  // to it for each call.
  private final EntityInsertionAdapter<KanaData> __insertionAdapterOfKanaData;

  // Shared DELETE statement: acquire hands out a compiled statement that must be given back with
  // release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up the helpers; no SQL is compiled or run until one of the DAO methods is called.
  public KanaDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKanaData = new EntityInsertionAdapter<KanaData>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a table constraint makes the statement fail and the
        // error reaches the caller, instead of replacing or skipping the row. The column order
        // here fixes the placeholder positions 1 to 10 that bind fills.
        return "INSERT OR ABORT INTO `kana` (`id`,`romaji`,`hiragana`,`katakana`,`hiragana_origin`,`katakana_origin`,`row`,`section`,`type`,`alter_romaji`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KanaData value) {
        // id is a primitive int, so it is always bound as a long. Every String field after it is
        // checked first, so that a null value is stored as SQL NULL rather than passed to
        // bindString.
        stmt.bindLong(1, value.getId());
        if (value.getRomaji() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRomaji());
        }
        if (value.getHiragana() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHiragana());
        }
        if (value.getKatakana() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKatakana());
        }
        if (value.getHiraganaOrigin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHiraganaOrigin());
        }
        if (value.getKatakanaOrigin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKatakanaOrigin());
        }
        // Positions 7 to 10 must stay in step with row, section, type and alter_romaji in the
        // INSERT column list; reordering one side alone would store values in the wrong columns.
        if (value.getRow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRow());
        }
        if (value.getSection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSection());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getAlter_romaji() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlter_romaji());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of kana is removed.
        final String _query = "DELETE FROM kana";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KanaData kana) {
    // Refuses to run this blocking write on a thread that is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back; the exception then reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKanaData.insert(kana);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction, so it returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is ignored, so an empty table
      // and a full one look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object allKanaDatas(final Continuation<? super List<KanaData>> continuation) {
    // The query has no placeholders, so the pooled query is acquired with zero arguments.
    final String _sql = "SELECT * from kana";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal goes to CoroutinesRoom.execute, which can use it to stop the query
    // if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the work does not need a transaction. The return type is Object because a
    // suspend call can either produce the list or signal that it suspended and will resume through
    // the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KanaData>>() {
      @Override
      public List<KanaData> call() throws Exception {
        // Runs inside the Callable, so the query is made when CoroutinesRoom executes the
        // callable, not when allKanaDatas returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query, so the column order that SELECT * yields
          // does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfHiraganaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana_origin");
          final int _cursorIndexOfKatakanaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana_origin");
          final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAlterRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "alter_romaji");
          // The list is sized to the cursor's row count. An empty table gives an empty list, never
          // null.
          final List<KanaData> _result = new ArrayList<KanaData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KanaData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            final String _tmpHiragana;
            if (_cursor.isNull(_cursorIndexOfHiragana)) {
              _tmpHiragana = null;
            } else {
              _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
            }
            final String _tmpKatakana;
            if (_cursor.isNull(_cursorIndexOfKatakana)) {
              _tmpKatakana = null;
            } else {
              _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
            }
            final String _tmpHiraganaOrigin;
            if (_cursor.isNull(_cursorIndexOfHiraganaOrigin)) {
              _tmpHiraganaOrigin = null;
            } else {
              _tmpHiraganaOrigin = _cursor.getString(_cursorIndexOfHiraganaOrigin);
            }
            final String _tmpKatakanaOrigin;
            if (_cursor.isNull(_cursorIndexOfKatakanaOrigin)) {
              _tmpKatakanaOrigin = null;
            } else {
              _tmpKatakanaOrigin = _cursor.getString(_cursorIndexOfKatakanaOrigin);
            }
            final String _tmpRow;
            if (_cursor.isNull(_cursorIndexOfRow)) {
              _tmpRow = null;
            } else {
              _tmpRow = _cursor.getString(_cursorIndexOfRow);
            }
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpAlter_romaji;
            if (_cursor.isNull(_cursorIndexOfAlterRomaji)) {
              _tmpAlter_romaji = null;
            } else {
              _tmpAlter_romaji = _cursor.getString(_cursorIndexOfAlterRomaji);
            }
            // Argument order must match the KanaData constructor; the ten values come in the same
            // order as the INSERT column list.
            _item = new KanaData(_tmpId,_tmpRomaji,_tmpHiragana,_tmpKatakana,_tmpHiraganaOrigin,_tmpKatakanaOrigin,_tmpRow,_tmpSection,_tmpType,_tmpAlter_romaji);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only inside the callable, after the cursor is closed, so
          // it stays bound until the background query has finished.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public KanaData queryKatakana(final int kana_id) {
    // LIMIT 1 caps the result at one row. Without ORDER BY, if more than one row matched, SQLite
    // alone would pick which row comes back.
    final String _sql = "SELECT * from kana where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are numbered from 1; the single placeholder takes kana_id.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kana_id);
    // Unlike allKanaDatas, this read blocks on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfHiraganaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana_origin");
      final int _cursorIndexOfKatakanaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana_origin");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlterRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "alter_romaji");
      final KanaData _result;
      // moveToFirst is false when no row matches. For example, kana_id 9999 with no such id in the
      // table makes the method return null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpKatakana;
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        final String _tmpHiraganaOrigin;
        if (_cursor.isNull(_cursorIndexOfHiraganaOrigin)) {
          _tmpHiraganaOrigin = null;
        } else {
          _tmpHiraganaOrigin = _cursor.getString(_cursorIndexOfHiraganaOrigin);
        }
        final String _tmpKatakanaOrigin;
        if (_cursor.isNull(_cursorIndexOfKatakanaOrigin)) {
          _tmpKatakanaOrigin = null;
        } else {
          _tmpKatakanaOrigin = _cursor.getString(_cursorIndexOfKatakanaOrigin);
        }
        final String _tmpRow;
        if (_cursor.isNull(_cursorIndexOfRow)) {
          _tmpRow = null;
        } else {
          _tmpRow = _cursor.getString(_cursorIndexOfRow);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAlter_romaji;
        if (_cursor.isNull(_cursorIndexOfAlterRomaji)) {
          _tmpAlter_romaji = null;
        } else {
          _tmpAlter_romaji = _cursor.getString(_cursorIndexOfAlterRomaji);
        }
        _result = new KanaData(_tmpId,_tmpRomaji,_tmpHiragana,_tmpKatakana,_tmpHiraganaOrigin,_tmpKatakanaOrigin,_tmpRow,_tmpSection,_tmpType,_tmpAlter_romaji);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KanaData queryKatakanaWithRowAndSection(final String row, final String section) {
    // row is quoted with backticks so SQLite reads it as a column name. Both conditions must hold,
    // and LIMIT 1 keeps only the first match.
    final String _sql = "SELECT * from kana where `row` = ? and section = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, `row` = NULL is never true, so a null row or
    // section matches nothing, and the method then returns null.
    if (row == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, row);
    }
    // The index is set back to 2 for the section placeholder, which is the second ? in the query.
    _argIndex = 2;
    if (section == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, section);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfHiraganaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana_origin");
      final int _cursorIndexOfKatakanaOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana_origin");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlterRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "alter_romaji");
      final KanaData _result;
      // Only the first row of the cursor is read; any further rows are excluded by LIMIT 1 anyway.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        final String _tmpKatakana;
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        final String _tmpHiraganaOrigin;
        if (_cursor.isNull(_cursorIndexOfHiraganaOrigin)) {
          _tmpHiraganaOrigin = null;
        } else {
          _tmpHiraganaOrigin = _cursor.getString(_cursorIndexOfHiraganaOrigin);
        }
        final String _tmpKatakanaOrigin;
        if (_cursor.isNull(_cursorIndexOfKatakanaOrigin)) {
          _tmpKatakanaOrigin = null;
        } else {
          _tmpKatakanaOrigin = _cursor.getString(_cursorIndexOfKatakanaOrigin);
        }
        final String _tmpRow;
        if (_cursor.isNull(_cursorIndexOfRow)) {
          _tmpRow = null;
        } else {
          _tmpRow = _cursor.getString(_cursorIndexOfRow);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAlter_romaji;
        if (_cursor.isNull(_cursorIndexOfAlterRomaji)) {
          _tmpAlter_romaji = null;
        } else {
          _tmpAlter_romaji = _cursor.getString(_cursorIndexOfAlterRomaji);
        }
        _result = new KanaData(_tmpId,_tmpRomaji,_tmpHiragana,_tmpKatakana,_tmpHiraganaOrigin,_tmpKatakanaOrigin,_tmpRow,_tmpSection,_tmpType,_tmpAlter_romaji);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int or a String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
