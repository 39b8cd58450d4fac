/*
 * Runs a second splash screen that offers start, more apps, rate, privacy and share actions beside
 * a native ad and a one-row horizontal strip of promoted apps. Start shows an AdManager ad and
 * then opens HomeActivity without closing this screen. Back shows the back-press ad and opens
 * I_ExitActivity for a result under request code 3. A RESULT_OK from that activity makes this one
 * return RESULT_OK and finish as well. As in the first splash, onResume preloads ads and registers
 * a fresh ConnectivityReceiver that onPause unregisters.
 */
package fun.app.whats.textstyle.chatstyle.splashexit.activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AppItem;

import adapter.AppListAdapter;
import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;
import receiver.ConnectivityReceiver;
import utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import imageloading.ImageOptions;

public class I_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Horizontal strip of promoted apps, shown only when the list has at least two entries.
     */
    private RecyclerView appListView;
    private AppListAdapter appListAdapter;
    /**
     * Set by loadApps and read by the more-apps button.
     */
    private ArrayList<AppItem> apps;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * adsLayout wraps the native ad and is shown or hidden from that ad's load callbacks.
     */
    private LinearLayout noInternetLayout, adsLayout;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Static, so the value is shared by every class that reads it: the tool menu and the emoticon
     * screen alternate their two interstitials on it. A back press resets it to 0 before the exit
     * flow starts.
     */
    public static int clickCount = 0;

    /**
     * Follows the same two-item rule as the first splash: with zero or one app the no-internet
     * layout is shown. It uses the i_applist_item2 row layout and sets no item animator.
     */
    private void showApps(ArrayList<AppItem> apps) {
        if (apps.size() > 1) {
            noInternetLayout.setVisibility(GONE);
            appListView.setVisibility(VISIBLE);
            appListAdapter = new AppListAdapter(this, R.layout.i_applist_item2, apps);
            appListView.setAdapter(appListAdapter);
        } else {
            noInternetLayout.setVisibility(VISIBLE);
            appListView.setVisibility(GONE);
        }
    }

    /**
     * Runs a connection check through NetworkUtils before the list views are bound.
     */
    private void setupViews() {
        NetworkUtils.checkConnection(this);

        noInternetLayout = findViewById(R.id.no_internet);
        appListView = findViewById(R.id.rv_splash_apps);
        appListView.setHasFixedSize(true);
        // Span count 1 with HORIZONTAL orientation gives a single scrolling row.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        appListView.setLayoutManager(layoutManager);
    }

    /**
     * Builds a full-screen translucent dialog that features one app drawn at random from the first
     * six of the list. The caller checks that the list is not empty, which keeps applist.get(0)
     * below in range.
     */
    private void showMoreAppsDialog(ArrayList<AppItem> apps) {
        final Dialog dialog = new Dialog(I_SecondSplashActivity.this, android.R.style.Theme_Translucent);
        // Not cancelable, so back and outside taps do nothing; only the close icon or the download
        // button dismisses it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.i_dialog_more_app);

        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final ArrayList<AppItem> applist = new ArrayList<>();
        // Copies up to six apps. With fewer, get(i) throws for the missing indexes and the
        // exception is swallowed, so a list of four yields four entries.
        for (int i = 0; i < 6; i++) {
            try {
                applist.add(apps.get(i));
            } catch (Exception e) {

            }

        }
        // Shuffling makes index 0 a random pick among the copied apps, and every use below reads
        // index 0.
        Collections.shuffle(applist);

        // Glide loads the icon from its URL, with the launcher icon passed through
        // ImageOptions.forDrawable.
        Glide.with(this).load(applist.get(0).getIconUrl()).apply(ImageOptions.forDrawable(R.mipmap.i_ic_launcher)).
                into((ImageView) dialog.findViewById(R.id.iv_dialog_app_icon));

        ((TextView) dialog.findViewById(R.id.tv_dialog_app_name)).setText(applist.get(0).getName().split(",")[0]);

        // An app name may carry a link after a comma. For a name of the form "Name,URL" the dialog
        // shows "Name", and the button reads Visit Now and opens URL. A plain "Name" gives Install
        // Now and the Play Store page for the app's package name.
        if (applist.get(0).getName().split(",").length > 1) {
            ((TextView) dialog.findViewById(R.id.btn_dialog_download)).setText("Visit Now");
        } else {
            ((TextView) dialog.findViewById(R.id.btn_dialog_download)).setText("Install Now");
        }

        dialog.findViewById(R.id.btn_dialog_download).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no app handles the VIEW intent a toast is shown; the dialog closes in either
                // case.
                try {
                    String[] nameAndLink = applist.get(0).getName().split(",");
                    if (nameAndLink.length > 1) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nameAndLink[1])));
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applist.get(0).getPackageName())));
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(I_SecondSplashActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Writes the banner image to image.png in the external cache, overwriting any earlier copy,
     * then shares it together with the Play Store link to this package. Any write failure is
     * rethrown as a RuntimeException.
     */
    private void shareApp() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.i_banner);

        File fileI = new File(getExternalCacheDir() + "/image.png");

        try {
            FileOutputStream out = new FileOutputStream(fileI);
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName());

        // From Android M the file goes out as a content URI from FileProvider, whose authority is
        // the package name plus ".provider" and must match a provider declared for the app. Older
        // versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            this,
                            getPackageName() + ".provider",
                            fileI));
        } else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileI));
        }
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    /**
     * Opens the market: URI for this package; if no app handles it, a toast is shown instead.
     */
    public void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    public void loadApps() {
        apps = AdManager.getInstance(this).getAppList();
        showApps(apps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one used when opening I_ExitActivity in onBackPressed, so only
        // that activity's RESULT_OK closes this screen.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        clickCount = 0;

        // I_ExitActivity opens only from onComplete, after the back-press ad flow ends.
        AdManager.getInstance(this).showBackPressAd(this, new AdManager.AdCompleteListener() {
            @Override
            public void onComplete() {
                Intent i = new Intent(I_SecondSplashActivity.this, I_ExitActivity.class);
                startActivityForResult(i, 3);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_more:
                // An empty list gives a toast instead of the dialog.
                if (apps.size() > 0) {
                    showMoreAppsDialog(apps);
                } else {
                    Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_start:
                AdManager.getInstance(this).showStartAd(this, new AdManager.AdCompleteListener() {
                    @Override
                    public void onComplete() {
                        // This screen stays on the stack under HomeActivity.
                        startActivity(new Intent(I_SecondSplashActivity.this, HomeActivity.class));
                    }
                });
                break;

            case R.id.iv_rate:
                openMarket();
                break;

            case R.id.iv_privacy:

                // The web page opens only when there is a connection and a privacy policy URL; the
                // break inside the if skips the toast, and every other path falls through to it.
                if (NetworkUtils.isNetworkAvailable(I_SecondSplashActivity.this)) {
                    // The returned instance is not kept; the URL is read from a static field.
                    AdManager.getInstance(I_SecondSplashActivity.this);
                    if (AdManager.privacyPolicyUrl != null) {
                        startActivity(new Intent(I_SecondSplashActivity.this, I_WebActivity.class));
                        break;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_share:
                shareApp();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.i_activity_second_splash);

        adsLayout = findViewById(R.id.llAds);
        // The wrapper follows the ad's outcome: hidden on failure, shown once the ad has loaded.
        AdManager.getInstance(this).showSecondSplashNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
                adsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adsLayout.setVisibility(View.VISIBLE);
            }
        }, AdManager.nativeAdPlacement);

        findViewById(R.id.iv_start).startAnimation(AnimationUtils.loadAnimation(this, R.anim.i_toptext));

        // Selecting the title lets it scroll as a marquee when its layout sets that ellipsize
        // mode.
        findViewById(R.id.tv_title).setSelected(true);

        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registerReceiver call at the end of onResume.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preloads two ads with separate placements on every resume; all four callbacks ignore the
        // outcome.
        AdManager.getInstance(this).loadSecondSplashAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.secondSplashPlacement);

        AdManager.getInstance(this).loadSecondSplashOtherAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.secondSplashOtherPlacement);

        // Device Connectibity check

        connectivityReceiver = new ConnectivityReceiver(this);
        // Listens for the connectivity-change broadcast; a new receiver is made on each resume, so
        // onPause unregisters the one registered here.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }
}
