/*
 * Sets up the ads base application and push notifications when the process starts. When a
 * notification is opened, its additional data is read as JSON. A non-empty external_link value is
 * opened as a URI in a new task, and an empty one relaunches this app. Any failure along the way,
 * such as missing data or a missing key, is ignored.
 */
package fun.app.whats.textstyle.chatstyle.splashexit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.pesonal.adsdk.AdsApplication;

import org.json.JSONObject;

public class MyApplication extends AdsApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        /**
         * Initialize ONESIGNAL
         */
        OneSignal.Builder oneSignalBuilder = OneSignal.startInit(this);
        oneSignalBuilder.setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenResult notification) {

                try {

                    // When additionalData is null, String.valueOf gives the text "null", which
                    // JSONObject rejects, so control lands in the outer catch.
                    JSONObject jsonObject = new JSONObject(String.valueOf(notification.notification.payload.additionalData));

                    // getString throws when the key is absent, so the launch-intent branch below
                    // runs only for an empty value.
                    String launchUrl = jsonObject.getString("external_link"); //URL

                    Intent intent;

                    if (launchUrl != null && !launchUrl.equals("")) {

                        Uri intentUri = Uri.parse(launchUrl);

                        intent = new Intent(Intent.ACTION_VIEW, intentUri);
                        // This flag is needed because an application context, unlike an activity,
                        // has no task to start the new activity in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    } else {

                        intent = getPackageManager().
                                getLaunchIntentForPackage(getPackageName());

                    }

                    try {

                        startActivity(intent);

                    } catch (ActivityNotFoundException ex) {

                        Toast.makeText(MyApplication.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();

                    }

                } catch (Exception ignored) {

                }

            }
        });
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications.
        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignalBuilder.init();

    }
}
