/*
 * Binds category rows, each a map of string fields, to the categories_items layout, which is used
 * in every language. For each row getView copies the title, id and book count into static fields
 * of CategoryKeys and writes them into the row's text views. Only the book count's alignment
 * depends on MainActivity.language.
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

public class CategoryAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList items;
    private LayoutInflater inflater = null;

    public CategoryAdapter(Activity activity, ArrayList items) {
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
        // Returns the position, not the row's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            // A recycled view is reused as it is, since the layout is the same for every language.
            view = inflater.inflate(R.layout.categories_items, null);


        }

        // Unchecked cast: every element must be a HashMap<String, String>.
        HashMap<String, String> post = (HashMap<String, String>) items.get(position);
        TextView categoryTitle = (TextView) view.findViewById(R.id.catTitle);
        // CategoryKeys fields are static, so after this call they hold this row's values until the
        // next row is bound.
        CategoryKeys.title = post.get(CategoryKeys.titleKey());
        categoryTitle.setText(CategoryKeys.title);

        TextView cID = (TextView) view.findViewById(R.id.catId);
        CategoryKeys.id = post.get(CategoryKeys.idKey());
        cID.setText(CategoryKeys.id);

        TextView booksCount = (TextView) view.findViewById(R.id.bookCount);
        CategoryKeys.bookCount = post.get(CategoryKeys.bookCountKey());
        // For a count of "12", the text is "12 " followed by the Book string resource.
        booksCount.setText(String.format("%s %s", CategoryKeys.bookCount, activity.getResources().getString(R.string.Book)));
        // "1" selects the Arabic (right-to-left) layout
        if (MainActivity.language.equals("1"))
            booksCount.setGravity(Gravity.RIGHT);
        else
            booksCount.setGravity(Gravity.LEFT);




        return view;
    }
}
