/*
 * Opens BookDetails for a tapped row of the first page of search results; InitialResultsTask
 * installs it. It copies the row's visible texts into Intent extras, keyed and read by
 * MainActivity.language: "1" uses the ...Ar views and keys such as "BookIDAR", any other value
 * uses the plain ones such as "BookId". It also sets Books.selectedBookId and keeps the intent in
 * searchResults.detailsIntent. After a load-more, MoreResultsTask replaces it with
 * MoreResultItemClickListener, which does the same.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class ResultItemClickListener implements OnItemClickListener
{
	private final InitialResultsTask parentTask;
	
	ResultItemClickListener(InitialResultsTask parentTask)
	{
		this.parentTask = parentTask;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		 // A new intent is made on each tap, so extras from an earlier tap never carry over.
		 parentTask.searchResults.detailsIntent = new Intent(parentTask.searchResults, BookDetails.class);

		 if(MainActivity.language.equals("1"))
		 {
		 	 TextView idView = (TextView) view
		 	                   .findViewById(R.id.BookItemsBookIdAr);
		 	 // Books.selectedBookId is static and BookDetailsLoadTask sends it, so every tap
		 	 // overwrites it.
		 	 Books.selectedBookId = idView.getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("BookIDAR", Books.selectedBookId);

		 	 // Values come from the tapped row's views, so year and pages keep the digit form
		 	 // chosen when the row was built.
		 	 String cover = ((TextView) view.findViewById(R.id.BookItemsCoverStringAr)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("BookCoverAR", cover);

		 	 String title = ((TextView) view.findViewById(R.id.BookItemsBookTitleAr)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("bookArTitle", title);

		 	 String author = ((TextView) view.findViewById(R.id.BookItemsBookAuthorAr)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("BookAuthorAr", author);

		 	 String year = ((TextView) view.findViewById(R.id.BookItemsPublishYearAr)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("PublishYearAr", year);

		 	 String pages = ((TextView) view.findViewById(R.id.BookItemsPageCountAr)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("PagesCountAr", pages);

		 	 parentTask.searchResults.startActivity(parentTask.searchResults.detailsIntent);
		 }
		 else
		 {
		 	 TextView idView = (TextView) view
		 			                .findViewById(R.id.BookItemsBookId);
		 	 // Same steps with the plain view ids and keys such as "BookId" and "bookEnTitle".
		 	 // Code that reads the intent has to use the key set for the language in effect.
		 	 Books.selectedBookId = idView.getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("BookId", Books.selectedBookId);

		 	 String cover = ((TextView) view.findViewById(R.id.BookItemsCoverString)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("BookCover", cover);

		 	 String title = ((TextView) view.findViewById(R.id.BookItemsBookTitle)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("bookEnTitle", title);

		 	 String author = ((TextView) view.findViewById(R.id.BookItemsBookAuthor)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("BookAuthor", author);

		 	 String year = ((TextView) view.findViewById(R.id.BookItemsPublishYear)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("PublishYear", year);

		 	 String pages = ((TextView) view.findViewById(R.id.BookItemsPageCount)).getText().toString();

		 	 parentTask.searchResults.detailsIntent.putExtra("PagesCount", pages);

		 	 parentTask.searchResults.startActivity(parentTask.searchResults.detailsIntent);
		 }
	}
}
