/*
 * Runs a search for SearchFragment and, when the server reports results, opens SearchResults with
 * the whole reply. onPreExecute shows the progress bar and copies the three fields on the UI
 * thread. doInBackground sends them, stores the reply in owner.response and stores its
 * total_results in owner.totalResults. onPostExecute hides the bar and either shows NoResultsFound
 * or starts SearchResults.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

class SearchTask extends AsyncTask<String, String, String>
{
	private final SearchFragment owner;
	/**
	 * Copied in onPreExecute so the background request uses the field values as they were when the
	 * task started.
	 */
	String title, author, isbn;

	SearchTask(SearchFragment owner)
	{
		this.owner = owner;
	}
	
	protected String runSearch(String... params)
	{
		List<NameValuePair> Params = new ArrayList<NameValuePair>();
		
		Params.add(new BasicNameValuePair("q", title));
		Params.add(new BasicNameValuePair("author", author));
		Params.add(new BasicNameValuePair("isbn", isbn));
	    JsonHttpClient client = new JsonHttpClient();
	    
	    owner.response = client.request("http://library.example/android/search.php", "GET", Params);
		
	    try
		{
			// If total_results is missing, the search counts as having no results.
			owner.totalResults = owner.response.getInt("total_results");
		}
		catch (JSONException e)
		{
			owner.totalResults = 0;
			e.printStackTrace();
		}
		return null;
	}

	protected void showSearchResults(String result)
	{
		owner.progressBar.setVisibility(View.GONE);
		
		if (owner.totalResults == 0)
			Toast.makeText(owner.getActivity(), R.string.NoResultsFound, Toast.LENGTH_LONG).show();
		else
		{
			Intent intent = new Intent(owner.getActivity(), SearchResults.class);
			
			// The reply is passed as a string, and InitialResultsTask parses it back.
			// MoreResultsTask reuses q, author and isbn to ask for later batches.
			intent.putExtra("MainObject", owner.response.toString());
			// These extras re-read the fields at completion time, so edits made during the request
			// change the criteria of later batches but not the first page.
			intent.putExtra("q", owner.titleField.getText().toString());
			intent.putExtra("author", owner.authorField.getText().toString());
			intent.putExtra("isbn", owner.isbnField.getText().toString());
						 
			owner.startActivity(intent);
		}
		
        super.onPostExecute(result);
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		return runSearch(params);
	}
	
	@Override
	protected void onPostExecute(String result)
	{
	   showSearchResults(result);
	}

	@Override
	protected void onPreExecute()
	{
		owner.progressBar.setVisibility(View.VISIBLE);
		
		title = owner.titleField.getText().toString();
		author = owner.authorField.getText().toString();
		isbn = owner.isbnField.getText().toString();
		
		super.onPreExecute();
	}

}
