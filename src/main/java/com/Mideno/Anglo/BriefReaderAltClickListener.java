/*
 * Opens BriefBookReader for the book shown on a BookDetails screen, passing the id and title read
 * at click time as the "BookId" and "BookTitle" extras. Without a connection it shows the
 * NoInternetConnections toast instead.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

class BriefReaderAltClickListener implements OnClickListener
{
	private final BookDetails details;
	private final TextView bookIdView, bookTitleView;
	
	/**
	 * Takes the id view before the title view, the reverse of BookReaderClickListener's
	 * constructor.
	 */
	BriefReaderAltClickListener(BookDetails details, TextView bookIdView, TextView bookTitleView)
	{
		this.details = details;
		this.bookIdView = bookIdView;
		this.bookTitleView = bookTitleView;
	}
	
	@Override
	public void onClick(View v)
	{	
		if(details.connectionChecker.isConnected())
		{
			Intent intent = new Intent(details, BriefBookReader.class);
			intent.putExtra("BookId", bookIdView.getText().toString());
			intent.putExtra("BookTitle", bookTitleView.getText().toString());
			details.startActivity(intent);
		}
		else Toast.makeText(details.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();		
	}
}
