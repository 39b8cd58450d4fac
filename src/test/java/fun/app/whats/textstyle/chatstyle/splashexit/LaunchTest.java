/*
 * Checks the splash flow for different ad-SDK answers given to AdAnswer.launch, written as JSON
 * with single-quoted strings, which org.json accepts. A normal answer leads to the first splash
 * screen, and a required but missing connection keeps the splash with a toast. An unreadable
 * answer restarts the splash, and update or redirect URLs show a dialog whose button opens the
 * link. The last test drives the OneSignal stub's tapped-notification path and reads what the
 * application started.
 */
package fun.app.whats.textstyle.chatstyle.splashexit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fun.app.whats.textstyle.chatstyle.AdAnswer;
import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_FirstSplashActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SplashScreen;

/**
 * Jobs 1 to 3: the launch, the update and install-new-app dialogs, a tapped notification.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * This is the Robolectric application of the current test; the connectivity service and the
     * notification tests' started-activity queue are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchOpensTheFirstScreen() throws Exception {
        I_SplashScreen splash = AdAnswer.launch("{'internet_required': true, 'apps': []}").get();

        // getNextStartedActivity removes the intent it returns, so each expected screen can be
        // read only once.
        assertEquals(I_FirstSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void requiredInternetMissingShowsToastAndStays() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that reads
        // getActiveNetworkInfo.
        shadowOf(manager).setActiveNetworkInfo(null);

        I_SplashScreen splash = AdAnswer.launch("{'internet_required': true}").get();

        assertEquals("Please enable internet connection to further proceed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreadableAnswerRestartsTheSplash() throws Exception {
        // In the stub ADSinit, text that does not parse as JSON goes to listener.onReload and to
        // no other callback. The test expects that path to start I_SplashScreen again.
        I_SplashScreen splash = AdAnswer.launch("not json").get();

        assertEquals(I_SplashScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateAndRedirectDialogsOpenTheirLinks() throws Exception {
        I_SplashScreen splash = AdAnswer.launch("{'update_url': 'https://example.com/update'}").get();
        // Both dialogs use the same R.id.update button; only its label tells update from install.
        TextView update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        update.performClick();
        assertEquals("https://example.com/update", shadowOf(splash).getNextStartedActivity().getDataString());

        splash = AdAnswer.launch("{'redirect_url': 'https://example.com/new-app'}").get();
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/new-app", opened.getDataString());
    }

    @Test
    public void tappedNotificationOpensItsLinkOrTheApp() throws Exception {
        OneSignal.openNotification(new JSONObject("{'external_link': 'https://example.com/news'}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/news", opened.getDataString());

        // An empty external_link is expected to open the app's splash rather than a browser.
        OneSignal.openNotification(new JSONObject("{'external_link': ''}"));
        assertEquals(I_SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A null payload is expected to start nothing. The earlier calls already took their
        // intents, so the queue is empty unless this call adds one.
        OneSignal.openNotification(null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
