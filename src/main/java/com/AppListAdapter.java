/*
 * Shows the more-apps entries as RecyclerView rows. Each entry is a JSONObject with name, icon and
 * package fields. A row shows the name, loads the icon through Glide, and opens the store page for
 * the package when tapped. The list is kept by reference, not copied, so getItemCount and binding
 * always follow whatever the owner has put in it.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melrelix.magicbrusheffect.R;

import org.json.JSONObject;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<JSONObject> list;
    public boolean flag;

    public AppListAdapter(List<JSONObject> list, boolean flag) {
        this.list = list;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows have only one view type, so an empty anonymous ViewHolder is enough; binding looks
        // the views up by id each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // optString returns a default instead of throwing when a key is absent, so an incomplete
        // entry still binds.
        final JSONObject app = list.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvAppName)).setText(app.optString("name"));
        Glide.with(view.getContext()).load(app.optString("icon")).into((ImageView) view.findViewById(R.id.ivAppIcon));
        // A new listener is set on every bind and captures this row's app, so a recycled row never
        // opens the package of its earlier entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.optString("package"))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // HomeFragment has just made this adapter its appAdapter
    public void refresh() {
        HomeFragment.applyAdapter();
    }
}
