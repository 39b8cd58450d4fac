/*
 * Runs the launch splash, which starts the ad SDK through the inherited ADSinit with the app's
 * version code and routes on its callbacks. On success it opens I_FirstSplashActivity and
 * finishes, unless the SDK requires internet and NetworkUtils finds none; in that case a toast is
 * shown and the screen stays. An update callback shows a dialog whose button opens the given URL,
 * and a redirect callback shows one whose button calls openRedirectLink. A reload callback
 * restarts this activity. The back key is ignored, and the signing certificate hashes are logged
 * at start-up.
 */
package fun.app.whats.textstyle.chatstyle.splashexit.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsInitListener;

import fun.app.whats.textstyle.chatstyle.R;
import utils.NetworkUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class I_SplashScreen extends ADS_SplashActivity {

    /**
     * finish() keeps this splash from staying under the next screen.
     */
    private void openFirstScreen() {
        startActivity(new Intent(I_SplashScreen.this, I_FirstSplashActivity.class));
        finish();
    }

    /**
     * Returns versionCode from the installed package info, or 0 if the package lookup fails; this
     * value goes to ADSinit.
     */
    public int getVersionCode() {
        PackageManager androidPM = getPackageManager();
        try {
            return androidPM.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Logs the Base64 of the SHA (SHA-1) digest of each signing certificate. Every failure is
     * logged rather than thrown, so start-up carries on.
     */
    private void printSignatureHashes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.e("dsity_hash key", new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("dsity_name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("dsity_no such algorithm", e.toString());
        } catch (Exception e) {
            Log.e("dsity_exception", e.toString());
        }
    }

    /**
     * Non-cancelable dialog on the installnewappdialog layout, filled with install text. Its
     * button calls openRedirectLink with this activity, and an ActivityNotFoundException from it
     * is ignored.
     */
    public void showRedirectDialog(String url) {
        Dialog dialogRedirect = new Dialog(I_SplashScreen.this);
        dialogRedirect.setCancelable(false);

        LayoutInflater layoutInflater = getLayoutInflater();
        View viewRedirect = layoutInflater.inflate(R.layout.installnewappdialog, null);
        dialogRedirect.setContentView(viewRedirect);
        TextView txtupdate = viewRedirect.findViewById(R.id.update);
        TextView txt_title = viewRedirect.findViewById(R.id.txt_title);
        TextView txt_decription = viewRedirect.findViewById(R.id.txt_decription);
        txtupdate.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

        txtupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openRedirectLink(I_SplashScreen.this);
                } catch (android.content.ActivityNotFoundException anfe) {
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogRedirect.create();
        }

        dialogRedirect.show();
        // Full-width, content-height window with a transparent background behind the inflated
        // layout.
        dialogRedirect.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogRedirect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Uses the same layout as the redirect dialog with the description hidden; the button opens
     * the given URL with a VIEW intent. The dialog is not cancelable and the button does not
     * dismiss it, so it stays on screen.
     */
    public void showUpdateDialog(final String url) {
        Dialog dialogupdate = new Dialog(I_SplashScreen.this);
        dialogupdate.setCancelable(false);
        LayoutInflater mLayoutInflater = getLayoutInflater();
        View viewUpdate = mLayoutInflater.inflate(R.layout.installnewappdialog, null);
        dialogupdate.setContentView(viewUpdate);
        TextView txtupdate = viewUpdate.findViewById(R.id.update);
        TextView txt_title = viewUpdate.findViewById(R.id.txt_title);
        TextView txt_decription = viewUpdate.findViewById(R.id.txt_decription);
        txtupdate.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_decription.setText("");
        txt_decription.setVisibility(View.GONE);

        txtupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri u = Uri.parse(url);
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, u);
                    startActivity(urlIntent);
                } catch (android.content.ActivityNotFoundException anfe) {
                }
            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialogupdate.create();
        }

        dialogupdate.show();
        dialogupdate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogupdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //before super.onCreate()
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.i_activity_splash_screen);

        printSignatureHashes();

        // Nothing opens the next screen except onSuccess, and only when it finds a usable
        // connection or none is required.
        ADSinit(this, getVersionCode(),
                new AdsInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("dsity", "ADSinit onsuccess: ");
                        // With internet required and none available, only a toast is shown and
                        // nothing further happens on this path.
                        if (ADS_SplashActivity.internetRequired && !NetworkUtils.isNetworkAvailable(I_SplashScreen.this)) {
                            Toast.makeText(I_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        } else
                            openFirstScreen();
                    }

                    @Override
                    public void onUpdate(String update_url) {
                        Log.e("my_log", "onUpdate: " + update_url);
                        showUpdateDialog(update_url);
                    }

                    @Override
                    public void onRedirect(String redirect_url) {
                        Log.e("my_log", "onRedirect: " + redirect_url);
                        showRedirectDialog(redirect_url);
                    }

                    @Override
                    public void onGetExtraData(JSONObject extradata) {
                        // Extra data is only logged.
                        Log.e("my_log", "ongetExtradata: " + extradata.toString());
                    }

                    @Override
                    public void onReload() {
                        // Starts a fresh copy of this splash and finishes the current one, so
                        // ADSinit runs again.
                        startActivity(new Intent(I_SplashScreen.this, I_SplashScreen.class));
                        finish();
                    }
                });

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.i_toptextr);
        findViewById(R.id.iv_logo).startAnimation(anim);
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.i_toptextl);
        findViewById(R.id.iv_text2).startAnimation(anim1);
    }
}
