/*
 * Starts a MoreBooksLoader for the next batch whenever the list reaches its end, but only while
 * connected.
 */
package com.Mideno.Anglo;

import loadmore.LoadMoreListView;

class BooksEndListener implements LoadMoreListView.OnLoadMoreListener {
	final Books books;

	BooksEndListener(Books books) {
		this.books = books;
	}

	@Override
	public void onLoadMore(int current_page) {
	        if (books.connectionDetector.isConnected()) {
	        	 new MoreBooksLoader(books).execute();
	        }
	}

}
