/*
 * Loads the next batch of search results for SearchResults when the list asks for more. The
 * request repeats the original q, author and isbn extras and adds loadLevel as "lv". The reply is
 * kept in searchResults.moreResponse, and each book becomes a row map in the task's own
 * moreResults list. Those rows are merged into the shared resultsList only in onPostExecute. After
 * that, loadLevel is incremented so the next task asks for the following batch.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the next batch for the same query and, back on the UI thread, appends it to resultsList,
 * which the adapter is already showing.
 */
class MoreResultsTask extends AsyncTask<String, String, String>
{
	final SearchResults searchResults;
	/**
	 * Holds the rows of this batch only, so resultsList, which the adapter wraps, is changed only
	 * in showMoreResults on the UI thread.
	 */
	final ArrayList<HashMap<String, String>> moreResults = new ArrayList<HashMap<String, String>>();
	
	MoreResultsTask(SearchResults searchResults)
	{
		this.searchResults = searchResults;
	}
	
	protected String fetchMoreResults(String... params)
	{
		List<NameValuePair> Params = new ArrayList<NameValuePair>();
		
		Params.add(new BasicNameValuePair("q", searchResults.getIntent().getStringExtra("q")));
		Params.add(new BasicNameValuePair("author", searchResults.getIntent().getStringExtra("author")));
		Params.add(new BasicNameValuePair("isbn", searchResults.getIntent().getStringExtra("isbn")));
		// lv carries loadLevel as it stands when the task runs. For example, if loadLevel was 0
		// before the first page, InitialResultsTask leaves it at 1. The first load-more then sends
		// lv=1 and leaves it at 2.
		Params.add(new BasicNameValuePair("lv", String.valueOf(searchResults.loadLevel)));

		JsonHttpClient client = new JsonHttpClient();
		searchResults.moreResponse = client.request("http://library.example/android/search.php", "GET", Params);
				
		try
		{
			// A reply without "books" throws here, and the batch adds no rows. A bad entry stops
			// the loop but keeps the rows built before it.
			JSONArray books = searchResults.moreResponse.getJSONArray("books");
					
			 for(int i = 0; i < books.length(); i++)
			 {
				JSONObject book = books.getJSONObject(i);
						
				searchResults.bookId = book.getString(searchResults.tagBookId());
				searchResults.bookEnTitle = book.getString(searchResults.tagBookEnTitle());
				searchResults.bookArTitle = book.getString(searchResults.tagBookArTitle());
				searchResults.bookCover = book.getString(searchResults.tagBookCover());
				searchResults.authorEnTitle = book.getString(searchResults.tagAuthorEnTitle());
				searchResults.authorArTitle = book.getString(searchResults.tagAuthorArTitle());
				searchResults.bookYear = book.getString(searchResults.tagBookYear());
				// Uses the same keys and the same language choice of digit form as
				// InitialResultsTask, so old and new rows have one format.
				searchResults.bookYearAr = MainActivity.toArabicDigits(searchResults.bookYear);
				searchResults.bookPages = book.getString(searchResults.tagBookPages());
				searchResults.bookPagesAr = MainActivity.toArabicDigits(searchResults.bookPages);
						    
						    HashMap<String, String> map = new HashMap<String, String>();
							    
						    map.put("book_id", searchResults.bookId);
						    
						    map.put("book_en_title", searchResults.bookEnTitle);
						    
						    map.put("book_ar_title", searchResults.bookArTitle);
						    
						    map.put("book_cover", searchResults.bookCover);
						    
						    map.put("author_en_title", searchResults.authorEnTitle);
						    
						    map.put("author_ar_title", searchResults.authorArTitle);

						    if(MainActivity.language.equals("1"))
								  map.put("book_year", searchResults.bookYearAr);
							   else map.put("book_year", searchResults.bookYear);
							   
							   if(MainActivity.language.equals("1"))
								  map.put("book_pages", searchResults.bookPagesAr);
							   else map.put("book_pages", searchResults.bookPages);
						    
						    moreResults.add(map);
						    
							 }
						} catch (JSONException e) {
							e.printStackTrace();
						}
		return null;
	}
	
	protected void showMoreResults(String s)
	{
		searchResults.resultsList.addAll(moreResults);
		// The new rows are already in resultsList at this point. A "nourl" key in the reply
		// selects onLoadMoreComplete instead of notifying the adapter.
		if (searchResults.moreResponse.has("nourl"))
			searchResults.listView.onLoadMoreComplete();
		else
		   searchResults.adapter.notifyDataSetChanged();
		// Incremented whatever the reply held, even when no book was added.
		searchResults.loadLevel++;
		
		// The no-op listener is set around onLoadMoreComplete. Then MoreResultItemClickListener,
		// bound to this task, takes over and reaches SearchResults through the task.
		searchResults.listView.setOnItemClickListener(new EmptyItemClickListener(this));
		
		searchResults.listView.onLoadMoreComplete();
		
		searchResults.listView.setOnItemClickListener(new MoreResultItemClickListener(this));
		
		super.onPostExecute(s);
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		return fetchMoreResults(params);
	}
	
	@Override
	protected void onPostExecute(String s)
	{
		showMoreResults(s);
	}

}
