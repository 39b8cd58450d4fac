/*
 * Shows the exit screen: a grid of promoted apps, a rate dialog that appears one second after
 * creation, and an exit panel with more, no and yes options. onClick handles the screen's buttons
 * by view id. Dismissing the rate dialog sets exitPending, and only then does a back press reveal
 * the exit panel. Back presses never close the screen by themselves. A ConnectivityReceiver is
 * created and registered in each onResume and unregistered in onPause, so those two steps must
 * stay paired.
 */
package fun.app.whats.textstyle.chatstyle.splashexit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AppItem;

import fun.app.whats.textstyle.chatstyle.R;

import java.util.ArrayList;

import imageloading.ImageOptions;

import adapter.AppListAdapter;
import receiver.ConnectivityReceiver;
import utils.NetworkUtils;

public class I_ExitActivity extends AppCompatActivity implements View.OnClickListener {

    private AppListAdapter appListAdapter;
    private ConnectivityReceiver connectivityReceiver;
    private FrameLayout exitDialogFrame;
    private LinearLayout noInternetLayout;
    private RecyclerView appListView;

    /**
     * Holds the last value read from the Rate_Dialog preference in the dismiss handler; nothing
     * else in this class reads it.
     */
    private boolean rateDialogShown = false;

    /**
     * Set when the rate dialog is dismissed; the next back press consumes it to reveal the exit
     * panel.
     */
    private boolean exitPending = false;

    /**
     * Empty until loadApps replaces it with AdManager's list; the rate dialog reads it when the
     * dialog is built.
     */
    ArrayList<AppItem> apps = new ArrayList<>();

    /**
     * The entry of apps that the rate dialog shows and its download image opens.
     */
    private int rateAppIndex = 0;

    /**
     * Opens AdManager's more-apps address. A null or empty address shows a connection toast
     * instead, and a missing handler for the address shows another toast.
     */
    private void openPlayStore() {
        try {

            if (AdManager.getInstance(this).moreAppsUrl != null && !AdManager.getInstance(this).moreAppsUrl.equals("")) {

                Uri intentUri = Uri.parse(AdManager.getInstance(this).moreAppsUrl);

                startActivity(new Intent(Intent.ACTION_VIEW, intentUri));
            } else {
                Toast.makeText(I_ExitActivity.this, "Please Check Internet Connection",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(I_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        noInternetLayout = findViewById(R.id.no_internet);

        appListView = findViewById(R.id.rvApplist);
        appListView.setHasFixedSize(true);
        // Three columns, vertical, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        appListView.setLayoutManager(manager);

        exitDialogFrame = findViewById(R.id.exit_dialog);
        LinearLayout exitDialogLayout = findViewById(R.id.exit_dialog_click);
        this.exitDialogFrame.setSelected(true);
    }

    /**
     * An app counts as installed when the package manager knows its package; NameNotFoundException
     * means it is not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Builds a title-less, non-cancelable dialog, fills its promoted-app part from apps, and wires
     * four click handlers. Only the dismiss button closes it.
     */
    private void showRateDialog() {
        final Dialog rateDialog = new Dialog(this, android.R.style.Theme_Translucent);
        // It must come before setContentView.
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.i_ad_dialog_rate);
        rateDialog.setCancelable(false);

        ImageView dismiss = rateDialog.findViewById(R.id.dialog_dismiss);
        TextView dialog_ad_title = rateDialog.findViewById(R.id.dialog_ad_title);
        ImageView download_image = rateDialog.findViewById(R.id.download);
        ImageView dialog_ad_icon = rateDialog.findViewById(R.id.dialog_ad_icon);
        LottieAnimationView ratingApp = rateDialog.findViewById(R.id.rating);
        TextView downloadText = rateDialog.findViewById(R.id.dialog_download);

        // With no entries the download image is hidden and its click handler is never set.
        if (apps.size() < 1) {
            download_image.setVisibility(View.GONE);
        } else {
            download_image.setVisibility(View.VISIBLE);

            // Picks the first entry not yet installed: entry 0 if it is missing, otherwise the
            // first missing entry after it. If all are installed, the title and icon keep their
            // layout defaults and rateAppIndex keeps its previous value, which is 0 on a first
            // showing.
            if (isPackageInstalled(this, apps.get(0).getPackageName())) {
                for (int i = 1; i < apps.size(); i++) {
                    if (!isPackageInstalled(this, apps.get(i).getPackageName())) {
                        rateAppIndex = i;
                        // getNameAndLink holds a name, optionally followed by a comma and a link.
                        // With a link the visit-now image is used; without one, the install-now
                        // image is used.
                        dialog_ad_title.setText(apps.get(i).getNameAndLink().split(",")[0]);
                        if (apps.get(i).getNameAndLink().split(",").length > 1) {
                            download_image.setImageResource(R.drawable.i_visitnow);
                        } else {
                            download_image.setImageResource(R.drawable.i_installnow);
                        }
                        Glide.with(this).load(apps.get(i).getIconUrl())
                                .apply(ImageOptions.forDrawable(R.mipmap.ic_launcher))
                                .into(dialog_ad_icon);
                        break;
                    }
                }
            } else {
                dialog_ad_title.setText(apps.get(0).getNameAndLink().split(",")[0]);
                if (apps.get(0).getNameAndLink().split(",").length > 1) {
                    download_image.setImageResource(R.drawable.i_visitnow);
                } else {
                    download_image.setImageResource(R.drawable.i_installnow);
                }
                Glide.with(this).load(apps.get(0).getIconUrl())
                        .apply(ImageOptions.forDrawable(R.mipmap.ic_launcher))
                        .into(dialog_ad_icon);
            }
            download_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads the entry when tapped. A value such as "Name,link" opens the part
                        // after the first comma; a bare name opens the store page for the entry's
                        // package. After loadApps, this index applies to the new list.
                        String urls = apps.get(rateAppIndex).getNameAndLink();
                        String[] url = urls.split(",");
                        if (url.length > 1) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url[1])));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(rateAppIndex).getPackageName())));
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(I_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored Rate_Dialog flag on each dismissal: false becomes true and true
                // becomes false.
                rateDialogShown = NetworkUtils.getBoolean(I_ExitActivity.this, "Rate_Dialog");

                if (!rateDialogShown) {
                    NetworkUtils.setBoolean(I_ExitActivity.this, "Rate_Dialog", true);
                } else {
                    NetworkUtils.setBoolean(I_ExitActivity.this, "Rate_Dialog", false);
                }
                // Lets the next back press show the exit panel.
                exitPending = true;
                rateDialog.dismiss();
            }
        });

        ratingApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the rating animation and the download text set the flag to true and open
                // this app's own store page; neither one closes the dialog.
                NetworkUtils.setBoolean(I_ExitActivity.this, "Rate_Dialog", true);

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });

        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.setBoolean(I_ExitActivity.this, "Rate_Dialog", true);

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });
        // show can throw when the activity's window is no longer valid after the one-second delay;
        // that failure is swallowed and no dialog appears.
        try {
            rateDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * A list of two or more entries fills the grid. Zero or one entry hides the grid, shows the
     * no-internet layout and slides in the exit panel.
     */
    private void showAppList(ArrayList<AppItem> arrayList) {
        if (arrayList.size() > 1) {
            this.appListView.setVisibility(View.VISIBLE);
            this.noInternetLayout.setVisibility(View.GONE);
            if (arrayList.size() <= 1) {
                this.exitDialogFrame.setVisibility(View.VISIBLE);
                this.exitDialogFrame.setAnimation(AnimationUtils.loadAnimation(this, R.anim.i_exit_bottom_to_left));
                findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
            }
            this.appListAdapter = new AppListAdapter(I_ExitActivity.this, R.layout.i_applist_item, arrayList);
            this.appListView.setAdapter(this.appListAdapter);
            return;
        }
        this.appListView.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.VISIBLE);
        this.exitDialogFrame.setVisibility(View.VISIBLE);
        this.exitDialogFrame.setAnimation(AnimationUtils.loadAnimation(this, R.anim.i_exit_bottom_to_left));
        findViewById(R.id.exit_space).setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the apps field rather than filling it, so a rate dialog that is already open reads
     * the new list when its download image is tapped.
     */
    public void loadApps() {
        this.apps = AdManager.getInstance(this).getAppList();
        showAppList(this.apps);
    }

    @Override
    public void onBackPressed() {
        // Without exitPending the press is ignored, and super is never called, so pressing back
        // alone never closes this screen.
        if (exitPending) {
            exitPending = false;
            // The panel is shown only when it is fully gone; the flag is cleared either way.
            if (this.exitDialogFrame.getVisibility() == View.GONE) {
                this.exitDialogFrame.setVisibility(View.VISIBLE);
                this.exitDialogFrame.setAnimation(AnimationUtils.loadAnimation(this, R.anim.i_exit_bottom_to_left));
                findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        String message;
        switch (view.getId()) {
            case R.id.exit_more:
                // The more-apps button needs a connection; otherwise the shared toast below
                // reports the problem.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    openPlayStore();
                    return;
                }
                message = "Please Check Internet Connenction";
                break;
            case R.id.exit_no:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish();
                return;
            case R.id.exit_yes:
                // The thank-you screen opens, and this one finishes with RESULT_OK so that the
                // second splash screen closes too, only when the interstitial callback completes.
                AdManager.getInstance(this).showInterstitialAd(this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        I_ExitActivity.this.startActivity(new Intent(I_ExitActivity.this, I_ThankyouActivity.class));
                        I_ExitActivity.this.setResult(RESULT_OK);
                        I_ExitActivity.this.finish();
                    }
                });
                return;
            case R.id.iv_refresh:
                // Refresh reloads the list only when a network is available.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    loadApps();
                    return;
                }
                message = "No Internet Connection Found";
                break;
            case R.id.tv_exit:
                // Tapping the exit text reveals the panel if it is gone and otherwise does
                // nothing.
                if (this.exitDialogFrame.getVisibility() == View.GONE) {
                    this.exitDialogFrame.setVisibility(View.VISIBLE);
                    this.exitDialogFrame.setAnimation(AnimationUtils.loadAnimation(this, R.anim.i_exit_bottom_to_left));
                    findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only by the two offline cases, each with its own message.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.i_activity_exit);
        findViewById(R.id.tv_exit).startAnimation(AnimationUtils.loadAnimation(this, R.anim.i_toptext));
        initViews();

        // Shows the rate dialog one second after creation, on the main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                /*showing rate dialog*/
                I_ExitActivity.this.showRateDialog();

            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pairing with onResume matters, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads an ad on each resume; both callbacks are empty.
        AdManager.getInstance(this).loadAd(this,
                new AdManager.AdLoadListener() {
                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }, AdManager.adPlacement);
        // A new receiver is made on each resume, so the one unregistered in onPause is the most
        // recently registered one.
        this.connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
