/*
 * Shows a full-screen splash with a native ad slot, a get start button and a three-column grid of
 * promoted apps taken from AdManager's app list. Tapping get start shows an ad through AdManager
 * and, once that completes, opens I_SecondSplashActivity and closes this screen. The refresh icon
 * reloads the grid, but only when NetworkUtils reports a connection. Each onResume preloads the
 * first-splash ad and registers a fresh ConnectivityReceiver that onPause unregisters, so those
 * two calls must stay paired. On Android M and later, storage permissions are requested at
 * creation, and a result under code 121 that denies either one ends the activity.
 */
package fun.app.whats.textstyle.chatstyle.splashexit.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AppItem;

import adapter.AppListAdapter;
import fun.app.whats.textstyle.chatstyle.R;
import receiver.ConnectivityReceiver;
import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class I_FirstSplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Grid of promoted apps; it is hidden in favour of noInternetLayout when the list has fewer
     * than two entries.
     */
    private RecyclerView appListView;
    private RecyclerView.LayoutManager layoutManager;
    private AppListAdapter appListAdapter;
    /**
     * Last list fetched by loadApps; it is null until loadApps first runs.
     */
    private ArrayList<AppItem> apps;
    /**
     * Recreated in every onResume and unregistered in onPause; it receives this activity when
     * constructed.
     */
    private ConnectivityReceiver connectivityReceiver;
    private LinearLayout noInternetLayout;

    /**
     * Asks for both storage permissions in one system dialog; the answer arrives in
     * onRequestPermissionsResult with the request code passed here.
     */
    private void requestStoragePermissions() {

        ActivityCompat.requestPermissions(
                this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                1);
    }

    /**
     * The grid is shown only for at least two items: a list of one, like an empty list, shows the
     * no-internet layout instead. A new adapter is built on each call, so the grid is replaced
     * rather than updated.
     */
    private void showApps(ArrayList<AppItem> apps) {
        if (apps.size() > 1) {
            noInternetLayout.setVisibility(GONE);
            appListView.setVisibility(VISIBLE);
            appListAdapter = new AppListAdapter(this, R.layout.i_applist_item, apps);
            appListView.setAdapter(appListAdapter);
            appListView.setItemAnimator(new DefaultItemAnimator());
        } else {
            noInternetLayout.setVisibility(VISIBLE);
            appListView.setVisibility(GONE);
        }
    }

    /**
     * Reads the app list from AdManager, keeps it in apps and redraws the grid from it.
     */
    public void loadApps() {
        apps = AdManager.getInstance(this).getAppList();
        showApps(apps);
    }

    /**
     * Left empty, so the back key does nothing on this screen; the way forward is get start.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_getstart:
                // The next screen opens only from onComplete, after the ad flow ends; finish()
                // removes this splash so back cannot return to it.
                AdManager.getInstance(this).showGetStartAd(this, new AdManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(I_FirstSplashActivity.this, I_SecondSplashActivity.class));
                        finish(); // close activity
                    }
                });
                break;
            case R.id.iv_refresh:
                // Without a connection the grid is left as it is, and a toast explains why.
                if (NetworkUtils.isNetworkAvailable(I_FirstSplashActivity.this)) {
                    loadApps();
                } else {
                    Toast.makeText(I_FirstSplashActivity.this, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.i_activity_first_splash);

        // Both callbacks are empty, so the container's visibility is not changed here whether the
        // ad loads or fails.
        AdManager.getInstance(this).showFirstSplashNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdLoaded() {
            }
        }, AdManager.nativeAdPlacement);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.i_toptext);
        findViewById(R.id.ll_getstart).startAnimation(anim);

        // Runtime permission requests exist only from Android M (API 23); older versions grant
        // these permissions at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            requestStoragePermissions();

        noInternetLayout = findViewById(R.id.no_internet);

        appListView = findViewById(R.id.rvApplist);
        appListView.setHasFixedSize(true);
        // Three columns scrolling vertically; the rows are filled later by loadApps.
        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        appListView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume; the framework throws if a receiver is
        // unregistered without having been registered.
        unregisterReceiver(connectivityReceiver);
    }


    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        // Only request code 121 is handled here; any other code goes to the superclass.
        switch (permsRequestCode) {

            case 121:

                // Both permissions start as granted, so one missing from the result arrays does
                // not count as denied; entries present in the results overwrite them. Example: if
                // the results hold only WRITE as DENIED, READ stays granted and the check below
                // still fails on WRITE.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for the storage permissions
                if (perms.get(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // Permission Denied
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings",
                                Toast.LENGTH_LONG).show();
                        // Denied storage access ends this screen after the toast.
                        finish();
                    }

                }
                break;
            default:
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preloads the first-splash ad on every resume; both callbacks ignore the outcome.
        AdManager.getInstance(this).loadFirstSplashAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.firstSplashPlacement);

        // Device Connectibity check
        connectivityReceiver = new ConnectivityReceiver(this);
        // Listens for the platform's connectivity-change broadcast.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }
}
