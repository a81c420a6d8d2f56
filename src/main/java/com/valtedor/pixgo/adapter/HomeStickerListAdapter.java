/*
 * A StickerListAdapter fixed to mode "List", so a tap on any row starts StickerPackDetailsActivity
 * for that pack.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;

import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * The home row of sticker packs; a tap opens the pack's details.
 */
public class HomeStickerListAdapter extends StickerListAdapter {

    public HomeStickerListAdapter(Activity activity, ArrayList<CategoryModel> list, String label, String mainCategoryId) {
        super(activity, list, "List");
    }
}
