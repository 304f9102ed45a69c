/*
 * Turns the first page of search results into list rows and attaches them to the list view; the
 * results arrive at SearchResults as the JSON string extra "MainObject". On the worker thread,
 * each entry of the "books" array becomes a HashMap with fixed keys, appended to
 * searchResults.resultsList. On the UI thread, a SearchResultAdapter is built over that same list,
 * ResultItemClickListener is attached, loadLevel is incremented and the progress bar is hidden.
 * MoreResultsTask later extends resultsList and sends loadLevel, so a load-more request sent
 * before this task finishes carries the earlier loadLevel.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.Mideno.Anglo.adapters.SearchResultAdapter;

class InitialResultsTask extends AsyncTask<String, String, String>
{
	final SearchResults searchResults;
	
	InitialResultsTask(SearchResults searchResults)
	{
		this.searchResults = searchResults;
	}

	/**
	 * A string that fails to parse leaves mainObject null, and no rows are added. A JSONException
	 * partway through the array keeps the rows already added and skips the rest.
	 */
	protected String loadResults(String... params)
	{
		JSONObject mainObject = null;
		
		try
		{
			mainObject = new JSONObject(searchResults.getIntent().getStringExtra("MainObject"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		try 
		{	
			  JSONArray books = null;
			  
			  if (mainObject != null)
			     books = mainObject.getJSONArray("books");
			  
			  if (books != null)
			  {  
			     for (int i = 0; i < books.length(); i++)
				 {
				   JSONObject book = books.getJSONObject(i);
						
				   // Each value is parked in a field of searchResults before it is copied into the
				   // map. The JSON keys come from the tag methods of searchResults.
				   searchResults.bookId = book.getString(searchResults.tagBookId());
						    
				   searchResults.bookEnTitle = book.getString(searchResults.tagBookEnTitle());
						    
				   searchResults.bookArTitle = book.getString(searchResults.tagBookArTitle());
						    
				   searchResults.bookCover = book.getString(searchResults.tagBookCover());
						    
				   searchResults.authorEnTitle = book.getString(searchResults.tagAuthorEnTitle());
						    
				   searchResults.authorArTitle = book.getString(searchResults.tagAuthorArTitle());
						    
				   searchResults.bookYear = book.getString(searchResults.tagBookYear());
				   
				   // Both digit forms are computed for every book, but only one of them goes into
				   // the map.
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

				   // With language "1", year and page count are stored as converted by
				   // toArabicDigits; otherwise they are stored as received. The form is fixed when
				   // the row is built.
				   if(MainActivity.language.equals("1"))
					  map.put("book_year", searchResults.bookYearAr);
				   else map.put("book_year", searchResults.bookYear);
				   
				   if(MainActivity.language.equals("1"))
					  map.put("book_pages", searchResults.bookPagesAr);
				   else map.put("book_pages", searchResults.bookPages);
				   
				   searchResults.resultsList.add(map);
				 }
			  }
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		} 
		return null;
	}

	protected void showResults(String s)
	{	
		// The adapter wraps resultsList itself, so rows that MoreResultsTask later appends appear
		// after notifyDataSetChanged.
		searchResults.adapter = new SearchResultAdapter(searchResults, searchResults.resultsList);
	    
		searchResults.listView.setAdapter(searchResults.adapter);
		
		searchResults.listView.setOnItemClickListener(new ResultItemClickListener(this));
		
		// Counts the page just shown; MoreResultsTask sends this value as "lv" and increments it
		// again.
		searchResults.loadLevel++;
		
		searchResults.progressBar.setVisibility(View.GONE);
	    
	    super.onPostExecute(s);
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		return loadResults(params);
	}
	
	@Override
	protected void onPostExecute(String s)
	{
		showResults(s);
	}
	
	@Override
	protected void onPreExecute()
	{
		searchResults.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

}
