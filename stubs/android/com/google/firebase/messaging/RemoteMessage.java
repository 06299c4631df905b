/*
 * Stand-in for Firebase's push message: a data map, as the push service hands it to the app's
 * FirebaseMessagingService.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
