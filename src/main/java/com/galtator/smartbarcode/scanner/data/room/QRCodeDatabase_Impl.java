package com.galtator.smartbarcode.scanner.data.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.dg;
import unnamed.ff;
import unnamed.hg;
import unnamed.ig;
import unnamed.kf;
import unnamed.pf;
import unnamed.zf;

public final class QRCodeDatabase_Impl extends QRCodeDatabase {
  private volatile QRCodeDao _qRCodeDao;

  @Override
  public ig createOpenHelper(ff config) {
    final pf _openHelperDelegate = new pf(config, new pf.a(1) {
      @Override
      public void createAllTables(hg db) {
        // id is AUTOINCREMENT, so ids freed by deletes are never reused. d_image is the only other
        // NOT NULL column.
        db.r("CREATE TABLE IF NOT EXISTS `qr_codes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT, `data` TEXT, `data_first` TEXT, `data_second` TEXT, `data_third` TEXT, `data_fourth` TEXT, `images` BLOB, `date` TEXT, `d_image` INTEGER NOT NULL, `barcode_format` TEXT, `category` TEXT)");
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the open helper below; keep the two in
        // step when the table changes.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c622edb6237560d17621074ec2297c4a')");
      }

      @Override
      public void dropAllTables(hg db) {
        db.r("DROP TABLE IF EXISTS `qr_codes`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(hg db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(hg db) {
        mDatabase = db;
        // mDatabase and the invalidation tracker are set before the callbacks loop, so both are in
        // place when callbacks run.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(hg db) {
        zf.a(db);
      }

      @Override
      public void onPostMigrate(hg db) {
      }

      @Override
      public pf.b onValidateSchema(hg db) {
        // This map must mirror the CREATE TABLE statement column for column, 13 entries. Any
        // difference makes validation fail, with both layouts in the message.
        final HashMap<String, dg.a> _columnsQrCodes = new HashMap<>(13);
        _columnsQrCodes.put("id", new dg.a("id", "INTEGER", true, 1, null, 1));
        _columnsQrCodes.put("title", new dg.a("title", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("type", new dg.a("type", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data", new dg.a("data", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_first", new dg.a("data_first", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_second", new dg.a("data_second", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_third", new dg.a("data_third", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("data_fourth", new dg.a("data_fourth", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("images", new dg.a("images", "BLOB", false, 0, null, 1));
        _columnsQrCodes.put("date", new dg.a("date", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("d_image", new dg.a("d_image", "INTEGER", true, 0, null, 1));
        _columnsQrCodes.put("barcode_format", new dg.a("barcode_format", "TEXT", false, 0, null, 1));
        _columnsQrCodes.put("category", new dg.a("category", "TEXT", false, 0, null, 1));
        final HashSet<dg.b> _foreignKeysQrCodes = new HashSet<>(0);
        final HashSet<dg.d> _indicesQrCodes = new HashSet<>(0);
        final dg _infoQrCodes = new dg("qr_codes", _columnsQrCodes, _foreignKeysQrCodes, _indicesQrCodes);
        // reads the table layout currently stored in the database
        final dg _existingQrCodes = dg.a(db, "qr_codes");
        if (! _infoQrCodes.equals(_existingQrCodes)) {
          return new pf.b(false, "qr_codes(com.galtator.smartbarcode.scanner.data.entity.QRCode).\n"
                  + " Expected:\n" + _infoQrCodes + "\n"
                  + " Found:\n" + _existingQrCodes);
        }
        return new pf.b(true, null);
      }
    }, "c622edb6237560d17621074ec2297c4a", "3fbc84d3602f86273b69e8691ad52d3e");
    final ig.b.a _configBuilder = ig.b.a(config.b);
    _configBuilder.c(config.c);
    _configBuilder.b(_openHelperDelegate);
    final ig.b _sqliteConfig = _configBuilder.a();
    final ig _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public kf createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only qr_codes is tracked; with no shadow or view tables, both maps stay empty.
    return new kf(this, _shadowTablesMap, _viewTables, "qr_codes");
  }

  @Override
  public void clearAllTables() {
    // Not allowed on the main thread. The delete is committed first, because SQLite cannot run
    // VACUUM inside an open transaction.
    super.assertNotMainThread();
    final hg _db = super.getOpenHelper().b();
    try {
      super.beginTransaction();
      _db.r("DELETE FROM `qr_codes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.r0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.P()) {
        _db.r("VACUUM");
      }
    }
  }

  @Override
  public QRCodeDao qrCodeDao() {
    // Lazily creates one DAO per database, using double-checked locking on the volatile field.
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
