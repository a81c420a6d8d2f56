/*
 * Keeps a fixed main category id for each list and overrides the tap to start a source screen with
 * four extras built from that id and the tapped model.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;
import android.content.Intent;

import com.valtedor.pixgo.activity.PictogramSpecialActivity;
import com.valtedor.pixgo.activity.SourceListActivity;
import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * A home preview row of categories. A tap opens the category's sources under the row's main
 * category id: SourceListActivity, or PictogramSpecialActivity for the specials ("5").
 */
public class HomeImageListAdapter extends SourceListAdapter {

    private final String mainCategoryId;

    public HomeImageListAdapter(Activity activity, ArrayList<CategoryModel> list, String label, String mainCategoryId) {
        super(activity, list, label);
        this.mainCategoryId = mainCategoryId;
    }

    @Override
    protected void onItemClick(CategoryModel model) {
        // "5".equals also accepts a null id, which then opens SourceListActivity. Example: id "5"
        // opens PictogramSpecialActivity and id "2" opens SourceListActivity.
        Intent intent = new Intent(activity, "5".equals(mainCategoryId) ? PictogramSpecialActivity.class : SourceListActivity.class);
        // These extra keys are the ones both target screens read in onCreate.
        intent.putExtra("subCatId", model.getSub_Category_Id());
        intent.putExtra("catId", model.getCategory_Id());
        intent.putExtra("MaincatId", mainCategoryId);
        intent.putExtra("title", model.getName());
        activity.startActivity(intent);
    }
}
