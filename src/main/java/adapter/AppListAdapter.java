/*
 * Binds a list of AppItem records to RecyclerView cells inflated from a layout the caller chooses.
 * Each cell shows a label and an icon loaded by Glide, and a tap opens a link in whatever app
 * handles ACTION_VIEW. The constructor keeps the caller's list itself, so after changing that list
 * the caller must call the adapter's notify methods.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;

import fun.app.whats.textstyle.chatstyle.R;
import imageloading.ImageOptions;

/**
 * The promoted apps of the splash and exit screens, one cell each in the given layout. A name
 * "label,link" shows the label and opens the link; a plain name opens the app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private final Context context;
    private final int layoutRes;
    private final ArrayList<AppItem> apps;

    public AppListAdapter(Context context, int layoutRes, ArrayList<AppItem> apps) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the root's layout params from the layout file are kept.
        return new AppViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppItem app = apps.get(position);
        final String[] nameAndLink = app.getName().split(",");
        holder.name.setText(nameAndLink[0]);
        // The launcher icon shows while the icon loads and stays if loading fails.
        Glide.with(context).load(app.getIconUrl()).apply(ImageOptions.forDrawable(R.mipmap.i_ic_launcher)).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is chosen when the cell is tapped, from the split captured at bind
                // time; with no link part, the package name completes the store details URL.
                String link = nameAndLink.length > 1 ? nameAndLink[1]
                        : "https://play.google.com/store/apps/details?id=" + app.getPackageName();
                // If no installed app can handle the URI, startActivity throws
                // ActivityNotFoundException, and a long toast is shown instead of the app
                // crashing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
