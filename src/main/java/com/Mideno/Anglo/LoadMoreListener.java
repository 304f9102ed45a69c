/*
 * Starts a new MoreResultsTask for SearchResults each time the list asks for more rows. This
 * happens only when connectionChecker reports a connection; otherwise the request is dropped
 * without any message.
 */
package com.Mideno.Anglo;

import loadmore.LoadMoreListView;

class LoadMoreListener implements LoadMoreListView.OnLoadMoreListener
{
	private final SearchResults searchResults;
	
	LoadMoreListener(SearchResults searchResults)
	{
		this.searchResults = searchResults;
	}
	
	@Override
	public void onLoadMore(int i)
	{	
		if (searchResults.connectionChecker.isConnected())
		{
			new MoreResultsTask(searchResults).execute();
		} 
	}
}
