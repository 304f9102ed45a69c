/*
 * Loads the read status of the selected book for a BookDetails screen and keeps the screen's
 * content hidden behind a progress bar while the request runs. onPreExecute sets the layout chosen
 * by MainActivity.language and stores contentLayout and a progress bar on details. doInBackground
 * sends MainActivity.userId and Books.selectedBookId to the status service and writes the reply's
 * "read" value into details.readStatus. onPostExecute sets the layout again, hides the bar and
 * calls details.showDetails, so readStatus has been written before the details are shown.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class BookDetailsLoadTask extends AsyncTask <String, String, String>
{
	/**
	 * Activity whose views and readStatus field this task writes; all UI work goes through it.
	 */
	private final BookDetails details;
	
	BookDetailsLoadTask(BookDetails details)
	{
		this.details = details;
	}
	
	/**
	 * Runs on the worker thread. Both ids come from static fields, so the request uses whatever
	 * Books.selectedBookId holds when the task runs. When "read" is absent, the JSONException is
	 * printed and readStatus keeps its previous value. The method always returns null.
	 */
	protected String loadBookStatus(String... params)
	{
		List<NameValuePair> Params = new ArrayList<NameValuePair>();
		Params.add(new BasicNameValuePair("user_id", MainActivity.userId));
		Params.add(new BasicNameValuePair("book_id", Books.selectedBookId));
		JsonHttpClient client = new JsonHttpClient();
		JSONObject status = client.request("http://library.example/android/bookstatus.php", "GET", Params);
		
		try
		{
			details.readStatus = status.getString("read");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	protected void showBookDetails(String s)
	{
		// The layout is set again from the same language test as onPreExecute. The progress bar is
		// looked up afresh in the new layout and hidden, while contentLayout reuses the reference
		// stored in onPreExecute.
		if(MainActivity.language.equals("1"))
		{ 
		  details.setContentView(R.layout.book_details_ar);
	      details.contentLayout.setVisibility(View.VISIBLE);
		  details.progressBarAr = (ProgressBar) details.findViewById(R.id.BookDetailsPBAr);
		  details.progressBarAr.setVisibility(View.GONE);
		}	
	    else
		{
	      details.setContentView(R.layout.book_details);
	      details.contentLayout.setVisibility(View.VISIBLE);
		  details.progressBar = (ProgressBar) details.findViewById(R.id.BookDetailsPB);
		  details.progressBar.setVisibility(View.GONE);
		}
			
		// Runs only after doInBackground has written readStatus.
		details.showDetails();
		
		super.onPostExecute(s);
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		return loadBookStatus(params);
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		showBookDetails(result);
	}
	
	@Override
	protected void onPreExecute()
	{
		// Language "1" selects the _ar layout with relativeLayout4 and BookDetailsPBAr; any other
		// value uses relativeLayout3 and BookDetailsPB. The views found here are kept on details
		// for showBookDetails.
		if(MainActivity.language.equals("1"))
		{
		  details.setContentView(R.layout.book_details_ar);
		  details.contentLayout = (RelativeLayout) details.findViewById(R.id.relativeLayout4);
		  details.contentLayout.setVisibility(View.GONE);
		  details.progressBarAr = (ProgressBar) details.findViewById(R.id.BookDetailsPBAr);
		  details.progressBarAr.setVisibility(View.VISIBLE);
		}
		else
		{
		  details.setContentView(R.layout.book_details);
		  details.contentLayout = (RelativeLayout) details.findViewById(R.id.relativeLayout3);
		  details.contentLayout.setVisibility(View.GONE);
		  details.progressBar = (ProgressBar) details.findViewById(R.id.BookDetailsPB);
		  details.progressBar.setVisibility(View.VISIBLE);
		}
		super.onPreExecute();
	}
}
