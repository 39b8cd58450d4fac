package textstyle;

import android.content.Context;

/**
 * The texts of one emoticon category, one row each as they are, with the same copy / share popup
 * as the rows of TextStyleAdapter.
 */
public class TextAdapter extends TextStyleAdapter {

    public TextAdapter(Context context, String[] items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        holder.textView.setText(items[position]);
        holder.spinnerView.setOnClickListener(new TextShareClickListener(this, new StringBuilder(items[position])));
    }
}
