package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's opened-notification result (com.onesignal, served by no registry
 * here), with the fields that the app reads.
 */
public class OSNotificationOpenResult {

    public final OSNotification notification;

    OSNotificationOpenResult(JSONObject additionalData) {
        notification = new OSNotification(additionalData);
    }

    public static class OSNotification {
        public final OSNotificationPayload payload;

        OSNotification(JSONObject additionalData) {
            payload = new OSNotificationPayload(additionalData);
        }
    }

    public static class OSNotificationPayload {
        public final JSONObject additionalData;

        OSNotificationPayload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
