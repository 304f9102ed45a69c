package com.Mideno.Anglo;

import com.b.a.b.a;

class LoadMoreListener implements a
{
	private final SearchResults searchResults;
	
	LoadMoreListener(SearchResults searchResults)
	{
		this.searchResults = searchResults;
	}
	
	@Override
	public void a(int i)
	{	
		// When offline, the request is dropped and nothing is shown.
		if (searchResults.connectionChecker.isConnected())
		{
			new MoreResultsTask(searchResults).execute();
		} 
	}
}
