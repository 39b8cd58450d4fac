package fun.app.whats.textstyle.chatstyle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a phone's launcher would: the launcher
 * activity with the manifest's application, the ad SDK stand-in answering from its default answer
 * file. Prints the screen that the app reached. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + context.getApplicationContext().getClass().getSimpleName()
                + " and " + launcher.getSimpleName());

        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("The app stayed on " + launcher.getSimpleName());
            return;
        }
        Class<? extends Activity> reached = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(reached, next).setup();
        System.out.println("Screen reached: " + reached.getSimpleName());
    }
}
