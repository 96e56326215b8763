// Stand-in for com.google.firebase.FirebaseApp (firebase-config is not served here): keeps the
// application context for the remote-config stand-in.
package unnamed;

import android.content.Context;

public class FirebaseApp {
    private static Context context;

    /**
     * Returns nothing here, unlike Firebase's initializeApp(Context), which returns the
     * FirebaseApp it creates.
     */
    public static void initializeApp(Context appContext) {
        context = appContext.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
