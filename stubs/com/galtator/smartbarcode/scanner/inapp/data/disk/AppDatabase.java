// Stand-in for the billing back end's local database (its source is missing): it stores no
// subscription.
package com.galtator.smartbarcode.scanner.inapp.data.disk;

import android.content.Context;

public class AppDatabase {
    private static volatile AppDatabase INSTANCE;

    private AppDatabase() {
    }

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppDatabase();
                }
            }
        }
        return INSTANCE;
    }
}
