/*
 * Lists text styles in a RecyclerView, and each row shows the sample text rewritten in that style.
 * Each item string holds styled forms separated by "~~~", indexed by the position that
 * CharMap.indexOf gives for a character. Binding builds the styled string and attaches a
 * TextShareClickListener carrying it to the row's tap target. That listener's popup calls back
 * into share and copyText, and it is kept in sharePopup. setSampleText swaps the sample and
 * rebinds every row.
 */
package textstyle;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import charmap.CharMap;
import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;

public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.TextViewHolder> {
    Context context;
    /**
     * Text rendered in every row; setSampleText restores this default when it is given an empty
     * string.
     */
    String sampleText = "demo stylish text";
    String[] items;
    /**
     * The most recent share popup from any row; its option listeners dismiss whatever this field
     * holds.
     */
    PopupWindow sharePopup;
    /**
     * shareLabel and shareLogo belong to the latest popup; TextShareClickListener reassigns both
     * each time it opens one.
     */
    TextView shareLabel;
    ImageView shareLogo;

    public TextStyleAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.i_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, int position) {
        // A new builder is made on each bind, so a recycled row's share listener carries the text
        // for its current position.
        final StringBuilder builder = new StringBuilder();

        // Splitting on "~~~" instead of a space lets a styled form itself contain spaces.
        final String[] numArray = items[position].split("~~~");

        // characters without a styled form become a space
        for (int i = 0; i < sampleText.length(); i++) {
            // CharMap.indexOf gives the character's slot among the item's forms, or -1 when it has
            // none. For example, if it returned 3 for "d", numArray[3] would be appended.
            int index = CharMap.indexOf(String.valueOf(sampleText.charAt(i)));
            if (index == -1) {
                builder.append(" ");
            } else {
                builder.append(numArray[index]);
            }

        }
        holder.textView.setText(builder.toString());
        holder.textView.setSelected(true);

        holder.spinnerView.setOnClickListener(new TextShareClickListener(this, builder));

    }

    @Override
    public int getItemCount() {
        return items.length;

    }

    /**
     * When isApp is true, this sends the text to the app matching HomeActivity.selectedApp, and a
     * toast names the app if no activity handles the intent. Codes outside "1" to "4" send
     * nothing. When isApp is false, the system chooser opens for a plain-text send.
     */
    public void share(boolean isApp, String text) {
        if (isApp) {
            Log.e("abc", "" + HomeActivity.selectedApp);
            Intent shar = null;

            try {

                if (HomeActivity.selectedApp.equals("1")) {
                    // Code "1" opens the SMS composer with the text as its body, through
                    // ACTION_VIEW instead of a package-bound send.
                    shar = new Intent(Intent.ACTION_VIEW);
                    shar.setType("vnd.android-dir/mms-sms");
                    shar.putExtra("sms_body", text);

                    context.startActivity(shar);
                } else if (HomeActivity.selectedApp.equals("2")) {
                    shar = new Intent(Intent.ACTION_SEND);
                    shar.setType("text/plain");
                    shar.putExtra(Intent.EXTRA_TEXT, text);
                    // setPackage restricts the send to that one app, which is why a missing app
                    // raises ActivityNotFoundException instead of offering alternatives.
                    shar.setPackage("com.whatsapp");

                    context.startActivity(shar);

                } else if (HomeActivity.selectedApp.equals("3")) {
                    shar = new Intent(Intent.ACTION_SEND);
                    shar.setType("text/plain");
                    shar.putExtra(Intent.EXTRA_TEXT, text);
                    shar.setPackage("com.facebook.orca");

                    context.startActivity(shar);

                } else if (HomeActivity.selectedApp.equals("4")) {
                    shar = new Intent(Intent.ACTION_SEND);
                    shar.setType("text/plain");
                    shar.putExtra(Intent.EXTRA_TEXT, text);
                    shar.setPackage("com.instagram.android");

                    context.startActivity(shar);

                }

            } catch (ActivityNotFoundException ex) {
                if (HomeActivity.selectedApp.equals("1")) {
                    Toast.makeText(context, "Message Not Installed/Disable.", Toast.LENGTH_SHORT).show();

                } else if (HomeActivity.selectedApp.equals("2")) {
                    Toast.makeText(context, "Whatsapp Not Installed/Disable.", Toast.LENGTH_SHORT).show();
                } else if (HomeActivity.selectedApp.equals("3")) {
                    Toast.makeText(context, "Facebook Not Installed/Disable.", Toast.LENGTH_SHORT).show();
                } else if (HomeActivity.selectedApp.equals("4")) {
                    Toast.makeText(context, "Instagram Not Installed/Disable.", Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lists every app that accepts a plain-text send.
            context.startActivity(Intent.createChooser(sendIntent, "Share via"));

        }
    }


    /**
     * Replaces the primary clip with the text as plain text labeled "text", then confirms with a
     * toast.
     */
    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copied Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the row's views once, when the row is inflated; each bind reuses them.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        FrameLayout itemLayout;
        TextView textView;
        public ImageView spinnerView;

        public TextViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llItemClickId);
            textView = itemView.findViewById(R.id.txtItemTextId);
            spinnerView = itemView.findViewById(R.id.spinner);
        }
    }

    /**
     * txt must not be null. An empty string falls back to "demo stylish text", and
     * notifyDataSetChanged makes every row rebuild its styled text.
     */
    public void setSampleText(String txt) {
        sampleText = (txt.length() == 0 ? "demo stylish text" : txt);
        notifyDataSetChanged();
    }
}
