/*
 * Opens the book reader for a book shown in BookDetails, passing the book's title and id as text
 * read from two views, or shows a toast when there is no connection.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class BookOpenListener implements View.OnClickListener {

	final BookDetails bd;
	final TextView bookTitleField;
	final TextView bookIdField;

	BookOpenListener(BookDetails bookDetails, 
			TextView bookTitle, TextView bookId) {
		bd = bookDetails;
		bookTitleField = bookTitle;
		bookIdField = bookId;
	}

	@Override
	public void onClick(View v) {
		// The extras carry whatever text the two views display at click time, under the keys
		// "BookTitle" and "BookId".
		if (bd.connectionChecker.isConnected()) {
			Intent intent = new Intent(bd, BookReader.class);
			intent.putExtra("BookTitle",
					bookTitleField.getText().toString());
			intent.putExtra("BookId",
					bookIdField.getText().toString());
			bd.startActivity(intent);
		} else {
			Toast.makeText(bd.getApplicationContext(),
					R.string.NoInternetConnections,
					Toast.LENGTH_LONG).show();
		}

		
	}

}
