/*
 * Runs the DAO's SQL against the qr_codes table through Room. The constructor prepares one insert
 * adapter and two reusable delete statements tied to the database, and each write method wraps its
 * statement in its own transaction. The two list methods bind their arguments once and return
 * LiveData whose callable re-runs the query whenever Room's invalidation tracker reports a change
 * to qr_codes. Any insert or delete made here therefore pushes a fresh list to active observers.
 * Both list methods map each row into a new QRCode the same way.
 */
package com.galtator.smartbarcode.scanner.data.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.galtator.smartbarcode.scanner.data.entity.QRCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class QRCodeDao_Impl implements QRCodeDao {
  /**
   * Database handle shared by every statement here; transactions and the invalidation tracker are
   * taken from it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the upsert used for both one value and a list of values.
   */
  private final EntityInsertionAdapter<QRCode> __insertionAdapterOfQRCode;

  /**
   * Shared statements are compiled once and handed out by acquire, and each use must release the
   * statement so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QRCodeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQRCode = new EntityInsertionAdapter<QRCode>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) on id turns an id of 0 into NULL, so SQLite assigns the next autoincrement
        // key and a new row is added. A nonzero id such as 7 replaces row 7, or creates it if it
        // is missing.
        return "INSERT OR REPLACE INTO `qr_codes` (`id`,`title`,`type`,`data`,`data_first`,`data_second`,`data_third`,`data_fourth`,`images`,`date`,`d_image`,`barcode_format`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QRCode value) {
        // Placeholder positions 1 to 13 follow the column list in createQuery, so reordering one
        // side without the other writes values into the wrong columns. id and d_image are bound
        // directly with no null branch, and each other field is bound as SQL NULL when its getter
        // returns null.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getData());
        }
        if (value.getDataFirst() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDataFirst());
        }
        if (value.getDataSecond() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDataSecond());
        }
        if (value.getDataThird() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDataThird());
        }
        if (value.getDataFourth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDataFourth());
        }
        if (value.getImages() == null) {
          statement.bindNull(9);
        } else {
          statement.bindBlob(9, value.getImages());
        }
        if (value.getDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDate());
        }
        // d_image is declared NOT NULL in the table, so a number is always written for it.
        statement.bindLong(11, value.getDImage());
        if (value.getBarcodeFormat() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBarcodeFormat());
        }
        if (value.getCategory() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCategory());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qr_codes WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qr_codes";
        return _query;
      }
    };
  }

  @Override
  public void insertQRCode(final QRCode qrCode) {
    // This is Room's check that the blocking call is not made from inside a suspending
    // transaction; each method below begins with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQRCode.insert(qrCode);
      // The transaction is marked successful only after insert returns. If insert throws,
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQRCodes(final List<QRCode> qrCodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing row rolls back every row of the
      // batch. An empty list commits nothing.
      __insertionAdapterOfQRCode.insert(qrCodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The statement is bound before the transaction opens. An id with no matching row deletes
    // nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executes the update/delete statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws, so the
      // next deleteById can acquire it again.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Every row is removed but the table stays. SQLite keeps its autoincrement counter, so ids
      // issued afterwards continue past the previous highest.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QRCode>> getQRCodesLiveData(final String category) {
    // The highest id comes first; since new rows get increasing autoincrement ids, the latest
    // inserted row is at the top.
    final String _sql = "SELECT * FROM qr_codes WHERE category = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and category = NULL is never true in SQL, so the list is then
    // always empty rather than unfiltered.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // The statement bound above is reused by every re-run of call. The tracker re-runs it after
    // each committed change to qr_codes while the LiveData has observers, and false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"qr_codes"}, false, new Callable<List<QRCode>>() {
      @Override
      public void finalize() {
        // The pooled statement is returned when this callable is garbage-collected; nothing else
        // in this method releases it.
        _statement.release();
      }

      @Override
      public List<QRCode> call() throws Exception {
        // This runs on each refresh, and the cursor is closed in finally even if mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row, and a missing
          // column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDataFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "data_first");
          final int _cursorIndexOfDataSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "data_second");
          final int _cursorIndexOfDataThird = CursorUtil.getColumnIndexOrThrow(_cursor, "data_third");
          final int _cursorIndexOfDataFourth = CursorUtil.getColumnIndexOrThrow(_cursor, "data_fourth");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_image");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_format");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is presized to the row count. No matching rows give an empty list, not null.
          final List<QRCode> _result = new ArrayList<QRCode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QRCode _item;
            _item = new QRCode();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            final String _tmpDataFirst;
            _tmpDataFirst = _cursor.getString(_cursorIndexOfDataFirst);
            _item.setDataFirst(_tmpDataFirst);
            final String _tmpDataSecond;
            _tmpDataSecond = _cursor.getString(_cursorIndexOfDataSecond);
            _item.setDataSecond(_tmpDataSecond);
            final String _tmpDataThird;
            _tmpDataThird = _cursor.getString(_cursorIndexOfDataThird);
            _item.setDataThird(_tmpDataThird);
            final String _tmpDataFourth;
            _tmpDataFourth = _cursor.getString(_cursorIndexOfDataFourth);
            _item.setDataFourth(_tmpDataFourth);
            final byte[] _tmpImages;
            // getBlob and getString return null for NULL cells, so nullable fields come back as
            // null; id and d_image are read as ints.
            _tmpImages = _cursor.getBlob(_cursorIndexOfImages);
            _item.setImages(_tmpImages);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpDImage;
            _tmpDImage = _cursor.getInt(_cursorIndexOfDImage);
            _item.setDImage(_tmpDImage);
            final String _tmpBarcodeFormat;
            _tmpBarcodeFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
            _item.setBarcodeFormat(_tmpBarcodeFormat);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<QRCode>> searchQRCodesLiveData(final String category, final String query) {
    // The query text is wrapped as '%' || ? || '%' and tried against nine columns, and a row
    // matches when any one of them contains it and its category equals the first argument. For
    // example, query abc matches the title xABCy, because SQLite LIKE ignores ASCII case by
    // default. An empty query matches each row of the category that has at least one of those
    // columns non-null, and a % or _ inside the query acts as a wildcard.
    final String _sql = "SELECT * FROM qr_codes WHERE category = ? AND ((title LIKE '%' || ? || '%') OR (data LIKE '%' || ? || '%') OR (data_first LIKE '%' || ? || '%') OR (data_second LIKE '%' || ? || '%') OR (data_third LIKE '%' || ? || '%') OR (data_fourth LIKE '%' || ? || '%') OR (type LIKE '%' || ? || '%') OR (barcode_format LIKE '%' || ? || '%') OR (date LIKE '%' || ? || '%')) ORDER BY id DESC";
    // 10 is the placeholder count: one for category plus nine copies of query. Searching one more
    // column means raising it and binding one more position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Positions 2 to 10 all take the same query text, one per searched column in the order title,
    // data, data_first, data_second, data_third, data_fourth, type, barcode_format, date.
    _argIndex = 2;
    // A null query makes every '%' || NULL || '%' evaluate to NULL, so no row matches and the list
    // is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 8;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 9;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 10;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // This refreshes the same way as getQRCodesLiveData, re-running after each change to qr_codes
    // with the statement bound above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"qr_codes"}, false, new Callable<List<QRCode>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<QRCode> call() throws Exception {
        // The row mapping below is identical to getQRCodesLiveData's, so a column added to one
        // must be added to both.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDataFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "data_first");
          final int _cursorIndexOfDataSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "data_second");
          final int _cursorIndexOfDataThird = CursorUtil.getColumnIndexOrThrow(_cursor, "data_third");
          final int _cursorIndexOfDataFourth = CursorUtil.getColumnIndexOrThrow(_cursor, "data_fourth");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_image");
          final int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_format");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<QRCode> _result = new ArrayList<QRCode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QRCode _item;
            _item = new QRCode();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            final String _tmpDataFirst;
            _tmpDataFirst = _cursor.getString(_cursorIndexOfDataFirst);
            _item.setDataFirst(_tmpDataFirst);
            final String _tmpDataSecond;
            _tmpDataSecond = _cursor.getString(_cursorIndexOfDataSecond);
            _item.setDataSecond(_tmpDataSecond);
            final String _tmpDataThird;
            _tmpDataThird = _cursor.getString(_cursorIndexOfDataThird);
            _item.setDataThird(_tmpDataThird);
            final String _tmpDataFourth;
            _tmpDataFourth = _cursor.getString(_cursorIndexOfDataFourth);
            _item.setDataFourth(_tmpDataFourth);
            final byte[] _tmpImages;
            _tmpImages = _cursor.getBlob(_cursorIndexOfImages);
            _item.setImages(_tmpImages);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpDImage;
            _tmpDImage = _cursor.getInt(_cursorIndexOfDImage);
            _item.setDImage(_tmpDImage);
            final String _tmpBarcodeFormat;
            _tmpBarcodeFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
            _item.setBarcodeFormat(_tmpBarcodeFormat);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
