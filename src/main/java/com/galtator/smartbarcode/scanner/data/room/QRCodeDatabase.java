package com.galtator.smartbarcode.scanner.data.room;

import android.content.Context;

import unnamed.mf;
import unnamed.nf;

public abstract class QRCodeDatabase extends nf {
    public static volatile QRCodeDatabase INSTANCE;
    
    public abstract QRCodeDao qrCodeDao();
    
    /**
     * A double-checked lock on the volatile INSTANCE builds the database once; later calls return
     * it whatever context they pass.
     */
    public static QRCodeDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (QRCodeDatabase.class) {
                if (INSTANCE == null) {
                    // database builder with two options applied before building
                    nf.a builder = mf.a(context.getApplicationContext(),
                                    QRCodeDatabase.class, "qr_code_db");
                    builder.e();
                    builder.c();

                    INSTANCE = (QRCodeDatabase) builder.d();
                }
            }
        }
        return INSTANCE;
    }

}
