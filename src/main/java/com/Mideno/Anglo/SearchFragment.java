/*
 * Search page of the main pager. It holds the title, author and ISBN inputs, a progress bar and a
 * SearchTask, and hands button clicks to SearchClickListener.
 */
package com.Mideno.Anglo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;

public class SearchFragment extends Fragment {

	TextView titleField, authorField, isbnField;
	Button searchButton;
	ProgressBar progressBar;
	/**
	 * Created once per view creation rather than once per click.
	 */
	SearchTask searchTask;
	int totalResults;
	ConnectionChecker connectionChecker;
	JSONObject response;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root layout parameters are not applied
		// against a container.
		View rootView = inflater.inflate(R.layout.search, null);
		connectionChecker = new ConnectionChecker(getActivity());
		searchTask = new SearchTask(this);
		titleField = (TextView)rootView.findViewById(R.id.searchLayoutBookTitle_ET);
		authorField = (TextView)rootView.findViewById(R.id.searchLayoutAuthorName_ET);
		isbnField = (TextView)rootView.findViewById(R.id.searchLayoutBookISBN_ET);
		progressBar = (ProgressBar)rootView.findViewById(R.id.searchLayoutPB);
		searchButton = (Button)rootView.findViewById(R.id.searchLayoutSearch_BT);
		searchButton.setOnClickListener(new SearchClickListener(this));
		return rootView;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// MainActivity.applyLocale is called on the hosting activity before the change is passed
		// on to super.
		MainActivity.applyLocale(getActivity());
		super.onConfigurationChanged(newConfig);
	}

}
