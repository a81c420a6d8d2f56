/*
 * In mode "List" a tap starts StickerPackDetailsActivity with the pack's name, image and id as
 * extras; in any other mode the base adapter's empty tap behaviour remains.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;
import android.content.Intent;

import com.valtedor.pixgo.activity.StickerPackDetailsActivity;
import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * Sticker packs in mode "List", where a tap opens the pack's details; the stickers of one pack in
 * mode "Details".
 */
public class StickerListAdapter extends SourceListAdapter {

    public StickerListAdapter(Activity activity, ArrayList<CategoryModel> list, String mode) {
        super(activity, list, mode);
    }

    @Override
    protected void onItemClick(CategoryModel model) {
        // The mode is compared exactly, so "list" or "Details" both fall through to no action.
        if (tag.equals("List")) {
            Intent intent = new Intent(activity, StickerPackDetailsActivity.class);
            intent.putExtra("title", model.getName());
            intent.putExtra("imgMain", model.getImages());
            intent.putExtra("pcakId", model.getStricker_Id());
            activity.startActivity(intent);
        }
    }
}
