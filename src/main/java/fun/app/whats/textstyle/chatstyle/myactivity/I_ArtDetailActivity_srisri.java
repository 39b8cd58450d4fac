/*
 * Shows a two-column grid of styled text strings read from a string-array resource, behind a
 * non-cancelable progress dialog while the array loads. Tapping a row's share button opens a popup
 * with three actions: copy the text, send it straight to the app chosen in
 * HomeActivity.selectedApp, or send it through the system chooser. The activity and its adapter
 * share the selectedApp value, and the adapter also writes the activity's shareLabel and shareLogo
 * fields. Each time the screen resumes it loads a back-press ad, and it shows one after the
 * activity finishes on back.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;

import fun.app.whats.textstyle.chatstyle.R;

public class I_ArtDetailActivity_srisri extends AppCompatActivity {
    /**
     * Stays null until LoadStylesTask.doInBackground fills it, and is then handed to the adapter
     * in onPostExecute.
     */
    String[] styles;
    StyleListAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Set from the latest popup each time a share button is tapped, so they always refer to the
     * most recently inflated popup's views.
     */
    TextView shareLabel;
    ImageView shareLogo;

    @Override
    public void onBackPressed() {
        // super is called first, so the activity is already finishing when the ad is requested;
        // the close listener is empty, so nothing follows the ad.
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
        setContentView(R.layout.i_activity_art_detail_srisri);
        // FLAG_FULLSCREEN is passed as both value and mask, so only that bit changes and the
        // status bar is hidden for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.nativeAdPlacement);
        // Loading runs as a task so a blocking progress dialog can cover the screen until the grid
        // is set up. doInBackground takes no arguments.
        new LoadStylesTask().execute();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                I_ArtDetailActivity_srisri.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a back-press ad is requested again after returning from another
        // screen.
        AdManager.getInstance(this).loadBackPressAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.backPressPlacement);
    }

    /**
     * The Integer parameter type is unused, since execute is called with no arguments.
     */
    private class LoadStylesTask extends AsyncTask<Integer, Void, Void> {

        @Override
        public Void doInBackground(Integer... params) {
            // Runs on a worker thread; onPostExecute runs on the main thread afterwards, so it
            // sees this assignment.
            styles = getResources().getStringArray(R.array.art_style);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter = new StyleListAdapter(I_ArtDetailActivity_srisri.this, styles);
            RecyclerView recyclerView = I_ArtDetailActivity_srisri.this.findViewById(R.id.nameRecyclerId);
            // The span count of 2 lays the styles out as two cards per row.
            recyclerView.setLayoutManager(new GridLayoutManager(I_ArtDetailActivity_srisri.this, 2));
            recyclerView.setAdapter(I_ArtDetailActivity_srisri.this.adapter);
            // Dismissed only after the adapter is attached, so the dialog covers the screen until
            // the grid can draw.
            I_ArtDetailActivity_srisri.this.progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the dialog exists by
            // the time onPostExecute dismisses it.
            I_ArtDetailActivity_srisri.this.progressDialog = new ProgressDialog(I_ArtDetailActivity_srisri.this);
            I_ArtDetailActivity_srisri.this.progressDialog.setMessage("Loading...");
            I_ArtDetailActivity_srisri.this.progressDialog.setCancelable(false);
            I_ArtDetailActivity_srisri.this.progressDialog.show();
        }
    }

    /**
     * Binds each string to a card with a share button; popupWindow holds only the popup opened
     * last, which the action listeners dismiss.
     */
    public class StyleListAdapter extends RecyclerView.Adapter<StyleListAdapter.ItemViewHolder> {
        PopupWindow popupWindow;
        Context context;
        String[] items;

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            FrameLayout itemLayout;
            TextView itemText;
            public ImageView shareButton;

            public ItemViewHolder(View view) {
                super(view);
                this.itemLayout = view.findViewById(R.id.llItemClickId);
                this.itemText = view.findViewById(R.id.txtItemTextId);
                // The share button is the view with id spinner in i_item_artpic.
                this.shareButton = view.findViewById(R.id.spinner);
            }
        }

        public StyleListAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // One card per array entry, for example 20 strings give 20 cards.
            return this.items.length;
        }

        /**
         * Puts the string on the clipboard as plain text with the label "text", then confirms with
         * a short toast.
         */
        public void copyToClipboard(String text) {
            ((ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(this.context, "Copied Successfully", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Captured as final so the popup's listeners send this row's string; the click
            // listener is set again on each bind, so a reused holder picks up its new text.
            final String text = this.items[position];
            holder.itemText.setText(text);
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inflated with no parent, so the popup's size comes from the measure call
                    // below rather than from layout params.
                    View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.i_custom_popup_view, null);
                    I_ArtDetailActivity_srisri.this.shareLabel = popupView.findViewById(R.id.textShare);
                    I_ArtDetailActivity_srisri.this.shareLogo = popupView.findViewById(R.id.textLogo);
                    // Picks the label and icon of the direct-share action from the same
                    // selectedApp values shareText uses; any value other than "1" to "4" leaves
                    // the layout's defaults.
                    if (HomeActivity.selectedApp.equals("1")) {
                        I_ArtDetailActivity_srisri.this.shareLabel.setText("Message");
                        I_ArtDetailActivity_srisri.this.shareLogo.setImageResource(R.drawable.i1);
                    } else if (HomeActivity.selectedApp.equals("2")) {
                        I_ArtDetailActivity_srisri.this.shareLabel.setText("Whatsapp");
                        I_ArtDetailActivity_srisri.this.shareLogo.setImageResource(R.drawable.i2);
                    } else if (HomeActivity.selectedApp.equals("3")) {
                        I_ArtDetailActivity_srisri.this.shareLabel.setText("Facebook");
                        I_ArtDetailActivity_srisri.this.shareLogo.setImageResource(R.drawable.i3);
                    } else if (HomeActivity.selectedApp.equals("4")) {
                        I_ArtDetailActivity_srisri.this.shareLabel.setText("Instagram");
                        I_ArtDetailActivity_srisri.this.shareLogo.setImageResource(R.drawable.i4);
                    }
                    popupView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StyleListAdapter.this.copyToClipboard(text);
                            StyleListAdapter.this.popupWindow.dismiss();
                        }
                    });
                    // Direct share to the selected app; the popup is dismissed whether or not an
                    // activity starts.
                    popupView.findViewById(R.id.ll_whatsapp).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StyleListAdapter.this.shareText(true, text);
                            StyleListAdapter.this.popupWindow.dismiss();
                        }
                    });
                    // Generic share through the system chooser.
                    popupView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StyleListAdapter.this.shareText(false, text);
                            StyleListAdapter.this.popupWindow.dismiss();
                        }
                    });
                    // WRAP_CONTENT is replaced below with the measured size.
                    StyleListAdapter.this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A background drawable together with setOutsideTouchable lets a tap outside
                    // the popup dismiss it.
                    StyleListAdapter.this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    StyleListAdapter.this.popupWindow.setOutsideTouchable(true);
                    StyleListAdapter.this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                    // UNSPECIFIED lets the view report its natural size. The popup is not attached
                    // yet, so this is the only way to size it before showing.
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int measuredHeight = popupView.getMeasuredHeight();
                    int measuredWidth = popupView.getMeasuredWidth();
                    StyleListAdapter.this.popupWindow.setWidth(measuredWidth);
                    StyleListAdapter.this.popupWindow.setHeight(measuredHeight);
                    // Anchored to the tapped share button, so the popup opens just below it.
                    StyleListAdapter.this.popupWindow.showAsDropDown(view);
                }
            });
        }

        // Shares directly to the selected app ("1" SMS, "2" WhatsApp, "3" Messenger, "4" Instagram) or via a chooser.
        public void shareText(boolean isApp, String text) {
            if (isApp) {
                try {
                    // If selectedApp matches none of "1" to "4", no intent is started and no toast
                    // is shown.
                    Intent intent = null;
                    if (HomeActivity.selectedApp.equals("1")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        // The SMS branch uses ACTION_VIEW with the mms-sms type and passes the
                        // text in the sms_body extra instead of EXTRA_TEXT.
                        intent.setType("vnd.android-dir/mms-sms");
                        intent.putExtra("sms_body", text);
                        this.context.startActivity(intent);
                    } else if (HomeActivity.selectedApp.equals("2")) {
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        // setPackage limits the send to one package; if it is missing or disabled,
                        // startActivity throws ActivityNotFoundException, which is handled below.
                        intent.setPackage("com.whatsapp");
                        this.context.startActivity(intent);
                    } else if (HomeActivity.selectedApp.equals("3")) {
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.setPackage("com.facebook.orca");
                        this.context.startActivity(intent);
                    } else if (HomeActivity.selectedApp.equals("4")) {
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        intent.setPackage("com.instagram.android");
                        this.context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // Walks the same selectedApp values again to name the app that could not be
                    // opened.
                    if (HomeActivity.selectedApp.equals("1")) {
                        Toast.makeText(this.context, "Message Not Installed/Disable.", Toast.LENGTH_SHORT).show();
                    } else if (HomeActivity.selectedApp.equals("2")) {
                        Toast.makeText(this.context, "Whatsapp Not Installed/Disable.", Toast.LENGTH_SHORT).show();
                    } else if (HomeActivity.selectedApp.equals("3")) {
                        Toast.makeText(this.context, "Facebook Not Installed/Disable.", Toast.LENGTH_SHORT).show();
                    } else if (HomeActivity.selectedApp.equals("4")) {
                        Toast.makeText(this.context, "Instagram Not Installed/Disable.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                // createChooser lets the user pick any app that accepts text/plain; this branch
                // has no exception handler.
                this.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the card its layout params from the
            // RecyclerView without adding it to the RecyclerView yet.
            return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.i_item_artpic, parent, false));
        }
    }
}
