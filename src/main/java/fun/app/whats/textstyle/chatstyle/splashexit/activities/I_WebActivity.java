/*
 * Shows the privacy policy URL held in AdManager in a full-screen WebView, with JavaScript on and
 * the page scaled to fit the screen width. The back icon goes through onBackPressed, and the
 * toolbar home item finishes the activity. Page errors appear as a toast with the WebView's
 * description. If the static URL is null, nothing is loaded.
 */
package fun.app.whats.textstyle.chatstyle.splashexit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import fun.app.whats.textstyle.chatstyle.R;

public class I_WebActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.i_activity_web);
        this.webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript may also open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Initial scale 1, together with overview mode and a wide viewport, zooms the page out to
        // fit the screen width.
        this.webView.setInitialScale(1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewClient() {
            // Shows the WebView's error description as a toast; the page is left as the WebView
            // renders it.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(I_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https pages load inside the WebView. Any other scheme is handed to an
                // outside app through a VIEW intent; with no app for it the page stays as it is.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    I_WebActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        });
        // The returned instance is not kept; the URL is a static field, and when it is null the
        // WebView stays empty.
        AdManager.getInstance(this);
        if (AdManager.privacyPolicyUrl != null) {
            AdManager.getInstance(this);
            this.webView.loadUrl(AdManager.privacyPolicyUrl);
        }
    }

    /**
     * The three menu methods only delegate to the superclass, apart from the home item finishing
     * the activity.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
