/*
 * Fragment for the category list. It inflates the categories layout, makes a fresh list and, if a
 * network is active, starts CategoriesLoader, which fills the list and binds the adapter. Offline
 * it only shows a toast. The key methods name the map entries that the loader writes for each row.
 */
package com.Mideno.Anglo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Mideno.Anglo.adapters.CategoryAdapter;

import java.util.ArrayList;

public class CategoryKeys extends Fragment {

	public static String title, id, bookCount;
	ListView listView;
	ProgressBar progressBar;
	ArrayList categoryList;
	CategoryAdapter adapter;
	ConnectionChecker connectionChecker;

	public static String titleKey() {
		return "cat_title";
	}

	public static String idKey() {
		return "cat_id";
	}

	public static String bookCountKey() {
		return "books_count";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.categories, container, false);
		listView = (ListView) rootView.findViewById(R.id.categoriesList);
		progressBar = (ProgressBar) rootView.findViewById(R.id.categoriesPB);
		// A new list on each view creation, so rows don't pile up when the view is rebuilt.
		categoryList = new ArrayList();
		connectionChecker = new ConnectionChecker(getActivity());
		if (connectionChecker.isConnected()) {
			new CategoriesLoader(this).execute();
		} else {
			Toast.makeText(getActivity(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		}
		return rootView;
	}
}
