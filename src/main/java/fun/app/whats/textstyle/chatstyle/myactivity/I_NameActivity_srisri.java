/*
 * Shows a list of name styles read from a string-array resource and passes the user's typed text
 * to that list's adapter. onCreate attaches the text watcher and starts NameStylesLoader. The
 * loader shows a blocking dialog, reads the array off the main thread, then builds the adapter and
 * RecyclerView and dismisses the dialog. The adapter, styles and dialog fields are shared between
 * the activity and the loader, and adapter stays null until loading ends. Ad calls are made on
 * create, on resume and on back.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fun.app.whats.textstyle.chatstyle.R;

import textstyle.TextStyleAdapter;

public class I_NameActivity_srisri extends AppCompatActivity {
    /**
     * Null until the loader's onPostExecute assigns it, which is why the text watcher checks for
     * null.
     */
    TextStyleAdapter adapter;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask orders the two, so the read
     * sees the loaded array.
     */
    String[] styles;
    ProgressDialog progressDialog;


    private void setupInputWatcher() {
        ((EditText) findViewById(R.id.input_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // adapter is null until NameStylesLoader.onPostExecute runs, so text typed or
                // restored before the list is built is skipped, as on the text screen.
                if (adapter != null) {
                    adapter.setSampleText(s.toString());
                }
            }
        });
    }

    /**
     * Its steps run in order: onPreExecute on the main thread, doInBackground on a worker thread,
     * then onPostExecute back on the main thread.
     */
    private class NameStylesLoader extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // Only the resource read happens off the main thread; no views are touched here.
            styles = getResources().getStringArray(R.array.name_style);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The adapter is created here, after the styles are read, so text changes before
            // this point are not applied.
            adapter = new TextStyleAdapter(I_NameActivity_srisri.this, styles);

            RecyclerView recyclerView = findViewById(R.id.nameRecyclerId);

            recyclerView.setLayoutManager(new LinearLayoutManager(I_NameActivity_srisri.this, RecyclerView.VERTICAL, false));

            recyclerView.setAdapter(adapter);

            // The dialog created in onPreExecute is closed only here, once the list is in place.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(I_NameActivity_srisri.this);
            progressDialog.setMessage("Loading...");
            // Not cancelable, so the user cannot close it with back and reach the screen before
            // the list exists.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call comes first, so the activity is already finishing when the back ad
        // is requested; onDone does nothing.
        super.onBackPressed();
        com.pesonal.adsdk.AdManager.getInstance(this).showBackAd(this, new com.pesonal.adsdk.AdManager.BackAdListener() {
            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_activity_name_srisri);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        com.pesonal.adsdk.AdManager.getInstance(this).showNative(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        }, com.pesonal.adsdk.AdManager.nativeAdType);
        // The watcher is attached before the loader starts; its null check covers edits made
        // during loading.
        setupInputWatcher();

        new I_NameActivity_srisri.NameStylesLoader().execute();

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back icon through onBackPressed, so it also requests the back ad.
                I_NameActivity_srisri.this.onBackPressed();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        com.pesonal.adsdk.AdManager.getInstance(this).showResumeAd(this, new com.pesonal.adsdk.AdManager.ResumeAdListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {
            }
        }, com.pesonal.adsdk.AdManager.resumeAdType);
    }
}
