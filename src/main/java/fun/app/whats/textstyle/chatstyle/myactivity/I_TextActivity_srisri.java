/*
 * Lists text styles from a string-array resource and passes the typed text, lowercased, to a
 * TextStyleAdapter. onCreate registers the input watcher and starts TextStylesLoader. The loader
 * shows a non-cancelable dialog and reads the array on a worker thread. On the main thread it then
 * builds the adapter and the vertical RecyclerView and closes the dialog. The adapter stays null
 * until then, so the watcher skips earlier input.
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

public class I_TextActivity_srisri extends AppCompatActivity {
    TextStyleAdapter adapter;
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
                // adapter is null until TextStylesLoader.onPostExecute runs, so text entered while
                // loading is not passed on.
                if (adapter != null) {
                    // Input is lowercased before the adapter sees it; for example "Hello World" is
                    // passed as "hello world".
                    adapter.setSampleText(s.toString().toLowerCase());
                }
            }
        });
    }

    /**
     * AsyncTask runs onPreExecute, then doInBackground on a worker thread, then onPostExecute on
     * the main thread, in that order.
     */
    private class TextStylesLoader extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // The styles are kept in the shared field; AsyncTask makes this write visible to
            // onPostExecute.
            styles = getResources().getStringArray(R.array.text_styles);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Built from the loaded array; from here on the watcher's null check passes.
            adapter = new TextStyleAdapter(I_TextActivity_srisri.this, styles);

            RecyclerView recyclerView = findViewById(R.id.textRecyclerId);

            recyclerView.setLayoutManager(new LinearLayoutManager(I_TextActivity_srisri.this, RecyclerView.VERTICAL, false));

            recyclerView.setAdapter(adapter);

            // Dismisses the dialog that onPreExecute opened.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(I_TextActivity_srisri.this);
            progressDialog.setMessage("Loading...");
            // Non-cancelable, so back cannot close the dialog before the list is ready.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
    }
    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity before the back ad is requested.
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
        setContentView(R.layout.i_activity_text_srisri);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        com.pesonal.adsdk.AdManager.getInstance(this).showNative(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        }, com.pesonal.adsdk.AdManager.nativeAdType);
        setupInputWatcher();
        new I_TextActivity_srisri.TextStylesLoader().execute();
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                I_TextActivity_srisri.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, the first included; both callbacks are empty.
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
