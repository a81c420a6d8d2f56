/*
 * Base adapter for every list of CategoryModel rows. onCreateViewHolder inflates item_list and
 * bind fills a holder from one model. Subclasses change the tap through onItemClick, or the
 * position mapping by overriding onBindViewHolder and getItemCount.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtedor.pixgo.R;
import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * Rows of an image and a name. The tag names the list it serves; a tap calls onItemClick, which
 * does nothing here and opens a screen in the lists that extend this one.
 */
public class SourceListAdapter extends RecyclerView.Adapter<SourceListAdapter.ViewHolder> {

    /**
     * Protected so subclasses can start screens from activity and read list and tag.
     */
    protected final Activity activity;
    protected final ArrayList<CategoryModel> list;
    protected final String tag;

    public SourceListAdapter(Activity activity, ArrayList<CategoryModel> list, String tag) {
        this.activity = activity;
        this.list = list;
        this.tag = tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Visibility is reset because a recycled holder may come from an ad row that hid the image.
     */
    protected void bind(ViewHolder holder, final CategoryModel model) {
        holder.imgItem.setVisibility(View.VISIBLE);
        Glide.with(activity).load(model.getImages()).into(holder.imgItem);
        holder.txtName.setText(model.getName());
        // A new listener on each bind captures this row's model and replaces any earlier one on
        // the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(model);
            }
        });
    }

    /**
     * Empty by default, so a plain SourceListAdapter ignores taps.
     */
    protected void onItemClick(CategoryModel model) {
    }

    /**
     * Looks up both views once per inflated row instead of on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView imgItem;
        final TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}
