package com.Mideno.Anglo;

import com.b.a.b.a;

class BooksEndListener implements a {
	final Books books;

	BooksEndListener(Books books) {
		this.books = books;
	}

	@Override
	public void a(int current_page) {
	        if (books.connectionDetector.isConnected()) {
	        	 new MoreBooksLoader(books).execute();
	        }
	}

}
