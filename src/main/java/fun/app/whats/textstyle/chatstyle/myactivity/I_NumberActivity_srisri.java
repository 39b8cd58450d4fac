/*
 * Shows a list of number styles from a string-array resource and passes the typed text to a
 * NumberStyleAdapter. onCreate registers the input watcher, then starts NumberStylesLoader. The
 * loader shows a non-cancelable dialog and reads the array on a worker thread. Back on the main
 * thread it builds the adapter, attaches it to the RecyclerView with a vertical layout and
 * dismisses the dialog. The adapter, styles and dialog fields are shared between the activity and
 * the loader.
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

import textstyle.NumberStyleAdapter;

public class I_NumberActivity_srisri extends AppCompatActivity {
    /**
     * Assigned only in onPostExecute, so it is null while the styles load.
     */
    NumberStyleAdapter adapter;
    /**
     * Set on the worker thread and read in onPostExecute; the AsyncTask ordering makes the loaded
     * array visible there.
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
                // adapter stays null until NumberStylesLoader finishes, so early input is skipped.
                if (adapter != null) {
                    adapter.setSampleText(s.toString());
                }
            }
        });
    }

    private class NumberStylesLoader extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // Reads the number_style array; this is the only work done off the main thread.
            styles = getResources().getStringArray(R.array.number_style);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Created from the loaded array just before the RecyclerView is looked up, so
            // setAdapter receives the new adapter.
            adapter = new NumberStyleAdapter(I_NumberActivity_srisri.this, styles);

            RecyclerView recyclerView = findViewById(R.id.numberRecyclerId);

            recyclerView.setLayoutManager(new LinearLayoutManager(I_NumberActivity_srisri.this, RecyclerView.VERTICAL, false));

            recyclerView.setAdapter(adapter);

            // Closes the dialog shown in onPreExecute after the list is attached.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(I_NumberActivity_srisri.this);
            progressDialog.setMessage("Loading...");
            // With cancel turned off, the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished by the superclass call before the back ad is requested; the ad
        // callback is empty.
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
        setContentView(R.layout.i_activity_number_srisri);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        com.pesonal.adsdk.AdManager.getInstance(this).showNative(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        }, com.pesonal.adsdk.AdManager.nativeAdType);
        // Registered before the loader runs; its null check covers input typed during loading.
        setupInputWatcher();

        new I_NumberActivity_srisri.NumberStylesLoader().execute();

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back icon through onBackPressed, so both back paths request the back
                // ad.
                I_NumberActivity_srisri.this.onBackPressed();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requested on each resume, including the first one after onCreate; both callbacks are
        // empty.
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
