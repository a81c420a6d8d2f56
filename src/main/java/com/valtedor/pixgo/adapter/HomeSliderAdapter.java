/*
 * Supplies the slider's pages by building a plain ImageView for each position and letting Glide
 * load the item's image into it; that view also serves as the page's key object.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * The home slider: one image a page.
 */
public class HomeSliderAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<CategoryModel> list;

    public HomeSliderAdapter(Activity activity, ArrayList<CategoryModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(list.get(position).getImages()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added, keeping the container's children in
        // step with the pager.
        container.removeView((View) object);
    }
}
