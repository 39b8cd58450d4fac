/*
 * Shows one category of emoji texts as a vertical list, chosen by the integer "position" extra of
 * the starting intent. onCreate starts a LoadCategoryTask with that position. The task's
 * onPreExecute shows a loading dialog that cannot be cancelled. Its doInBackground maps the
 * position to a title and a string-array resource and stores both in this activity's fields. Its
 * onPostExecute then sets the title view, binds a TextAdapter over the array and dismisses the
 * dialog. Ads come from the ad manager returned by getInstance: a native banner on create, and a
 * back-press ad that is loaded on each resume and shown when the user goes back.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import textstyle.TextAdapter;
import fun.app.whats.textstyle.chatstyle.R;

public class I_EmojiDetailActivity_srisri extends AppCompatActivity {
    /**
     * Lines of the chosen category, read from a string-array resource in doInBackground and passed
     * to TextAdapter in onPostExecute.
     */
    String[] emojiTexts;
    /**
     * The category's title, chosen with emojiTexts and shown in onPostExecute on the main thread.
     */
    String title;
    /**
     * Built in onPostExecute over emojiTexts and attached to the RecyclerView there.
     */
    TextAdapter adapter;
    /**
     * Created and shown in onPreExecute and dismissed in onPostExecute, so it holds a dialog only
     * once the task has started.
     */
    ProgressDialog progressDialog;

    /**
     * The default back handling runs first, then the ad manager is asked to show the back-press ad
     * loaded in onResume; the finish callback is empty, so nothing follows the ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        com.pesonal.adsdk.AdManager.getInstance(I_EmojiDetailActivity_srisri.this).showBackPressAd(I_EmojiDetailActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdCallback() {
            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * The layout must be set before any findViewById here and in the task's onPostExecute; the
     * load starts only after the banner request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_activity_emoji_detail_srisri);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Puts a native banner ad into native_ad_container; both listener callbacks are empty, so
        // a failed load changes nothing here.
        com.pesonal.adsdk.AdManager.getInstance(I_EmojiDetailActivity_srisri.this).showNativeBannerAd(I_EmojiDetailActivity_srisri.this, I_EmojiDetailActivity_srisri.this.findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, com.pesonal.adsdk.AdManager.nativePlacement);


        Intent intent = getIntent();
        // A missing "position" extra defaults to 0, which loads the Love category; for example, an
        // extra of 5 selects title "Scared" with the cat_scared array.
        new LoadCategoryTask().execute(intent.getIntExtra("position", 0));

        ImageView ivBack = findViewById(R.id.iv_back);
        // The back arrow goes through onBackPressed, so it also shows the back-press ad.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Runs on every resume, so onBackPressed has a freshly requested back-press ad to show.
     */
    @Override
    protected void onResume() {
        super.onResume();

        com.pesonal.adsdk.AdManager.getInstance(I_EmojiDetailActivity_srisri.this).loadBackPressAd(I_EmojiDetailActivity_srisri.this, new com.pesonal.adsdk.AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, com.pesonal.adsdk.AdManager.backPressPlacement);

    }


    /**
     * Fills and then displays the activity fields in three steps: onPreExecute and onPostExecute
     * run on the main thread and doInBackground on a worker thread, with the position as its only
     * parameter.
     */
    private class LoadCategoryTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Only ints[0] is read; onCreate passes exactly one position to execute.
         */
        @Override
        public Void doInBackground(Integer... ints) {
            // Positions 0 to 23 each map to one title and one array resource, and the order must
            // match the list that supplies the position. Any other value matches no case, so
            // title and emojiTexts stay null and that null is passed on to TextAdapter.
            switch (ints[0]) {
                case 0:
                    title = "Love";
                    emojiTexts = getResources().getStringArray(R.array.cat_love);
                    break;
                case 1:
                    title = "Sad";
                    emojiTexts = getResources().getStringArray(R.array.cat_sad);
                    break;
                case 2:
                    title = "Sorry";
                    emojiTexts = getResources().getStringArray(R.array.cat_sorry);
                    break;
                case 3:
                    title = "Happy";
                    emojiTexts = getResources().getStringArray(R.array.cat_happy);
                    break;
                case 4:
                    title = "Surprised";
                    emojiTexts = getResources().getStringArray(R.array.cat_surprised);
                    break;
                case 5:
                    title = "Scared";
                    emojiTexts = getResources().getStringArray(R.array.cat_scared);
                    break;
                case 6:
                    title = "Music";
                    emojiTexts = getResources().getStringArray(R.array.cat_sing_music);
                    break;
                case 7:
                    title = "Dance";
                    emojiTexts = getResources().getStringArray(R.array.cat_dance);
                    break;
                case 8:
                    title = "Smug";
                    emojiTexts = getResources().getStringArray(R.array.cat_smug);
                    break;
                case 9:
                    title = "Failure";
                    emojiTexts = getResources().getStringArray(R.array.cat_failure);
                    break;
                case 10:
                    title = "New Year";
                    emojiTexts = getResources().getStringArray(R.array.cat_newyear);
                    break;
                case 11:
                    title = "Animal";
                    emojiTexts = getResources().getStringArray(R.array.cat_animals);
                    break;
                case 12:
                    title = "Weapon";
                    emojiTexts = getResources().getStringArray(R.array.cat_weapon);
                    break;
                case 13:
                    title = "Flag";
                    emojiTexts = getResources().getStringArray(R.array.cat_flag);
                    break;
                case 14:
                    title = "Evil";
                    emojiTexts = getResources().getStringArray(R.array.cat_evil);
                    break;
                case 15:
                    title = "Number";
                    emojiTexts = getResources().getStringArray(R.array.cat_number);
                    break;
                case 16:
                    title = "Angry";
                    emojiTexts = getResources().getStringArray(R.array.cat_angry);
                    break;
                case 17:
                    title = "Bye";
                    emojiTexts = getResources().getStringArray(R.array.cat_bye);
                    break;
                case 18:
                    title = "Confuse";
                    emojiTexts = getResources().getStringArray(R.array.cat_confused);
                    break;
                case 19:
                    title = "Kiss";
                    emojiTexts = getResources().getStringArray(R.array.cat_kiss);
                    break;
                case 20:
                    title = "Shy";
                    emojiTexts = getResources().getStringArray(R.array.cat_shy);
                    break;
                case 21:
                    title = "Tired";
                    emojiTexts = getResources().getStringArray(R.array.cat_tired);
                    break;
                case 22:
                    title = "Wink";
                    emojiTexts = getResources().getStringArray(R.array.cat_wink);
                    break;
                case 23:
                    title = "Other";
                    emojiTexts = getResources().getStringArray(R.array.cat_other);
                    break;
            }
            // The result travels through the title and emojiTexts fields, not through the return
            // value.
            return null;
        }

        /**
         * Runs after doInBackground, so title and emojiTexts already hold the chosen category;
         * views are touched here because this step runs on the main thread.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ((TextView) findViewById(R.id.tv_title)).setText(title);

            adapter = new TextAdapter(I_EmojiDetailActivity_srisri.this, emojiTexts);
            RecyclerView recyclerView = findViewById(R.id.nameRecyclerId);
            // Vertical and not reversed, so the first array entry is at the top.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(I_EmojiDetailActivity_srisri.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // This relies on onPreExecute having created the dialog earlier in the same task.
            progressDialog.dismiss();
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog is visible while the
         * category loads.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(I_EmojiDetailActivity_srisri.this);
            progressDialog.setMessage("Loading...");
            // The user cannot dismiss it with back, so it stays until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
    }
}
