/*
 * Opens BookReader for the book shown on a BookDetails screen. It passes the title and id, read
 * from two TextViews at click time, as the "BookTitle" and "BookId" extras. When
 * details.connectionChecker reports no connection, it shows the NoInternetConnections toast and
 * starts nothing.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

class BookReaderClickListener implements OnClickListener
{
	private final BookDetails details;
	private final TextView bookTitleView, bookIdView;
	
	BookReaderClickListener(BookDetails details, TextView bookTitleView, TextView bookIdView)
	{
		this.details = details;
		this.bookTitleView = bookTitleView;
		this.bookIdView = bookIdView;
	}
	
	@Override
	public void onClick(View v)
	{	
		if (details.connectionChecker.isConnected())
		{
			Intent intent = new Intent(details, BookReader.class);
			intent.putExtra("BookTitle", bookTitleView.getText().toString());
			intent.putExtra("BookId", bookIdView.getText().toString());
			details.startActivity(intent);
		}
		else Toast.makeText(details.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
	}
}
