/*
 * Exercises the screens that follow the splash: the first splash's app grid and the second
 * splash's start, rate, share, more-apps and privacy actions. It also covers the exit screen, with
 * its rate dialog and exit panel, and the thank-you screen. Each test starts a screen with an
 * ad-SDK answer through AdAnswer.start, often sends a connectivity broadcast so the screen fills
 * its promo content, then clicks views and checks the intents, dialogs and toasts that follow. The
 * last test passes the exit request from the second screen to a real exit screen and feeds its
 * result back, covering the round trip.
 */
package fun.app.whats.textstyle.chatstyle.splashexit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import fun.app.whats.textstyle.chatstyle.AdAnswer;
import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_ExitActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_FirstSplashActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SecondSplashActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_ThankyouActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_WebActivity;
import utils.NetworkUtils;

/**
 * Jobs 4 to 7 and 16: the promo grid and strip, the second screen's actions, the exit screen,
 * the privacy page and the thank-you screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {

    /**
     * An answer with a single promoted app and no privacy or more-apps links, used where the tests
     * expect the grid hidden and privacy unavailable.
     */
    private static final String ONE_APP = "{'apps': [{'name': 'Alpha', 'package': 'com.example.alpha', 'icon': ''}]}";

    /**
     * Robolectric delivers the broadcast through the paused main looper, so without idle() the
     * receiver would not have run before the assertions.
     */
    private static void connectivityChanged(Activity screen) {
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Only the active network info is cleared, so code that asks getActiveNetworkInfo sees no
     * connection.
     */
    private static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Takes and removes the next started intent. It throws NullPointerException if nothing was
     * started or the intent has no component.
     */
    private static String startedScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void connectivityFillsTheGridAndATapOpensTheApp() throws Exception {
        I_FirstSplashActivity first = AdAnswer.start(AdAnswer.TWO_APPS, I_FirstSplashActivity.class).get();
        connectivityChanged(first);

        RecyclerView grid = first.findViewById(R.id.rvApplist);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Both apps of TWO_APPS are expected in the grid, with Alpha at position 0.
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder alpha = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Alpha", ((TextView) alpha.itemView.findViewById(R.id.tv_app_name)).getText().toString());
        alpha.itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.alpha",
                shadowOf(first).getNextStartedActivity().getDataString());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://example.com/beta", shadowOf(first).getNextStartedActivity().getDataString());

        first.findViewById(R.id.ll_getstart).performClick();
        assertEquals(I_SecondSplashActivity.class.getName(), startedScreen(first));
    }

    @Test
    public void oneAppShowsNoInternetAndRefreshOfflineToasts() throws Exception {
        I_FirstSplashActivity first = AdAnswer.start(ONE_APP, I_FirstSplashActivity.class).get();
        connectivityChanged(first);
        // With only one app, the test expects the no-internet view instead of the grid.
        assertEquals(View.VISIBLE, first.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.rvApplist).getVisibility());

        // Going offline after the screen is up makes the refresh tap fail with a toast instead of
        // reloading.
        goOffline();
        first.findViewById(R.id.iv_refresh).performClick();
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondScreenStartRateShareAndMoreApps() throws Exception {
        I_SecondSplashActivity second = AdAnswer.start(AdAnswer.TWO_APPS, I_SecondSplashActivity.class).get();
        connectivityChanged(second);
        String pkg = second.getPackageName();

        second.findViewById(R.id.iv_start).performClick();
        assertEquals(HomeActivity.class.getName(), startedScreen(second));

        second.findViewById(R.id.iv_rate).performClick();
        // Rating opens the market: URI for this app's own package.
        assertEquals("market://details?id=" + pkg, shadowOf(second).getNextStartedActivity().getDataString());

        second.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so it is read back from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The image is expected as a content URI under the authority package + ".provider", with a
        // path ending in /image.png.
        assertEquals(pkg + ".provider", image.getAuthority());
        assertTrue(image.getPath().endsWith("/image.png"));

        second.findViewById(R.id.iv_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        String shown = ((TextView) more.findViewById(R.id.tv_dialog_app_name)).getText().toString();
        // The more-apps dialog may show either app. The assertion therefore accepts both, and the
        // expected download link below follows the name shown.
        assertTrue(shown.equals("Alpha") || shown.equals("Beta"));
        more.findViewById(R.id.btn_dialog_download).performClick();
        assertEquals(shown.equals("Beta") ? "https://example.com/beta" : "https://play.google.com/store/apps/details?id=com.example.alpha",
                shadowOf(second).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyOpensTheWebPageOrToastsWithoutUrl() throws Exception {
        I_SecondSplashActivity second = AdAnswer.start(AdAnswer.TWO_APPS, I_SecondSplashActivity.class).get();
        second.findViewById(R.id.iv_privacy).performClick();
        Intent privacy = shadowOf(second).getNextStartedActivity();
        assertEquals(I_WebActivity.class.getName(), privacy.getComponent().getClassName());

        // The privacy intent from the second screen is reused to build I_WebActivity, so the
        // extras it carries reach the web screen.
        I_WebActivity web = Robolectric.buildActivity(I_WebActivity.class, privacy).setup().get();
        WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://example.com/privacy", shadowOf(page).getLastLoadedUrl());
        // Returning false lets the WebView load an https link itself. Returning true for mailto:
        // means the client handled it, and the test expects it to have started an intent with that
        // mailto URI.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/terms"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:privacy@example.com"));
        assertEquals("mailto:privacy@example.com", shadowOf(web).getNextStartedActivity().getDataString());

        // ONE_APP carries no privacy_policy_url, and the test expects a toast and no started
        // screen.
        second = AdAnswer.start(ONE_APP, I_SecondSplashActivity.class).get();
        second.findViewById(R.id.iv_privacy).performClick();
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogShowsTheFirstAppNotInstalled() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.alpha";
        // Registering com.example.alpha as installed leaves Beta as the first app not installed,
        // which the rate dialog is expected to show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        I_ExitActivity exit = AdAnswer.start(AdAnswer.TWO_APPS, I_ExitActivity.class).get();
        connectivityChanged(exit);
        // Advances the paused looper clock by one second, so work posted with a delay of up to a
        // second runs before the dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Beta", ((TextView) rate.findViewById(R.id.dialog_ad_title)).getText().toString());
        rate.findViewById(R.id.download).performClick();
        assertEquals("https://example.com/beta", shadowOf(exit).getNextStartedActivity().getDataString());

        // The Rate_Dialog flag is expected to be false until the dismiss button is pressed, and
        // true after it.
        assertFalse(NetworkUtils.getBoolean(exit, "Rate_Dialog"));
        rate.findViewById(R.id.dialog_dismiss).performClick();
        assertTrue(NetworkUtils.getBoolean(exit, "Rate_Dialog"));
        // While the rate dialog is handled, the exit panel stays hidden; the back press is what
        // shows it.
        assertEquals(View.GONE, exit.findViewById(R.id.exit_dialog).getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_dialog).getVisibility());
    }

    @Test
    public void exitPanelMoreAppsAndNo() throws Exception {
        I_ExitActivity exit = AdAnswer.start(AdAnswer.TWO_APPS, I_ExitActivity.class).get();
        // No connectivity broadcast is sent here; tv_exit alone is expected to show the exit
        // panel.
        exit.findViewById(R.id.tv_exit).performClick();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_dialog).getVisibility());

        exit.findViewById(R.id.exit_more).performClick();
        assertEquals("https://example.com/more", shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.exit_no).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void leavingThroughTheExitScreenThanksAndClosesTheSecond() throws Exception {
        I_SecondSplashActivity second = AdAnswer.start(AdAnswer.TWO_APPS, I_SecondSplashActivity.class).get();
        second.onBackPressed();
        // The second screen is expected to open the exit screen for a result rather than with a
        // plain start.
        ShadowActivity.IntentForResult exitRequest = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(I_ExitActivity.class.getName(), exitRequest.intent.getComponent().getClassName());

        I_ExitActivity exit = Robolectric.buildActivity(I_ExitActivity.class, exitRequest.intent).setup().get();
        exit.findViewById(R.id.exit_yes).performClick();
        Intent thanks = shadowOf(exit).getNextStartedActivity();
        assertEquals(I_ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        // A single exit_yes click is expected to start the thank-you screen, set RESULT_OK and
        // finish.
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());

        // Feeds the exit screen's result back with no data intent; RESULT_OK is expected to make
        // the second screen finish too.
        shadowOf(second).receiveResult(exitRequest.intent, shadowOf(exit).getResultCode(), null);
        assertTrue(second.isFinishing());

        I_ThankyouActivity thankyou = Robolectric.buildActivity(I_ThankyouActivity.class, thanks).setup().get();
        // Two seconds of looper time are expected to be enough for the thank-you screen to close
        // itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thankyou.isFinishing());
    }
}
