/*
 * Turns each connectivity broadcast into a call to the loadApps method of the activity that
 * created the receiver, choosing the branch by that activity's concrete type. An activity of any
 * other type is ignored.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_ExitActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_FirstSplashActivity;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SecondSplashActivity;

/**
 * Registered by the first, second and exit screens for CONNECTIVITY_ACTION: each broadcast has
 * that screen reload its list of apps.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * The receiver holds a strong reference to this activity for as long as it is registered.
     */
    private final Activity activity;

    public ConnectivityReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The types are checked in this order, and each branch casts so it can call that screen's
        // own loadApps.
        if (activity instanceof I_FirstSplashActivity) {
            ((I_FirstSplashActivity) activity).loadApps();
        } else if (activity instanceof I_SecondSplashActivity) {
            ((I_SecondSplashActivity) activity).loadApps();
        } else if (activity instanceof I_ExitActivity) {
            ((I_ExitActivity) activity).loadApps();
        }
    }
}
