/*
 * Lists number styles in a RecyclerView, and each row shows the sample digits rewritten in that
 * style. Each item string holds one styled form per digit value, separated by spaces. Binding maps
 * every digit of sampleText to its form and gives the row's tap target a NumberShareClickListener
 * that carries the result. That listener's popup calls back into share and copyText, and it is
 * kept in sharePopup. setSampleText swaps the sample and rebinds every row.
 */
package textstyle;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.myactivity.HomeActivity;

public class NumberStyleAdapter extends RecyclerView.Adapter<NumberStyleAdapter.NumberViewHolder> {
    Context context;

    /**
     * shareLogo and shareLabel belong to the most recently opened share popup;
     * NumberShareClickListener reassigns both each time it opens one.
     */
    ImageView shareLogo;
    /**
     * The digits rendered in every row; setSampleText restores this default when it is given an
     * empty string.
     */
    String sampleText = "12345";
    TextView shareLabel;
    String[] items;
    /**
     * The share popup most recently opened from any row; the popup's option listeners dismiss
     * whatever this field holds.
     */
    PopupWindow sharePopup;


    public NumberStyleAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(context).inflate(R.layout.i_item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, int position) {
        // A fresh builder is made on each bind and handed to the row's share listener, so a
        // recycled row shares the text for its current position.
        final StringBuilder builder = new StringBuilder();
        final String[] numArray = items[position].split(" ");

        // each digit of the sample text picks its styled form from the item's list
        for (int i = 0; i < sampleText.length(); i++) {
            // Character.digit gives the digit's value, which indexes the split item. With an item
            // "a b c d e f g h i j" and sample "12", indexes 1 and 2 give "bc".
            int index = Character.digit(sampleText.charAt(i), 10);
            builder.append(numArray[index]);
        }
        holder.textView.setText(builder.toString());
        holder.textView.setSelected(true);
        holder.spinnerView.setOnClickListener(new NumberShareClickListener(this, builder));
    }

    /**
     * When isApp is true, this sends the text to the app matching HomeActivity.selectedApp; any
     * other value sends nothing. If no activity can take the intent, a toast names that app. When
     * isApp is false, the system chooser opens for a plain-text send.
     */
    public void share(boolean isApp, String text) {
        if (isApp) {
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
                    // setPackage limits the send to that single app, so a missing app raises
                    // ActivityNotFoundException instead of offering other apps.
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
            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    }


    @Override
    public int getItemCount() {
        return items.length;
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
     * Finds the row's views once, when the row is inflated; later binds reuse them.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder {


        FrameLayout itemLayout;
        TextView textView;
        public ImageView spinnerView;


        public NumberViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llItemNumberId);
            textView = itemView.findViewById(R.id.txtItemNumberId);
            spinnerView = itemView.findViewById(R.id.spinner);
        }
    }

    /**
     * txt must not be null. An empty string falls back to "12345", and notifyDataSetChanged makes
     * every row rebuild its styled text.
     */
    public void setSampleText(String txt) {
        sampleText = (txt.length() == 0 ? "12345" : txt);
        notifyDataSetChanged();
    }


}
