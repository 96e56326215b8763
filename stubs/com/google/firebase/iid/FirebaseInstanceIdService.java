// Stand-in for Firebase's FirebaseInstanceIdService (gone from the Firebase libraries served here):
// the service the app's InstanceIDService extends. Tokens now reach
// MyFirebaseMessagingService.onNewToken, so it does nothing and binds nothing.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
