package fun.app.whats.textstyle.chatstyle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SplashScreen;

/**
 * Test helper: gives the ad SDK stand-in a test's own answer, which the app then reads as it
 * does at launch, through I_SplashScreen.
 */
public final class AdAnswer {

    /**
     * Two apps, the second named "label,link"; a privacy and a more-apps link.
     */
    public static final String TWO_APPS = "{'privacy_policy_url': 'https://example.com/privacy',"
            + " 'more_apps_url': 'https://example.com/more', 'apps': ["
            + "{'name': 'Alpha', 'package': 'com.example.alpha', 'icon': ''},"
            + "{'name': 'Beta,https://example.com/beta', 'package': 'com.example.beta', 'icon': ''}]}";

    public static ActivityController<I_SplashScreen> launch(String json) throws IOException {
        File file = File.createTempFile("adsdk-answer", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("adsdk.answer", file.getPath());
        return Robolectric.buildActivity(I_SplashScreen.class).setup();
    }

    /**
     * Loads the answer, then starts the given screen; the splash screen's own start is dropped.
     */
    public static <T extends Activity> ActivityController<T> start(String json, Class<T> screen) throws IOException {
        launch(json);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(screen).setup();
    }
}
