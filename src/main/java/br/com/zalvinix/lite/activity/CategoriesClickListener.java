/*
 * Handles clicks in CategoriesActivity: onItemClick opens an EPG screen for the tapped category,
 * and onPosition forwards focus moves to the activity's loader.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import app.adapters.ListItemListener;
import listeners.CategoryClickListener;
import model.CategoryItem;

public final class CategoriesClickListener implements CategoryClickListener, ListItemListener {

    public final CategoriesActivity activity;

    public CategoriesClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        CategoriesActivity categoriesActivity = this.activity;
        // The "is_theme_epg" preference picks the screen. Value 1 opens EPGOneActivity. Value 2, a
        // missing key (default 2) or any other value opens EPGTwoActivity.
        if (((SharedPreferences) categoriesActivity.categoryLoader.preferences).getInt("is_theme_epg", 2) == 1) {
            intent = new Intent(categoriesActivity, EPGOneActivity.class);
        } else if (((SharedPreferences) categoriesActivity.categoryLoader.preferences).getInt("is_theme_epg", 2) == 2) {
            intent = new Intent(categoriesActivity, EPGTwoActivity.class);
        } else {
            intent = new Intent(categoriesActivity, EPGTwoActivity.class);
        }
        // The extras carry the list position plus the id and name of the category at that position
        // in items.
        intent.putExtra("cat_position", position);
        intent.putExtra("cat_id", ((CategoryItem) categoriesActivity.items.get(position)).id);
        intent.putExtra("cat_name", ((CategoryItem) categoriesActivity.items.get(position)).name);
        categoriesActivity.startActivity(intent);
    }

    @Override
    public void onPosition(int position) {
        this.activity.loader.select(position);
    }
}
