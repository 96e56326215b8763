/*
 * Gives Room what this database needs at run time: a helper that creates, validates and migrates
 * the qr_codes table, an invalidation tracker over that table, a routine that empties it, and a
 * lazily made DAO. createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper built
 * by the configured factory. Room calls the delegate's hooks when the file is first created,
 * opened or found at another version. The table in createAllTables, the expected columns in
 * onValidateSchema and the DAO's column lists must all describe the same thirteen columns.
 */
package com.galtator.smartbarcode.scanner.data.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;

public final class QRCodeDatabase_Impl extends QRCodeDatabase {
  /**
   * The DAO is cached here; volatile lets the unlocked read in qrCodeDao see a fully built
   * instance.
   */
  private volatile QRCodeDao _qRCodeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version 1 and the strings passed at its end let RoomOpenHelper decide whether
    // the file on disk needs creating, migrating or only validating.
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `qr_codes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT, `data` TEXT, `data_first` TEXT, `data_second` TEXT, `data_third` TEXT, `data_fourth` TEXT, `images` BLOB, `date` TEXT, `d_image` INTEGER NOT NULL, `barcode_format` TEXT, `category` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stores the identity row that RoomOpenHelper reads on later opens to compare against
        // the hash it was given.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c622edb6237560d17621074ec2297c4a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // This is used when a version change has no migration. The table and its rows are dropped,
        // then each registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `qr_codes`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is recorded and change tracking started before callbacks run, so the
        // DAO's LiveData queries are refreshed from the first write.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsQrCodes = new HashMap<>(13);
        // The Column arguments are name, type, not-null, primary-key position, default and origin.
        // id is the only key column, at position 1; d_image is the other not-null column, and 0
        // marks columns outside the key.
        _columnsQrCodes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQrCodes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_first", new TableInfo.Column("data_first", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_second", new TableInfo.Column("data_second", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_third", new TableInfo.Column("data_third", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_fourth", new TableInfo.Column("data_fourth", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("images", new TableInfo.Column("images", "BLOB", false, 0, null, 1));
        _columnsQrCodes.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("d_image", new TableInfo.Column("d_image", "INTEGER", true, 0, null, 1));
        _columnsQrCodes.put("barcode_format", new TableInfo.Column("barcode_format", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrCodes = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesQrCodes = new HashSet<>(0);
        final TableInfo _infoQrCodes = new TableInfo("qr_codes", _columnsQrCodes, _foreignKeysQrCodes, _indicesQrCodes);
        // reads the table layout currently stored in the database
        final TableInfo _existingQrCodes = TableInfo.read(db, "qr_codes");
        // Any difference from the stored layout, such as a missing column or a changed type,
        // returns a failure carrying both layouts, and opening the database fails with that
        // message.
        if (! _infoQrCodes.equals(_existingQrCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "qr_codes(com.galtator.smartbarcode.scanner.data.entity.QRCode).\n"
                  + " Expected:\n" + _infoQrCodes + "\n"
                  + " Found:\n" + _existingQrCodes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c622edb6237560d17621074ec2297c4a", "3fbc84d3602f86273b69e8691ad52d3e");
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _configBuilder.name(config.name);
    _configBuilder.callback(_openHelperDelegate);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    // The delegate becomes the callback of the helper made by the configured factory, under the
    // configured file name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only qr_codes is tracked, with no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "qr_codes");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `qr_codes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, the write-ahead log is checkpointed into the main file and
      // VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QRCodeDao qrCodeDao() {
    // This is the fast path once the DAO exists. The synchronized block builds it at most once, so
    // every call returns the same instance.
    if (_qRCodeDao != null) {
      return _qRCodeDao;
    } else {
      synchronized(this) {
        if(_qRCodeDao == null) {
          _qRCodeDao = new QRCodeDao_Impl(this);
        }
        return _qRCodeDao;
      }
    }
  }
}
