/*
 * Turns the AppDb declaration into a working database. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema at version 2, and
 * createInvalidationTracker registers the single observed table. getOfflineDao lazily builds the
 * DAO on this instance. onOpen stores the live connection in mDatabase, which the DAO and
 * clearAllTables then use through the base class.
 */
package com.veltevia.ottandroidbuildvariant.offline.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import offline.database.dao.ContentDao;
import offline.database.dao.ContentDaoImpl;

/**
 * Room implementation of AppDb, written by hand in the form Room's processor gives it: Room.
 * databaseBuilder finds it by the name AppDb_Impl. It creates and validates the "content" table
 * and hands out one ContentDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  /**
   * Stored in room_master_table when the file is created; a file whose hash differs is refused by
   * Room, so a schema change needs a new version and a migration.
   */
  public static final String IDENTITY_HASH = "1dece83bc7e0975a4fca0c24722a0a85";

  // Must match the columns listed in onValidateSchema exactly, or a freshly created file fails its
  // own check; quality, downloaded_percentage and the four is_ columns are NOT NULL, and every
  // other column except the id key accepts null.
  public static final String CREATE_CONTENT = "CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `title` TEXT, `content_model` TEXT, `selected_episode_model` TEXT, `url` TEXT, `quality` INTEGER NOT NULL, `size` REAL, `is_episode` INTEGER NOT NULL, `serial_id` TEXT, `path` TEXT, `downloaded_percentage` INTEGER NOT NULL, `is_download_only_wifi` INTEGER NOT NULL, `is_download_pause` INTEGER NOT NULL, `expire_date` TEXT, `created_date` TEXT, `updated_date` TEXT, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))";

  // volatile, so the unlocked first check in getOfflineDao sees a fully built DAO published by
  // another thread.
  private volatile ContentDao _contentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 must equal the @Database version; the two IDENTITY_HASH arguments
    // are the current and the legacy hash that Room accepts from room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_CONTENT);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key Room reads back to compare the stored hash on each open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this for a destructive migration; each registered callback is then told, so
        // app code can react to the lost rows.
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Room runs this after createAllTables, so a callback already finds the content table in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set, and the invalidation tracker initialised on this connection, before
        // any callback runs, so code in a callback can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before a migration alters tables; this schema declares
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares the table found in the file with the entity, column by column (name, type, NOT
       * NULL, primary key position); a migrated table that differs is reported, not used.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 17 is the number of columns in the content table.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(17);
        // Arguments are name, SQL type, NOT NULL, primary key position (1 for id, 0 for a column
        // outside the key), default value and origin; quality, for example, is INTEGER, NOT NULL
        // and not part of the key.
        _columnsContent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("content_model", new TableInfo.Column("content_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("selected_episode_model", new TableInfo.Column("selected_episode_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("size", new TableInfo.Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("is_episode", new TableInfo.Column("is_episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("downloaded_percentage", new TableInfo.Column("downloaded_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("is_download_only_wifi", new TableInfo.Column("is_download_only_wifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("is_download_pause", new TableInfo.Column("is_download_pause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("expire_date", new TableInfo.Column("expire_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("updated_date", new TableInfo.Column("updated_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_selected is the column version 2 added; a migrated file that lacks it, or has it
        // nullable, fails the equals check below.
        _columnsContent.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        // Reads the table as it exists in the opened file; equals compares the name, columns,
        // foreign keys and indices, so a missing table also compares unequal.
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          // The message names the entity class and prints both schemas, and Room raises it as an
          // IllegalStateException when the file is opened.
          return new RoomOpenHelper.ValidationResult(false, "content(app.offline.entity.OfflineContent).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory set on the builder, so a different factory changes the
    // SQLite implementation without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // Observers of "content" are told after writes to it; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content");
  }

  /**
   * Deletes every row of every table in one transaction; the schema stays.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `content`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file
      // and VACUUM then shrinks it; VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, java.util.List<Class<?>>>();
    // The DAO stores only strings, numbers and booleans, so it needs no type converter.
    _typeConvertersMap.put(ContentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * One DAO per database, created on first use.
   */
  @Override
  public ContentDao getOfflineDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      // Double-checked locking: the fast path above skips the lock once the DAO exists, and the
      // second check here stops two threads that both saw null from building two DAOs.
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDaoImpl(this);
        }
        return _contentDao;
      }
    }
  }
}
