/*
 * Implements KanaWordDao on top of Room for the `words` table, where each row maps to a KanaWord
 * with twelve columns. Writes go through two reusable statements built once in the constructor: an
 * insert adapter and a shared delete-all statement. Each is wrapped in a database transaction.
 * Reads follow one pattern: bind arguments, run the query, find the twelve column indexes by name,
 * turn each row into a KanaWord, then close the cursor and release the statement in `finally`. Two
 * reads return `Object` because they are suspending functions that run through CoroutinesRoom; the
 * others block the calling thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Silences the raw-type and deprecated-API warnings from the Room helper calls in this class, so
 * real warnings elsewhere in the module still stand out.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KanaWordDao_Impl implements KanaWordDao {
  // Every statement, transaction and cursor in this class goes through this one database handle.
  // All work is bound to the database instance passed in at construction.
  private final RoomDatabase __db;

  // Built once and reused for every insert, so the INSERT text is compiled only when Room first
  // needs it rather than on each call.
  private final EntityInsertionAdapter<KanaWord> __insertionAdapterOfKanaWord;

  // Holds one compiled DELETE statement that `deleteAll` acquires and releases around each use.
  // Room hands back the same statement object when it is not already in use, which avoids
  // recompiling the SQL on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only sets up the two write statements and stores the handle; no SQL runs here. The statements
  // are compiled lazily when first acquired.
  public KanaWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies both the SQL text and how a KanaWord's fields fill its twelve
    // placeholders. The order in `bind` must match the column list in `createQuery` exactly.
    this.__insertionAdapterOfKanaWord = new EntityInsertionAdapter<KanaWord>(__db) {
      @Override
      public String createQuery() {
        // With `OR ABORT`, a constraint conflict, such as a row whose key already exists, stops
        // the statement and throws. The surrounding transaction in `insert` is then never marked
        // successful and is rolled back. Columns appear in the same order as the `?` placeholders
        // bound below.
        return "INSERT OR ABORT INTO `words` (`id`,`kanji`,`hiragana`,`katakana`,`romaji`,`pronounce`,`meaning`,`has_scene`,`significance`,`kana_id`,`rotation`,`scene_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KanaWord value) {
        // Placeholder indexes are 1-based. Index 1 is `id`, and the id is always bound as a
        // number, even when it is zero.
        stmt.bindLong(1, value.getId());
        // Every String field is checked for null before binding. `bindString` needs a non-null
        // value, so a null field is written as SQL NULL instead.
        if (value.getKanji() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKanji());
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
        if (value.getRomaji() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRomaji());
        }
        // `pronounce` and `has_scene` are primitive ints on the entity, so they are bound directly
        // with no null branch.
        stmt.bindLong(6, value.getPronounce());
        if (value.getMeaning() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMeaning());
        }
        // `has_scene` is stored as an integer column. No conversion to or from a boolean happens
        // in this class.
        stmt.bindLong(8, value.getHas_scene());
        if (value.getSignificance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignificance());
        }
        // `kana_id` is a boxed Integer and the only nullable numeric field. When it is present, it
        // is unboxed and widened to long for `bindLong`.
        if (value.getKana_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getKana_id());
        }
        // `rotation` is a primitive double and is always written as a REAL value.
        stmt.bindDouble(11, value.getRotation());
        if (value.getScene_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScene_name());
        }
      }
    };
    // A statement with no arguments. Because it has no WHERE clause, it removes every row of
    // `words` each time it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM words";
        return _query;
      }
    };
  }

  // Inserts a single word inside its own transaction, so the row is either fully written or not
  // written at all.
  @Override
  public void insert(final KanaWord kanaWord) {
    // Throws if the caller is inside a suspending Room transaction on a thread other than that
    // transaction's. This stops a blocking write from waiting on a transaction it cannot join.
    __db.assertNotSuspendingTransaction();
    // `beginTransaction` must come before the insert, and the `finally` block must end it on every
    // path. Otherwise the database would be left holding an open transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKanaWord.insert(kanaWord);
      // Reached only if the insert did not throw. Without this call, `endTransaction` rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise, for example
      // after an ABORT on a conflicting key.
      __db.endTransaction();
    }
  }

  // Empties the whole table inside a transaction using the shared DELETE statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens so the same object can be handed back in `finally`. A
    // second concurrent caller gets its own statement instead of this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete and its commit happen as one unit. If `executeUpdateDelete` throws, nothing is
    // removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction` and runs even on failure. This returns the shared
      // statement so the next `deleteAll` can reuse it instead of compiling a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspending read of every row. Seen from Java, it returns either the finished list or the
  // coroutine-suspended marker, and the result reaches `$completion` later.
  @Override
  public Object allKanaWordData(Continuation<? super List<KanaWord>> $completion) {
    final String _sql = "SELECT * from words";
    // Takes a pooled query object with zero bind arguments. It must be released exactly once,
    // which the `finally` in `call` does after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to the query so that cancelling the calling coroutine can interrupt a query that is
    // still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` means no transaction is opened around the read. The Callable runs on Room's
    // background executor, and its return value resumes the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KanaWord>>() {
      @Override
      public List<KanaWord> call() throws Exception {
        // The final `null` means the query runs without the cancellation signal at this point. The
        // `false` asks for a plain cursor rather than a copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns in `SELECT *` does not matter.
          // A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
          final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
          // The cursor's row count gives the list its starting capacity. With no rows, the list is
          // empty and the loop below never runs.
          final List<KanaWord> _result = new ArrayList<KanaWord>(_cursor.getCount());
          // `moveToNext` starts before the first row and returns false past the last. Every row
          // becomes exactly one KanaWord, in the order the cursor yields them.
          while(_cursor.moveToNext()) {
            final KanaWord _item;
            final int _tmpId;
            // Primitive columns (`id`, `pronounce`, `has_scene`, `rotation`) are read with no null
            // check. This mirrors the non-null fields they fill.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKanji;
            // Each nullable text column is tested with `isNull` first, so SQL NULL becomes a Java
            // null rather than whatever `getString` might return.
            if (_cursor.isNull(_cursorIndexOfKanji)) {
              _tmpKanji = null;
            } else {
              _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            final int _tmpPronounce;
            _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
            final String _tmpMeaning;
            if (_cursor.isNull(_cursorIndexOfMeaning)) {
              _tmpMeaning = null;
            } else {
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            }
            final int _tmpHas_scene;
            _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
            final String _tmpSignificance;
            if (_cursor.isNull(_cursorIndexOfSignificance)) {
              _tmpSignificance = null;
            } else {
              _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
            }
            // `kana_id` is read into a boxed Integer so that SQL NULL can survive as null. Reading
            // it straight into an int would lose that distinction.
            final Integer _tmpKana_id;
            if (_cursor.isNull(_cursorIndexOfKanaId)) {
              _tmpKana_id = null;
            } else {
              _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
            }
            // Read as a double to match the REAL value written by the insert adapter.
            final double _tmpRotation;
            _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
            final String _tmpScene_name;
            if (_cursor.isNull(_cursorIndexOfSceneName)) {
              _tmpScene_name = null;
            } else {
              _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
            }
            // Constructor arguments follow the entity's column order: id, kanji, hiragana,
            // katakana, romaji, pronounce, meaning, has_scene, significance, kana_id, rotation,
            // scene_name. Reordering the fields of KanaWord would need this call to change as
            // well.
            _item = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the pooled query is returned. Both happen even if
          // mapping a row throws, so neither leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of the words linked to one `kana_id` that also have a hiragana form. It runs on
  // the caller's thread.
  @Override
  public List<KanaWord> queryWordsWithKanaIDAndHiragana(final int kana_id) {
    // `kana_id = ?` never matches a NULL `kana_id`. Rows with no hiragana are skipped by the
    // second condition.
    final String _sql = "SELECT * from words where kana_id = ? AND hiragana IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is widened from int to long for binding. It is bound before the query runs, and
    // the query object holds the value until it is released.
    _statement.bindLong(_argIndex, kana_id);
    // Checked just before querying, so a blocking read is refused on a thread that does not own an
    // active suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously. The cursor is fully consumed inside the try block, so no cursor escapes
    // this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      // Gives the list its starting capacity from the matching row count. When the word list has
      // no match for the given id, an empty list is returned, never null.
      final List<KanaWord> _result = new ArrayList<KanaWord>(_cursor.getCount());
      // Each matching row is mapped the same way as in `allKanaWordData`. The result therefore has
      // the same field layout whatever the query.
      while(_cursor.moveToNext()) {
        final KanaWord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
        final String _tmpSignificance;
        if (_cursor.isNull(_cursorIndexOfSignificance)) {
          _tmpSignificance = null;
        } else {
          _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
        }
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      // The list is returned before `finally` runs. It holds plain objects already copied out of
      // the cursor, so closing the cursor afterwards does not affect it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as the hiragana variant, but it keeps only rows that have a katakana form.
  @Override
  public List<KanaWord> queryWordsWithKanaIDAndKatakana(final int kana_id) {
    // A row counts here whenever `katakana` is not NULL, even if `hiragana` is also set. One word
    // can therefore appear in both lookups.
    final String _sql = "SELECT * from words where kana_id = ? AND katakana IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kana_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      final List<KanaWord> _result = new ArrayList<KanaWord>(_cursor.getCount());
      // Rows are mapped one at a time until `moveToNext` returns false.
      while(_cursor.moveToNext()) {
        final KanaWord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
        final String _tmpSignificance;
        if (_cursor.isNull(_cursorIndexOfSignificance)) {
          _tmpSignificance = null;
        } else {
          _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
        }
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of at most ten words that have hiragana. The caller chooses the page by
  // passing a row offset.
  @Override
  public List<KanaWord> queryWordsWithHiragana(final int offset) {
    // Pages are ten rows wide. For example, an offset of 0 returns the first ten hiragana rows, an
    // offset of 20 skips twenty rows and returns rows 21 to 30, and an offset beyond the last row
    // returns an empty list.
    final String _sql = "SELECT * from words where hiragana IS NOT NULL LIMIT 10 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the offset is a parameter; the page size of 10 is fixed in the SQL. Callers stepping
    // through pages must advance the offset by 10 each time.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      // The capacity here is at most 10 because of the LIMIT.
      final List<KanaWord> _result = new ArrayList<KanaWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KanaWord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
        final String _tmpSignificance;
        if (_cursor.isNull(_cursorIndexOfSignificance)) {
          _tmpSignificance = null;
        } else {
          _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
        }
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Katakana version of the paging query, following the same ten-row window rules.
  @Override
  public List<KanaWord> queryWordsWithKatakana(final int offset) {
    // Filters on `katakana IS NOT NULL` before applying LIMIT and OFFSET. Offsets therefore count
    // only katakana rows, not every row in the table.
    final String _sql = "SELECT * from words where katakana IS NOT NULL LIMIT 10 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      final List<KanaWord> _result = new ArrayList<KanaWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KanaWord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
        final String _tmpSignificance;
        if (_cursor.isNull(_cursorIndexOfSignificance)) {
          _tmpSignificance = null;
        } else {
          _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
        }
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _item = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one word by its id and returns null when no row has that id.
  @Override
  public KanaWord queryWordsWithID(final int wordID) {
    // `limit 1` keeps at most one row, so even if several rows shared an id, only the first
    // returned would be mapped.
    final String _sql = "SELECT * from words where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
      final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
      final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
      final KanaWord _result;
      // `moveToFirst` returns false on an empty cursor. That selects the branch that returns null
      // instead of a KanaWord.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKanji;
        if (_cursor.isNull(_cursorIndexOfKanji)) {
          _tmpKanji = null;
        } else {
          _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        final int _tmpPronounce;
        _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
        final String _tmpMeaning;
        if (_cursor.isNull(_cursorIndexOfMeaning)) {
          _tmpMeaning = null;
        } else {
          _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        }
        final int _tmpHas_scene;
        _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
        final String _tmpSignificance;
        if (_cursor.isNull(_cursorIndexOfSignificance)) {
          _tmpSignificance = null;
        } else {
          _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
        }
        final Integer _tmpKana_id;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKana_id = null;
        } else {
          _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
        }
        final double _tmpRotation;
        _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        final String _tmpScene_name;
        if (_cursor.isNull(_cursorIndexOfSceneName)) {
          _tmpScene_name = null;
        } else {
          _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
        }
        _result = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
      } else {
        // Callers must handle null here. An id that matches nothing produces no exception, only a
        // null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending lookup of several words by id. The SQL is built to fit the size of the list, and
  // the list is read before the coroutine starts.
  @Override
  public Object queryWordsWithIDs(final List<Integer> wordIDs,
      Continuation<? super List<KanaWord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is assembled as text because SQL has no single placeholder for a variable-length
    // list.
    _stringBuilder.append("SELECT * from words where id in (");
    final int _inputSize = wordIDs.size();
    // Adds one `?` per id, separated by commas. For example, three ids give `id in (?,?,?)`, and
    // an empty list gives `id in ()`, which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Bind slots are sized to the number of ids, so each placeholder appended above has a slot
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    // Binding happens now, on the caller's thread, from index 1 upward in list order. Changing
    // `wordIDs` after this call does not change the query.
    for (Integer _item : wordIDs) {
      // A null element is bound as SQL NULL. That slot matches no row, because NULL is never equal
      // to an id under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Lets cancellation of the coroutine interrupt the running query, as in `allKanaWordData`.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the already bound statement on Room's background executor without a transaction. The
    // list is delivered through `$completion`.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KanaWord>>() {
      @Override
      public List<KanaWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKanji = CursorUtil.getColumnIndexOrThrow(_cursor, "kanji");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfHasScene = CursorUtil.getColumnIndexOrThrow(_cursor, "has_scene");
          final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_name");
          // Rows come back in the order the database yields them, not the order of `wordIDs`. A
          // duplicated id still returns its row only once, and ids with no row are simply absent
          // from the result.
          final List<KanaWord> _result = new ArrayList<KanaWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KanaWord _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKanji;
            if (_cursor.isNull(_cursorIndexOfKanji)) {
              _tmpKanji = null;
            } else {
              _tmpKanji = _cursor.getString(_cursorIndexOfKanji);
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
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            final int _tmpPronounce;
            _tmpPronounce = _cursor.getInt(_cursorIndexOfPronounce);
            final String _tmpMeaning;
            if (_cursor.isNull(_cursorIndexOfMeaning)) {
              _tmpMeaning = null;
            } else {
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            }
            final int _tmpHas_scene;
            _tmpHas_scene = _cursor.getInt(_cursorIndexOfHasScene);
            final String _tmpSignificance;
            if (_cursor.isNull(_cursorIndexOfSignificance)) {
              _tmpSignificance = null;
            } else {
              _tmpSignificance = _cursor.getString(_cursorIndexOfSignificance);
            }
            final Integer _tmpKana_id;
            if (_cursor.isNull(_cursorIndexOfKanaId)) {
              _tmpKana_id = null;
            } else {
              _tmpKana_id = _cursor.getInt(_cursorIndexOfKanaId);
            }
            final double _tmpRotation;
            _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
            final String _tmpScene_name;
            if (_cursor.isNull(_cursorIndexOfSceneName)) {
              _tmpScene_name = null;
            } else {
              _tmpScene_name = _cursor.getString(_cursorIndexOfSceneName);
            }
            _item_1 = new KanaWord(_tmpId,_tmpKanji,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpPronounce,_tmpMeaning,_tmpHas_scene,_tmpSignificance,_tmpKana_id,_tmpRotation,_tmpScene_name);
            _result.add(_item_1);
          }
          // The list size can be smaller than the number of ids passed in. Callers must not assume
          // the results line up with the input positions.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column maps to a primitive, a String or an Integer, so this class
  // needs no custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
