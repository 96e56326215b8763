/*
 * Keeps one process-wide Room database stored as qr_code_db and hands out its DAO. getInstance
 * builds it lazily under a lock on the class.
 */
package com.galtator.smartbarcode.scanner.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class QRCodeDatabase extends RoomDatabase {
    public static volatile QRCodeDatabase INSTANCE;
    
    public abstract QRCodeDao qrCodeDao();
    
    public static QRCodeDatabase getInstance(Context context) {
        // The outer test skips locking once the database exists, and the inner test stops two
        // racing threads from both building it.
        if (INSTANCE == null) {
            synchronized (QRCodeDatabase.class) {
                if (INSTANCE == null) {
                    // database builder with two options applied before building
                    RoomDatabase.Builder<QRCodeDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                                    QRCodeDatabase.class, "qr_code_db");
                    builder.allowMainThreadQueries();
                    // When the stored version has no migration path, tables are dropped and
                    // recreated and the saved rows are lost.
                    builder.fallbackToDestructiveMigration();

                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

}
