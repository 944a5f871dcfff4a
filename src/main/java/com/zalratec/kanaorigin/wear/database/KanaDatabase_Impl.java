/*
 * Room database implementation for two tables, kana and words. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates both tables against IDENTITY_HASH and
 * forwards lifecycle events to registered callbacks. The invalidation tracker watches both tables
 * by name so that observers of queries on them are told when they change. The DAOs are built
 * lazily, once each, with double-checked locking, and clearAllTables empties both tables in one
 * transaction before compacting the file.
 */
package com.zalratec.kanaorigin.wear.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KanaDatabase_Impl extends KanaDatabase {
  // The two tables, exactly as the SQL of KanaDataDao_Impl and KanaWordDao_Impl reads them. The
  // bundled asset database/kana_official_8.db is made from the same statements.
  private static final String CREATE_KANA = "CREATE TABLE IF NOT EXISTS `kana` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `romaji` TEXT NOT NULL, `hiragana` TEXT NOT NULL, `katakana` TEXT NOT NULL, `hiragana_origin` TEXT NOT NULL, `katakana_origin` TEXT NOT NULL, `row` TEXT NOT NULL, `section` TEXT NOT NULL, `type` TEXT, `alter_romaji` TEXT)";

  // Nullable here are kanji, hiragana, katakana, significance, kana_id and scene_name. This string
  // must stay in step with _columnsWords in onValidateSchema, since validation compares the live
  // table against those entries and not against this text.
  private static final String CREATE_WORDS = "CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kanji` TEXT, `hiragana` TEXT, `katakana` TEXT, `romaji` TEXT NOT NULL, `pronounce` INTEGER NOT NULL, `meaning` TEXT NOT NULL, `has_scene` INTEGER NOT NULL, `significance` TEXT, `kana_id` INTEGER, `rotation` REAL NOT NULL, `scene_name` TEXT)";

  // MD5 of the two statements above. The asset has no room_master_table, so on first open Room
  // validates its tables and then writes this hash; later opens compare against it.
  private static final String IDENTITY_HASH = "416370a3504d7a5f29e7af8a86317017";

  // Volatile so that the unlocked null check in kanaDataDao sees a fully constructed DAO that
  // another thread published inside the lock.
  private volatile KanaDataDao _kanaDataDao;

  private volatile KanaWordDao _kanaWordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version given to the delegate must equal the asset's user_version (1), so the copied file
    // is opened as it is, without migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes these statements do nothing on a file that already holds the tables.
        db.execSQL(CREATE_KANA);
        db.execSQL(CREATE_WORDS);
        // The hash is kept in the single row with id 42; INSERT OR REPLACE overwrites that row, so
        // the table never holds a second hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room discards the data instead of migrating; only after both tables are gone
        // are callbacks told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `kana`");
        db.execSQL("DROP TABLE IF EXISTS `words`");
        // Copied to a local first; it is null when no callbacks were registered, so the loop is
        // skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a new file, so callbacks can already use both
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection and the tracker are set up before callbacks run, so queries made from
        // onOpen callbacks go through this connection and are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration step, DBUtil removes Room's FTS sync triggers from the database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table with what PRAGMA table_info reports: names, types, NOT NULL and the
      // primary key must all match, or Room refuses the file.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 10 matches the ten kana columns. The arguments are name, type, NOT NULL,
        // position in the primary key (1 for id, 0 for others) and default value, e.g. type is
        // false for NOT NULL because CREATE_KANA declares it plain TEXT.
        final HashMap<String, TableInfo.Column> _columnsKana = new HashMap<String, TableInfo.Column>(10);
        _columnsKana.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("katakana", new TableInfo.Column("katakana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("hiragana_origin", new TableInfo.Column("hiragana_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("katakana_origin", new TableInfo.Column("katakana_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("row", new TableInfo.Column("row", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("section", new TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKana.put("alter_romaji", new TableInfo.Column("alter_romaji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the kana table is expected to have no foreign keys and no indices.
        final TableInfo _infoKana = new TableInfo("kana", _columnsKana, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the live columns of the opened file, so an existing database is checked as it
        // stands, not as it was created here.
        final TableInfo _existingKana = TableInfo.read(db, "kana");
        if (!_infoKana.equals(_existingKana)) {
          // A false result stops the open; the text names the table, its entity class and both
          // schemas to show the mismatch.
          return new RoomOpenHelper.ValidationResult(false, "kana(com.zalratec.kanaorigin.wear.database.KanaData).\n"
                  + " Expected:\n" + _infoKana + "\n"
                  + " Found:\n" + _existingKana);
        }
        // Capacity 12 matches the twelve columns of words; rotation is the only REAL column and is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(12);
        _columnsWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("kanji", new TableInfo.Column("kanji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("hiragana", new TableInfo.Column("hiragana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("katakana", new TableInfo.Column("katakana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("pronounce", new TableInfo.Column("pronounce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("has_scene", new TableInfo.Column("has_scene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("significance", new TableInfo.Column("significance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("kana_id", new TableInfo.Column("kana_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("scene_name", new TableInfo.Column("scene_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWords = TableInfo.read(db, "words");
        if (!_infoWords.equals(_existingWords)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.zalratec.kanaorigin.wear.database.KanaWord).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The database name from the Room configuration and the callback above make up the SQLite
    // helper's settings.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration; the helper it returns is what getOpenHelper
    // gives clearAllTables later.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only kana and
    // words are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kana", "words");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless Room was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `kana`");
      _db.execSQL("DELETE FROM `words`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends and writes the WAL contents into the main
      // file, so VACUUM can then shrink it; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's enclosing transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its generated implementation asks for.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KanaDataDao.class, KanaDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KanaWordDao.class, KanaWordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Each DAO is created once, on first use, and shared by every later caller.
  @Override
  public KanaDataDao kanaDataDao() {
    // Fast path without a lock once the DAO exists.
    if (_kanaDataDao != null) {
      return _kanaDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one instance.
        if(_kanaDataDao == null) {
          _kanaDataDao = new KanaDataDao_Impl(this);
        }
        return _kanaDataDao;
      }
    }
  }

  @Override
  public KanaWordDao wordDao() {
    // Same locking pattern as kanaDataDao, for the words DAO.
    if (_kanaWordDao != null) {
      return _kanaWordDao;
    } else {
      synchronized(this) {
        if(_kanaWordDao == null) {
          _kanaWordDao = new KanaWordDao_Impl(this);
        }
        return _kanaWordDao;
      }
    }
  }
}
