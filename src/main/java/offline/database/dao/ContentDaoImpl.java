/*
 * Implements ContentDao over the content table. Each write method runs its adapter or shared
 * statement inside a transaction, and endTransaction in a finally block rolls back any write that
 * threw. Each read runs a select and maps columns, found by name, into new OfflineContent objects.
 * Insert and update bind the same 17 columns in the same order, and update appends the id again as
 * its WHERE argument. Booleans are stored as 1 or 0 and read back as non-zero meaning true, and a
 * NULL size maps to a null Double both ways. Every method first checks that no suspending
 * transaction is open.
 */
package offline.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.offline.entity.OfflineContent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDaoImpl implements ContentDao {
  // The database that all adapters, shared statements and queries in this class run against.
  public final RoomDatabase __db;

  // Compiles the INSERT OR IGNORE once and binds an entity's fields into it for each insert.
  public final EntityInsertionAdapter<OfflineContent> __insertionAdapterOfOfflineContent;

  // Matches rows on id alone. The passed object's other fields play no part in which row is
  // removed.
  public final EntityDeletionOrUpdateAdapter<OfflineContent> __deletionAdapterOfOfflineContent;

  // Rewrites every column of the row whose id equals the object's id.
  public final EntityDeletionOrUpdateAdapter<OfflineContent> __updateAdapterOfOfflineContent;

  // One compiled delete statement shared across deleteAll calls through acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineContent = new EntityInsertionAdapter<OfflineContent>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 17 in bind below. Adding or moving a
        // column means changing both together, and also the update adapter.
        return "INSERT OR IGNORE INTO `content` (`id`,`title`,`content_model`,`selected_episode_model`,`url`,`quality`,`size`,`is_episode`,`serial_id`,`path`,`downloaded_percentage`,`is_download_only_wifi`,`is_download_pause`,`expire_date`,`created_date`,`updated_date`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineContent value) {
        // bindString does not accept null, so each nullable String is routed to bindNull instead.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentModel());
        }
        if (value.getSelectedEpisodeModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectedEpisodeModel());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        // Quality and downloaded percentage are bound as integers without a null check, unlike the
        // String fields.
        stmt.bindLong(6, value.getQuality());
        // Size is a boxed Double that may be null. It is stored as REAL when present and as NULL
        // otherwise, which the readers undo with isNull.
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getSize());
        }
        // The is_episode column is filled from hasSelectedEpisode, and reads set it back through
        // setEpisode. For example, true becomes 1.
        final int _tmp = value.hasSelectedEpisode() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getSerialId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
        stmt.bindLong(11, value.getDownloadedPercentage());
        final int _tmp_1 = value.isDownloadOnlyWifi() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isDownloadPause() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getExpireDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExpireDate());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedDate());
        }
        // is_selected, the column added by MIGRATION_1_2, is always written as 0 or 1, which keeps
        // its NOT NULL constraint.
        final int _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
      }
    };
    this.__deletionAdapterOfOfflineContent = new EntityDeletionOrUpdateAdapter<OfflineContent>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and in SQL id = NULL is never true, so such an object deletes
        // nothing.
        return "DELETE FROM `content` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineContent value) {
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
      }
    };
    this.__updateAdapterOfOfflineContent = new EntityDeletionOrUpdateAdapter<OfflineContent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, and the exception surfaces
        // from update. The id column is set to the same value used in the WHERE clause.
        return "UPDATE OR ABORT `content` SET `id` = ?,`title` = ?,`content_model` = ?,`selected_episode_model` = ?,`url` = ?,`quality` = ?,`size` = ?,`is_episode` = ?,`serial_id` = ?,`path` = ?,`downloaded_percentage` = ?,`is_download_only_wifi` = ?,`is_download_pause` = ?,`expire_date` = ?,`created_date` = ?,`updated_date` = ?,`is_selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineContent value) {
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentModel());
        }
        if (value.getSelectedEpisodeModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectedEpisodeModel());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        stmt.bindLong(6, value.getQuality());
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getSize());
        }
        final int _tmp = value.hasSelectedEpisode() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getSerialId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
        stmt.bindLong(11, value.getDownloadedPercentage());
        final int _tmp_1 = value.isDownloadOnlyWifi() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isDownloadPause() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getExpireDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExpireDate());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedDate());
        }
        final int _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // Position 18 is the WHERE argument. It repeats the object's id, so the row's key is set
        // to itself. An id not present in the table changes no row.
        if (value.getContentId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once by the shared statement and reused on each deleteAll call.
        final String _query = "delete from content";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfflineContent offlineContent) {
    // Room's guard that throws if this blocking method is called while a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // When the id already exists this inserts nothing and raises no error, because of INSERT OR
      // IGNORE.
      __insertionAdapterOfOfflineContent.insert(offlineContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflineContent offlineContent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching zero rows is not an error; the method simply returns.
      __deletionAdapterOfOfflineContent.handle(offlineContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OfflineContent offlineContent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, an entity whose id is not stored updates nothing and returns normally.
      __updateAdapterOfOfflineContent.handle(offlineContent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement returns to its slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OfflineContent> findAll() {
    final String _sql = "select * from content";
    // A pooled query with no arguments; it is released after the cursor is closed at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so the column order of select * does
      // not matter. A missing column makes getColumnIndexOrThrow throw instead of reading the
      // wrong field.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_model");
      final int _cursorIndexOfSelectedEpisodeModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_episode_model");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_percentage");
      final int _cursorIndexOfDownloadOnlyWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_only_wifi");
      final int _cursorIndexOfDownloadPause = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_pause");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      // The row count is used only as the initial capacity. An empty table yields an empty list,
      // never null.
      final List<OfflineContent> _result = new ArrayList<OfflineContent>(_cursor.getCount());
      // Each row becomes a fresh OfflineContent filled through setters, with one object per row in
      // cursor order.
      while(_cursor.moveToNext()) {
        final OfflineContent _item;
        _item = new OfflineContent();
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        _item.setContentId(_tmpContentId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContentModel;
        _tmpContentModel = _cursor.getString(_cursorIndexOfContentModel);
        _item.setContentModel(_tmpContentModel);
        final String _tmpSelectedEpisodeModel;
        _tmpSelectedEpisodeModel = _cursor.getString(_cursorIndexOfSelectedEpisodeModel);
        _item.setSelectedEpisodeModel(_tmpSelectedEpisodeModel);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final Double _tmpSize;
        // isNull is checked first so that a NULL size stays null instead of turning into a number.
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final boolean _tmpIsEpisode;
        final int _tmp;
        // Any non-zero value counts as true, so 1 and also 2 would both read as an episode.
        _tmp = _cursor.getInt(_cursorIndexOfIsEpisode);
        _tmpIsEpisode = _tmp != 0;
        _item.setEpisode(_tmpIsEpisode);
        final String _tmpSerialId;
        _tmpSerialId = _cursor.getString(_cursorIndexOfSerialId);
        _item.setSerialId(_tmpSerialId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final int _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getInt(_cursorIndexOfDownloadedPercentage);
        _item.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpDownloadOnlyWifi;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnlyWifi);
        _tmpDownloadOnlyWifi = _tmp_1 != 0;
        _item.setDownloadOnlyWifi(_tmpDownloadOnlyWifi);
        final boolean _tmpDownloadPause;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadPause);
        _tmpDownloadPause = _tmp_2 != 0;
        _item.setDownloadPause(_tmpDownloadPause);
        final String _tmpExpireDate;
        _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        _item.setExpireDate(_tmpExpireDate);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _item.setUpdatedDate(_tmpUpdatedDate);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        // Read the same way as the other flags: 0 gives false, and anything else gives true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineContent findByUrl(final String url) {
    // With a null url, NULL is bound. Since url = NULL is never true in SQL, the method then
    // returns null.
    final String _sql = "select * from content where url =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_model");
      final int _cursorIndexOfSelectedEpisodeModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_episode_model");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_percentage");
      final int _cursorIndexOfDownloadOnlyWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_only_wifi");
      final int _cursorIndexOfDownloadPause = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_pause");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final OfflineContent _result;
      // Only the first row is mapped. There is no ORDER BY, so if several rows share a url, SQLite
      // decides which one comes first.
      if (_cursor.moveToFirst()) {
        _result = new OfflineContent();
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContentModel;
        _tmpContentModel = _cursor.getString(_cursorIndexOfContentModel);
        _result.setContentModel(_tmpContentModel);
        final String _tmpSelectedEpisodeModel;
        _tmpSelectedEpisodeModel = _cursor.getString(_cursorIndexOfSelectedEpisodeModel);
        _result.setSelectedEpisodeModel(_tmpSelectedEpisodeModel);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final Double _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final boolean _tmpIsEpisode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEpisode);
        _tmpIsEpisode = _tmp != 0;
        _result.setEpisode(_tmpIsEpisode);
        final String _tmpSerialId;
        _tmpSerialId = _cursor.getString(_cursorIndexOfSerialId);
        _result.setSerialId(_tmpSerialId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final int _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getInt(_cursorIndexOfDownloadedPercentage);
        _result.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpDownloadOnlyWifi;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnlyWifi);
        _tmpDownloadOnlyWifi = _tmp_1 != 0;
        _result.setDownloadOnlyWifi(_tmpDownloadOnlyWifi);
        final boolean _tmpDownloadPause;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadPause);
        _tmpDownloadPause = _tmp_2 != 0;
        _result.setDownloadPause(_tmpDownloadPause);
        final String _tmpExpireDate;
        _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        _result.setExpireDate(_tmpExpireDate);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.setUpdatedDate(_tmpUpdatedDate);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineContent findById(final String id) {
    // Same flow as findByUrl, but matched on id. A null id binds NULL and finds nothing.
    final String _sql = "select * from content where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_model");
      final int _cursorIndexOfSelectedEpisodeModel = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_episode_model");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDownloadedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_percentage");
      final int _cursorIndexOfDownloadOnlyWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_only_wifi");
      final int _cursorIndexOfDownloadPause = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_pause");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final OfflineContent _result;
      // The first matching row is mapped, or null is returned when there is none.
      if (_cursor.moveToFirst()) {
        _result = new OfflineContent();
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        _result.setContentId(_tmpContentId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContentModel;
        _tmpContentModel = _cursor.getString(_cursorIndexOfContentModel);
        _result.setContentModel(_tmpContentModel);
        final String _tmpSelectedEpisodeModel;
        _tmpSelectedEpisodeModel = _cursor.getString(_cursorIndexOfSelectedEpisodeModel);
        _result.setSelectedEpisodeModel(_tmpSelectedEpisodeModel);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final Double _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final boolean _tmpIsEpisode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEpisode);
        _tmpIsEpisode = _tmp != 0;
        _result.setEpisode(_tmpIsEpisode);
        final String _tmpSerialId;
        _tmpSerialId = _cursor.getString(_cursorIndexOfSerialId);
        _result.setSerialId(_tmpSerialId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final int _tmpDownloadedPercentage;
        _tmpDownloadedPercentage = _cursor.getInt(_cursorIndexOfDownloadedPercentage);
        _result.setDownloadedPercentage(_tmpDownloadedPercentage);
        final boolean _tmpDownloadOnlyWifi;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloadOnlyWifi);
        _tmpDownloadOnlyWifi = _tmp_1 != 0;
        _result.setDownloadOnlyWifi(_tmpDownloadOnlyWifi);
        final boolean _tmpDownloadPause;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadPause);
        _tmpDownloadPause = _tmp_2 != 0;
        _result.setDownloadPause(_tmpDownloadPause);
        final String _tmpExpireDate;
        _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        _result.setExpireDate(_tmpExpireDate);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _result.setUpdatedDate(_tmpUpdatedDate);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
