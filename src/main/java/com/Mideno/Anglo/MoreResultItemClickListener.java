/*
 * Opens BookDetails for a tapped row of the search list after a load-more, copying the row's
 * visible texts into Intent extras. The views read and the extra keys depend on
 * MainActivity.language. Language "1" reads the ...Ar TextViews and uses keys such as "BookIDAR"
 * and "bookArTitle"; any other value reads the plain views with "BookId" and "bookEnTitle". The
 * intent is kept in searchResults.detailsIntent before it is started. It does the same as
 * ResultItemClickListener but reaches SearchResults through a MoreResultsTask.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class MoreResultItemClickListener implements OnItemClickListener
{
	final MoreResultsTask task;
	
	MoreResultItemClickListener(MoreResultsTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{	
		 // A new intent is made on each tap, so no extras from an earlier tap carry over.
		 task.searchResults.detailsIntent = new Intent(task.searchResults, BookDetails.class);
		 
		 if(MainActivity.language.equals("1"))
		 {
		 	 TextView idView = (TextView) view
		 	                   .findViewById(R.id.BookItemsBookIdAr);
		 	 // BookDetailsLoadTask sends the static Books.selectedBookId, overwritten on every tap.
		 	 Books.selectedBookId = idView.getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("BookIDAR", Books.selectedBookId);

		 	 // Every value is read from the tapped row's own views, so it matches what that row
		 	 // shows. This includes the digit form of year and pages chosen when the row was
		 	 // built.
		 	 String cover = ((TextView) view.findViewById(R.id.BookItemsCoverStringAr)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("BookCoverAR", cover);

		 	 String title = ((TextView) view.findViewById(R.id.BookItemsBookTitleAr)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("bookArTitle", title);

		 	 String author = ((TextView) view.findViewById(R.id.BookItemsBookAuthorAr)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("BookAuthorAr", author);

		 	 String year = ((TextView) view.findViewById(R.id.BookItemsPublishYearAr)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("PublishYearAr", year);

		 	 String pages = ((TextView) view.findViewById(R.id.BookItemsPageCountAr)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("PagesCountAr", pages);

		 	 task.searchResults.startActivity(task.searchResults.detailsIntent);
		 }
		 else
		 {
		 	 TextView idView = (TextView) view
		 			                .findViewById(R.id.BookItemsBookId);
		 	 // The other branch uses different view ids and extra keys, for example "BookId" here
		 	 // against "BookIDAR". Code that reads the intent has to use the key for the language
		 	 // in effect.
		 	 Books.selectedBookId = idView.getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("BookId", Books.selectedBookId);

		 	 String cover = ((TextView) view.findViewById(R.id.BookItemsCoverString)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("BookCover", cover);

		 	 String title = ((TextView) view.findViewById(R.id.BookItemsBookTitle)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("bookEnTitle", title);

		 	 String author = ((TextView) view.findViewById(R.id.BookItemsBookAuthor)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("BookAuthor", author);

		 	 String year = ((TextView) view.findViewById(R.id.BookItemsPublishYear)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("PublishYear", year);

		 	 String pages = ((TextView) view.findViewById(R.id.BookItemsPageCount)).getText().toString();

		 	 task.searchResults.detailsIntent.putExtra("PagesCount", pages);

		 	 task.searchResults.startActivity(task.searchResults.detailsIntent);
		 }
	}

}
