/*
 * Shows emoji categories from a string-array resource in a two-column grid built by EmojiAdapter,
 * loaded through an AsyncTask behind a non-cancelable progress dialog. Each category entry is a
 * "~~"-separated string whose first part is used as the title. A tap shows one of two
 * interstitials, chosen by a static click counter on I_SecondSplashActivity, and only when that ad
 * closes does it open I_EmojiDetailActivity_srisri with the title and the tapped position. Each
 * resume loads both interstitials and the back-press ad.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SecondSplashActivity;
import itemclick.ItemClickSupport;
import textstyle.EmojiAdapter;

public class I_EmojiActivity_srisri extends AppCompatActivity {
    String[] categories;
    /**
     * Overwritten on every tap; the ad-close callbacks read this field when they run, not a copy
     * made at tap time.
     */
    String[] selectedParts;
    EmojiAdapter adapter;
    int selectedPosition;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // The activity starts finishing before the back-press ad is requested, and the close
        // listener does nothing.
        super.onBackPressed();
        AdManager.getInstance(this).showBackPressAd(this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.i_activity_emoji_srisri);
        // FLAG_FULLSCREEN as value and mask hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.nativeAdPlacement);
        new LoadCategoriesTask().execute();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                I_EmojiActivity_srisri.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three ads are requested again on every resume, so the counts used by the click
        // handler refer to ads loaded on this screen.
        AdManager.getInstance(this).loadFirstInterstitial(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.firstInterstitialPlacement);
        AdManager.getInstance(this).loadSecondInterstitial(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.secondInterstitialPlacement);
        AdManager.getInstance(this).loadBackPressAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.backPressPlacement);
    }

    private class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // Read on the worker thread and used on the main thread in onPostExecute.
            categories = getResources().getStringArray(R.array.cat_name);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter = new EmojiAdapter(I_EmojiActivity_srisri.this, categories);
            recyclerView = findViewById(R.id.recyclerEmojiId);
            I_EmojiActivity_srisri.this.recyclerView.setLayoutManager(new GridLayoutManager(I_EmojiActivity_srisri.this, 2));
            I_EmojiActivity_srisri.this.recyclerView.setAdapter(I_EmojiActivity_srisri.this.adapter);
            ItemClickSupport.addTo(I_EmojiActivity_srisri.this.recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                    // For example, "Smile~~a~~b" gives ["Smile", "a", "b"]; an entry with no "~~"
                    // becomes a one-element array holding the whole string.
                    I_EmojiActivity_srisri.this.selectedParts = I_EmojiActivity_srisri.this.categories[position].split("~~");
                    I_EmojiActivity_srisri.this.selectedPosition = position;
                    // Alternate between the two interstitials on each click
                    // The counter is static on I_SecondSplashActivity, so the alternation carries
                    // across screens. A count of 0 picks the first ad, 1 the second, 2 the first
                    // again.
                    if (I_SecondSplashActivity.clickCount++ % 2 == 0) {
                        // The counter is logged after the increment, so a tap seen at count 0 logs
                        // "admob11".
                        Log.e("aks", "admob1" + I_SecondSplashActivity.clickCount);
                        AdManager.getInstance(I_EmojiActivity_srisri.this).showFirstInterstitial(I_EmojiActivity_srisri.this, new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getApplicationContext(), I_EmojiDetailActivity_srisri.class);
                                intent.putExtra("title", selectedParts[0]);
                                // position is the index into categories, which the detail screen
                                // receives alongside the title.
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });
                        // Returns so the second interstitial is not also requested on this tap.
                        return;
                    }
                    Log.e("aks", "admob2" + I_SecondSplashActivity.clickCount);
                    AdManager.getInstance(I_EmojiActivity_srisri.this).showSecondInterstitial(I_EmojiActivity_srisri.this, new AdManager.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), I_EmojiDetailActivity_srisri.class);
                            intent.putExtra("title", selectedParts[0]);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                }
            });
            // Dismissed only after the grid and click handler are in place.
            I_EmojiActivity_srisri.this.progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before the background work starts, so onPostExecute
            // always has a dialog to dismiss.
            I_EmojiActivity_srisri.this.progressDialog = new ProgressDialog(I_EmojiActivity_srisri.this);
            I_EmojiActivity_srisri.this.progressDialog.setMessage("Loading...");
            I_EmojiActivity_srisri.this.progressDialog.setCancelable(false);
            I_EmojiActivity_srisri.this.progressDialog.show();
        }
    }
}
