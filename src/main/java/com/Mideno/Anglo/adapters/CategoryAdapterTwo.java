/*
 * Fills categories_items rows from a list of category maps. Each getView call copies the title, id
 * and book count through static CategoryKeys fields into the row's views, and aligns the count by
 * MainActivity.language.
 */
package com.Mideno.Anglo.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Mideno.Anglo.CategoryKeys;
import com.Mideno.Anglo.MainActivity;
import com.Mideno.Anglo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapterTwo extends BaseAdapter {

    private Activity activity;
    private ArrayList items;
    private LayoutInflater inflater = null;

    public CategoryAdapterTwo(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position as the item, not the category map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            // Inflated only when no view is passed in to recycle; one layout serves both
            // languages.
            view = inflater.inflate(R.layout.categories_items, null);

        }

        // Each element has to be a HashMap<String, String>, or this cast throws
        // ClassCastException.
        HashMap<String, String> post = (HashMap<String, String>) items.get(position);
        TextView categoryTitle = (TextView) view.findViewById(R.id.catTitle);
        CategoryKeys.title = post.get(CategoryKeys.titleKey());
        categoryTitle.setText(CategoryKeys.title);

        TextView cID = (TextView) view.findViewById(R.id.catId);
        // The static CategoryKeys fields are overwritten on each call, so they end up holding the
        // row bound last.
        CategoryKeys.id = post.get(CategoryKeys.idKey());
        cID.setText(CategoryKeys.id);

        TextView booksCount = (TextView) view.findViewById(R.id.bookCount);
        CategoryKeys.bookCount = post.get(CategoryKeys.bookCountKey());
        // Text is the count, a space and the Book string, e.g. "3 " plus that label for a count of
        // "3".
        booksCount.setText(String.format("%s %s", CategoryKeys.bookCount, activity.getResources().getString(R.string.Book)));
        // "1" selects the Arabic (right-to-left) layout
        if (MainActivity.language.equals("1"))
            booksCount.setGravity(Gravity.RIGHT);
        else
            booksCount.setGravity(Gravity.LEFT);

        return view;
    }
}
