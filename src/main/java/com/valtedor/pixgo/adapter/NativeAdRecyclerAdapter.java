/*
 * Interleaves ad rows with the items by mapping each adapter position either to an ad slot or to
 * an item index. Item rows are filled by the base bind.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * The rows of SourceListAdapter with an ad row after every adEvery items, filled from the manager.
 */
public class NativeAdRecyclerAdapter extends SourceListAdapter {

    private final NativeAdsManager nativeAdsManager;
    private final int adEvery;

    public NativeAdRecyclerAdapter(Activity activity, ArrayList<CategoryModel> list, NativeAdsManager nativeAdsManager, int adEvery) {
        super(activity, list, "Ad");
        this.nativeAdsManager = nativeAdsManager;
        this.adEvery = adEvery;
    }

    @Override
    public int getItemCount() {
        // Adds one ad for each full group of adEvery items, so adEvery must be at least 1.
        // Example: 7 items with adEvery 3 give 7 + 2 = 9 rows.
        return list.size() + list.size() / adEvery;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With adEvery 3, positions 3 and 7 are ads. Other positions subtract the ads before them,
        // so position 5 shows item 5 - 1 = 4.
        if (position % (adEvery + 1) == adEvery) {
            NativeAd nativeAd = nativeAdsManager.nextNativeAd();
            // Ad rows reuse the item layout and may get a holder last bound to an item, so the
            // image is hidden and the old click listener is cleared.
            holder.imgItem.setVisibility(View.GONE);
            holder.txtName.setText(nativeAd != null ? nativeAd.getAdvertiserName() : "");
            holder.itemView.setOnClickListener(null);
        } else {
            bind(holder, list.get(position - position / (adEvery + 1)));
        }
    }
}
