/*
 * Fetches every category from the server in the background. Each one becomes a map of id, title
 * and book count, in the language chosen by MainActivity.language, and is added to the fragment's
 * categoryList. Back on the UI thread it binds that list to the fragment's list view through a
 * CategoryAdapter and sets the row click listener. It then hides the progress bar shown in
 * onPreExecute.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;
import android.view.View;

import com.Mideno.Anglo.adapters.CategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoriesLoader extends AsyncTask<String, String, String> {
	final CategoryKeys keys;

	CategoriesLoader(CategoryKeys keys) {
		this.keys = keys;
	}

	@Override
	protected void onPreExecute() {
		keys.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... args) {
		JSONObject json = new JsonHttpClient().request("http://ebooks.publisher.example/android/categories.php", "GET", new ArrayList());
		try {
			JSONArray categories = json.getJSONArray("categories");
			// A JSONException stops the loop but keeps the rows already added, and onPostExecute
			// still binds them.
			for (int i = 0; i < categories.length(); i++) {
				JSONObject c = categories.getJSONObject(i);
				Map map = new HashMap();
				map.put(CategoryKeys.idKey(), c.getString("cat_id"));
				map.put(CategoryKeys.titleKey(), c.getString(MainActivity.language.equals("1") ? "cat_ar_title" : "cat_en_title"));
				// In Arabic the count is shown in Arabic-Indic digits, so "12" becomes "١٢".
				map.put(CategoryKeys.bookCountKey(), MainActivity.language.equals("1") ? MainActivity.toArabicDigits(c.getString("books_count")) : c.getString("books_count"));
				keys.categoryList.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		keys.adapter = new CategoryAdapter(keys.getActivity(), keys.categoryList);
		keys.listView.setAdapter(keys.adapter);
		keys.listView.setOnItemClickListener(new CategoryItemClickListener(keys));
		keys.progressBar.setVisibility(View.GONE);
		super.onPostExecute(result);
	}
}
