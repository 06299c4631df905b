/*
 * Stand-in for Firebase's messaging service base class (the push service and the Firebase project
 * it needs are out of reach). The push service would call onMessageReceived for each message; here a caller hands
 * the message in the same way.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
