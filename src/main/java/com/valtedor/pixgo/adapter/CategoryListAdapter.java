/*
 * A HomeImageListAdapter whose main category id is read from MainCategoryActivity.catId once, when
 * the adapter is built; later changes to that field do not reach it.
 */
package com.valtedor.pixgo.adapter;

import android.app.Activity;

import com.valtedor.pixgo.activity.MainCategoryActivity;
import com.valtedor.pixgo.model.CategoryModel;

import java.util.ArrayList;

/**
 * The categories of MainCategoryActivity; a tap opens their sources under its main category id.
 */
public class CategoryListAdapter extends HomeImageListAdapter {

    public CategoryListAdapter(Activity activity, ArrayList<CategoryModel> list, String tag) {
        super(activity, list, tag, MainCategoryActivity.catId);
    }
}
