/*
 * Feeds a fixed array of category records into a RecyclerView, splitting each record into a title
 * and a sample line for one cell. The adapter sets no click handling of its own.
 */
package textstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fun.app.whats.textstyle.chatstyle.R;

/**
 * The grid of emoticon categories: one cell per "Title~~sample" record of cat_name. Taps reach
 * the activity through ItemClickSupport.
 */
public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.CategoryViewHolder> {
    Context context;
    String[] categories;

    public EmojiAdapter(Context context, String[] categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.i_item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Each record must contain "~~": "A~~B" gives title "A" and sample "B". A record without
        // it leaves parts with one element, and parts[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = categories[position].split("~~");
        holder.title.setText(parts[0]);
        holder.sample.setText(parts[1]);
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The views are
     * looked up once here so that binding does not repeat findViewById.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView sample;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtCategoryTitleId);
            sample = itemView.findViewById(R.id.txtCategorySampleId);
        }
    }
}
