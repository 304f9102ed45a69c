/*
 * Opens book details for a tapped row once extra books have been loaded. It uses the same
 * view-to-extra mapping as BookItemClickListener but makes no connection check. When language is
 * "1" it reads the Arabic-suffixed views and keys; otherwise it reads the plain ones. The chosen
 * id is also stored in Books.selectedBookId.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MoreBookItemClickListener implements AdapterView.OnItemClickListener {
	final MoreBooksLoader loader;

	MoreBookItemClickListener(MoreBooksLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A new intent replaces the one held on the Books activity, so extras from an earlier tap
		// never carry over.
		loader.books.detailsIntent = new Intent(loader.books, BookDetails.class);
		if (MainActivity.language.equals("1")) {
		// The values come from the tapped row's own text views, so the row layout must contain
		// these ids for the language in use; findViewById returns null for an id that is not
		// present.
		Books.selectedBookId = ((TextView) view.findViewById(R.id.BookItemsBookIdAr)).getText().toString();
		loader.books.detailsIntent.putExtra("BookIDAR", Books.selectedBookId);
		loader.books.detailsIntent.putExtra("BookCoverAR", ((TextView) view.findViewById(R.id.BookItemsCoverStringAr)).getText().toString());
		loader.books.detailsIntent.putExtra("bookArTitle", ((TextView) view.findViewById(R.id.BookItemsBookTitleAr)).getText().toString());
		loader.books.detailsIntent.putExtra("BookAuthorAr", ((TextView) view.findViewById(R.id.BookItemsBookAuthorAr)).getText().toString());
		loader.books.detailsIntent.putExtra("PublishYearAr", ((TextView) view.findViewById(R.id.BookItemsPublishYearAr)).getText().toString());
		loader.books.detailsIntent.putExtra("PagesCountAr", ((TextView) view.findViewById(R.id.BookItemsPageCountAr)).getText().toString());
		loader.books.startActivity(loader.books.detailsIntent);
		} else {
		// The English branch uses the plain keys such as "BookId" and "bookEnTitle", so the
		// details screen must read the set that matches the language.
		Books.selectedBookId = ((TextView) view.findViewById(R.id.BookItemsBookId)).getText().toString();
		loader.books.detailsIntent.putExtra("BookId", Books.selectedBookId);
		loader.books.detailsIntent.putExtra("BookCover", ((TextView) view.findViewById(R.id.BookItemsCoverString)).getText().toString());
		loader.books.detailsIntent.putExtra("bookEnTitle", ((TextView) view.findViewById(R.id.BookItemsBookTitle)).getText().toString());
		loader.books.detailsIntent.putExtra("BookAuthor", ((TextView) view.findViewById(R.id.BookItemsBookAuthor)).getText().toString());
		loader.books.detailsIntent.putExtra("PublishYear", ((TextView) view.findViewById(R.id.BookItemsPublishYear)).getText().toString());
		loader.books.detailsIntent.putExtra("PagesCount", ((TextView) view.findViewById(R.id.BookItemsPageCount)).getText().toString());
		loader.books.startActivity(loader.books.detailsIntent);
		}
	}

}
